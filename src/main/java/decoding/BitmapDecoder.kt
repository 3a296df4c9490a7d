package decoding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.Paint
import android.graphics.drawable.Drawable
import display.size.Size2
import java.io.InputStream
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** Where a decoded image comes from: a fresh source of its bytes each time, and what is known of it. */
abstract class ImageSource {
    abstract fun openSource(): Source

    /** What the source knows of the image (a [DensityMetadata] for a resource), or null. */
    open fun metadata(): Any? = null
}

/** An image from resources, drawn for [density] (dpi). */
class DensityMetadata(@JvmField val density: Int)

/** How the target is filled: cover it (FILL) or fit inside it (FIT). */
enum class Scale { FILL, FIT }

/** When the EXIF orientation is read: never, for the formats that carry it, or always. */
enum class ExifPolicy { IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL }

/** What a decode asks for. */
class DecodeOptions(
    @JvmField val context: Context,
    @JvmField val size: Size2,
    @JvmField val scale: Scale = Scale.FIT,
    @JvmField val config: Bitmap.Config? = Bitmap.Config.ARGB_8888,
    @JvmField val colorSpace: ColorSpace? = null,
    @JvmField val allowRgb565: Boolean = false,
    @JvmField val premultipliedAlpha: Boolean = true,
    @JvmField val avoidUpscaling: Boolean = true,
)

/** A BitmapFactory decode of one source, with what it is asked for. */
class BitmapDecoder(
    @JvmField val imageSource: ImageSource,
    @JvmField val options: DecodeOptions,
    @JvmField val exifPolicy: ExifPolicy = ExifPolicy.RESPECT_PERFORMANCE,
)

/** The decoded image, and whether it holds fewer pixels than the source. */
class DecodeResult(@JvmField val drawable: Drawable, @JvmField val isSampled: Boolean)

/** Whether the image is mirrored and how far it is turned, as its EXIF orientation says. */
class ExifInfo(@JvmField val isFlipped: Boolean, @JvmField val rotationDegrees: Int) {
    companion object {
        @JvmField
        val NONE = ExifInfo(false, 0)
    }
}

object ExifSupport {
    /** The formats whose EXIF orientation is read under the default policy. */
    @JvmField
    val SUPPORTED_MIME_TYPES: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

/** The paint that a turned or mirrored bitmap is redrawn with (bitmap filtering on). */
object DecodePaint {
    @JvmField
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}

/**
 * A source that keeps the first failure of a read instead of throwing it into BitmapFactory
 * (which would swallow it); the decoder rethrows [exception] after each pass.
 */
class ExceptionCatchingSource(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long =
        try {
            super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
}

/** A stream for the EXIF reader that never reports more bytes available than it can give at once. */
class ExifInputStream(private val delegate: InputStream) : InputStream() {
    private var available = 1 shl 30

    override fun read(): Int = delegate.read().also { if (it == -1) available = 0 else available-- }

    override fun read(b: ByteArray, off: Int, len: Int): Int =
        delegate.read(b, off, len).also { if (it == -1) available = 0 else available -= it }

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = available

    override fun close() = delegate.close()
}
