package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Steps over futures that are known to be done. */
public final class FutureHelpers {
    private FutureHelpers() {
    }

    /**
     * The value of [future], which must be done: its failure comes as an ExecutionException, its cancellation as a
     * CancellationException; an interrupt during the read is kept for the thread.
     */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A future that ends as [future] does; cancelling it leaves [future] running (FutureUtils). */
    public static com.google.common.util.concurrent.ListenableFuture withoutCancellation(com.google.common.util.concurrent.ListenableFuture future) {
        return FutureUtils.nonCancellationPropagating(future);
    }
}
