package zn

import okio.Path.Companion.toPath

/**
 * A class loader's resources as a file system: the loader ([b]) and the file system its directories and archives
 * lie on ([c]); [e] is the root every resource path starts from.
 */
class e_2(@JvmField val b: ClassLoader, @JvmField val c: okio.FileSystem) {
    companion object {
        @JvmField
        val e: okio.Path = "/".toPath()
    }
}
