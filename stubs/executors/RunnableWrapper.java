// Stand-in for Firebase common's scheduled runnable step (Firebase is not served): when the scheduler fires,
// the runnable runs on the executor's delegate and then completes the callback, with its failure if it threw.
package executors;

import callbacks.TaskCallback;

import java.util.concurrent.Executors;

import wrappers.CallableWrapper;

public final class RunnableWrapper extends CallableWrapper {
    public RunnableWrapper(BackgroundExecutor executor, Runnable runnable, TaskCallback callback, int kind) {
        super(executor, Executors.callable(runnable), callback, kind);
    }
}
