/*
 * Immutable value holding a packed point with a saturation and a lightness, compared field by
 * field.
 */
package app.ui.chart;

import geometry.PackedPoint;

import app.http.method.StringFormatter;

public final class ColorPoint {

    public final long point;

    public final float saturation;

    public final float lightness;

    public ColorPoint(long point, float saturation, float lightness) {
        this.point = point;
        this.saturation = saturation;
        this.lightness = lightness;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPoint)) {
            return false;
        }
        ColorPoint colorPoint = (ColorPoint) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==; the
        // point is compared through PackedPoint.isEqual.
        return PackedPoint.isEqual(this.point, colorPoint.point) && Float.compare(this.saturation, colorPoint.saturation) == 0 && Float.compare(this.lightness, colorPoint.lightness) == 0;
    }

    public final int hashCode() {
        int stability = PackedPoint.stability;
        // Uses the same three fields as equals: the point's hash times 31 and the saturation go
        // through StringFormatter.combineHash, then the lightness hash is added.
        return Float.hashCode(this.lightness) + StringFormatter.combineHash(this.saturation, Long.hashCode(this.point) * 31, 31);
    }

    public final String toString() {
        // The point is printed through PackedPoint.asString, not as its raw long.
        return "ColorPoint(point=" + PackedPoint.asString(this.point) + ", saturation=" + this.saturation + ", lightness=" + this.lightness + ")";
    }
}
