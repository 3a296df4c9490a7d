package graphics.canvas;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.os.Build;

import androidx.annotation.RequiresApi;

/** Colour filters by blend mode (API 29 and later), for tinting drawables. */
@RequiresApi(Build.VERSION_CODES.Q)
public final class BlendFilterHelper {
    /** The blend-mode filters need no set-up on the platform; kept for the tint's callers. */
    public static void prepare() {
    }

    public static BlendModeColorFilter createFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
