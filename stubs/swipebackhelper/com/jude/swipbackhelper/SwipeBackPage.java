/*
 * Stand-in for Jude's SwipeBackHelper (com.jude.swipbackhelper), not served by the registry here:
 * while enabled (the default), a touch that starts within 24dp of the window's left edge and is
 * lifted more than a third of the window's width to the right finishes the activity. It watches
 * the touches by wrapping the window's callback; the page does not slide with the finger.
 */
package com.jude.swipbackhelper;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

public class SwipeBackPage {
    private final Activity activity;
    private boolean enable = true;
    private float startX = -1;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    void attach() {
        Window window = activity.getWindow();
        window.setCallback(new WindowCallbackWrapper(window.getCallback()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                return swipe(event) || super.dispatchTouchEvent(event);
            }
        });
    }

    private boolean swipe(MotionEvent event) {
        View decor = activity.getWindow().getDecorView();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float edge = 24 * decor.getResources().getDisplayMetrics().density;
            startX = enable && event.getX() < edge ? event.getX() : -1;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && enable && startX >= 0
                && event.getX() - startX > decor.getWidth() / 3f) {
            startX = -1;
            activity.finish();
            return true;
        }
        return false;
    }
}
