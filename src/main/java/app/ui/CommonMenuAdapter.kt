/*
 * Keeps the arguments of one FastingScreens.fastingBox call, from the modifier and both view
 * models through the three callbacks, so the call can be repeated; as a (Composer, Int) -> Unit it
 * can be handed to a composition as the block that reruns the box, each time on the composer
 * passed in.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.fasting.FastingScreens
import app.flow.updateChangedFlags
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingReminderViewModel
import fasting.FastingViewModel3

/** Recomposes the fasting box ([FastingScreens.fastingBox]) with the same arguments. */
class CommonMenuAdapter(
    private val modifier: Modifier,
    private val viewModel: FastingViewModel3,
    private val reminderViewModel: FastingReminderViewModel,
    private val activity: FastingActivity,
    private val application: CaloryApplication,
    private val onDismiss: Function0<*>,
    private val onConfirm: Function0<*>,
    private val onPlanSelected: Function1<*, *>,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument is ignored; the stored changed value with its lowest bit set, passed
     * through updateChangedFlags, goes in its place, and defaults pass unchanged, so every rerun
     * uses the flags captured at creation.
     */
    override fun invoke(composer: Composer, force: Int) = FastingScreens.fastingBox(
        modifier, viewModel, reminderViewModel, activity, application, onDismiss, onConfirm, onPlanSelected,
        composer, updateChangedFlags(changed or 1), defaults
    )
}
