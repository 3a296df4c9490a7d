// Stand-in for Firebase common's scheduled runnable step (Firebase is not served): when the scheduler fires,
// the runnable runs on the executor's delegate and then completes the callback, with its failure if it threw.
package executors;

import callbacks.TaskCallback;

public final class RunnableWrapper implements Runnable {
    private final BackgroundExecutor executor;
    private final Runnable runnable;
    private final TaskCallback callback;
    public final int kind;

    public RunnableWrapper(BackgroundExecutor executor, Runnable runnable, TaskCallback callback, int kind) {
        this.executor = executor;
        this.runnable = runnable;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        executor.delegate.execute(() -> {
            try {
                runnable.run();
                callback.set(null);
            } catch (Exception e) {
                callback.setException(e);
            }
        });
    }
}
