package k8

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl
import request.SyncRunnable

/**
 * Turns a request's data into the kind the fetchers take, by [kind]: 0 a byte array into a byte buffer, 1 a file
 * Uri into its File, 2 an OkHttp URL into its string, 3 a resource id into its android.resource Uri, 4 an
 * android.resource Uri that names its resource into one by id, 5 a string into its Uri. Null leaves the data as it is.
 */
class DataMapper(private val kind: Int) {
    fun map(data: Any, options: SyncRunnable): Any? = when (kind) {
        0 -> ByteBuffer.wrap(data as ByteArray)
        1 -> (data as Uri).takeIf { it.scheme == null || it.scheme == ContentResolver.SCHEME_FILE }?.path
            ?.takeUnless { data.pathSegments.firstOrNull() == "android_asset" }?.let { File(it) }
        2 -> (data as HttpUrl).toString()
        3 -> {
            val context = options.context
            val resId = data as Int
            if (runCatching { context.resources.getResourceEntryName(resId) }.isSuccess) {
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
            } else {
                null
            }
        }
        4 -> {
            val uri = data as Uri
            val segments = uri.pathSegments
            if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE && segments.size == 2 && !uri.authority.isNullOrEmpty()) {
                val resources = options.context.packageManager.getResourcesForApplication(uri.authority!!)
                val id = resources.getIdentifier(segments[1], segments[0], uri.authority)
                if (id != 0) Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${uri.authority}/$id") else null
            } else {
                null
            }
        }
        else -> Uri.parse(data as String)
    }
}
