package app.ads

/**
 * The listener that a shown full-screen ad reports an earned reward to (kind 9: the journal's interstitial).
 * The app grants nothing for watching an ad, so the reward is only logged.
 */
class AdRewardListener(val kind: Int) {
    fun onUserEarnedReward(reward: Any?) {
        android.util.Log.d("Calory: ", "Ad reward ($kind): $reward")
    }
}
