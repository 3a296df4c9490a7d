// Stand-in for Firebase common's DelegatingScheduledFuture.Completer (Firebase is not served): completes a
// scheduled task's future with its result or its failure.
package callbacks;

public interface TaskCallback {
    void set(Object value);

    void setException(Throwable failure);
}
