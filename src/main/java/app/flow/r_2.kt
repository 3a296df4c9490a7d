package app.flow

/** Compose helper: the changed flags that a restarted group passes on (the runtime's updateChangedFlags). */
object r_2 {
    @JvmStatic
    fun m(flags: Int): Int = ComposeCalls.updateChangedFlags(flags)
}
