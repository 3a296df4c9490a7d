/*
 * Replays RingViews.fastingRing with every argument captured at construction, taking only the
 * composer from the call. changedFlags is passed through updateChangedFlags with its lowest bit
 * set, and defaultFlags is passed unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draw

import android.content.Context

import com.ralvotia.calory.utils.CaloryApplication

import ring.RingViews

import viewmodel.EntryState

/**
 * Restart lambda that re-invokes the fasting ring composable with the
 * captured arguments when it is recomposed.
 */
class ComposableInvoker(
    val context: Context,
    val state: EntryState?,
    val layout: MarkerStyle,
    val ring: GuideStyle?,
    val sizeWidth: Float,
    val sizeHeight: Float,
    val padding: Float,
    val application: CaloryApplication,
    val onAction: qm.d_2<Any?, Any?, Any?, Any?, Any?>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<v1.m_2, Int, Unit> {

    /**
     * The force argument is not forwarded. The flags come only from the captured fields, so
     * changedFlags 6 becomes 7.
     */
    override fun invoke(composer: v1.m_2, force: Int) {
        RingViews.fastingRing(
            context,
            state,
            layout,
            ring,
            sizeWidth,
            sizeHeight,
            padding,
            application,
            onAction,
            composer,
            androidx.compose.runtime.updateChangedFlags(changedFlags or 0b1),
            defaultFlags
        )
    }
}
