/*
 * Stores the arguments for one of three composable calls and replays them whenever Compose invokes
 * it as a (Composer, Int) function. Each constructor fixes action and fills firstArgument and
 * secondArgument with differently typed values. renderContent casts those values back according to
 * action. Every invoke path goes to renderContent, which passes the stored changedFlags with its
 * lowest bit set, not the changed value it receives.
 */
package app.calory.tasks

import android.app.Activity
import androidx.camera.extensions.internal.sessionprocessor.d_2
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.healthConnect.HealthConnectModel
import com.ralvotia.calory.model.macro.HomeBottomModel
import com.ralvotia.calory.utils.CaloryApplication
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as m_2
import app.flow.r_2
import app.calory.tasks.HydrationScreensKt as HealthConnectScreens

/**
 * Re-runs one of three screen contents with the captured arguments:
 * 0 the Health Connect page, 1 the permission dialog, 2 the home bottom content.
 */
class ScreenContentWrapper : (m_2, Int) -> Unit {
    /**
     * Set only by the constructors: 2 for the home bottom content, 0 for the Health Connect page
     * and 1 for the permission dialog.
     */
    val action: Int
    val timestamp: Long
    val activity: BaseActivity
    val application: CaloryApplication
    /**
     * The types of firstArgument and secondArgument depend on the constructor used. For 0 they are
     * HealthConnectModel and Activity, for 1 two callbacks, and for 2 Modifier and HomeBottomModel.
     */
    val firstArgument: Any
    val secondArgument: Any
    /**
     * Captured when the instance is created, then OR-ed with 1 on every render, so 4 becomes 5 and
     * 5 stays 5.
     */
    val changedFlags: Int

    /**
     * Modifier and HomeBottomModel are stored as the two generic arguments.
     */
    constructor(timestamp: Long, activity: BaseActivity, application: CaloryApplication, modifier: Modifier, model: HomeBottomModel, changedFlags: Int) {
        this.action = 2
        this.timestamp = timestamp
        this.activity = activity
        this.application = application
        this.firstArgument = modifier
        this.secondArgument = model
        this.changedFlags = changedFlags
    }

    constructor(application: CaloryApplication, healthConnectModel: HealthConnectModel, hostActivity: Activity, activity: BaseActivity, timestamp: Long, changedFlags: Int) {
        this.action = 0
        this.application = application
        this.firstArgument = healthConnectModel
        this.secondArgument = hostActivity
        this.activity = activity
        this.timestamp = timestamp
        this.changedFlags = changedFlags
    }

    /**
     * The confirm callback becomes firstArgument and the dismiss callback becomes secondArgument,
     * in that order.
     */
    constructor(onConfirm: () -> Unit, onDismiss: () -> Unit, application: CaloryApplication, activity: BaseActivity, timestamp: Long, changedFlags: Int) {
        this.action = 1
        this.firstArgument = onConfirm
        this.secondArgument = onDismiss
        this.application = application
        this.activity = activity
        this.timestamp = timestamp
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: m_2, changed: Int) {
        // Each cast matches the types stored by the constructor that set this action value.
        when (action) {
            0 -> HealthConnectScreens.drawHealthConnectPage(
                application, firstArgument as HealthConnectModel, secondArgument as Activity, activity, timestamp,
                composer, r_2.m(changedFlags or 1))
            1 -> HealthConnectScreens.drawPermissionDialog(
                firstArgument as () -> Unit, secondArgument as () -> Unit, application, activity, timestamp,
                composer, r_2.m(changedFlags or 1))
            else -> d_2.b(
                timestamp, activity, application, firstArgument as Modifier, secondArgument as HomeBottomModel,
                composer, r_2.m(changedFlags or 1))
        }
    }

    override fun invoke(composer: m_2, changed: Int) {
        when (action) {
            0 -> renderContent(composer, changed)
            1 -> renderContent(composer, changed)
            else -> renderContent(composer, changed)
        }
    }
}
