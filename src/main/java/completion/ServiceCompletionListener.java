/*
 * Drops a request's TaskCompletionSource from the connection manager's pending set once the Play
 * Core task it tracks completes, whatever the outcome, so the manager stops holding it.
 */
package completion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import playservice.ServiceConnectionManager;

/** Kind 1: once a Play Core request ends, its source leaves the connection's waiting requests. */
public final class ServiceCompletionListener implements OnCompleteListener {
    private final int kind;
    private final ServiceConnectionManager manager;
    private final TaskCompletionSource source;

    public ServiceCompletionListener(int kind, ServiceConnectionManager manager, TaskCompletionSource source) {
        this.kind = kind;
        this.manager = manager;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        // The removal runs under manager.lock, so it is serialized with any other code that
        // synchronizes on that lock.
        synchronized (manager.lock) {
            manager.pendingSources.remove(source);
        }
    }
}
