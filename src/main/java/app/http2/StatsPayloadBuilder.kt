/*
 * Fills a JSONObject with device and app identifiers plus a list of events for a stats upload.
 * Kind 0 puts the result under "stats" in the passed object, and any other kind writes the flat
 * fields and events directly. Unlike ParamsPayloadBuilder, it sends no referral or advertising id
 * but adds the OS SDK level.
 */
package app.http2

import android.content.Context
import android.os.Build

import com.pelririx.android.stats.StatsUtils

import kotlin.Unit as Unit2

import org.json.JSONArray

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.json.JSONObject as JsonParams

class StatsPayloadBuilder(val context: Context,
                          val events: List<out Any>,
                          val kind: Int) : Lambda<Unit2>(1), Function1<JsonParams, Unit2> {
  override fun invoke(json: JsonParams): Unit2 {
    when (kind) {
      // kind 0 nests the payload built by kind 1 under "stats"
      0 -> {
        val statsJson = JsonParams()
        StatsPayloadBuilder(context, events, 1).invoke(statsJson)
        json.put("stats", statsJson)
      }
      else -> {
        // The SDK level is sent as text, so 33 becomes "33".
        json.put("os-version", Build.VERSION.SDK_INT.toString())
        json.put("am", StatsUtils.getAndroidModelManufacturer())
        json.put("av", StatsUtils.getAndroidVersion())
        json.put("acid", StatsUtils.prefs(context).getAcid())
        json.put("apid", StatsUtils.prefs(context).getApid())
        json.put("clid", StatsUtils.prefs(context).getClid())
        json.put("bnid", "stats-apk-1.2.1.197-SNAPSHOT".replace("-SNAPSHOT", ""))
        json.put("package", StatsUtils.getApplicationId(context))
        json.put("mcc", StatsUtils.getMcc(context))
        json.put("mnc", StatsUtils.getMnc(context))
        json.put("app-version", StatsUtils.getVersionName(context))
        json.put("app-version-code", StatsUtils.getVersionCode(context))
        json.put("cgid", StatsUtils.prefs(context).getCgid())
        val eventsArr = JSONArray()
        // Events keep their list order, and an empty list still sends "events":[].
        for (event in events) eventsArr.put(event);
        json.put("events", eventsArr)
      }
    }
    return Unit2
  }
}
