package app.billing

import app.calory.util.AppStore

/**
 * The home circle's tick counters under the names TickCounter reads them by: ticks are the steps
 * shown so far (NutritionConstants.stepCount), up to the filled steps (dayCount), then on to all
 * steps (pageSize) while adjustCounters moves the over-goal counters; the sweep counter is the one
 * computeSteps resets (monthCount).
 */
internal object ComponentList {
    var ticks: Int
        get() = NutritionConstants.stepCount
        set(value) { NutritionConstants.stepCount = value }
    val softLimit: Int get() = NutritionConstants.dayCount
    val hardLimit: Int get() = NutritionConstants.pageSize
    var sweepCounter: Int
        get() = NutritionConstants.monthCount
        set(value) { NutritionConstants.monthCount = value }

    fun adjustCounters() = AppStore.adjustCounters()

    /** The next tick, as computeSteps schedules the first. */
    fun scheduleRefresh() = NutritionConstants.defaultUnit.scheduleRefresh()
}
