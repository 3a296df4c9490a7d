package ao

import android.util.Base64

/** Base64 text of a request body, for the HTTP log lines. */
object Base642 {
    @JvmStatic
    fun bytesToString(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
