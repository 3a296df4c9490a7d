// Stand-in for CameraX's future listeners (camera-core; CameraX is not served), one kind per mode. Mode 11:
// once a collected future is done, the collector (TaskCollector) stops tracking it.
package tasks;

import java.util.List;

import app.camera.TaskCollector;

public final class TaskRunnable implements Runnable {
    private final int mode;
    private final Object owner;
    private final Object future;

    public TaskRunnable(int mode, Object owner, Object future) {
        this.mode = mode;
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        if (mode == 11) {
            ((List) ((TaskCollector) owner).payload).remove(future);
        }
    }
}
