// Stand-in for Firebase components' Provider of Crashlytics' native component (Firebase is not served).
package nativesession;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;

public interface ProviderFactory {
    CrashlyticsNativeComponent get();
}
