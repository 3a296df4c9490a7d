package c3

import app.calory.sheet.SelectionSheet

/**
 * A compiled click lambda shared by several screens, told apart by [kind]: 28 closes the selection
 * sheet (its close button).
 */
class d1_2(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            28 -> (target as SelectionSheet).finishWithSelection()
        }
    }
}
