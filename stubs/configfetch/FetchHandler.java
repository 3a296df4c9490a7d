// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served): its cache, metadata, custom
// headers and executor. There is no server; a fetch returns the cached values.
package configfetch;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final Executor executor = Executors.newSingleThreadExecutor();
    public final FetchMetadata metadata = new FetchMetadata();
    public final HashMap<String, String> customHeaders = new HashMap<>();
    public final ConfigCache configCache = new ConfigCache();
}
