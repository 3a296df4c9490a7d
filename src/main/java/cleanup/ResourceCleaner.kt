package cleanup

/** Something held while a block runs and released right after it (AutoCloseable). */
fun interface ResourceCleaner : AutoCloseable {
    companion object {
        /** Releases [cleaner]; nothing to do for null. */
        @JvmStatic
        fun release(cleaner: ResourceCleaner?) {
            cleaner?.close()
        }
    }
}
