/*
 * Compose content for an animated-visibility block that emits the native ad banner through j0_2.b
 * only when mode is 1 and adConfig is not null; in every other case it emits nothing.
 */
package app.history.ui

import kotlin.Unit as Unit2
import androidx.compose.runtime.Composer as Composer2
import com.google.android.gms.ads.nativead.NativeAd as AdConfig
import android.content.Context
import callbacks.ComposableContent
import com.android.billingclient.api.j0_2
import com.ralvotia.calory.activity.BaseActivity
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedVisibilityScope as VisibilityScope

/**
 * Animated-visibility content that shows the banner ad when [mode] is 1
 * and an [adConfig] is present.
 */
class AdBannerVisibilityContent(
    val mode: Int,
    val adConfig: AdConfig?,
    val context: Context,
    val activity: BaseActivity
) : Lambda<Unit2>(3), ComposableContent {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Unit2 {
        scope as VisibilityScope
        composer as Composer2
        if (mode == 1) {
            val config = adConfig
            if (config != null) {
                // The second argument here is true, while the in-list ad in CaloryLogListContent
                // passes false; 4664 and 0 sit after the composer.
                j0_2.b(config, true, context, activity, composer, 4664, 0)
            }
        }
        return Unit2
    }
}
