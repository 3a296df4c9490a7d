/*
 * Stand-in for the Facebook SDK's write of one user-data preference (the SDK is not served): run on the SDK's
 * executor, it stores the value under the key in the default preferences.
 */
package tracking;

import android.content.Context;
import android.preference.PreferenceManager;

import com.facebook.k_2;

public final class KeyValueTask implements Runnable {
    public final String key;
    public final String value;
    public final int kind;

    public KeyValueTask(String key, String value, int kind) {
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = k_2.h;
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
        }
    }
}
