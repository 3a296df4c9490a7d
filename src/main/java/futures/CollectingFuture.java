package futures;

import app.dispatch3.CallbackTask;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A future of the values of several futures, in their order: each input's end runs a CallbackTask (kind 2) that
 * puts its value in its slot of [values] and counts down [remaining]; the last one settles the future through
 * [completer]. With [allMustSucceed], one failed input fails it; else a failed input leaves its slot null.
 */
public class CollectingFuture<V> implements ListenableFuture<List<V>> {
    public final AtomicInteger remaining;
    public ArrayList<V> values;
    public final boolean allMustSucceed;
    public final FutureTask<List<V>> completer = new FutureTask<>(this);
    private final CompletableFuture<List<V>> result = completer.future.delegate;

    public CollectingFuture(List<? extends ListenableFuture<? extends V>> futures, boolean allMustSucceed, Executor executor) {
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures.size());
        this.values = new ArrayList<>(futures.size());
        for (int i = 0; i < futures.size(); i++) {
            values.add(null);
        }
        if (futures.isEmpty()) {
            completer.set(new ArrayList<>(values));
            return;
        }
        for (int i = 0; i < futures.size(); i++) {
            ListenableFuture<? extends V> future = futures.get(i);
            future.addListener(new CallbackTask(this, i, future, 2), executor);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        result.whenCompleteAsync((value, error) -> listener.run(), executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        values = null;
        return result.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return result.isCancelled();
    }

    @Override
    public boolean isDone() {
        return result.isDone();
    }

    @Override
    public List<V> get() throws InterruptedException, ExecutionException {
        return result.get();
    }

    @Override
    public List<V> get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return result.get(timeout, unit);
    }
}
