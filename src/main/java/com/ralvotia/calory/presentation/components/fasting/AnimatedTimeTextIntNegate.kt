/*
 * Negates its argument and serves as the slide-out offset.
 */
package com.ralvotia.calory.presentation.components.fasting

internal object AnimatedTimeTextIntNegate : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
