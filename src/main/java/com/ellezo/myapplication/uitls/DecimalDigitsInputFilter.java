/*
 * Checks each edit by building the text the field would hold afterwards and matching it against
 * the digit pattern.
 */
package com.ellezo.myapplication.uitls;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a number field hold at most integerDigits digits before the point and decimalDigits after it.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    public static InputFilter[] getFilters(DecimalDigitsInputFilter filter) {
        return new InputFilter[]{filter};
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        String pattern = "\\d{0," + integerDigits + "}(\\.\\d{0," + decimalDigits + "})?";
        // Null keeps the edit and "" drops it; with limits 5 and 2, "123.45" passes but "123.456"
        // is rejected. Empty text also matches, so clearing the field works.
        return result.matches(pattern) ? null : "";
    }
}
