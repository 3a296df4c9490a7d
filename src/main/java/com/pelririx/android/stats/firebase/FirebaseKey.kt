/*
 * Names the Firebase events that the stats SDK reports, each object holding its event name, plus
 * one retention key for each day count. The counted variants add a count suffix to the base name,
 * e.g. AdClicked10 sends "av_ad_clicked_10". allAvStatsRetentionEvents builds new AvStatsRetention
 * objects on every read, and the class does not override equals, so two keys for the same day
 * compare unequal.
 */
package com.pelririx.android.stats.firebase

/** The Firebase events that the stats SDK hands to the app's callback, by their event name [key]. */
sealed class FirebaseKey(val key: String) {
    object AdClicked : FirebaseKey("av_ad_clicked")
    /**
     * The click steps are fixed at 5, 10, 25 and 50; nothing here counts clicks or picks a step.
     */
    object AdClicked5 : FirebaseKey("av_ad_clicked_5")
    object AdClicked10 : FirebaseKey("av_ad_clicked_10")
    object AdClicked25 : FirebaseKey("av_ad_clicked_25")
    object AdClicked50 : FirebaseKey("av_ad_clicked_50")
    object AdViewed : FirebaseKey("av_ad_viewed")
    /**
     * View steps are 21, 50 and 200, not the click steps.
     */
    object AdViewed21 : FirebaseKey("av_ad_viewed_21")
    object AdViewed50 : FirebaseKey("av_ad_viewed_50")
    object AdViewed200 : FirebaseKey("av_ad_viewed_200")
    object AdImpression : FirebaseKey("av_ad_impression")
    /**
     * Impression steps run 2, 3, 4 and 5, one key for each count.
     */
    object AdImpression2 : FirebaseKey("av_ad_impression_2")
    object AdImpression3 : FirebaseKey("av_ad_impression_3")
    object AdImpression4 : FirebaseKey("av_ad_impression_4")
    object AdImpression5 : FirebaseKey("av_ad_impression_5")
    object CustomRevenueOccurred : FirebaseKey("av_custom_revenue")
    /**
     * Custom revenue steps are 5, 10, 20 and 50.
     */
    object CustomRevenueOccurred5 : FirebaseKey("av_custom_revenue_5")
    object CustomRevenueOccurred10 : FirebaseKey("av_custom_revenue_10")
    object CustomRevenueOccurred20 : FirebaseKey("av_custom_revenue_20")
    object CustomRevenueOccurred50 : FirebaseKey("av_custom_revenue_50")
    object SubRenewed : FirebaseKey("av_sub_renewed")
    /**
     * Renewal steps are 5, 10 and 20, after the plain renewal key.
     */
    object SubRenewed5 : FirebaseKey("av_sub_renewed_5")
    object SubRenewed10 : FirebaseKey("av_sub_renewed_10")
    object SubRenewed20 : FirebaseKey("av_sub_renewed_20")
    object SubCancelled : FirebaseKey("av_sub_cancelled")
    object IapCancelled : FirebaseKey("av_iap_cancelled")
    object InAppPurchase : FirebaseKey("av_in_app_purchase")
    object InAppSubscription : FirebaseKey("av_in_app_subscription")

    /** Sent once the app has been installed for [triggeredOnDay] days. */
    class AvStatsRetention(val triggeredOnDay: Int) : FirebaseKey("av_stats_retention_d$triggeredOnDay")

    /** The retention events, by day. */
    val allAvStatsRetentionEvents: List<FirebaseKey>
        get() = listOf(1, 2, 3, 7, 14, 30).map { AvStatsRetention(it) }
}
