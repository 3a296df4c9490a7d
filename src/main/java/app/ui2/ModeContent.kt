/*
 * Stores its arguments in untyped fields and, in invoke, picks one composable by mode and casts
 * the fields back. The first constructor fixes mode 3, the second fixes mode 0, and the third
 * takes any mode. Every branch passes id and the changed value with its lowest bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.macro.HomeBottomModel
import com.ralvotia.calory.utils.CaloryApplication

class ModeContent : Function2<v1.m_2, Int, Unit> {
    /**
     * Any value other than 0, 1 or 2 takes the else branch. So the third constructor with, say,
     * mode 7 is treated like mode 3.
     */
    val mode: Int
    val id: Long
    val subject: Any?
    val provider: Any?
    val payload: Any?
    val changed: Int

    /**
     * Fixes mode 3, so invoke casts subject to BaseActivity and payload to HomeBottomModel.
     */
    constructor(
        id: Long,
        activity: BaseActivity,
        application: CaloryApplication,
        model: HomeBottomModel,
        changed: Int,
    ) {
        mode = 3
        this.id = id
        subject = activity
        provider = application
        payload = model
        this.changed = changed
    }

    /**
     * Fixes mode 0. provider holds onSelect and payload holds onDismiss, both cast back as
     * functions in invoke.
     */
    constructor(
        activity: BaseActivity,
        onSelect: Function1<*, *>,
        onDismiss: Function0<*>,
        id: Long,
        changed: Int,
    ) {
        mode = 0
        subject = activity
        provider = onSelect
        payload = onDismiss
        this.id = id
        this.changed = changed
    }

    /**
     * provider is always a CaloryApplication here. For mode 1, subject must be a String and
     * payload a Function0. For mode 2, they must be a cc.m_2 and a t2.a_2, or the cast throws
     * ClassCastException.
     */
    constructor(
        subject: Any?,
        id: Long,
        application: CaloryApplication,
        payload: Any?,
        changed: Int,
        mode: Int,
    ) {
        this.mode = mode
        this.subject = subject
        this.id = id
        provider = application
        this.payload = payload
        this.changed = changed
    }

    override fun invoke(composer: v1.m_2, parentChanged: Int) {
        when (mode) {
            0 -> {
                // It gets the activity and the two callbacks from the second constructor.
                app.picker.ColorPickerDialog(
                    subject as BaseActivity,
                    provider as (Any?) -> Any?,
                    payload as () -> Any?,
                    id,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(changed or 1),
                )
                return
            }

            1 -> {
                ch.h_2.o(
                    subject as String,
                    id,
                    provider as CaloryApplication,
                    payload as Function0<*>,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(changed or 1),
                )
                return
            }

            2 -> {
                g0.d_2.e(
                    subject as cc.m_2,
                    id,
                    provider as CaloryApplication,
                    payload as t2.a_2,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(changed or 1),
                )
                return
            }

            else -> {
                // The id comes first here, unlike in the other branches.
                androidx.camera.extensions.internal.sessionprocessor.d_2.i(
                    id,
                    subject as BaseActivity,
                    provider as CaloryApplication,
                    payload as HomeBottomModel,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(changed or 1),
                )
                return
            }
        }
    }
}
