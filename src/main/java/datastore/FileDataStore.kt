package datastore

import java.io.File

/** A data store kept in one file, which only one store may have open at a time. */
class FileDataStore(@JvmField val produceFile: () -> File) {
    private val storeFile by lazy { produceFile() }

    /** The store's file, made by [produceFile] on first use. */
    fun file(): File = storeFile

    /** The store's state as its readers see it: null while it serves data, a [FinalState] once its scope ended with an error. */
    @JvmField
    val downstream = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    companion object {
        /** The paths of the stores now open, guarded by [activeFilesLock]. */
        @JvmField
        val activeFiles = LinkedHashSet<String>()

        @JvmField
        val activeFilesLock = Any()
    }
}
