/*
 * Helpers for the soft keyboard: one decides from a touch whether it landed outside an EditText,
 * the other hides the keyboard for a view's window.
 */
package com.ellezo.myapplication.uitls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class KeyboardsUtils {

    /**
     * Whether a touch falls outside the focused EditText, so the keyboard should go away.
     */
    public static boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            // The view's bounds are taken in window coordinates and compared with the event's getX
            // and getY.
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            return event.getX() < left || event.getX() > left + v.getWidth()
                    || event.getY() < top || event.getY() > top + v.getHeight();
        }
        // Any view that is not an EditText gives false, so the keyboard is kept.
        return false;
    }

    public static void hintKeyBoards(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard unconditionally; the token identifies the view's window.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
