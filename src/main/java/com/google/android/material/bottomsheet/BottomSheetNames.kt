package com.google.android.material.bottomsheet

import androidx.customview.widget.ViewDragHelper

// BottomSheetBehavior's members under the names that the app's compiled callers use.

/** The sheet's drag helper. */
val BottomSheetBehavior<*>.M: ViewDragHelper?
    get() = viewDragHelper

/** Moves the sheet to a state (setState). */
fun BottomSheetBehavior<*>.M(state: Int) {
    this.state = state
}

/** The sheet's current state. */
val BottomSheetBehavior<*>.L: Int
    get() = state

/** Sets the collapsed sheet's height (setPeekHeight). */
fun BottomSheetBehavior<*>.L(peekHeight: Int) {
    this.peekHeight = peekHeight
}

/** Records the state the sheet has reached, telling its callbacks. */
fun BottomSheetBehavior<*>.N(state: Int) = setStateInternal(state)

/** Moves a settling view one step on; false once it has come to rest. */
fun ViewDragHelper.isSettling(): Boolean = continueSettling(true)

/** Whether the sheet can be hidden by a swipe (setHideable). */
fun BottomSheetBehavior<*>.K(hideable: Boolean) {
    isHideable = hideable
}

/** Whether the sheet skips its collapsed state on the way down (setSkipCollapsed). */
fun BottomSheetBehavior<*>.J(skipCollapsed: Boolean) {
    this.skipCollapsed = skipCollapsed
}
