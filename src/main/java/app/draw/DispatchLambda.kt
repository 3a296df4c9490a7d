/*
 * Replays one of two composables from a stored argument set: kind 0 calls
 * EntryScreens.entryScreen, and any other kind calls d_2.j. The fields are typed loosely, and each
 * constructor stores its specific types in them, so entry holds an EntryState? or a List and
 * backStackEntry holds a Function1 or a BaseActivity. content casts them back, which relies on the
 * constructor having fixed kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draw

import androidx.lifecycle.ViewModel

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

import entry.EntryScreens

import viewmodel.EntryState
import viewmodel.EntryViewModel
import fasting.FastingViewModel3

/**
 * Restart lambda shared by two composables; [kind] selects which one is
 * re-invoked with the captured arguments.
 */
class DispatchLambda private constructor(
    val kind: Int,
    val nav: androidx.compose.ui.Modifier,
    val entry: Any?,
    val entryId: Long,
    val app: CaloryApplication,
    val repository: ViewModel,
    val backStackEntry: Any?,
    val onDone: Function0<*>,
    val changedFlags: Int,
) : Function2<v1.m_2, Int, Unit> {

    /**
     * Entry-screen constructor. It sets kind 0 and stores the EntryViewModel in repository.
     */
    constructor(
        nav: androidx.compose.ui.Modifier,
        entry: EntryState?,
        entryId: Long,
        app: CaloryApplication,
        repository: EntryViewModel,
        backStackEntry: Function1<*, *>,
        onDone: Function0<*>,
        changedFlags: Int,
    ) : this(0, nav, entry, entryId, app, repository, backStackEntry, onDone, changedFlags)

    /**
     * List constructor. It sets kind 1, stores the list in entry, the FastingViewModel3 in
     * repository and the activity in backStackEntry.
     */
    constructor(
        list: List<*>,
        viewModel: FastingViewModel3,
        app: CaloryApplication,
        activity: BaseActivity,
        entryId: Long,
        nav: androidx.compose.ui.Modifier,
        onDone: Function0<*>,
        changedFlags: Int,
    ) : this(1, nav, list, entryId, app, viewModel, activity, onDone, changedFlags)

    fun content(composer: v1.m_2, changed: Int) {
        // Any kind other than 0 takes the list branch. Both constructors fix kind, so the casts
        // match the stored types.
        when (kind) {
            0 -> EntryScreens.entryScreen(
                nav,
                entry as EntryState?,
                entryId,
                app,
                repository as EntryViewModel,
                backStackEntry as Function1<*, *>,
                onDone,
                composer,
                androidx.compose.runtime.updateChangedFlags(changedFlags or 1)
            )
            else -> androidx.camera.extensions.internal.sessionprocessor.d_2.j(
                entry as List<*>,
                repository as FastingViewModel3,
                app,
                backStackEntry as BaseActivity,
                entryId,
                nav,
                onDone,
                composer,
                androidx.compose.runtime.updateChangedFlags(changedFlags or 1)
            )
        }
    }

    /**
     * The changed argument does not reach either composable. Both receive changedFlags with bit 0
     * set, so 6 becomes 7 and 7 stays 7.
     */
    override fun invoke(composer: v1.m_2, changed: Int) {
        content(composer, changed)
    }
}
