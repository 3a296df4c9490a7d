/*
 * Stand-in for the Facebook SDK's ProfileManager (shipped obfuscated as y_2); the SDK is not
 * served. It holds the current profile in memory; nothing is cached or sent.
 */
package com.facebook;

public final class y_2 {
    private static y_2 instance;

    public Profile current;

    private y_2() {
    }

    /** The one manager. */
    public static synchronized y_2 v() {
        if (instance == null) {
            instance = new y_2();
        }
        return instance;
    }

    /** Sets the current profile; the second argument (write to the cache) has nothing to do here. */
    public void O(Profile profile, boolean writeToCache) {
        this.current = profile;
    }
}
