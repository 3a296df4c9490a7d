// Stand-in for CameraX's direct executor (camera-core; CameraX is not served): runs each task at once on
// the calling thread.
package execution;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
