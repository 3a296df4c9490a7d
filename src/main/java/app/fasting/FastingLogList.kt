/*
 * Draws one row of the fasting log list. invoke notes whether the item scope or index changed, and
 * skips the row when both are reported unchanged and the composer is skipping. Otherwise it takes
 * the FastingLogDataModel at index and hands it to the row renderer, with a modifier that animates
 * the item, together with the view model, activity, application, spacing and time.
 * FastingLogItemContent builds this class from nullable arguments and throws NullPointerException
 * if the view model, activity or app is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.foundation.layout.d_2
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.fasting.FastingLogDataModel
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3
import snapshot.ObservableList
import androidx.compose.ui.Modifier

class FastingLogList(
    items: ObservableList,
    val viewModel: FastingViewModel3,
    val activity: BaseActivity,
    val app: CaloryApplication,
    val spacing: Float,
    val time: Long,
) : (Any?, Any?, Any?, Any?) -> Any? {
    val items: List<*> = items

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val lazyScope = p1 as androidx.compose.foundation.lazy.a_2
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer2
        val flags = (p4 as Number).toInt()

        // As in the other item lambdas, a changed scope sets 4 and an unchanged one 2 in the 0xe
        // bits, and the index sets 32 or 16 in the 0x70 bits. Each is set only where the caller
        // left those bits zero.
        var effectiveFlags = if ((flags and 0xe) == 0) {
            (if ((composer as ComposerImpl2).changed(lazyScope)) 4 else 2) or flags
        } else {
            flags
        }
        if ((flags and 0x70) == 0) {
            effectiveFlags = effectiveFlags or (if ((composer as ComposerImpl2).changedInt(index)) 32 else 16)
        }

        // Skip when the item scope and index are unchanged and the composer allows skipping
        if ((effectiveFlags and 0x2db) == 146 && (composer as ComposerImpl2).skipping) {
            (composer as ComposerImpl2).skipToGroupEnd()
            return Unit
        }
        // index must be below items.size, and any element that is not a FastingLogDataModel throws
        // ClassCastException here.
        val item = items[index] as FastingLogDataModel
        androidx.camera.extensions.internal.sessionprocessor.d_2.f(
            with(lazyScope) { d_2.c(Modifier, 1.0f).animateItem() },
            item,
            viewModel,
            activity,
            app,
            spacing,
            time,
            composer,
            37440,
            0
        )
        return Unit
    }
}

/**
 * The fasting log list's item content ([FastingLogList]) as the log section builds it, with the
 * view model, activity and application it was given.
 */
fun FastingLogItemContent(
    logs: ObservableList, viewModel: FastingViewModel3?, activity: BaseActivity?, app: CaloryApplication?,
    spacing: Float, time: Long
) = FastingLogList(logs, viewModel!!, activity!!, app!!, spacing, time)
