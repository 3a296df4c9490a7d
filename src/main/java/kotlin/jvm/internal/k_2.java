package kotlin.jvm.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Small shared helpers: a drawable by resource id, and two floats packed into one long (x in the
 * upper 32 bits, y in the lower).
 */
public final class k_2 {

    private k_2() {
    }

    public static Drawable n(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static long f(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
