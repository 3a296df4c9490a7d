/*
 * Axis whose bounds are padded by a percentage of the data range. It also reports the width its
 * labels need, capped by a maximum width.
 */
package chart.component;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

public final class PercentageAxis extends AxisBase {
    public final float bottomPercent;
    public final int decimalPlaces;
    public final int position;
    public final float maxWidth;
    public final boolean showLabels;
    public final float topPercent;
    public final boolean zeroLineEnabled;

    public PercentageAxis(int position) {
        this.zeroLineEnabled = true;
        this.showLabels = true;
        this.topPercent = 10.0f;
        this.bottomPercent = 10.0f;
        this.decimalPlaces = 1;
        this.maxWidth = Float.POSITIVE_INFINITY;
        this.position = position;
        this.mYOffset = 0.0f;
    }

    @Override
    public final void calcMinMax(float dataMin, float dataMax) {
        // Unlike the base class, equal bounds are widened before padding, so the percentage
        // applies to a range of 2.
        if (Math.abs(dataMax - dataMin) == 0.0f) {
            dataMax += 1.0f;
            dataMin -= 1.0f;
        }
        float range = Math.abs(dataMax - dataMin);
        float min;
        if (this.customMin) {
            min = this.axisMinimum;
        } else {
            // Example: data 0..50 has range 50, so 10% padding on each side gives -5..55 with
            // axisRange 60.
            min = dataMin - ((range / 100.0f) * this.bottomPercent);
        }
        this.axisMinimum = min;
        float max = this.customMax ? this.axisMaximum : dataMax + ((range / 100.0f) * this.topPercent);
        this.axisMaximum = max;
        this.axisRange = Math.abs(min - max);
    }

    public final float getRequiredWidth(Paint paint) {
        paint.setTextSize(this.textSize);
        String longestLabel = getLongestLabel();
        // The text width is cut to a whole number before the offsets on both sides are added.
        float textWidth = (int) paint.measureText(longestLabel);
        float width = (this.mXOffset * 2.0f) + textWidth;
        float limit = this.maxWidth;
        // A finite positive maximum is treated as dp and converted; an infinite maximum means the
        // width is not capped.
        if (limit > 0.0f && limit != Float.POSITIVE_INFINITY) {
            limit = Utils.convertDpToPixel(limit);
        }
        return Math.max(0.0f, Math.min(width, !(limit > 0.0) ? width : limit));
    }
}
