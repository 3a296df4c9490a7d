package app.http

import kn.x_2

import vm.i_2

class MediaTypeLookup(val response: CacheEntry, val kind: Int) : () -> Any? {
    // 0: cache control parsed from the stored headers, else: the Content-Type as media type, or null
    override fun invoke(): Any? {
        return when (kind) {
            0 -> i_2.x(response.responseHeaders)
            else -> {
                // A missing Content-Type header skips parsing and leaves the result null.
                val contentType = response.responseHeaders.get("Content-Type")
                var mediaType: x_2? = null
                if (contentType != null) {
                    try {
                        // A header that fails to parse is swallowed, so callers get null rather
                        // than an IllegalArgumentException.
                        mediaType = i_2.r(contentType)
                    } catch (e: IllegalArgumentException) {
                        // not a valid media type
                    }
                }
                mediaType
            }
        }
    }
}
