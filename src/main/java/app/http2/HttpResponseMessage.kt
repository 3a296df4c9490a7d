/*
 * Lazily formats a log line about a JSON response, with kind choosing between a failed config
 * response and the raw HTTP response.
 */
package app.http2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.json.JSONObject

class HttpResponseMessage(val response: JSONObject,
                          val kind: Int) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return when (kind) {
      0 -> describe()
      1 -> describe()
      else -> describe()
    }
  }

  fun describe(): String {
    return when (kind) {
      // Reads "ret" as an int, so a missing or non-integer value makes getInt throw JSONException.
      0 -> "parseConfigResponse: config response failed with code " + response.getInt("ret")
      // Kinds 1 and above print the whole JSON object as text.
      1 -> "Http : res=" + response
      else -> "Http : res=" + response
    }
  }
}
