package com.google.android.gms.common.api.internal

import android.view.View
import androidx.core.view.ViewCompat
import app.calory.tasks.DispatchTask
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet's settling tracker (BottomSheetBehavior's state-settling step, under the name the
 * dispatch step reads): while the sheet in [view] settles it posts its step (DispatchTask kind 16) on
 * each animation frame, then sets the state it settles to, [b]. [c] is whether a step is posted.
 */
class x_2(@JvmField val e: BottomSheetBehavior<*>, @JvmField val view: View?) {
    @JvmField
    var b = 0

    @JvmField
    var c = false

    /** Settles towards targetState, posting the step unless one is already posted. */
    fun b(targetState: Int) {
        val sheet = view ?: return
        b = targetState
        if (!c) {
            ViewCompat.postOnAnimation(sheet, DispatchTask(this, 16))
            c = true
        }
    }
}
