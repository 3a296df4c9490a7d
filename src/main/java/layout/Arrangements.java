/*
 * Reads four of Compose's Arrangement values into static fields once, when the class initializes.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's arrangements under the names the compiled layouts read. */
public final class Arrangements {
    /**
     * Top and start work on one axis only, while center and spaceBetween, typed
     * HorizontalOrVertical, serve rows and columns alike.
     */
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();

    private Arrangements() {
    }
}
