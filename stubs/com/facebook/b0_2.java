/*
 * Stand-in for the Facebook SDK's user-settings manager (shipped obfuscated as b0_2); the SDK is
 * not served. It keeps the two switches the app sets (auto-init and automatic event logging) in
 * memory; a() answers whether automatic event logging is on.
 */
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b0_2 {
    /** A user setting: its value and when it was set. */
    public static final class Setting {
        public final String key;
        public boolean b;
        public long d;

        Setting(String key, boolean defaultValue) {
            this.key = key;
            this.b = defaultValue;
        }
    }

    /** Whether the settings have been loaded. */
    public static final AtomicBoolean a = new AtomicBoolean(false);
    /** Auto-initialisation of the SDK. */
    public static final Setting c = new Setting("com.facebook.sdk.AutoInitEnabled", false);
    /** Automatic logging of app events. */
    public static final Setting e = new Setting("com.facebook.sdk.AutoLogAppEventsEnabled", false);

    private b0_2() {
    }

    /** Whether app events are logged automatically. */
    public static boolean a() {
        return a.get() && e.b;
    }

    /** Loads the settings: they live in memory only, so this just marks them loaded. */
    public static void c() {
        a.set(true);
    }

    /** Stores a changed setting. */
    public static void g(Setting setting) {
        a.set(true);
    }
}
