package com.ellezo.myapplication.uitls;

import android.text.Layout;
import android.widget.TextView;

/**
 * Splits a laid-out TextView's text by its lines.
 */
public class TextWrapTool {

    /**
     * The text of the first line.
     */
    public static String getFirstLine(TextView textView) {
        Layout layout = textView.getLayout();
        return textView.getText().subSequence(layout.getLineStart(0), layout.getLineEnd(0)).toString();
    }

    /**
     * The text from the second line up to the end of line number lines (counted from 1).
     */
    public static String getMultipleLines(TextView textView, int lines) {
        Layout layout = textView.getLayout();
        return textView.getText().subSequence(layout.getLineStart(1), layout.getLineEnd(lines - 1)).toString();
    }
}
