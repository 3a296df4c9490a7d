/*
 * Stand-in for the Facebook SDK's user-data store (UserDataStore; the SDK is not served): the hashed user data
 * that its app events would carry, kept in memory and in the SDK's preferences. Nothing is sent anywhere.
 */
package tracking;

import android.content.Context;
import android.preference.PreferenceManager;

import com.facebook.k_2;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppHolder {
    /** The preference that keeps the data between runs. */
    public static final String KEY = "com.facebook.appevents.UserDataStore.internalUserData";
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /** Each rule's name with its hashed values, parted by commas. */
    public static final ConcurrentHashMap<String, String> userData = new ConcurrentHashMap<>();

    private AppHolder() {
    }

    /** Loads the stored data once; without an application context nothing is stored yet. */
    public static synchronized void initialize() {
        if (initialized.get()) {
            return;
        }
        Context context = k_2.h;
        if (context != null) {
            String json = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, "");
            try {
                JSONObject stored = new JSONObject(json.isEmpty() ? "{}" : json);
                for (Iterator<String> keys = stored.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    userData.put(key, stored.getString(key));
                }
            } catch (JSONException e) {
                // unreadable data counts as none
            }
        }
        initialized.set(true);
    }
}
