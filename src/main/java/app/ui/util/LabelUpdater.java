package app.ui.util;

import android.view.View;

/** View animations (AndroidX's ViewCompat.animate). */
public final class LabelUpdater {
    private LabelUpdater() {
    }

    /** The property animation of view. */
    public static MutableStateHolder animate(View view) {
        return new MutableStateHolder(view);
    }
}
