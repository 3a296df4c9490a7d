/*
 * Resolves a square size from the display metrics of the held context. Equality and hashCode
 * follow the context, so two resolvers over the same context compare equal.
 */
package display.size;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenSizeResolver implements SizeResolver {
    public final Context context;

    public ScreenSizeResolver(Context context) {
        this.context = context;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ScreenSizeResolver) && Intrinsics.areEqual(this.context, ((ScreenSizeResolver) obj).context);
    }

    public final Object resolve(Continuation executeContinuation) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // The longer side is used for both dimensions; a 1080 by 2340 display gives 2340 by 2340.
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // If both metrics were 0, Pixels would throw here.
        Pixels pixels = new Pixels(max);
        return new Size2(pixels, pixels);
    }

    public final int hashCode() {
        return this.context.hashCode();
    }
}
