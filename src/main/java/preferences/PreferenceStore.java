package preferences;

import android.content.SharedPreferences;

/** Writes one flag to the app's preferences. */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
