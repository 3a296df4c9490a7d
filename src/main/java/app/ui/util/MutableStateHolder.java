package app.ui.util;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view's property animation, holding the view weakly (as AndroidX's ViewPropertyAnimatorCompat does). */
public final class MutableStateHolder {
    public final WeakReference<View> viewRef;

    public MutableStateHolder(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /** Animates the view's vertical translation to value. */
    public MutableStateHolder translationY(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
        return this;
    }
}
