package com.pelririx.android.stats.events

/** Names of the stats SDK's own events that it hands to the app's Firebase callback (and keeps as "done" flags). */
object FirebaseStatBroadcast {
    const val EVENT_DAU_CAUGHT = "stats_dau_caught"
    const val EVENT_REFERRAL_FROM_SCHEDULED_CONFIG = "stats_referral_from_scheduled_config"
    const val EVENT_AVDID_FROM_SCHEDULED_CONFIG = "stats_avdid_from_scheduled_config"
    const val EVENT_FIRST_CONFIG_REQUESTED = "stats_first_config_requested"
    const val EVENT_FIRST_CONFIG_RECEIVED = "stats_first_config_received"
    const val EVENT_FAILED_PARSING = "stats_failed_parsing"
    const val EVENT_HTTP_FAILURE = "stats_http_failure"
}
