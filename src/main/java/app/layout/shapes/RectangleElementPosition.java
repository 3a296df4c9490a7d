/*
 * Immutable rectangle placement given by its top-left corner as floats and its integer width and
 * height. Equality covers all four fields.
 */
package app.layout.shapes;

import app.http.method.StringFormatter;


public final class RectangleElementPosition {
    public final float left;
    public final float top;
    public final int width;
    public final int height;

    public RectangleElementPosition(float left, float top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RectangleElementPosition)) {
            return false;
        }
        RectangleElementPosition rectangleElementPosition = (RectangleElementPosition) obj;
        // Float.compare makes NaN coordinates equal to each other and keeps 0.0 and -0.0 distinct.
        return Float.compare(this.left, rectangleElementPosition.left) == 0 && Float.compare(this.top, rectangleElementPosition.top) == 0 && this.width == rectangleElementPosition.width && this.height == rectangleElementPosition.height;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares, so equal rectangles hash alike.
        return Integer.hashCode(this.height) + StringFormatter.hashInt(this.width, StringFormatter.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Labels left and top as x and y.
        return "RectangleElementPosition(x=" + this.left + ", y=" + this.top + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
