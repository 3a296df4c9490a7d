package app.flow

/** The changed flags a restarted group passes on, as compiled composables compute them. */
fun updateChangedFlags(flags: Int): Int = ComposeCalls.updateChangedFlags(flags)
