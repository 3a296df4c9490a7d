// Stand-in for Firebase common's DelegatingScheduledFuture.Resolver (Firebase is not served): schedules a task
// that completes the callback, and gives back the scheduling's future.
package executors;

import callbacks.TaskCallback;

import java.util.concurrent.ScheduledFuture;

public interface Schedulable {
    ScheduledFuture schedule(TaskCallback taskCallback);
}
