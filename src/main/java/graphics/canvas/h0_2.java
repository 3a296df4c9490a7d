/*
 * Exposes Compose's rectangle shape as a static field; the private constructor prevents instances.
 */
package graphics.canvas;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Compose helper: the rectangle shape. */
public final class h0_2 {
    public static final Shape a = RectangleShapeKt.getRectangleShape();

    private h0_2() {
    }
}
