/*
 * Builds a log line giving the milliseconds elapsed since Intrinsics2.apiCallStartMillis,
 * recomputed on each invoke.
 */
package app.http2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import uh.Intrinsics2

object ApiCallTimeMessage : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return "TIME TAKEN FOR API CALL(MILLIS) : " + (System.currentTimeMillis() - Intrinsics2.apiCallStartMillis)
  }
}
