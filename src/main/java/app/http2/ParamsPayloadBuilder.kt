/*
 * Fills a JSONObject with device, app and install identifiers for a config request, nesting them
 * by kind. Kind 1 yields {"command":{"config":{...}}}, kind 0 yields {"config":{...}}, and any
 * other kind writes the flat fields straight into the passed object. Each wrapping kind fills a
 * fresh inner object through a new builder that shares the same context, referrer and advertising
 * id.
 */
package app.http2

import android.content.Context

import com.pelririx.android.stats.StatsUtils

import kotlin.Unit as Unit2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.json.JSONObject as JsonParams

class ParamsPayloadBuilder(val kind: Int,
                           val context: Context,
                           val referrer: String?,
                           val advertisingId: String?) : Lambda<Unit2>(1), Function1<JsonParams, Unit2> {
  override fun invoke(json: JsonParams): Unit2 {
    // kind 1 wraps kind 0 under "command", kind 0 wraps kind 2 under "config"
    when (kind) {
      0 -> {
        val configJson = JsonParams()
        ParamsPayloadBuilder(2, context, referrer, advertisingId).invoke(configJson)
        json.put("config", configJson)
      }
      1 -> {
        val commandJson = JsonParams()
        ParamsPayloadBuilder(0, context, referrer, advertisingId).invoke(commandJson)
        json.put("command", commandJson)
      }
      else -> {
        json.put("cgid", StatsUtils.prefs(context).getCgid())
        json.put("am", StatsUtils.getAndroidModelManufacturer())
        json.put("av", StatsUtils.getAndroidVersion())
        json.put("acid", StatsUtils.prefs(context).getAcid())
        json.put("apid", StatsUtils.prefs(context).getApid())
        json.put("clid", StatsUtils.prefs(context).getClid())
        json.put("bnid", "stats-apk-1.2.1.197-SNAPSHOT".replace("-SNAPSHOT", ""))
        json.put("package", StatsUtils.getApplicationId(context))
        // A null referrer falls back to the stored install_referer preference. If that is also
        // null, org.json's put removes the key, so "referral" is left out.
        json.put("referral", referrer ?: StatsUtils.prefs(context).sharedPreferences.getString("install_referer", null))
        json.put("mcc", StatsUtils.getMcc(context))
        json.put("mnc", StatsUtils.getMnc(context))
        json.put("app-version", StatsUtils.getVersionName(context))
        json.put("app-version-code", StatsUtils.getVersionCode(context))
        // Uses the same fallback as referral, reading the stored advertising_id preference.
        json.put("advid", advertisingId ?: StatsUtils.prefs(context).sharedPreferences.getString("advertising_id", null))
      }
    }
    return Unit2
  }
}
