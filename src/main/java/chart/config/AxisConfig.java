/*
 * Value object holding three axis colors as longs. Equality compares each color through
 * ChartValueUtils.valuesEqual. The hash mixes fixed flag constants with the colors, and toString
 * prints the same fixed flags next to the formatted colors.
 */
package chart.config;

import graphics.canvas.ChartValueUtils;

import app.http.method.StringFormatter;

public final class AxisConfig {
    public final long xAxisColor;
    public final long yAxisColor;
    public final long textColor;

    public AxisConfig(long xAxisColor, long yAxisColor, long textColor) {
        this.xAxisColor = xAxisColor;
        this.yAxisColor = yAxisColor;
        this.textColor = textColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AxisConfig)) {
            return false;
        }
        AxisConfig other = (AxisConfig) o;
        // Colors are compared one by one and the first mismatch returns false.
        if (!ChartValueUtils.valuesEqual(this.xAxisColor, other.xAxisColor)) {
            return false;
        }
        if (!ChartValueUtils.valuesEqual(this.yAxisColor, other.yAxisColor)) {
            return false;
        }
        if (!ChartValueUtils.valuesEqual(this.textColor, other.textColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built only from constant booleans, so it is identical for every instance and only the
        // three colors change the hash.
        int flagsHash = StringFormatter.hashBoolean(true, StringFormatter.hashBoolean(true, StringFormatter.hashBoolean(false, Boolean.hashCode(true) * 31, 31), 31), 31);
        return Long.hashCode(this.textColor) + StringFormatter.hashLong(this.yAxisColor, StringFormatter.hashLong(this.xAxisColor, flagsHash, 31), 31);
    }

    @Override
    public final String toString() {
        String xAxisColorText = ChartValueUtils.format(this.xAxisColor);
        String yAxisColorText = ChartValueUtils.format(this.yAxisColor);
        String textColorText = ChartValueUtils.format(this.textColor);
        // The flag values in this text are fixed and do not come from any field.
        StringBuilder sb2 = new StringBuilder("AxisConfig(showAxis=true, isAxisDashed=false, showUnitLabels=true, showXLabels=true, xAxisColor=");
        sb2.append(xAxisColorText);
        sb2.append(", yAxisColor=");
        sb2.append(yAxisColorText);
        sb2.append(", textColor=");
        sb2.append(textColorText);
        sb2.append(")");
        return sb2.toString();
    }
}
