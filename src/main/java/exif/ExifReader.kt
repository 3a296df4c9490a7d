package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads an image's EXIF tags. */
class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    /** The tag's number, or [defaultValue] where the image has none. */
    fun readIntAttribute(defaultValue: Int, tag: String): Int = exif.getAttributeInt(tag, defaultValue)
}
