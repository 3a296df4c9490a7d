/*
 * A no-argument function that returns DirectoryUtils.getDirectory(context). Both branches on kind
 * make the same call.
 */
package app.storage

import android.content.Context

import app.calory.util.DirectoryUtils

import java.io.File

class DirectoryProvider(val context: Context, val kind: Int) : () -> File {
    override fun invoke(): File {
        val file: File = when (this.kind) {
            0 -> DirectoryUtils.getDirectory(this.context)
            else -> DirectoryUtils.getDirectory(this.context)
        }
        return file
    }
}
