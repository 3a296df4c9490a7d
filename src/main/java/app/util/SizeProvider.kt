/*
 * Provides random Ints through a shared instance; the largest draw, 2147418111, plus 65536 equals
 * Int.MAX_VALUE, so the sum cannot overflow.
 */
package app.util

import kotlin.random.Random

class SizeProvider : Function0<Int> {
    companion object { val instance = SizeProvider() }
    override fun invoke(): Int {
        // Random value in [65536, Int.MAX_VALUE]
        return Random.nextInt(2147418112) + 65536
    }
}
