// Stand-in for CameraX's list future (camera-core; CameraX is not served): completes with the results of
// all its futures in their order once each has succeeded, or fails with the first failure.
package futures;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import execution.TaskExecutor;

public final class ListFuture implements ListenableFuture<List<Object>> {
    private final ResolvableFuture<List<Object>> result = ResolvableFuture.create();
    private final Object[] values;
    private int pending;

    public ListFuture(List<ListenableFuture<?>> futures) {
        values = new Object[futures.size()];
        pending = futures.size();
        if (pending == 0) {
            result.set(new ArrayList<>());
        }
        for (int i = 0; i < futures.size(); i++) {
            int index = i;
            ListenableFuture<?> future = futures.get(i);
            future.addListener(() -> complete(index, future), new TaskExecutor());
        }
    }

    private void complete(int index, ListenableFuture<?> future) {
        try {
            Object value = future.get();
            synchronized (values) {
                values[index] = value;
                if (--pending == 0) {
                    result.set(new ArrayList<>(Arrays.asList(values)));
                }
            }
        } catch (ExecutionException e) {
            result.setException(e.getCause());
        } catch (CancellationException | InterruptedException e) {
            result.cancel(false);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        result.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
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
    public List<Object> get() throws InterruptedException, ExecutionException {
        return result.get();
    }

    @Override
    public List<Object> get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return result.get(timeout, unit);
    }
}
