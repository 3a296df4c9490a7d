package fs.forwarding

/**
 * A file being written through a forwarding sink: once a write fails it is marked failed, and
 * the writer drops it instead of committing it.
 */
class FileResource(val path: String) {
    @Volatile
    var failed = false
        private set

    fun markFailed() {
        failed = true
    }
}
