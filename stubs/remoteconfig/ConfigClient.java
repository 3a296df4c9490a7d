// Stand-in for FirebaseRemoteConfig (not served): there is no config server, so a fetch brings the
// values already cached (none at first) and activation makes them the active ones.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import configfetch.FetchHandler;

public final class ConfigClient {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final FetchHandler fetchHandler = new FetchHandler();
    public final HashMap<String, String> activeValues = new HashMap<>();

    /** Makes the fetched values active; true when they changed anything. */
    public synchronized Task<Boolean> activate() {
        HashMap<String, String> fetched = fetchHandler.configCache.values;
        boolean changed = !fetched.equals(activeValues);
        activeValues.clear();
        activeValues.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }
}
