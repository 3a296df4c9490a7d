package app.ui.actions

import androidx.compose.runtime.State

/** Page count of the fasting plan pager: the number of plans the state currently holds. */
class ActionLambda(@JvmField val plans: State<*>, @JvmField val type: Int) : Function0<Int> {
    override fun invoke(): Int = (plans.value as Map<*, *>).size
}
