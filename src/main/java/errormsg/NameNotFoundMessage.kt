/*
 * Builds a log message for a PackageManager.NameNotFoundException: the exception's own message if
 * non-null, else a fallback picked by index, where 0 to 2 each have their own text and any other
 * index gives the version-name text.
 */
package errormsg

import android.content.pm.PackageManager

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NameNotFoundMessage(val exception: PackageManager.NameNotFoundException, val index: Int) :
  Lambda<String>(0), Function0<String> {
  override fun invoke(): String =
    when (index) {
      0 -> exception.message ?: "appId get: NameNotFoundException"
      1 -> exception.message ?: "accountId get: NameNotFoundException"
      2 -> exception.message ?: "getVersionCode: PackageManager.NameNotFoundException"
      else -> exception.message ?: "getVersionName: PackageManager.NameNotFoundException"
    }
}
