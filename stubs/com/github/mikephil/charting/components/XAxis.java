/*
 * Stand-in for MPAndroidChart (not served by Maven Central): the x axis, the project's AxisBase with
 * the side it is drawn on.
 */
package com.github.mikephil.charting.components;

import chart.component.AxisBase;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
