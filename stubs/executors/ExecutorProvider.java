// Stand-in for CameraX's executors (camera-core; CameraX is not served): the direct executor that future
// listeners run on.
package executors;

import execution.TaskExecutor;

public final class ExecutorProvider {
    private static final TaskExecutor DIRECT = new TaskExecutor();

    private ExecutorProvider() {
    }

    public static TaskExecutor defaultExecutor() {
        return DIRECT;
    }
}
