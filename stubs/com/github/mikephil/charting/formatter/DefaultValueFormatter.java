/*
 * Stand-in for MPAndroidChart (not served by Maven Central): labels a value with a fixed number of
 * decimal digits, grouping thousands.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class DefaultValueFormatter extends ValueFormatter {
    private final int decimalDigits;
    private final DecimalFormat format;

    public DefaultValueFormatter(int digits) {
        this.decimalDigits = digits;
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        this.format = new DecimalFormat(pattern.toString());
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
