package h8

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import decoding.DensityMetadata
import decoding.ImageSource
import em.ComponentFactory
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import okhttp3.Call
import okhttp3.Request
import okio.Buffer
import okio.Source
import okio.source
import request.SyncRunnable

/** Fetches one request's data: a drawable ready to show, or an [ImageSource] still to decode. */
fun interface Fetcher {
    suspend fun fetch(): Any
}

/** Makes the fetcher of the data that it takes, or null when the data is not of its kind. */
interface FetcherCreator {
    fun create(data: Any, options: SyncRunnable): Fetcher?
}

/** An image's bytes, opened anew from [open] each time they are read. */
class SourceImage(private val metadata: Any? = null, private val open: () -> Source) : ImageSource() {
    override fun openSource(): Source = open()

    override fun metadata(): Any? = metadata
}

/**
 * Makes the fetcher of the data it takes, by [kind]: 0 an asset Uri, 1 a bitmap, 2 a byte buffer, 3 a content Uri,
 * 4 a drawable, 5 a file, 6 an android.resource Uri. Null when the data is not of its kind.
 */
class FetcherFactory(private val kind: Int) : FetcherCreator {
    override fun create(data: Any, options: SyncRunnable): Fetcher? {
        val context = options.context
        return when (kind) {
            0 -> (data as? Uri)?.takeIf { it.scheme == ContentResolver.SCHEME_FILE && it.pathSegments.firstOrNull() == "android_asset" }
                ?.let { uri ->
                    val path = uri.pathSegments.drop(1).joinToString("/")
                    Fetcher { SourceImage { context.assets.open(path).source() } }
                }
            1 -> (data as? Bitmap)?.let { bitmap -> Fetcher { BitmapDrawable(context.resources, bitmap) } }
            2 -> (data as? ByteBuffer)?.let { buffer ->
                Fetcher { SourceImage { Buffer().apply { write(buffer.duplicate().apply { rewind() }) } } }
            }
            3 -> (data as? Uri)?.takeIf { it.scheme == ContentResolver.SCHEME_CONTENT }?.let { uri ->
                Fetcher {
                    SourceImage {
                        (context.contentResolver.openInputStream(uri) ?: throw IOException("Unable to open '$uri'.")).source()
                    }
                }
            }
            4 -> (data as? Drawable)?.let { drawable -> Fetcher { drawable } }
            5 -> (data as? File)?.let { file -> Fetcher { SourceImage { file.source() } } }
            else -> (data as? Uri)?.takeIf { it.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE }?.let { uri ->
                val resId = uri.pathSegments.lastOrNull()?.toIntOrNull() ?: throw IllegalStateException("Invalid android.resource URI: $uri")
                Fetcher {
                    val value = TypedValue()
                    context.resources.getValue(resId, value, true)
                    SourceImage(DensityMetadata(value.density)) { context.resources.openRawResource(resId).source() }
                }
            }
        }
    }
}

/**
 * Makes the fetcher of an http or https Uri: it loads the body through the call factory. The disk cache and
 * whether the server's cache headers are kept belong to the disk cache, which the call factory's client runs.
 */
class HttpUriFetcherFactory(
    private val callFactoryLazy: ComponentFactory<*>,
    @JvmField val diskCacheLazy: ComponentFactory<*>,
    @JvmField val respectCacheHeaders: Boolean,
) : FetcherCreator {
    override fun create(data: Any, options: SyncRunnable): Fetcher? {
        val uri = (data as? Uri)?.takeIf { it.scheme == "http" || it.scheme == "https" } ?: return null
        return Fetcher {
            val callFactory = callFactoryLazy.getValue() as Call.Factory
            val response = callFactory.newCall(Request.Builder().url(uri.toString()).build()).execute()
            response.use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code}: ${it.message}")
                val bytes = Buffer().apply { it.body!!.source().readAll(this) }
                SourceImage { bytes.copy() }
            }
        }
    }
}
