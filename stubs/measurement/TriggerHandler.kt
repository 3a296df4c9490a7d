// Stand-in for Google Analytics for Firebase measurement internals (not served) that app.calory.tasks.DispatchTask
// names: the app-backgrounded and register-trigger steps. Lines go to the log and events to the log too; only
// the members the dispatch step calls.
package measurement

/** The trigger store: whether the app may register triggers (1 when it may). */
class TriggerStore(private val eligible: Long = 0L) {
    fun prepare() {}

    fun eligibility(): Long = eligible
}

/** Runs a trigger registration. */
class TriggerScheduler {
    var registrations = 0
}

/** Registers triggers: its store, scheduler and log. */
class TriggerHandler(val store: TriggerStore, val scheduler: TriggerScheduler, val logger: MeasurementLogger) {
    companion object {
        @JvmStatic
        fun requireStore(store: Any?) {
            requireNotNull(store) { "Component not created" }
        }

        @JvmStatic
        fun requireScheduler(scheduler: Any?) {
            requireNotNull(scheduler) { "Component not created" }
        }

        @JvmStatic
        fun requireLogger(logger: Any?) {
            requireNotNull(logger) { "Component not created" }
        }
    }
}

/** Registers a trigger on the scheduler. */
class TriggerTask(val scheduler: TriggerScheduler?, val kind: Int) : Runnable {
    override fun run() {
        scheduler!!.registrations++
    }
}
