/*
 * Stand-in for MPAndroidChart (not served by Maven Central): the chart's legend, a component that
 * can be switched off.
 */
package com.github.mikephil.charting.components;

import chart.component.ComponentBase;

public class Legend extends ComponentBase {
}
