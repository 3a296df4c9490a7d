package playservice;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.d_2;

/**
 * A Play Core service step. Mode 0 runs its request step on the connection (a ServiceTask of mode
 * 2); mode 2 asks the review service (owner) for a review flow and completes the source with the
 * answer.
 */
public final class ServiceTask implements Runnable {
    private final Object owner;
    private final TaskCompletionSource source;
    private final Object step;
    private final int mode;

    public ServiceTask(Object owner, TaskCompletionSource source, Object step, int mode) {
        this.owner = owner;
        this.source = source;
        this.step = step;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            try {
                ((Runnable) step).run();
            } catch (RuntimeException e) {
                source.trySetException(e);
            }
            return;
        }
        ((d_2) owner).manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                source.trySetResult(task.getResult());
            } else {
                source.trySetException(task.getException());
            }
        });
    }
}
