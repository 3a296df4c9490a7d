package app.ui.util

import com.ralvotia.calory.customui.FrTabScanLinearLayout

// The tab strip's selection edges and tab count under the names that its animation listener (AnimatorUpdateDispatcher) uses.

var FrTabScanLinearLayout.mLeftSelectionValue: Float
    get() = leftSelection
    set(value) { leftSelection = value }

var FrTabScanLinearLayout.mRightSelectionValue: Float
    get() = rightSelection
    set(value) { rightSelection = value }

val FrTabScanLinearLayout.mTabsIteratorCount: Int
    get() = tabChildCount
