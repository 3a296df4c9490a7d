/*
 * Body of a swipe-to-dismiss row that shows either the fasting log item (kind 0) or the weight log
 * item (kind 1). Each constructor fixes kind with the matching item and view model types. invoke
 * unpacks its three untyped arguments and calls content. Each branch may return early through the
 * composer before calling its item composable with a fixed flags constant instead of the incoming
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draw

import androidx.lifecycle.ViewModel

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.fasting.FastingLogDataModel
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication

import androidx.compose.foundation.layout.RowScope

import fasting.FastingViewModel3

import app.model.weight.ProgressViewModel

/**
 * Content of a SwipeToDismissBox: shows the fasting log item (kind 0) or the
 * weight log item (kind 1).
 */
class SwipeDismissContent private constructor(
    val kind: Int,
    val nav: androidx.compose.ui.Modifier,
    val activity: BaseActivity,
    val entryId: Long,
    val item: Any?,
    val app: CaloryApplication,
    val viewModel: ViewModel,
) : qm.c_2<Any?, Any?, Any?, Any?> {
    /**
     * Weight constructor. It sets kind 1, so content casts item to WeightLog and viewModel to
     * ProgressViewModel.
     */
    constructor(
        nav: androidx.compose.ui.Modifier,
        activity: BaseActivity,
        entryId: Long,
        item: WeightLog,
        app: CaloryApplication,
        viewModel: ProgressViewModel,
    ) : this(
        kind = 1,
        nav = nav,
        activity = activity,
        entryId = entryId,
        item = item,
        app = app,
        viewModel = viewModel,
    )

    /**
     * Fasting constructor with item before entryId. The argument types select it, and it sets kind
     * 0.
     */
    constructor(
        nav: androidx.compose.ui.Modifier,
        activity: BaseActivity,
        item: FastingLogDataModel,
        viewModel: FastingViewModel3,
        app: CaloryApplication,
        entryId: Long,
    ) : this(
        kind = 0,
        nav = nav,
        activity = activity,
        entryId = entryId,
        item = item,
        app = app,
        viewModel = viewModel,
    )

    fun content(swipeScope: RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Any kind other than 0 is the weight row. Both constructors set kind explicitly.
        when (kind) {
            // Skip test example: changed 0x10 and 0x12 both mask to 0x10 and may skip, while 0x11
            // masks to 0x11 and never does.
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if (changed and 0x51 == 0x10 && (composer as v1.q_2).D()) {
                    (composer as v1.q_2).R()
                    // R() is called only on this skip path, before returning without drawing the
                    // item.
                    return
                }
                // Passes the constant 0x9240 as flags rather than the incoming changed value.
                androidx.camera.extensions.internal.sessionprocessor.d_2.e(
                    nav,
                    activity,
                    item as FastingLogDataModel,
                    viewModel as FastingViewModel3,
                    app,
                    entryId,
                    composer,
                    0x9240,
                )
            }
            else -> {
                // Same skip test as the fasting branch, with the same masks.
                if (changed and 0x51 == 0x10 && (composer as v1.q_2).D()) {
                    (composer as v1.q_2).R()
                    return
                }
                // Uses its own constant, 0x49040, which differs from the fasting branch's.
                lf.a_2.W(
                    nav,
                    activity,
                    entryId,
                    item as WeightLog,
                    app,
                    viewModel as ProgressViewModel,
                    composer,
                    0x49040,
                )
            }
        }
    }

    override fun invoke(swipeScope: Any?, composer: Any?, changed: Any?): Any? {
        // Throws ClassCastException if changed is not a Number or swipeScope is not a RowScope.
        // changed is narrowed with toInt before the mask test.
        content(swipeScope as RowScope, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
        return Unit
    }
}
