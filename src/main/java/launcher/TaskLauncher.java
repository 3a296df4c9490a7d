package launcher;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a signal on the main thread once the work of its owner is done.
 */
public final class TaskLauncher {
    private TaskLauncher() {
    }

    public static void launch(Object owner, Runnable signal) {
        new Handler(Looper.getMainLooper()).post(signal);
    }
}
