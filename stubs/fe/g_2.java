// Stand-in for the Google Mobile Ads SDK's logger (obfuscated fe.g_2; the ads SDK is not served).
package fe;

import android.util.Log;

public final class g_2 {
    private g_2() {
    }

    /** Logs an error with its cause. */
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
