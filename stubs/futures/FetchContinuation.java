// Stand-in for the fetch step of Firebase Remote Config's ConfigFetchHandler (not served): with no
// server, the fetch succeeds with the values the cache holds.
package futures;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

import configfetch.FetchHandler;

public final class FetchContinuation implements Continuation<Object, Task<Object>> {
    private final FetchHandler handler;
    public final long minimumInterval;
    public final HashMap<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumInterval, HashMap<String, String> headers) {
        this.handler = handler;
        this.minimumInterval = minimumInterval;
        this.headers = headers;
    }

    @Override
    public Task<Object> then(Task<Object> cached) {
        return Tasks.forResult((Object) handler.configCache.values);
    }
}
