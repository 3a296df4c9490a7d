/*
 * Stand-in for MPAndroidChart (not served by Maven Central): the easing a chart animates in with.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    private Easing() {
    }

    public static final TimeInterpolator Linear = input -> input;
}
