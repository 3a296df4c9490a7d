/*
 * Receives a loaded native ad and drops it if the host activity is going away; otherwise it builds
 * and fills one of two ad layouts and places it in the container. The ad is first stored in the
 * shared reference and passed to the result setter. Then useFoodLayout picks either the
 * relative-holder layout or the linear-holder layout, which has a placement-dependent background.
 * Each branch looks up every required child view, registers the asset views on the NativeAdView,
 * fills or hides each asset, and binds the ad last. The container's old views are then replaced
 * with the new root.
 */
package app.ads2

import android.widget.ImageView
import android.widget.TextView
import app.resources.ColorResources
import com.ralvotia.calory.R

/**
 * adRef is written with every delivered ad, including one that is destroyed at once. container may
 * be null, in which case the layout is still built and bound but never shown.
 */
class NativeAdLoadListener(
    val adRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val activity: com.ralvotia.calory.activity.BaseActivity,
    val onCurrentAds: app.callbacks2.ActivityResultSetter,
    val useFoodLayout: Boolean,
    val adsType: unnamed.AdPlacement,
    val container: android.widget.FrameLayout?
) : com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: com.google.android.gms.ads.nativead.NativeAd) {
        val adActivity: android.app.Activity = activity
        val setter = onCurrentAds
        val type = adsType
        // Stored before the lifecycle check, so the reference holds the ad even on the
        // early-return path.
        adRef.element = ad

        // Any of these three flags means the views would attach to an activity that is going away.
        // The ad is destroyed to release it, and neither the setter nor any view sees it.
        if (adActivity.isDestroyed || adActivity.isFinishing || adActivity.isChangingConfigurations) {
            ad.destroy()
            return
        }

        // The caller gets the ad before its views are built, so an exception from a view lookup
        // below still leaves the setter holding it.
        setter.invoke(ad)
        // Both branches produce a ViewBinding holder whose root is added to the container at the
        // end. The layouts differ in the holder type and in the linear layout's extra mainLayout
        // view.
        val binding: androidx.viewbinding.ViewBinding = if (useFoodLayout) {
            // Inflated with no parent and attachToRoot false, so the returned view is the layout
            // root itself. That root must be a NativeAdView, or the cast below throws
            // ClassCastException.
            val view = adActivity.getLayoutInflater().inflate(R.layout.native_ads_united_food_adapter, null, false)
            val adView = view as com.google.android.gms.ads.nativead.NativeAdView
            // Each required child is looked up under the root. A null result, meaning the ID is
            // absent from this layout, becomes a NullPointerException that carries the full
            // resource name; a view of the wrong type fails the cast instead.
            val adAdvertiser = ColorResources.findChildViewById(view, R.id.ad_advertiser) as TextView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_advertiser)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adAppIcon = ColorResources.findChildViewById(view, R.id.ad_app_icon) as ImageView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_app_icon)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adBody = ColorResources.findChildViewById(view, R.id.ad_body) as TextView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_body)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adCallToAction = ColorResources.findChildViewById(view, R.id.ad_call_to_action) as com.ralvotia.calory.view.CustomeTextView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_call_to_action)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adHeadline = ColorResources.findChildViewById(view, R.id.ad_headline) as TextView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_headline)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adMedia = ColorResources.findChildViewById(view, R.id.ad_media) as com.google.android.gms.ads.nativead.MediaView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_media)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adPrice = ColorResources.findChildViewById(view, R.id.ad_price) as TextView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_price)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adStars = ColorResources.findChildViewById(view, R.id.ad_stars) as android.widget.RatingBar? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_stars)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adStore = ColorResources.findChildViewById(view, R.id.ad_store) as TextView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_store)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val relativeActionButton = ColorResources.findChildViewById(view, R.id.relativeActionButton) as android.widget.RelativeLayout? ?: run {
                val missingId = view.getResources().getResourceName(R.id.relativeActionButton)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // The holder groups the looked-up views, is the value of this branch, and supplies the
            // root later added to the container.
            val holder = app.nativead.NativeAdRelativeHolder(
                adView,
                adAdvertiser,
                adAppIcon,
                adBody,
                adCallToAction,
                adHeadline,
                adMedia,
                adPrice,
                adStars,
                adStore,
                relativeActionButton
            )
            // Both branches make this same styling call, so both layouts get the same
            // action-button background.
            app.theme.ThemeColorHelper.applyBackgroundDefault(adActivity, relativeActionButton, R.drawable.rounded_button_green_color, 20)
            // Asset views are registered on the NativeAdView so the SDK can tie clicks and
            // impressions to them. Registration and filling must finish before setNativeAd below.
            adView.setMediaView(adMedia)
            adView.setHeadlineView(adHeadline)
            adView.setBodyView(adBody)
            adView.setCallToActionView(adCallToAction)
            adView.setIconView(adAppIcon)
            adView.setPriceView(adPrice)
            adView.setStarRatingView(adStars)
            adView.setStoreView(adStore)
            adView.setAdvertiserView(adAdvertiser)
            // The headline is set without a check; every other asset is optional and is checked
            // for null first.
            adHeadline.setText(ad.headline)
            // Missing text assets use INVISIBLE rather than GONE, so the view keeps its space and
            // the neighbouring views do not shift.
            if (ad.body == null) {
                adBody.setVisibility(android.view.View.INVISIBLE)
            } else {
                adBody.setVisibility(android.view.View.VISIBLE)
                adBody.setText(ad.body)
            }
            if (ad.callToAction == null) {
                adCallToAction.setVisibility(android.view.View.INVISIBLE)
            } else {
                adCallToAction.setVisibility(android.view.View.VISIBLE)
                adCallToAction.setText(ad.callToAction)
            }
            // The icon is the only asset that collapses with GONE when absent, so the views around
            // it can close over the gap.
            if (ad.icon == null) {
                adAppIcon.setVisibility(android.view.View.GONE)
            } else {
                val iconDrawable = ad.icon
                // ad.icon is read again after the outer check, and the inner check covers a null
                // on this second read by clearing the drawable.
                adAppIcon.setImageDrawable(if (iconDrawable != null) iconDrawable.drawable else null)
                adAppIcon.setVisibility(android.view.View.VISIBLE)
            }
            if (ad.price == null) {
                adPrice.setVisibility(android.view.View.INVISIBLE)
            } else {
                adPrice.setVisibility(android.view.View.VISIBLE)
                adPrice.setText(ad.price)
            }
            if (ad.store == null) {
                adStore.setVisibility(android.view.View.INVISIBLE)
            } else {
                adStore.setVisibility(android.view.View.VISIBLE)
                adStore.setText(ad.store)
            }
            // Copied into a local so the null check holds for the smart cast. The Double rating
            // becomes a Float for RatingBar, so 4.5 becomes 4.5f.
            val starRating = ad.starRating
            if (starRating == null) {
                adStars.setVisibility(android.view.View.INVISIBLE)
            } else {
                adStars.setRating(starRating.toFloat())
                adStars.setVisibility(android.view.View.VISIBLE)
            }
            if (ad.advertiser == null) {
                adAdvertiser.setVisibility(android.view.View.INVISIBLE)
            } else {
                adAdvertiser.setText(ad.advertiser)
                adAdvertiser.setVisibility(android.view.View.VISIBLE)
            }
            // Binding comes after every asset view is registered and populated, so the SDK sees
            // the finished view.
            adView.setNativeAd(ad)
            // The holder is the value of the if branch and becomes binding.
            holder
        } else {
            // The linear-holder layout goes through the same lookups as above, plus mainLayout.
            val view = adActivity.getLayoutInflater().inflate(R.layout.native_ads_united, null, false)
            val adView = view as com.google.android.gms.ads.nativead.NativeAdView
            val adAdvertiser = ColorResources.findChildViewById(view, R.id.ad_advertiser) as TextView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_advertiser)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adAppIcon = ColorResources.findChildViewById(view, R.id.ad_app_icon) as ImageView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_app_icon)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adBody = ColorResources.findChildViewById(view, R.id.ad_body) as TextView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_body)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adCallToAction = ColorResources.findChildViewById(view, R.id.ad_call_to_action) as com.ralvotia.calory.view.CustomeTextView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_call_to_action)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adHeadline = ColorResources.findChildViewById(view, R.id.ad_headline) as TextView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_headline)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adMedia = ColorResources.findChildViewById(view, R.id.ad_media) as com.google.android.gms.ads.nativead.MediaView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_media)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adPrice = ColorResources.findChildViewById(view, R.id.ad_price) as TextView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_price)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adStars = ColorResources.findChildViewById(view, R.id.ad_stars) as android.widget.RatingBar? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_stars)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val adStore = ColorResources.findChildViewById(view, R.id.ad_store) as TextView? ?: run {
                val missingId = view.getResources().getResourceName(R.id.ad_store)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // mainLayout is required only in this layout; the food-layout branch never looks it
            // up.
            val mainLayout = ColorResources.findChildViewById(view, R.id.mainLayout) as android.widget.LinearLayout? ?: run {
                val missingId = view.getResources().getResourceName(R.id.mainLayout)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val relativeActionButton = ColorResources.findChildViewById(view, R.id.relativeActionButton) as android.widget.RelativeLayout? ?: run {
                val missingId = view.getResources().getResourceName(R.id.relativeActionButton)
                throw kotlin.NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // This holder differs from the relative one by the mainLayout view placed just before
            // the action button.
            val holder = app.nativead.NativeAdLinearHolder(
                adView,
                adAdvertiser,
                adAppIcon,
                adBody,
                adCallToAction,
                adHeadline,
                adMedia,
                adPrice,
                adStars,
                adStore,
                mainLayout,
                relativeActionButton
            )
            app.theme.ThemeColorHelper.applyBackgroundDefault(adActivity, relativeActionButton, R.drawable.rounded_button_green_color, 20)
            // The settings placement gets the cell background, and every other AdPlacement value
            // gets the top-color background.
            if (type == unnamed.AdPlacement.SETTING_NATIVE_ADS) {
                mainLayout.setBackgroundResource(R.drawable.rounded_corner_cell_background)
            } else {
                mainLayout.setBackgroundResource(R.drawable.rounded_corner_setting_top_color)
            }
            // Registration and filling mirror the food-layout branch step for step.
            adView.setMediaView(adMedia)
            adView.setHeadlineView(adHeadline)
            adView.setBodyView(adBody)
            adView.setCallToActionView(adCallToAction)
            adView.setIconView(adAppIcon)
            adView.setPriceView(adPrice)
            adView.setStarRatingView(adStars)
            adView.setStoreView(adStore)
            adView.setAdvertiserView(adAdvertiser)
            adHeadline.setText(ad.headline)
            if (ad.body == null) {
                adBody.setVisibility(android.view.View.INVISIBLE)
            } else {
                adBody.setVisibility(android.view.View.VISIBLE)
                adBody.setText(ad.body)
            }
            if (ad.callToAction == null) {
                adCallToAction.setVisibility(android.view.View.INVISIBLE)
            } else {
                adCallToAction.setVisibility(android.view.View.VISIBLE)
                adCallToAction.setText(ad.callToAction)
            }
            // As in the other branch, only the icon is collapsed with GONE when absent.
            if (ad.icon == null) {
                adAppIcon.setVisibility(android.view.View.GONE)
            } else {
                val iconDrawable = ad.icon
                adAppIcon.setImageDrawable(if (iconDrawable != null) iconDrawable.drawable else null)
                adAppIcon.setVisibility(android.view.View.VISIBLE)
            }
            if (ad.price == null) {
                adPrice.setVisibility(android.view.View.INVISIBLE)
            } else {
                adPrice.setVisibility(android.view.View.VISIBLE)
                adPrice.setText(ad.price)
            }
            if (ad.store == null) {
                adStore.setVisibility(android.view.View.INVISIBLE)
            } else {
                adStore.setVisibility(android.view.View.VISIBLE)
                adStore.setText(ad.store)
            }
            // Local copy for the smart cast, as above; for example, 3.0 becomes 3.0f.
            val starRating = ad.starRating
            if (starRating == null) {
                adStars.setVisibility(android.view.View.INVISIBLE)
            } else {
                adStars.setRating(starRating.toFloat())
                adStars.setVisibility(android.view.View.VISIBLE)
            }
            if (ad.advertiser == null) {
                adAdvertiser.setVisibility(android.view.View.INVISIBLE)
            } else {
                adAdvertiser.setText(ad.advertiser)
                adAdvertiser.setVisibility(android.view.View.VISIBLE)
            }
            // Bound last here too, once all assets are populated.
            adView.setNativeAd(ad)
            holder
        }

        // Old children are removed first, so repeated loads into one container replace the
        // previous ad instead of stacking. With a null container both calls are skipped and the
        // built view is discarded.
        container?.removeAllViews()
        // The root reported by whichever holder was built is what the user sees.
        container?.addView(binding.getRoot() as android.view.View)
    }
}
