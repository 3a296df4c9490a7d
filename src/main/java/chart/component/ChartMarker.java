/*
 * Contract for a chart marker that is refreshed with the highlighted entry and then drawn at a
 * canvas position.
 */
package chart.component;

import android.graphics.Canvas;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.data.Entry;

public interface ChartMarker {
	void refreshContent(Entry entry, Highlight highlight);

	void draw(Canvas canvas, float posX, float posY);
}
