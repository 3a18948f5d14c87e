/*
 * Contract for starting speech of a given text and stopping it.
 */
package com.ellezo.myapplication.voice;

/***
 *开始说话监听
 */
public interface SpeakListener {
    void startSpeak(String text);

    void stopSpeak();
}
