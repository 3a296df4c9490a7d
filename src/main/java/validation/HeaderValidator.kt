package validation

import okhttp3.Headers

/** Header checks for the cache entry's stored headers, over OkHttp's public header builder. */
object HeaderValidator {
    /** Throws IllegalArgumentException for an empty name or one with a character outside '!'..'~'. */
    @JvmStatic
    fun checkName(name: String) {
        Headers.Builder().addUnsafeNonAscii(name, "")
    }

    /** Headers from alternating names and values: names checked, values kept as stored. */
    @JvmStatic
    fun headersOf(namesAndValues: Array<String>): Headers {
        val builder = Headers.Builder()
        for (i in namesAndValues.indices step 2) {
            builder.addUnsafeNonAscii(namesAndValues[i], namesAndValues[i + 1])
        }
        return builder.build()
    }
}
