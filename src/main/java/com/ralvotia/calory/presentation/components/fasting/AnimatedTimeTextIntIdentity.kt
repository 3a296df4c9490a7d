/*
 * Returns its argument unchanged and serves as the slide-in offset.
 */
package com.ralvotia.calory.presentation.components.fasting

internal object AnimatedTimeTextIntIdentity : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1
    }
}
