// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer as CameraX's capture
// session holds it (CameraX is not served): completes the awaited result once.
package futures;

public final class ResultCompleter {
    private boolean done;
    public Object result;

    public boolean set(Object value) {
        if (done) {
            return false;
        }
        done = true;
        result = value;
        return true;
    }
}
