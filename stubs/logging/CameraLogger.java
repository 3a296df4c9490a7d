// Stand-in for CameraX's Logger (camera-core is not served): debug lines go to the Android log.
package logging;

import android.util.Log;

public final class CameraLogger {
    private CameraLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
