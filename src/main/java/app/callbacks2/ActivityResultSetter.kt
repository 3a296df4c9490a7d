/*
 * Receives a loaded ad object and stores it on the activity in the field chosen by kind: kind 0
 * sets a native ad, kind 1 the rewarded manager, and any other kind the interstitial holder.
 */
package app.callbacks2

import com.google.android.gms.ads.nativead.NativeAd as AdHelper
import com.ralvotia.calory.activity.BaseActivity
import oe.c_2 as InterstitialAdHolder
import ge.a_2 as RewardedAdManager

class ActivityResultSetter(private val kind: Int, private val activity: BaseActivity) : (Any?) -> Unit {

        override fun invoke(p1: Any?) {
            when (kind) {
                0 -> {
                    // The previous native ad is destroyed before it is replaced, so only the new
                    // one stays referenced.
                    val newAdHelper: AdHelper = p1 as AdHelper
                    val oldAdHelper = activity.adHelper
                    if (oldAdHelper != null) {
                        oldAdHelper.destroy()
                    }
                    activity.adHelper = newAdHelper
                }

                1 -> activity.rewardedAdManager = p1 as RewardedAdManager?
                2 -> activity.interstitialAd = p1 as InterstitialAdHolder?
                else -> activity.interstitialAd = p1 as InterstitialAdHolder?
            }
        }
    }
