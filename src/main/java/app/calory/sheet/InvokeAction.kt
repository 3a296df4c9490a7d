/*
 * Runs an index-chosen step on a HealthConnectSheet3: every index calls its j0, and indexes other
 * than 0 and 1 then pass sheetInstance and 0 to baseActivity's requestPermissionForType.
 */
package app.calory.sheet

class InvokeAction(val fragment: HealthConnectSheet3, val index: Int) : Function0<Unit>{

    override fun invoke() {
        runAction()
    }

    fun runAction() {
        when (index) {
            0 -> this.fragment.j0()

            1 -> this.fragment.j0()

            else -> {
                this.fragment.j0()

                val activity = this.fragment.baseActivity
                val sheet = this.fragment.sheetInstance
                activity!!.requestPermissionForType(sheet!!, 0)
            }
        }
    }
}
