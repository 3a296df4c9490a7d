/*
 * Returns the NullPointerException's message, or if that is null a fallback: the appId text for
 * index 0 and the accountId text for any other index.
 */
package errormsg

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NullPointerMessage(val exception: NullPointerException, val index: Int) :
  Lambda<String>(0), Function0<String> {
  override fun invoke(): String =

    if (index == 0)
      exception.message ?: "appId get: NullPointerException"
    else
      exception.message ?: "accountId get: NullPointerException"
}
