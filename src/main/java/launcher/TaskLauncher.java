package launcher;

import app.coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function1;

/**
 * Runs a task in the background with its owner (Anko's doAsync), as AppStore starts the home
 * circle's tick task.
 */
public final class TaskLauncher {
    private TaskLauncher() {
    }

    public static void launch(Object owner, Function1 task) {
        CoroutineUtils.launch(owner, task);
    }
}
