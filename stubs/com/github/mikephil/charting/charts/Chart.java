/*
 * Stand-in for MPAndroidChart (not served by Maven Central): a chart view that keeps what its
 * callers set (description, legend, marker, gesture listener, touch settings, data) and draws
 * nothing; it takes no touches. Only the members the app calls are here.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;

import chart.component.ChartMarker;
import chart.component.LabelComponent;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public abstract class Chart extends ViewGroup implements ValueAnimator.AnimatorUpdateListener {
    private final LabelComponent description = new LabelComponent();
    private final Legend legend = new Legend();
    private final ChartAnimator animator = new ChartAnimator(this);
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private ChartMarker marker;
    private OnChartGestureListener gestureListener;

    public Chart(Context context) {
        super(context);
        setWillNotDraw(true);
    }

    public LabelComponent getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public ChartMarker getMarker() {
        return marker;
    }

    public void setMarker(ChartMarker marker) {
        this.marker = marker;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    /** Each step of the animator redraws the chart. */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
