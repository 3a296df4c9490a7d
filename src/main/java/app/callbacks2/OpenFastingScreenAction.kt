/*
 * Calls openFastingScreen(null) on the stored activity. Both mode branches do exactly the same
 * thing.
 */
package app.callbacks2

import com.ralvotia.calory.activity.MainActivity

class OpenFastingScreenAction(
    val activity: MainActivity,
    val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.openFastingScreen(null)
                return
            }

            else -> {
                activity.openFastingScreen(null)
                return
            }
        }
    }
}
