/*
 * Holds the arguments of one FastingPlanRows.planRow call so the call can be repeated with a new
 * composer. invoke ignores the changed value it receives and instead passes the stored
 * changedBits, with bit 1 set, through updateChangedFlags.
 */
package app.draw

import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags
import app.analytics2.FastingPlan
import app.plans.ui.FastingPlanRows
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingPlanViewModel2
import kotlin.jvm.internal.Lambda

class FastingActionLambda(
    @JvmField val activity: BaseActivity,
    @JvmField val state: FastingPlan,
    @JvmField val application: CaloryApplication,
    @JvmField val dataModel: FastingPlanViewModel2,
    @JvmField val durationMillis: Long,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val startMillis: Long,
    @JvmField val changedBits: Int,
) : Lambda<Unit>(2), Function2<Composer2, Int, Unit> {
    override fun invoke(composer: Composer2, changed: Int) {
        // The cast requires activity to be a FastingPlanListActivity; any other BaseActivity
        // throws ClassCastException here.
        FastingPlanRows.planRow(activity as com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity, state, application, dataModel, durationMillis, onClick, startMillis, composer, updateChangedFlags(changedBits or 1))
    }
}
