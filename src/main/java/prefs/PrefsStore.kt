package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * One of the stats SDK's encrypted preference stores ("quick_stats", "quick_billing"): androidx.security's
 * EncryptedSharedPreferences under the given master key, keys encrypted with AES-256 SIV and values with
 * AES-256 GCM.
 */
class PrefsStore private constructor(store: SharedPreferences) : SharedPreferences by store {
    companion object {
        @JvmStatic
        fun open(context: Context, name: String, masterKey: MasterKey): PrefsStore =
            PrefsStore(
                EncryptedSharedPreferences.create(
                    context,
                    name,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            )

        @JvmStatic
        fun get(context: Context, name: String, masterKey: MasterKey): PrefsStore = open(context, name, masterKey)

        @JvmStatic
        fun create(context: Context, name: String, masterKey: MasterKey): PrefsStore = open(context, name, masterKey)
    }
}
