/*
 * View binding for a native ad layout that has a single RelativeLayout container. The constructor
 * accepts the root NativeAdView with its text, image, media and rating views, and keeps only the
 * root in adView.
 */
package app.nativead;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotia.calory.view.CustomeTextView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdRelativeHolder implements ViewBinding {
    public final NativeAdView adView;

    public NativeAdRelativeHolder(NativeAdView rootView, TextView headlineView, ImageView iconView,
                                  TextView bodyView, CustomeTextView storeView, TextView callToActionView,
                                  MediaView mediaView, TextView advertiserView, RatingBar ratingBar,
                                  TextView priceView, RelativeLayout layoutNativeAdView) {
        this.adView=rootView;
    }
    /**
     * Gives callers the stored NativeAdView as the root of the layout.
     */
    @Override
    public final View getRoot() {
        return adView;
    }

}
