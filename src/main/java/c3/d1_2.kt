package c3

import app.calory.sheet.SelectionSheet
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity

/**
 * A compiled click lambda shared by several screens, told apart by [kind]: 28 closes the selection
 * sheet (its close button), 22 is the fasting plan list's back press (it leaves as its back arrow does).
 */
class d1_2(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            22 -> (target as FastingPlanListActivity).onBack(null)
            28 -> (target as SelectionSheet).finishWithSelection()
        }
    }
}
