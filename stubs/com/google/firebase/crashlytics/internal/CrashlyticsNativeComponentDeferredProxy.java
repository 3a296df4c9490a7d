// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (Crashlytics is not served): the step that
// hands a new session to the native crash handler once the provider has one.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import nativesession.ProviderFactory;

public final class CrashlyticsNativeComponentDeferredProxy {
    private CrashlyticsNativeComponentDeferredProxy() {
    }

    public static void b(String sessionId, String generator, long startedAtSeconds, StaticSessionData sessionData, ProviderFactory provider) {
        provider.get().prepareNativeSession(sessionId, generator, startedAtSeconds, sessionData);
    }
}
