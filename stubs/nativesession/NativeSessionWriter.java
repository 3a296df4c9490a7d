// Stand-in for Firebase components' Deferred.DeferredHandler as Crashlytics uses it (Firebase is not served):
// told the native component's provider once it is there.
package nativesession;

public interface NativeSessionWriter {
    void write(ProviderFactory providerFactory);
}
