/*
 * Handles a text event only when checkEnabled is false and validate is true, and returns true only
 * in that case. With a session on the filter, the event goes through filter.d to the session and
 * to filter.t; without one, filter.t gets a value built directly from the event text.
 */
package app.chart.ui

import text.field.actions.e2_2

internal class TextInputCallback(
    private val filter: e2_2,
    private val callback: Any?,
    private val checkEnabled: Boolean,
    private val validate: Boolean,
) : Function1<j3.e_2, Boolean> {

    override fun invoke(evt: j3.e_2): Boolean {
        if (!this.checkEnabled && this.validate) {
            val session = this.filter.e
            val onResult = this.filter.t
            var done = false
            if (session != null) {
                val value = this.filter.d.a(
                    listOf<p3.k_2>(
                        p3.h_2(),
                        p3.a_2(evt, 1),
                    )
                )
                session.a(null, value)
                onResult.invoke(value)
                done = true
            }
            // done keeps this fallback from running after the session path has already delivered a
            // value.
            if (!done) {
                // No active session: replace the text and put the cursor at its end
                val text = evt.text
                val length = text.length
                onResult.invoke(p3.z_2(text, lf.a_2.O(length, length), 4))
            }
            return true
        }
        return false
    }
}
