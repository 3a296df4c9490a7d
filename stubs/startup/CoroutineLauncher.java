/*
 * Stand-in for the Facebook SDK's "is the SDK initialised" check (the SDK is not served): throws
 * when the app has not switched the SDK on (com.facebook.k_2.m).
 */
package startup;

import com.facebook.k_2;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static void ensureInitialized() {
        if (!k_2.m) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
    }

    public static void launch() {
        ensureInitialized();
    }
}
