/*
 * Component holding a label's text and its paint alignment.
 */
package chart.component;

import android.graphics.Paint;

public final class LabelComponent extends ComponentBase {

    public Paint.Align alignment;
    public String label;
}
