/*
 * Relays ad lifecycle callbacks in one of two modes chosen by the constructor. In mode 0 it holds
 * a MainActivity and a shared Ref.BooleanRef, and it acts only in onAdLoaded: if the activity asks
 * for the adjustment, it attaches one MainLayoutListener to circle_container. In mode 1 it holds
 * an AbstractAdViewAdapter and an he.o_2, and forwards the clicked, closed, failed, impression and
 * opened events with the adapter as the first argument. The untyped fields are cast back according
 * to mode, so each constructor's pairing must be kept.
 */
package app.callbacks2

import com.ralvotia.calory.activity.MainActivity
import com.google.ads.mediation.AbstractAdViewAdapter
import kotlin.jvm.internal.Ref
import logging.AppLogger
import td.c_2
import wd.i_2
import wd.j_2
import wd.k_2

// Mode 0 listens for the main screen's banner; mode 1 forwards events to a mediation listener.
class AdListenerWrapper : c_2, k_2, j_2, i_2 {
    /**
     * Every callback reads this to pick its branch. Only the constructors set it, and only to 0 or
     * 1.
     */
    val mode: Int
    val target: Any
    val listener: Any

    constructor(activity: MainActivity, layoutAdjusted: Ref.BooleanRef) : super() {
        mode = 0
        target = activity
        // A Ref.BooleanRef is a mutable box, so the flag set in onAdLoaded is seen by every holder
        // of the same box.
        listener = layoutAdjusted
    }

    constructor(adapter: AbstractAdViewAdapter, mediationListener: he.o_2) : super() {
        mode = 1
        target = adapter
        listener = mediationListener
    }

    override fun onAdClicked() {
        when (mode) {
            1 -> (listener as he.o_2).onAdClicked(target as AbstractAdViewAdapter)
            else -> super.onAdClicked()
        }
    }

    override fun onAdClosed() {
        when (mode) {
            1 -> (listener as he.o_2).onAdClosed(target as AbstractAdViewAdapter)
            else -> super.onAdClosed()
        }
    }

    /**
     * In mode 0 a failed load is ignored and the super implementation is not called.
     */
    override fun onAdFailedToLoad(error: td.o_2) {
        when (mode) {
            1 -> (listener as he.o_2).onAdFailedToLoad(target as AbstractAdViewAdapter, error)
            else -> {}
        }
    }

    override fun onAdImpression() {
        when (mode) {
            1 -> (listener as he.o_2).onAdImpression(target as AbstractAdViewAdapter)
            else -> super.onAdImpression()
        }
    }

    override fun onAdLoaded() {
        when (mode) {
            0 -> {
                AppLogger.log("AdMob: Banner AdListener", "Calory: ")
                val mainActivity = target as MainActivity
                // If shouldAdjustCircleLayout is false, the flag stays false, so a later load can
                // still attach the listener.
                if (mainActivity.shouldAdjustCircleLayout) {
                    val layoutAdjusted = listener as Ref.BooleanRef
                    // The layout listener is attached only once.
                    if (!layoutAdjusted.element) {
                        mainActivity.circle_container.viewTreeObserver.addOnGlobalLayoutListener(
                            MainLayoutListener(mainActivity, 0)
                        )
                        layoutAdjusted.element = true
                    }
                }
            }

            else -> {}
        }
    }

    override fun onAdOpened() {
        when (mode) {
            1 -> (listener as he.o_2).onAdOpened(target as AbstractAdViewAdapter)
            else -> super.onAdOpened()
        }
    }
}
