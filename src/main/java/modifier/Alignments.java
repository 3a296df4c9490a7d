/*
 * Holds Compose's companion alignments as static fields, each read once at class load, for
 * compiled layout code to reference directly.
 */
package modifier;

import androidx.compose.ui.Alignment;

/** Compose's alignments under the names that compiled layouts read. */
public final class Alignments {
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment bottomCenter = Alignment.Companion.getBottomCenter();
    /**
     * These one-axis alignments serve columns (horizontal) and rows (vertical), unlike the
     * two-axis ones above.
     */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    private Alignments() {
    }
}
