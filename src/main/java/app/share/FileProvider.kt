package app.share

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The app's file provider: hands other apps content uris of files in the app's cache and files folders
 * (the CSV export, the sync error log, the my-foods export) for a share.
 */
open class FileProvider : androidx.core.content.FileProvider() {
    companion object {
        const val AUTHORITY = "com.ralvotia.calory.fileprovider"

        /** A content uri for a file of the app's cache or files folder; null outside them. */
        @JvmStatic
        fun d(context: Context, file: File): Uri? = try {
            androidx.core.content.FileProvider.getUriForFile(context, AUTHORITY, file)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
