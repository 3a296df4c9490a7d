// Stand-in for Crashlytics' CrashlyticsNativeComponent (Crashlytics and its NDK part are not served): the
// native crash handler, which opens a session's native crash files.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface CrashlyticsNativeComponent {
    void prepareNativeSession(String sessionId, String generator, long startedAtSeconds, StaticSessionData sessionData);
}
