/*
 * Function object returning the smaller of two Ints: (3, 7) gives 3.
 */
package app.ui.node

import kotlin.math.min

internal object MinFunction : Function2<Int, Int, Int> {
    override fun invoke(a: Int, b: Int): Int {
        return min(a, b)
    }
}
