package app.calory.tasks

import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

/**
 * Writes the picked height into [ref]: actions 0 and 2 store the feet value
 * (1-based), the others store the inch value.
 */
class HeightPickerListener(
    val action: Int,
    val ref: Ref.ObjectRef<String>
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(numberPicker: NumberPicker, oldVal: Int, newVal: Int) {
        when (action) {
            // Feet is 1-based, so index 4 stores "5". Inches store the index itself, so index 0
            // stores "0".
            0 -> ref.element = "" + (newVal + 1)
            1 -> ref.element = "" + newVal
            2 -> ref.element = "" + (newVal + 1)
            else -> ref.element = "" + newVal
        }
    }
}
