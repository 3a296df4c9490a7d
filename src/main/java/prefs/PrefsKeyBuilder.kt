package prefs

import android.content.Context
import androidx.security.crypto.MasterKey

/**
 * The master key of the stats SDK's encrypted preference stores, through androidx.security's
 * MasterKey: an AES-256 GCM key kept in the platform key store and created there on first use.
 */
class PrefsKeyBuilder(context: Context) {
    private val builder = MasterKey.Builder(context)
    private var masterKey: MasterKey? = null

    /** Chooses the key scheme, AES-256 GCM (the one scheme the stores use). */
    fun applyDefaults(): PrefsKeyBuilder {
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        return this
    }

    fun prepare(): PrefsKeyBuilder = applyDefaults()

    /** The key, with the default scheme chosen if no caller chose it yet. */
    fun getMasterKey(): MasterKey =
        masterKey ?: applyDefaults().builder.build().also { masterKey = it }

    fun build(): MasterKey = getMasterKey()

    fun key(): MasterKey = getMasterKey()
}
