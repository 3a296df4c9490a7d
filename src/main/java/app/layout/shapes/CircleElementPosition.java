/*
 * Immutable placement of a circular element. From a start corner and a diameter it derives an
 * offset, an end point, a centre and a radius by dividing the diameter by AppConstants.modeYearly.
 * Equality and hashing use only the three constructor inputs, since every other field is computed
 * from them and that constant.
 */
package app.layout.shapes;

import app.http.method.StringFormatter;

import app.billing.AppConstants;

import app.calory.util.CaloryUtils;


public final class CircleElementPosition {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final int diameter;
    public final int stepSize;
    /** The circle's centre and radius, as the home circle's game reads them: the end point and stepSize. */
    public final float centerX;
    public final float centerY;
    public final int radius;

    public CircleElementPosition(float startX, float startY, int diameter) {
        this.startX = startX;
        this.startY = startY;
        this.diameter = diameter;
        CaloryUtils caloryUtils = AppConstants.helper;
        int modeYearly = AppConstants.modeYearly;
        // integer division before the float offset is added
        this.endX = startX + (diameter / modeYearly);
        this.endY = startY + (diameter / modeYearly);
        this.stepSize = diameter / modeYearly;
        this.centerX = this.endX;
        this.centerY = this.endY;
        this.radius = this.stepSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CircleElementPosition)) {
            return false;
        }
        CircleElementPosition circleElementPosition = (CircleElementPosition) obj;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 distinct, unlike ==.
        return Float.compare(this.startX, circleElementPosition.startX) == 0 && Float.compare(this.startY, circleElementPosition.startY) == 0 && this.diameter == circleElementPosition.diameter;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares, so equal positions hash alike.
        return Integer.hashCode(this.diameter) + StringFormatter.hashFloat(this.startY, Float.hashCode(this.startX) * 31, 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndClose(new StringBuilder("CircleElementPosition(startPosX=").append(this.startX).append(", startPosY=")
                .append(this.startY).append(", d="), this.diameter, ")");
    }
}
