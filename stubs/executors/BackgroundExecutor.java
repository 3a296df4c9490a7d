// Stand-in for Firebase common's DelegatingScheduledExecutorService (Firebase is not served): a scheduler that
// only times tasks, and the executor that then runs them.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundExecutor {
    public final Executor delegate;
    public final ScheduledExecutorService scheduler;

    public BackgroundExecutor(Executor delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
    }
}
