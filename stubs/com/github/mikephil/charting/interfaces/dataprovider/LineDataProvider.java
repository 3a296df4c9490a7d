/*
 * Stand-in for MPAndroidChart (not served by Maven Central): what a fill formatter asks a line chart for.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
