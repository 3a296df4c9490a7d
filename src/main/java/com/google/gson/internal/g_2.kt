package com.google.gson.internal

import android.content.Context
import android.content.SharedPreferences
import com.pelririx.android.stats.StatsUtils
import java.lang.ref.WeakReference
import prefs.PrefsKeyBuilder
import prefs.PrefsStore

/**
 * The billing stats' local state: the application context, held weakly (b), the encrypted
 * "quick_billing" store, which keeps when purchases were last fetched (c), and the billing country that
 * the billing config told (a).
 */
class g_2(context: Context) {
    @JvmField
    val b = WeakReference(context.applicationContext)

    @JvmField
    val c: SharedPreferences = PrefsStore.open(context, "quick_billing", PrefsKeyBuilder(context).getMasterKey())

    fun a(): String {
        val context = b.get() ?: return ""
        return StatsUtils.prefs(context).preferences.getString("user_billing_country_code", "").orEmpty()
    }
}
