/*
 * Wraps one process-wide TextToSpeech engine behind the speak/stop contract. The private
 * constructor creates the engine, and its init callback sets the Chinese locale, normal pitch and
 * rate, and registers this object as progress and completion listener. startSpeak queues text
 * unless init reported missing or unsupported language data, in which case it only shows a toast.
 */
package com.ellezo.myapplication.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import java.util.Locale;

public class SpeechUtils extends UtteranceProgressListener implements SpeakListener, TextToSpeech.OnUtteranceCompletedListener {
    // 单例
    private static SpeechUtils singleton;

    private TextToSpeech mTextToSpeech;
    /**
     * Starts true and is cleared only by the init callback when the locale is missing or
     * unsupported, so until init reports, startSpeak passes text straight to the engine.
     */
    private boolean isSuccess = true;

    private Context mContext;

    //构造方法私有化
    private SpeechUtils(Context context) {
        // Keeps the application context so the singleton does not hold on to whichever Activity
        // first asked for it.
        mContext = context.getApplicationContext();
        mTextToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = mTextToSpeech.setLanguage(Locale.CHINA); //设置发音语言
                    mTextToSpeech.setPitch(1.0f);//方法用来控制音调
                    mTextToSpeech.setSpeechRate(1.0f);//用来控制语速
                    //设置监听
                    mTextToSpeech.setOnUtteranceProgressListener(SpeechUtils.this);
                    mTextToSpeech.setOnUtteranceCompletedListener(SpeechUtils.this);
                    //判断是否支持当前语言播报
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        isSuccess = false;
                        return;
                    }
                }
            }
        });

    }

    //定义一个获得单例SpeechUtils的方法
    public static SpeechUtils getInstance(Context context) {
        // 双重判空
        if (singleton == null) {
            synchronized (SpeechUtils.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an engine.
                if (singleton == null) {
                    singleton = new SpeechUtils(context);
                }
            }
        }
        return singleton;
    }

    /**
     * 播放声音
     *
     * @param text 播放的文字
     */
    @Override
    public void startSpeak(String text) {
        if (!isSuccess) {
            Toast.makeText(mContext, "系统不支持中文播报", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mTextToSpeech != null) {
            // QUEUE_ADD appends to the engine's queue, so consecutive calls are spoken in order
            // instead of cutting each other off.
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    /**
     * 停止播放
     */
    @Override
    public void stopSpeak() {
        if (mTextToSpeech != null) {
            // Interrupts the current utterance and discards everything queued by startSpeak.
            mTextToSpeech.stop();
        }
    }

    @Override
    public void onStart(String s) {
        //播放开始回调
    }

    @Override
    public void onDone(String s) {
        //播放完成回调
    }

    @Override
    public void onError(String s) {
        //播放错误回调
    }

    @Override
    public void onUtteranceCompleted(String s) {
        //播放完成
    }
}
