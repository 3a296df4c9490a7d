/*
 * Shared state and logic for chart axes. calcMinMax derives the axis bounds and range from data
 * limits, spacing or custom values. Label text comes from a value formatter that is rebuilt when
 * the decimal count changes, and getLongestLabel uses it to find the widest entry label.
 */
package chart.component;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

public abstract class AxisBase extends ComponentBase {
	public float axisMaximum;
	public float axisMinimum;
	public float axisRange;
	public boolean customMax;
	public boolean customMin;
	public int decimals;
	public boolean forcedLabels;
	public int gridColorBackup;
	public float spacingMax;
	public float spacingMin;
	public ValueFormatter valueFormatter;
	public boolean drawGridLines = true;
	public boolean drawAxisLine = true;
	public float[] entries = new float[0];
	public int labelCount = 6;
	public boolean drawLabels = true;
	public final int axisLineColor = -7829368;
	public final float axisLineWidth = 1.0f;
	public final int gridColor = -7829368;
	public final float gridLineWidth = 1.0f;
	public final ArrayList limitLines = new ArrayList();
	public final boolean adjustMaxLabels = true;

	/**
	 * Custom bounds are kept as set, and otherwise the data limits are padded by the spacing.
	 * Example: data 10..20 with spacing 2 and 3 gives 8..23 and range 15; equal bounds of 5 become
	 * 4..6.
	 */
	public void calcMinMax(float dataMin, float dataMax) {
		float min;
		if (this.customMin) {
			min = this.axisMinimum;
		} else {
			min = dataMin - this.spacingMin;
		}
		float max = this.customMax ? this.axisMaximum : dataMax + this.spacingMax;
		// Keep a non-empty range when min and max coincide
		if (Math.abs(max - min) == 0.0f) {
			max += 1.0f;
			min -= 1.0f;
		}
		this.axisMinimum = min;
		this.axisMaximum = max;
		this.axisRange = Math.abs(max - min);
	}

	/**
	 * Returns the first label of greatest length, so ties keep the earlier entry; with no entries
	 * it returns the empty string.
	 */
	public final String getLongestLabel() {
		String label;
		String longest = "";
		int i = 0;
		while (true) {
			float[] values = this.entries;
			if (i >= values.length) {
				return longest;
			}
			if (i >= 0 && i < values.length) {
				label = getValueFormatter().getFormattedValue(this.entries[i]);
			} else {
				label = "";
			}
			if (label != null && longest.length() < label.length()) {
				longest = label;
			}
			i++;
		}
	}

	public final ValueFormatter getValueFormatter() {
		ValueFormatter valueFormatter = this.valueFormatter;
		// A null formatter, or a default one whose digit count differs from decimals, is replaced;
		// any other formatter is kept as is.
		if (valueFormatter == null || ((valueFormatter instanceof DefaultValueFormatter) && ((DefaultValueFormatter) valueFormatter).getDecimalDigits() != this.decimals)) {
			this.valueFormatter = new DefaultValueFormatter(this.decimals);
		}
		return this.valueFormatter;
	}

	/**
	 * Clamps the count to 2..25, so 30 becomes 25 and 1 becomes 2.
	 */
	public final void setLabelCount(int count) {
		if (count > 25) {
			count = 25;
		}
		if (count < 2) {
			count = 2;
		}
		this.labelCount = count;
		this.forcedLabels = false;
	}

	/**
	 * Overrides the base offsets, which start as raw 5.0, with 5 dp converted to pixels.
	 */
	public AxisBase() {
		this.textSize = Utils.convertDpToPixel(10.0f);
		this.mXOffset = Utils.convertDpToPixel(5.0f);
		this.mYOffset = Utils.convertDpToPixel(5.0f);
	}
}
