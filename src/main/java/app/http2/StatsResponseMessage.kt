/*
 * Picks fixed log text by kind: kind 0 reports a stats response with no response code, and any
 * other kind an invalid config response.
 */
package app.http2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StatsResponseMessage(val kind: Int) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return when (kind) {
      0 -> "parseStatsResponse: stat response parsing failed with no response code"
      else -> "parseConfigResponse: not a valid config response"
    }
  }
}
