/*
 * Replays either the fasting log item or the weight log item with the arguments captured at
 * construction. Despite its name, forceLambdaInvoke is the variant selector: 0 for the fasting
 * item and 1 for the weight item. Each constructor fixes it together with the matching item and
 * view model types, which content later casts back. Both variants receive the call's composer and
 * changedFlags with its lowest bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draw

import androidx.lifecycle.ViewModel

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.fasting.FastingLogDataModel
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication

import fasting.FastingViewModel3

import app.model.weight.ProgressViewModel

/**
 * Restart lambda for a log item: re-invokes the fasting log item (kind 0) or
 * the weight log item (kind 1) with the captured arguments.
 */
class LogItemContent private constructor(
    val nav: androidx.compose.ui.Modifier,
    val activity: BaseActivity,
    val entryId: Long,
    val item: Any?,
    val app: CaloryApplication,
    val viewModel: ViewModel,
    val changedFlags: Int,
    val forceLambdaInvoke: Int,
) : Function2<v1.m_2, Int, Unit> {
    /**
     * Weight constructor. It sets the selector to 1, pairing a WeightLog with a ProgressViewModel.
     */
    constructor(
        nav: androidx.compose.ui.Modifier,
        activity: BaseActivity,
        entryId: Long,
        item: WeightLog,
        app: CaloryApplication,
        viewModel: ProgressViewModel,
        changedFlags: Int,
    ) : this(
        nav = nav,
        activity = activity,
        entryId = entryId,
        item = item,
        app = app,
        viewModel = viewModel,
        changedFlags = changedFlags,
        forceLambdaInvoke = 1,
    )

    /**
     * Fasting constructor with item before entryId. The item and view model types select this
     * overload, and it sets the selector to 0.
     */
    constructor(
        nav: androidx.compose.ui.Modifier,
        activity: BaseActivity,
        item: FastingLogDataModel,
        viewModel: FastingViewModel3,
        app: CaloryApplication,
        entryId: Long,
        changedFlags: Int,
    ) : this(
        nav = nav,
        activity = activity,
        entryId = entryId,
        item = item,
        app = app,
        viewModel = viewModel,
        changedFlags = changedFlags,
        forceLambdaInvoke = 0,
    )

    fun content(composer: v1.m_2, changed: Int) {
        // Any selector other than 0 takes the weight branch. Only the two constructors set it.
        when (forceLambdaInvoke) {
            // Casts rely on the constructor pairing. updateChangedFlags receives changedFlags with
            // bit 0 set, so 4 becomes 5.
            0 ->
                androidx.camera.extensions.internal.sessionprocessor.d_2.e(
                    nav,
                    activity,
                    item as FastingLogDataModel,
                    viewModel as FastingViewModel3,
                    app,
                    entryId,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(changedFlags or 1),
                )
            else ->
                lf.a_2.W(
                    nav,
                    activity,
                    entryId,
                    item as WeightLog,
                    app,
                    viewModel as ProgressViewModel,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(changedFlags or 1),
                )
        }
    }

    /**
     * The incoming changed value is not used. Both branches derive their flags from the captured
     * changedFlags.
     */
    override fun invoke(composer: v1.m_2, changed: Int) {
        content(composer, changed)
    }
}
