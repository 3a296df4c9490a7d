@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

class ContentLambda(private val variant: Int) : (v1.m_2?, Int) -> Unit {

    fun Content(composer: v1.m_2?, changed: Int) {
         // Skip only when the inputs are unchanged and the composer allows skipping
         if ((changed and 11) != 2 || !(composer as v1.q_2).D()) {
            s1.b0_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31)
         } else {
            (composer as v1.q_2).R()
         }
    }

    override fun invoke(composer: v1.m_2?, changed: Int) {
        Content(composer, changed)
    }

    /**
     * Each instance holds only its variant, so one shared object per variant can serve every
     * composition.
     */
    companion object {
        @JvmField
        val primary = ContentLambda(0)

        @JvmField
        val secondary = ContentLambda(1)

        /** [primary] and [secondary] under the names the fasting screens' holders read. */
        @JvmField
        val defaultInstance = primary

        @JvmField
        val alternateInstance = secondary
    }
}
