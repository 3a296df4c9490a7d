/*
 * Stand-in for the Facebook SDK's on-device model manager (the SDK is not served): the preferences
 * it caches model info in, and the loaded models by name. No model is ever downloaded, so the map
 * stays empty.
 */
package models;

import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

public final class ModelStore {
    public static SharedPreferences preferences;
    public static final ConcurrentHashMap<String, Object> models = new ConcurrentHashMap<>();

    private ModelStore() {
    }
}
