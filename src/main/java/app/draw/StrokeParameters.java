/*
 * Immutable stroke description: a color packed in a long and a float width, compared, hashed and
 * printed color first.
 */
package app.draw;

import app.motion2.ComponentRegistry;
import graphics.canvas.ChartValueUtils;

public final class StrokeParameters {


    public final long color;
    public final float width;

    /**
     * Takes width before color, the reverse of the order used by the fields, equals and toString,
     * so arguments go in as (width, color).
     */
    public StrokeParameters(float width, long color) {

        this.color = color;

        this.width = width;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrokeParameters)) {
            return false;
        }
        StrokeParameters o = (StrokeParameters) other;
        if (!ChartValueUtils.sameColor(this.color, o.color)) {
            return false;
        }

        if (!ComponentRegistry.floatsEqual(this.width, o.width)) {
            return false;
        }
        return true;
    }

    /**
     * Color enters first, multiplied by 31, and the width hash is added after it, the same order
     * equals uses.
     */
    @Override
    public final int hashCode() {
        int i = ChartValueUtils.hashSeed;
        return Float.hashCode(this.width) + ((Long.hashCode(this.color) + 0) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StrokeParameters(color=");
        sb.append(ChartValueUtils.colorToString(this.color));

        sb.append(", width=");
        sb.append(ComponentRegistry.floatToString(this.width));
        sb.append(")");
        String string = sb.toString();
        return string;
    }
}
