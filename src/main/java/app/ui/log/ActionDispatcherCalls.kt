package app.ui.log

import android.view.View
import androidx.viewbinding.ViewBinding
import app.calory.util.CaloryUtils
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication

/** The log line with its tag, as ActionDispatcher's native-ad branch calls it. */
fun CaloryUtils.Companion.logMessage(message: String, tag: String) = logWithTag(message, tag)

/** A debug log line under the app's tag. */
fun CaloryUtils.Companion.debugLog(message: String) = logMessage(message)

/** After a food log changed the loaded tables: the application reloads what it keeps of them. */
@Suppress("UNUSED_PARAMETER")
fun CaloryApplication.updateLoadedData(data: ArrayList<*>) = refreshData()

/** The native-ad layouts' views (native_ads_united*.xml), looked up in the binding's root. */
val ViewBinding.adBackground: View get() = root.findViewById(R.id.mainLayout) ?: root
val ViewBinding.nativeAdView: NativeAdView get() = root as NativeAdView
val ViewBinding.adMedia: com.google.android.gms.ads.nativead.MediaView get() = root.findViewById(R.id.ad_media)
val ViewBinding.adHeadline: android.widget.TextView get() = root.findViewById(R.id.ad_headline)
val ViewBinding.adBody: android.widget.TextView get() = root.findViewById(R.id.ad_body)
val ViewBinding.adCallToAction: android.widget.TextView get() = root.findViewById(R.id.ad_call_to_action)
val ViewBinding.adAppIcon: android.widget.ImageView get() = root.findViewById(R.id.ad_app_icon)
val ViewBinding.adPrice: android.widget.TextView get() = root.findViewById(R.id.ad_price)
val ViewBinding.adStars: android.widget.RatingBar get() = root.findViewById(R.id.ad_stars)
val ViewBinding.adStore: android.widget.TextView get() = root.findViewById(R.id.ad_store)
val ViewBinding.adAdvertiser: android.widget.TextView get() = root.findViewById(R.id.ad_advertiser)
val ViewBinding.relativeActionButton: android.widget.RelativeLayout get() = root.findViewById(R.id.relativeActionButton)

/** The shared state refresh after a settings change: the main screen reloads when it shows again. */
fun com.ralvotia.calory.activity.BaseActivity.Companion.refreshState() = utils.PreferenceHelper.setRefreshNeeded(true)

/** After a log is saved with no sync or Health Connect step: the application reloads what it keeps of the tables. */
fun CaloryApplication.onLogSaved() = refreshData()

/** The cloud sync's holder, as a save step marks it. */
val app.firebasesync.SettingsHolder.Companion.settings: app.firebasesync.SettingsHolder get() = CaloryUtils.getSettingsHolder()!!

/** Local data changed: a sync runs again once the running one ends (the holder's pending-resync flag). */
fun app.firebasesync.SettingsHolder.setDirty(dirty: Boolean) { pendingResync = dirty }
