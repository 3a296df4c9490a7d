// Stand-in for the Google Mobile Ads SDK's AdLoader.Builder (obfuscated td.e_2; the ads SDK is not served).
// No ad server can be reached here, so a load always ends in "no fill": the ad listener hears that it failed
// and the native-ad listener is never called.
package td;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbgt;

public class e_2 {
    /** The loader's options holder (the SDK's internal builder), which takes the native-ad options. */
    public static final class Options {
        public zzbgt nativeAdOptions;

        public void zzo(zzbgt options) throws RemoteException {
            this.nativeAdOptions = options;
        }
    }

    /** A built loader. */
    public static final class Loader {
        private final e_2 builder;

        Loader(e_2 builder) {
            this.builder = builder;
        }

        /** Loads an ad for the request: none is served, so the ad listener is told it failed (code 3, no fill). */
        public void a(h_2 request) {
            final AdListener listener = builder.adListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
            }
        }
    }

    public final Context context;
    public final String adUnitId;
    public final Options b = new Options();
    NativeAd.OnNativeAdLoadedListener nativeAdListener;
    AdListener adListener;

    public e_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** forNativeAd. */
    public e_2 b(NativeAd.OnNativeAdLoadedListener listener) {
        this.nativeAdListener = listener;
        return this;
    }

    /** withAdListener. */
    public e_2 c(AdListener listener) {
        this.adListener = listener;
        return this;
    }

    /** build. */
    public Loader a() {
        return new Loader(this);
    }
}
