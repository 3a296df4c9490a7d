package app.calory.util

import android.content.Context
import java.io.File

/** Where the image loader keeps its files. */
object DirectoryUtils {
    /** The "image_cache" folder under the app's cache directory, made when it is missing. */
    @JvmStatic
    fun getDirectory(context: Context): File = File(context.cacheDir, "image_cache").apply { mkdirs() }
}
