package app.ui.callbacks

// Compose UI's pointer input data and changes as its event producer builds them (internal
// constructors), under the names that compiled code names them by. Offsets are packed into a Long.

/**
 * One pointer of an event: id [a_3], time [b], position on the screen [c] and in the view [d],
 * whether it is down [e], pressure [f], type [g], historical points [i], scroll delta [j] and the
 * event's original position [k].
 */
class w_2(
    @JvmField val a_3: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Boolean,
    @JvmField val f: Float,
    @JvmField val g: Int,
    @JvmField val i: List<*>,
    @JvmField val j: Long,
    @JvmField val k: Long
)

/** A pointer's change since the last event: its current values beside the previous time, position and down state. */
class t_2(
    @JvmField val id: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val pressure: Float,
    @JvmField val previousUptimeMillis: Long,
    @JvmField val previousPosition: Long,
    @JvmField val previousPressed: Boolean,
    @JvmField val type: Int,
    @JvmField val historical: List<*>,
    @JvmField val scrollDelta: Long,
    @JvmField val originalEventPosition: Long
)

/** Maps a position on the screen to the view's own (Compose UI's PositionCalculator). */
interface f0_2 {
    fun x(positionOnScreen: Long): Long
}
