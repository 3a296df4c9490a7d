/*
 * Holds the arguments of one d_2.d call so that the call can be made again; as a (Composer, Int)
 * -> Unit it fits the slot a composition reruns, and each invoke repeats the call with the
 * captured values on the composer it is handed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import com.ralvotia.calory.utils.CaloryApplication

/** Reruns d_2.d with the arguments captured when its restart scope ended. */
class CaloryFieldLambda(
    @JvmField val appData: CaloryApplication,
    @JvmField val textValue: String,
    @JvmField val onValueChanged: Function1<*, *>,
    @JvmField val onDoneClick: Function0<*>,
    @JvmField val focusRequester: FocusRequester,
    @JvmField val focusManager: FocusManager,
    @JvmField val onFocusChanged: Function1<*, *>,
    @JvmField val changedBits: Int,
    @JvmField val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not used: the captured changedBits, with its lowest bit set
     * and passed through updateChangedFlags, go instead, so the rerun counts as forced rather than
     * skippable, while defaults pass as captured.
     */
    override fun invoke(composer: Composer, changed: Int) {
        d_2.d(appData, textValue, onValueChanged, onDoneClick, focusRequester, focusManager, onFocusChanged, composer,
            updateChangedFlags(changedBits or 1), defaults)
    }
}
