package yn

import zn.f_2

/**
 * A zip archive on the class path read as a tree of entries: the archive's path, the file system it lies on and its
 * entries by path ([s0.e_2.h] builds them, with an entry for each directory).
 */
class i0_2(@JvmField val zipPath: w_2, @JvmField val fileSystem: l_2, @JvmField val entries: Map<w_2, f_2>) {
    /** The paths directly under [dir], or null when the archive holds no such directory. */
    fun list(dir: w_2): List<w_2>? = entries[dir]?.children?.toList()
}
