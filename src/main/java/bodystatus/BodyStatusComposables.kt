package bodystatus

import androidx.compose.runtime.Composer
import app.analytics2.BodyStatusEvent
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel2
import screens.FastingScreenContents

/** The body-status screen that FastBodyStatusActivity's content shows. */
object BodyStatusComposables {
    /** The body states of a fast up to [selected] (the state the screen was opened on), each in its card. */
    @JvmStatic
    fun bodyStatusScreen(
        viewModel: FastingViewModel2, activity: BaseActivity, app: CaloryApplication, selected: BodyStatusEvent,
        composer: Composer, changed: Int
    ) = FastingScreenContents.bodyStatus(viewModel, activity, app, selected, composer)
}
