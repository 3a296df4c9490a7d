/*
 * View binding for a native ad layout built on a NativeAdView. The constructor takes the root
 * together with the headline, icon, body, store, call-to-action, media, advertiser, rating, price
 * and two container views, but keeps only the root.
 */
package app.nativead;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotia.calory.view.CustomeTextView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdLinearHolder implements ViewBinding {
    public final NativeAdView adView;

    public NativeAdLinearHolder(
            NativeAdView rootView, TextView headlineView,
            ImageView iconView, TextView bodyView, CustomeTextView storeView,
            TextView callToActionView, MediaView mediaView, TextView advertiserView,
            RatingBar ratingBar, TextView priceView,
            LinearLayout layoutNativeTop, RelativeLayout layoutNativeBottom) {
        this.adView = rootView;
    }

    /**
     * Returns the NativeAdView passed as rootView, so the whole ad hierarchy is attached through
     * this one view.
     */
    @Override
    public final View getRoot() {
        return adView;
    }
}
