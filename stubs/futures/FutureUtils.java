// Stand-in for CameraX's Futures helpers (camera-core; CameraX is not served): done, combined, mapped and
// cancel-shielded futures over concurrent-futures' ResolvableFuture.
package futures;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import execution.TaskExecutor;

public final class FutureUtils {
    private FutureUtils() {
    }

    /** A future that is already done with the value. */
    public static ListenableFuture immediateFuture(Object value) {
        ResolvableFuture<Object> future = ResolvableFuture.create();
        future.set(value);
        return future;
    }

    /** A future of all the futures' results, in order; it fails when one of them fails. */
    public static ListFuture allAsList(List futures) {
        return new ListFuture(futures);
    }

    /** A future of the input's result mapped by the function, which runs on the executor. */
    public static ListenableFuture transform(ListenableFuture input, FunctionAdapter function, Executor executor) {
        return follow(input, function, executor);
    }

    /** A future that ends as the input does; cancelling it leaves the input running. */
    public static ListenableFuture nonCancellationPropagating(ListenableFuture input) {
        return follow(input, null, new TaskExecutor());
    }

    private static ListenableFuture follow(ListenableFuture input, FunctionAdapter function, Executor executor) {
        ResolvableFuture<Object> output = ResolvableFuture.create();
        input.addListener(() -> {
            try {
                Object value = input.get();
                output.set(function == null ? value : function.apply(value));
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                output.cancel(false);
            } catch (RuntimeException e) {
                output.setException(e);
            }
        }, executor);
        return output;
    }
}
