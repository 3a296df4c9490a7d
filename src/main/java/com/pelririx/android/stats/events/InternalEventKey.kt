package com.pelririx.android.stats.events

/** The kinds of event that the stats SDK stores and sends; the name is what goes over the wire. */
enum class InternalEventKey {
    PURCHASE_CURRENT,
    PURCHASE_HISTORY,
    PURCHASE_UPDATE,
    AD_PURCHASE,
    AD_PURCHASE_ERROR,
    AD_IMPRESSION,
    AD_IMPRESSION_ERROR,
    AD_VIEWED,
    AD_CLICKED,
    AD_SUBSCRIPTION,
    AD_SUBSCRIPTION_ERROR,
    CUSTOM_REVENUE,
    PRODUCTS,
    DAU;

    /** The name as a log line shows it, e.g. "ad viewed". */
    val printableName: String
        get() = name.lowercase().replace('_', ' ')

    companion object {
        /** The key of that name, or null for a name the SDK does not know. */
        @JvmStatic
        fun fromString(name: String?): InternalEventKey? = entries.firstOrNull { it.name == name }
    }
}
