/*
 * Common settings for chart components: the enabled flag, text color, text size in pixels and the
 * x/y offsets.
 */
package chart.component;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {

    public boolean enabled = true;
    public int textColor = -16777216;
    public float textSize = Utils.convertDpToPixel(10.0f);
    public float mXOffset = 5.0f;
    public float mYOffset = 5.0f;

    /**
     * Clamps to 6..24 dp before converting to pixels, so 30 becomes 24.
     */
    public final void setTextSize(float size) {
        if (size > 24.0f) {
            size = 24.0f;
        }
        if (size < 6.0f) {
            size = 6.0f;
        }
        this.textSize = Utils.convertDpToPixel(size);
    }
}
