package restore

/** Told whether restoring the user's purchases found one. */
interface RestoreCallback {
    fun onRestored(isRestored: Boolean)
}
