package datastore

import java.io.File

/** A data store kept in one file, which only one store may have open at a time. */
class FileDataStore(@JvmField val produceFile: () -> File) {
    companion object {
        /** The paths of the stores now open, guarded by [activeFilesLock]. */
        @JvmField
        val activeFiles = LinkedHashSet<String>()

        @JvmField
        val activeFilesLock = Any()
    }
}
