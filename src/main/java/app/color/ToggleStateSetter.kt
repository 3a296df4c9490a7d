/*
 * Sets the view model's busy flag when invoked: kind 0 sets it to true, and every other kind sets
 * it to false.
 */
package app.color

import app.macro2.MainViewModel

class ToggleStateSetter(private val state: MainViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Both outer branches run the same inner check on kind, so the only distinction is 0
        // versus anything else. For example, kind 1 from the detail screen sets busy to false.
        when(kind){
            0 -> {
                when (kind) {
                    0 -> {
                        state.busy.value = true
                    }
                    else -> {
                        state.busy.value = false
                    }
                }
            }
            else -> {
                when (kind) {
                    0 -> {
                        state.busy.value = true
                    }

                    else -> {
                        state.busy.value = false
                    }
                }
            }
        }
        return Unit
    }
}
