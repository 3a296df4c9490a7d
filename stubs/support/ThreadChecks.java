// Stand-in for CameraX's Threads (camera-core; CameraX is not served): the check that a step runs on the
// main thread.
package support;

import android.os.Looper;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
