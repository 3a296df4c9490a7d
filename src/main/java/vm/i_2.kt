package vm

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** OkHttp's header parsers under the names the app was compiled to (the cache entry's lazy fields). */
object i_2 {
    /** The Cache-Control of the given headers. */
    @JvmStatic
    fun x(headers: Headers): CacheControl = CacheControl.parse(headers)

    /** The media type of a Content-Type value; IllegalArgumentException when it doesn't parse. */
    @JvmStatic
    fun r(contentType: String): MediaType = contentType.toMediaType()
}
