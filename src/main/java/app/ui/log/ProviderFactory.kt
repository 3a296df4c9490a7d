/*
 * Supplies a value chosen by kind: null for 0, d1.q0_2.a for 1, a new d1.f2_2 otherwise; the
 * companion presets cover kinds 0 to 2.
 */
package app.ui.log

class ProviderFactory(@JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> null
        1 -> d1.q0_2.a
        else -> d1.f2_2()
    }

    companion object {
        @JvmField
        val NULL_PROVIDER = ProviderFactory(0)

        @JvmField
        val ITEM_PROVIDER = ProviderFactory(1)

        @JvmField
        val NEW_PROVIDER = ProviderFactory(2)
    }

}
