package imaging;

import android.graphics.Bitmap;

/** The bitmap configs, as the cache entry's header reader reads them. */
public final class ConfigUtil {
    public static final Bitmap.Config[] configs = Bitmap.Config.values();

    private ConfigUtil() {
    }
}
