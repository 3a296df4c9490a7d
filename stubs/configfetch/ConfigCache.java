// Stand-in for Firebase Remote Config's ConfigCacheClient (not served): the fetched values in memory.
package configfetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

public final class ConfigCache {
    public final HashMap<String, String> values = new HashMap<>();

    public Task<HashMap<String, String>> get() {
        return Tasks.forResult(values);
    }
}
