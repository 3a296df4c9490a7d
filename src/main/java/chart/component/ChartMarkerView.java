/*
 * Base view for chart markers. It inflates the marker layout into itself and sizes it once at
 * construction. It keeps only a weak link to its chart. From that chart's size it computes a
 * drawing offset that keeps the marker inside the chart, and subclasses supply the refresh and
 * draw behaviour.
 */
package chart.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.charts.Chart;

import com.ralvotia.calory.R;
import com.ralvotia.calory.utils.CaloryApplication;

import java.lang.ref.WeakReference;

public abstract class ChartMarkerView extends RelativeLayout implements ChartMarker {
    /**
     * Reused as the return value of getOffsetForDrawingAtPoint, so each call overwrites the result
     * of the previous one.
     */
    public final MPPointF cachedOffset;
    /**
     * Weak so the marker does not keep the chart reachable; getChartView returns null once it is
     * cleared or was never set.
     */
    public WeakReference<Chart> chartViewRef;
    public MPPointF offset;

    public ChartMarkerView(CaloryApplication context) {
        super(context);
        this.offset = new MPPointF();
        this.cachedOffset = new MPPointF();
        setupLayoutResource(R.layout.custom_marker_view);
    }

    private void setupLayoutResource(int layoutResource) {
        View inflatedLayout = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflatedLayout.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        // Both specs are UNSPECIFIED with size 0, so the layout measures to its natural content
        // size.
        inflatedLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        inflatedLayout.layout(0, 0, inflatedLayout.getMeasuredWidth(), inflatedLayout.getMeasuredHeight());
    }

    public Chart getChartView() {
        WeakReference<Chart> weakReference = this.chartViewRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    public MPPointF getOffset() {
        return this.offset;
    }

    // Shifts the offset so the marker stays inside the chart bounds
    public final MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Example: with posX 10 and offset x -20 the left edge would be at -10, so x becomes -10
        // and the left edge lands at 0. With chart width 300, marker width 100 and posX 250, x
        // becomes -50. Without a chart only the left and top edges are clamped.
        MPPointF offset = getOffset();
        float offsetX = offset.x;
        MPPointF result = this.cachedOffset;
        result.x = offsetX;
        result.y = offset.y;
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        float adjustedX = result.x;
        if (adjustedX + posX < 0.0f) {
            result.x = -posX;
        } else if (chart != null && width + posX + adjustedX > chart.getWidth()) {
            result.x = (chart.getWidth() - posX) - width;
        }
        float adjustedY = result.y;
        if (adjustedY + posY < 0.0f) {
            result.y = -posY;
        } else if (chart != null && height + posY + adjustedY > chart.getHeight()) {
            result.y = (chart.getHeight() - posY) - height;
        }
        return result;
    }

    public void setChartView(Chart chart) {
        this.chartViewRef = new WeakReference<>(chart);
    }

    /**
     * Null is replaced by a fresh zero point, so getOffset never returns null.
     */
    public void setOffset(MPPointF offset) {
        this.offset = offset;
        if (offset == null) {
            this.offset = new MPPointF();
        }
    }
}
