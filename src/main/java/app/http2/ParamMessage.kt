/*
 * Lazily formats one key=value pair from a config response (kind 0) or a stats response (any other
 * kind).
 */
package app.http2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ParamMessage(val key: String, val value: Any?, val kind: Int) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return when (kind) {
      0 -> describe()
      else -> describe()
    }
  }

  fun describe(): String {
    return when (kind) {
      // A null value appears as the text null, for example key=null.
      0 -> "parseConfigResponse: config param: $key=$value"
      else -> "parseStatsResponse: stat param: $key=$value"
    }
  }
}
