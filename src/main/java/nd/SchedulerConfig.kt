package nd

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.time.Clock

/** The event transport's scheduler config as compiled code builds it: the [clock] and each priority's delays and flags ([values]). */
class a_2(@JvmField val clock: Clock, @JvmField val values: Map<Any, Any>)

/** A scheduling condition (the transport runtime's SchedulerConfig.Flag). */
typealias d_2 = SchedulerConfig.Flag
