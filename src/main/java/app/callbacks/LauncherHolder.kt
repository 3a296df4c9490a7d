package app.callbacks

import androidx.activity.result.ActivityResultLauncher
import java.util.concurrent.CopyOnWriteArrayList
import tasks.CancellableTask

/** An activity-result launcher registered by a composition, set once the registration is made. */
class LauncherHolder<I> {
    var launcher: ActivityResultLauncher<I>? = null
}

/** The registrations of a callback (as OnBackPressedCallback's cancellables), cancelled when it is removed. */
class CancellableRegistry {
    val cancellables = CopyOnWriteArrayList<CancellableTask>()
}
