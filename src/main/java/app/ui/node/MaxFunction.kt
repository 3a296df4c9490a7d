/*
 * Function object returning the larger of two Ints: (3, 7) gives 7.
 */
package app.ui.node

import kotlin.math.max

internal object MaxFunction : Function2<Int, Int, Int> {
    override fun invoke(a: Int, b: Int): Int {
        return max(a, b)
    }
}
