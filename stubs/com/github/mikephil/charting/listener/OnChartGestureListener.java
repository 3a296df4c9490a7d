/*
 * Stand-in for MPAndroidChart (not served by Maven Central): the listener a chart tells of its
 * gestures. The stand-in chart takes no touches, so it reports none.
 */
package com.github.mikephil.charting.listener;

public interface OnChartGestureListener {
}
