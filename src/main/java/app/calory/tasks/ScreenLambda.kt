/*
 * Wraps four screen composables in one Function2 so each can be passed as composable content. A
 * secondary constructor fixes kind and packs its two specific arguments into content and target.
 * invoke switches on kind, casts those fields back and calls the matching function together with
 * rangeStart, rangeEnd and application.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calory.tasks

import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags
import android.app.Activity
import app.fasting.FastingScreens
import app.nutrition.compose.NutritionSectionsKt.timeSection
import app.nutrition.ui.FoodLogViewModel
import j0.ColorResources
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.healthConnect.HealthConnectModel
import com.ralvotia.calory.utils.CaloryApplication
import app.calory.tasks.HydrationScreensKt.drawHealthConnectCard
import fasting.FastingReminderViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

/**
 * The primary constructor is private, so kind always matches the types that one of the four
 * secondary constructors stored in content and target.
 */
class ScreenLambda private constructor(
    val kind: Int,
    val rangeStart: Long,
    val rangeEnd: Long,
    val application: CaloryApplication,
    val content: Any?,
    val target: Any?,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer2, Int, Unit> {

    /**
     * Kind 1: content holds the fasting reminder view model and target holds the activity.
     */
    constructor(
        rangeStart: Long,
        rangeEnd: Long,
        application: CaloryApplication,
        viewModel: FastingReminderViewModel,
        activity: BaseActivity,
        changed: Int,
    ) : this(1, rangeStart, rangeEnd, application, viewModel, activity, changed)


    /**
     * Kind 2: content holds onConfirm and target holds onCancel. The argument order follows
     * ColorResources.renderWithCallbacks.
     */
    constructor(
        rangeStart: Long,
        application: CaloryApplication,
        rangeEnd: Long,
        onConfirm: Function0<Unit>,
        onCancel: Function1<Any?, Unit>,
        changed: Int,
    ) : this(2, rangeStart, rangeEnd, application, onConfirm, onCancel, changed)

    /**
     * Kind 3 uses the same field slots as kind 1: the view model goes in content and the activity
     * in target.
     */
    constructor(
        viewModel: FoodLogViewModel,
        application: CaloryApplication,
        rangeStart: Long,
        activity: BaseActivity,
        rangeEnd: Long,
        changed: Int,
    ) : this(3, rangeStart, rangeEnd, application, viewModel, activity, changed)

    /**
     * Kind 0, reached through the else branch, is the reverse of kinds 1 and 3: content holds the
     * Activity and target holds the HealthConnectModel.
     */
    constructor(
        application: CaloryApplication,
        activity: Activity,
        model: HealthConnectModel,
        rangeStart: Long,
        rangeEnd: Long,
        changed: Int,
    ) : this(0, rangeStart, rangeEnd, application, activity, model, changed)

    /**
     * The changed parameter is ignored. Every branch passes the stored changed with 1 ORed in
     * through updateChangedFlags; for example, a stored 6 becomes 7.
     */
    override fun invoke(composer: Composer2, changed: Int) {
        when (kind) {
            1 -> FastingScreens.showReminderDialog(
                rangeStart,
                rangeEnd,
                application,
                content as FastingReminderViewModel,
                target as BaseActivity,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            2 -> ColorResources.renderWithCallbacks(
                rangeStart,
                application,
                rangeEnd,
                content as Function0<Unit>,
                target as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            3 -> timeSection(
                content as FoodLogViewModel,
                application,
                rangeStart,
                target as BaseActivity,
                rangeEnd,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            else -> drawHealthConnectCard(
                application,
                content as Activity,
                target as HealthConnectModel,
                rangeStart, rangeEnd, composer,
                updateChangedFlags(this.changed or 1)
            )
        }
    }
}
