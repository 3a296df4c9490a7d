/*
 * Immutable description of a drawn line: a float stroke width and a color packed in a long, with
 * value equality and a matching hash.
 */
package app.draw;

import app.motion2.ComponentRegistry;
import graphics.canvas.ChartValueUtils;

public final class LineParameters {

    public final float strokeWidth;
    public final long color;

    public LineParameters(float strokeWidth, long color) {

        this.strokeWidth = strokeWidth;
        this.color = color;
    }

    /** A line [strokeWidth] whole dp wide, as the body-status chart gives it. */
    public LineParameters(int strokeWidth, long color) {
        // The whole number is widened unchanged, so LineParameters(2, c) equals
        // LineParameters(2.0f, c).
        this((float) strokeWidth, color);
    }


    /**
     * Width is compared with the float helper and color with the color helper, and both must
     * match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineParameters)) {
            return false;
        }
        LineParameters o = (LineParameters) other;
        if (!ComponentRegistry.floatsEqual(this.strokeWidth, o.strokeWidth)) {
            return false;
        }
        if (!ChartValueUtils.sameColor(this.color, o.color)) {
            return false;
        }
        return true;
    }

    /**
     * Computes Float.hashCode(strokeWidth) * 31 + Long.hashCode(color), from the same two fields
     * that equals compares.
     */
    @Override
    public final int hashCode() {
        int m2 = Float.hashCode(this.strokeWidth);
        int i = ChartValueUtils.hashSeed;
        int result = m2 * 31;
        return Long.hashCode(this.color) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LineParameters(strokeWidth=");
        sb.append(ComponentRegistry.floatToString(this.strokeWidth));
        sb.append(", color=");
        sb.append(ChartValueUtils.colorToString(this.color));
        sb.append(")");
        String string = sb.toString();

        return string;
    }
}
