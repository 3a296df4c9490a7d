/*
 * Tracks a remaining distance: each call subtracts the incoming number from the shared holder and
 * reports what is left.
 */
package app.motion

import kotlin.jvm.internal.Ref

class DeltaUpdater(
    private val holder: Ref.FloatRef,
    private val callback: (Float) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {

    private fun applyDelta(f: Float) {
        holder.element -= f
        callback(holder.element)
    }

    override fun invoke(o: Any?) { applyDelta((o as Number).toFloat()) }
}
