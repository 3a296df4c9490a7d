/*
 * Holds a native ad layout's root plus twelve views, all passed in through the constructor.
 * getRoot returns that root as a NativeAdView. The static inflate passes the inflater, parent and
 * attach flag to NativeAdsBindingInflater, which builds the instance.
 */
package com.ralvotia.calory.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui2.NativeAdsBindingInflater
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralvotia.calory.view.CustomeTextView

/** The view binding of native_ads_history_united.xml (as the build's view binding makes it): its root and the ad's views. */
class NativeAdsHistoryUnitedBinding(
    private val rootView: NativeAdView,
    @JvmField val adAdvertiser: TextView,
    @JvmField val adAppIcon: ImageView,
    @JvmField val adBody: TextView,
    @JvmField val adCallToAction: CustomeTextView,
    @JvmField val adHeadline: TextView,
    @JvmField val adMedia: MediaView,
    @JvmField val adPrice: TextView,
    @JvmField val adStars: RatingBar,
    @JvmField val adStore: TextView,
    @JvmField val mainLayout: LinearLayout,
    @JvmField val nativeAdView: NativeAdView,
    @JvmField val relativeActionButton: RelativeLayout,
) : ViewBinding {
    /**
     * Kotlin allows an override to return a narrower type, so callers get a NativeAdView without
     * casting.
     */
    override fun getRoot(): NativeAdView = rootView

    companion object {
        /**
         * JvmStatic lets Java callers write NativeAdsHistoryUnitedBinding.inflate(...) directly;
         * the parent may be null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NativeAdsHistoryUnitedBinding =
            NativeAdsBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent)
    }
}
