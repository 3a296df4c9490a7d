/*
 * Advances the shared tick count in ComponentList, freely below softLimit and after that only up
 * to hardLimit, adjusting the counters and scheduling a refresh on each advance.
 */
package app.billing

import app.error.AsyncScope

internal class TickCounter : Function1<AsyncScope, Unit> {
    override fun invoke(monitor: AsyncScope) {
        val limit = ComponentList.ticks
        val max =ComponentList. softLimit
        if (limit < max) {
            ComponentList.ticks++
            ComponentList.adjustCounters()
            // sweepCounter wraps to 0 on every tenth advance, and the refresh is scheduled either
            // way.
            if (++ComponentList.sweepCounter == 10) {
                ComponentList.sweepCounter = 0
                ComponentList.scheduleRefresh()
            } else {
                ComponentList.scheduleRefresh()
            }
        } else {
            if (ComponentList.ticks <= ComponentList.hardLimit) {
                // Ticks stop at hardLimit: with hardLimit 8, a call at 8 returns without changing
                // anything.
                if (ComponentList.ticks >= ComponentList.hardLimit) return
                ComponentList.ticks++
                ComponentList.adjustCounters()
                if (++ComponentList.sweepCounter == 10) {
                    ComponentList.sweepCounter = 0
                    ComponentList.scheduleRefresh()
                } else {
                    ComponentList.scheduleRefresh()
                }
            }
        }
    }
}
