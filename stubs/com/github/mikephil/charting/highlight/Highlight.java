/*
 * Stand-in for MPAndroidChart (not served by Maven Central): the highlighted value a marker is
 * refreshed with. The stand-in chart takes no touches, so it makes none itself.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
