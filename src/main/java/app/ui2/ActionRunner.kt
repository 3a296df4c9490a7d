/*
 * When invoked, passes the stored value to callback; kind picks a branch, but every branch, for 0,
 * 1 or any other value, makes that same call.
 */
package app.ui2

class ActionRunner(
    val value: Int,
    val kind: Int,
    val callback: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (kind != 0) {
            if (kind != 1) invokeCallback()
            else invokeCallback()
        } else invokeCallback()
    }

    fun invokeCallback() {
        callback.invoke(value)
    }

}
