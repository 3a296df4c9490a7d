/*
 * Component describing a limit line: its value, line color and width, label text and color, paint
 * style and label position.
 */
package chart.component;

import android.graphics.Paint;

public final class LimitLine extends ComponentBase {
	public float limit;
	public int lineColor;
	public float lineWidth;
	public String label;
	public int labelColor;
	public Paint.Style paintStyle;
	public int labelPosition;
}
