/*
 * Fixed log text for a config response that carries no parameters, built only when invoked.
 */
package app.http2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object NoConfigParamsMessage : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return "parseConfigResponse: no config params"
  }
}
