// Stand-in for Firebase common's scheduled callable step (Firebase is not served): when the scheduler fires,
// the callable runs on the executor's delegate and completes the callback with its result or its failure.
package wrappers;

import callbacks.TaskCallback;

import executors.BackgroundExecutor;

import java.util.concurrent.Callable;

public class CallableWrapper implements Runnable {
    private final BackgroundExecutor executor;
    private final Callable<?> callable;
    private final TaskCallback callback;
    public final int kind;

    public CallableWrapper(BackgroundExecutor executor, Callable<?> callable, TaskCallback callback, int kind) {
        this.executor = executor;
        this.callable = callable;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        executor.delegate.execute(() -> {
            try {
                callback.set(callable.call());
            } catch (Exception e) {
                callback.setException(e);
            }
        });
    }
}
