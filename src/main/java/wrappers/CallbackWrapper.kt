package wrappers

/**
 * The completion callback that a save is handed: runs [action] once the save is done. [kind] is
 * the step's number, as the task that builds it names it.
 */
class CallbackWrapper(val action: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
