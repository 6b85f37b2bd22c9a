package com.ixsanex.util;

import android.text.InputFilter;
import android.text.Spanned;

/** An amount field's filter: digits with at most one point and two digits after it. */
public class MoneyValueFilter implements InputFilter {
    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0," + DECIMALS + "})?")) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
