/*
 * Stand-in for MPAndroidChart (not served by Maven Central): the dp to pixel conversion of its
 * components, with the system's display density.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
