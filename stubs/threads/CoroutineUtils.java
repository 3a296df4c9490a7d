// Stand-in for CameraX's CameraXExecutors (camera-core; CameraX is not served): the shared IO executor and
// the main-thread executor.
package threads;

import android.os.Handler;
import android.os.Looper;

import executor.BackgroundExecutor;

import java.util.concurrent.Executor;

public final class CoroutineUtils {
    private static final BackgroundExecutor IO = new BackgroundExecutor();

    private CoroutineUtils() {
    }

    public static BackgroundExecutor ioExecutor() {
        return IO;
    }

    public static Executor mainExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
