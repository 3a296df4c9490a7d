/*
 * Stand-in for the Facebook SDK's core settings class (FacebookSdk, shipped obfuscated as k_2); the SDK is
 * not served. It keeps only the members the app reads: the logging flags, the application context and id,
 * the SDK's executor and the auto-logging switch. Nothing is sent anywhere.
 */
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class k_2 {
    /** The enabled logging behaviours. */
    public static final HashSet a = new HashSet();
    /** The application id; the app sets none, so it stays null. */
    public static volatile String c;
    /** The application context, taken from the running application as the SDK's init provider does. */
    public static Context h = ActivityThread.currentApplication();
    /** Whether the SDK has been fully initialised. */
    public static volatile boolean m;
    /** Whether app events are logged automatically. */
    public static volatile boolean autoLogAppEvents;

    private static Executor executor;

    private k_2() {
    }

    /** The SDK's background executor. */
    public static synchronized Executor a() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /** Turns automatic app-event logging on or off. */
    public static void i(boolean enabled) {
        autoLogAppEvents = enabled;
    }
}
