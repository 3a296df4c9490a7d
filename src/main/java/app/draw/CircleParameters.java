/*
 * Immutable description of a drawn circle: a radius, a background color packed in a long, an
 * optional stroke and an optional icon id. Equality, hashing and text form all go through the
 * fields in that order. The float radius and the packed color are handled by the chart helpers.
 */
package app.draw;

import app.http.method.StringFormatter;
import app.motion2.ComponentRegistry;
import graphics.canvas.ChartValueUtils;

import uh.q_2;

public final class CircleParameters {


    public final float radius;
    public final long backgroundColor;
    public final StrokeParameters stroke;
    public final Integer icon;

    public CircleParameters(float radius, long backgroundColor, StrokeParameters stroke, Integer icon) {

        this.radius = radius;
        this.backgroundColor = backgroundColor;
        this.stroke = stroke;
        this.icon = icon;
    }


    /**
     * Two circles are equal only when radius, background color, stroke and icon all match.
     * Checking stops at the first field that differs.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CircleParameters)) {
            return false;
        }
        CircleParameters o = (CircleParameters) other;
        if (!ComponentRegistry.floatsEqual(this.radius, o.radius)) {
            return false;
        }
        if (!ChartValueUtils.sameColor(this.backgroundColor, o.backgroundColor)) {
            return false;
        }
        if (!q_2.d(this.stroke, o.stroke)) {
            return false;
        }
        if (!q_2.d(this.icon, o.icon)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a 31-based hash in field order. The radius hash times 31 is folded with the
     * background color by combineHash. The stroke hash (0 when null) is then added and the sum
     * multiplied by 31, and the icon hash (0 when null) is added last. A new field must go into
     * both this method and equals.
     */
    @Override
    public final int hashCode() {
        int x1 = Float.hashCode(this.radius) * 31;
        int i = ChartValueUtils.hashSeed;
        int result = StringFormatter.combineHash(this.backgroundColor, x1, 31);
        StrokeParameters strokeParameters = this.stroke;
        int x2 = (result + (strokeParameters == null ? 0 : strokeParameters.hashCode())) * 31;
        Integer num = this.icon;
        return x2 + (num != null ? num.hashCode() : 0);
    }

    /**
     * A null stroke or icon prints as null, for example ", stroke=null, icon=null)".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CircleParameters(radius=");
        sb.append(ComponentRegistry.floatToString(this.radius));

        sb.append(", backgroundColor=");
        sb.append(ChartValueUtils.colorToString(this.backgroundColor));

        sb.append(", stroke=");
        sb.append(this.stroke);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(")");
        String string = sb.toString();

        return string;
    }
}
