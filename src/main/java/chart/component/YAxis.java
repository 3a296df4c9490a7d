/*
 * Axis type that adds minimum and maximum label-count fields to the shared axis state.
 */
package chart.component;

public final class YAxis extends AxisBase {
    public int maxLabelCount;
    public int minLabelCount;
}
