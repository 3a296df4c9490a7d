/*
 * Stand-in for MPAndroidChart (not served by Maven Central): the phase an ObjectAnimator moves from
 * 0 to 1 when a chart animates in; each step is reported to the chart's listener.
 */
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener updateListener;
    private float phaseX = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public ValueAnimator.AnimatorUpdateListener getUpdateListener() {
        return updateListener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public void setPhaseX(float phaseX) {
        this.phaseX = Math.max(0f, Math.min(1f, phaseX));
    }
}
