/*
 * Builds a NativeAdsHistoryUnitedBinding from the native_ads_history_united layout. invoke
 * inflates the layout without attaching it, adds it to container itself when attachToParent is
 * true, then resolves each child id in a fixed order through j0.q_2.O. If every lookup is
 * non-null, the results go to the binding constructor; the first null ends the call with a
 * NullPointerException naming that id. The root view is cast to NativeAdView and fills both root
 * slots of the binding. INSTANCE is a single shared reference describing
 * NativeAdsHistoryUnitedBinding.inflate, usable wherever a (LayoutInflater, ViewGroup?, Boolean)
 * function is expected.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralvotia.calory.R
import com.ralvotia.calory.databinding.NativeAdsHistoryUnitedBinding
import com.ralvotia.calory.view.CustomeTextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.FunctionReferenceImpl

class NativeAdsBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): NativeAdsHistoryUnitedBinding {
        // With attachToRoot set to false, LayoutInflater.inflate returns the inflated layout root
        // rather than container, which the lookups and the NativeAdView cast below rely on.
        val view = inflater.inflate(R.layout.native_ads_history_united, container, false)
        if (attachToParent) {
            // container!! throws NullPointerException when attachToParent is true but container is
            // null.
            container!!.addView(view)
        }
        // Tracks the id of the view being looked up, reported when it is missing.
        var id = R.id.ad_advertiser
        // Each lookup runs only after the previous one returned non-null, and id is updated just
        // before it, so id always holds the first id whose lookup failed when control falls out of
        // the nesting.
        val adAdvertiser = j0.q_2.O(view, R.id.ad_advertiser) as TextView?
        if (adAdvertiser != null) {
            id = R.id.ad_app_icon
            val appIcon = j0.q_2.O(view, R.id.ad_app_icon) as ImageView?
            if (appIcon != null) {
                id = R.id.ad_body
                val body = j0.q_2.O(view, R.id.ad_body) as TextView?
                if (body != null) {
                    id = R.id.ad_call_to_action
                    val callToAction = j0.q_2.O(view, R.id.ad_call_to_action) as CustomeTextView?
                    if (callToAction != null) {
                        id = R.id.ad_headline
                        val headline = j0.q_2.O(view, R.id.ad_headline) as TextView?
                        if (headline != null) {
                            id = R.id.ad_media
                            val media = j0.q_2.O(view, R.id.ad_media) as MediaView?
                            if (media != null) {
                                id = R.id.ad_price
                                val price = j0.q_2.O(view, R.id.ad_price) as TextView?
                                if (price != null) {
                                    id = R.id.ad_stars
                                    val stars = j0.q_2.O(view, R.id.ad_stars) as RatingBar?
                                    if (stars != null) {
                                        id = R.id.ad_store
                                        val store = j0.q_2.O(view, R.id.ad_store) as TextView?
                                        if (store != null) {
                                            id = R.id.mainLayout
                                            val mainLayout = j0.q_2.O(view, R.id.mainLayout) as LinearLayout?
                                            if (mainLayout != null) {
                                                // The cast happens before the last lookup, so a root
                                                // of another type throws ClassCastException instead
                                                // of the missing-view error.
                                                val nativeAdView = view as NativeAdView
                                                id = R.id.relativeActionButton
                                                val relativeActionButton =
                                                    j0.q_2.O(view, R.id.relativeActionButton) as RelativeLayout?
                                                if (relativeActionButton != null) {
                                                    // nativeAdView is passed twice, as the first and the
                                                    // twelfth constructor argument.
                                                    return NativeAdsHistoryUnitedBinding(
                                                        nativeAdView, adAdvertiser, appIcon, body, callToAction,
                                                        headline, media, price, stars, store, mainLayout,
                                                        nativeAdView, relativeActionButton
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last id tried
        // into its resource name for the message; for example, a null from the ad_price lookup
        // reports the ad_price resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Arity 3 matches the three invoke parameters, and the signature string is the JVM
         * descriptor of the referenced inflate method.
         */
        @JvmField
        val INSTANCE = NativeAdsBindingInflater(
            3,
            NativeAdsHistoryUnitedBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/ralvotia/calory/databinding/NativeAdsHistoryUnitedBinding;",
            0
        )
    }
}
