// Stand-in for Cloud Firestore's AsyncQueue (Firebase is not served): runs the tasks it is given one after
// another on its own thread.
package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
