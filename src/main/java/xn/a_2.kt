package xn

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object a_2 {
    /** The file's okio path. */
    @JvmStatic
    fun d(file: File): Path = file.toOkioPath()

    /** Whether a class-path archive's entry is kept as a resource: class files are not. */
    @JvmStatic
    fun a(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
