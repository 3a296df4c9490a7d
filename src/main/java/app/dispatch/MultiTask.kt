/*
 * Runs one of two deferred actions selected by kind. Kind 1 forwards a lifecycle event to a
 * registry at most once, using flag as a sent marker. Kind 2 writes the dark-mode index and theme
 * color, stores a result in the shared boolean ref, applies the theme to the activity and then
 * launches a profile save on the shared coroutine scope.
 */
package app.dispatch

import app.ui.layout.ProfileSaveAction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import async.CoroutineUtils
import com.ralvotia.calory.activity.settings.SettingActivity
import com.ralvotia.calory.model.common.ThemeModel
import kotlin.jvm.internal.Ref
import app.data.SharedInstances
import state.ProfileState
import app.calory.util.AppStore

/**
 * kind is fixed by the constructor used: 1 sends a lifecycle event and 2 applies the settings
 * theme. The executor, swipe-behavior and job kinds that shared this class are the libraries' own.
 */
class MultiTask(
    val target: Any?,
    var flag: Boolean,
    val owner: Any?,
    val kind: Int
) : Runnable {

    constructor(owner: LifecycleRegistry, target: Lifecycle.Event) : this(target, false, owner, 1)
    constructor(flag: Boolean, owner: SettingActivity, target: Ref.BooleanRef) : this(target, flag, owner, 2)

    override fun run() {
        when (kind) {
            1 -> {
                // flag turns true after the first run, so later runs of the same task do nothing.
                if (!flag) {
                    (owner as LifecycleRegistry).handleLifecycleEvent(target as Lifecycle.Event)
                    flag = true
                }
            }
            2 -> {
                val activity = owner as SettingActivity
                if (flag) {
                    val oldDarkModeIndex = AppStore.getDarkModeIndex(activity.app!!)
                    val systemModeDark = ThemeModel.isSystemModeDark()
                    // The old index and system mode are read before index 2 is written. The ref
                    // ends false when the old index was 2, was 1 with system dark, or was 0 with
                    // system light; old 1 with system dark gives false, so saveThemeColor gets
                    // true.
                    AppStore.setDarkModeIndex(2, activity.app!!)
                    (target as Ref.BooleanRef).element =
                        (oldDarkModeIndex != 1 || !systemModeDark) && (oldDarkModeIndex != 0 || systemModeDark) && oldDarkModeIndex != 2
                    AppStore.saveThemeColor(activity.app!!, "system", !(target as Ref.BooleanRef).element)
                } else {
                    (target as Ref.BooleanRef).element = false
                    AppStore.saveThemeColor(activity.app!!, "purple", true)
                }
                activity.applyTheme((target as Ref.BooleanRef).element)

                val defaultScope = SharedInstances.scope
                CoroutineUtils.launch(
                    defaultScope,
                    ProfileSaveAction(
                        activity.app!!,
                        ProfileState.current,
                        2
                    )
                )
            }
        }
    }
}
