package androidx.fragment.app

// The fragment library's classes under the names that compiled code spells out.

/** FragmentManager. */
typealias n0_2 = FragmentManager

/** FragmentActivity. */
typealias b0_2 = FragmentActivity

/**
 * A transaction of [p] (the back-stack record that beginTransaction makes): [h] removes a
 * fragment; [g] tells whether it is to be added to the back stack, which this one never is.
 */
class a_2(@JvmField val p: FragmentManager) {
    private val transaction: FragmentTransaction = p.beginTransaction()

    @JvmField
    val g: Boolean = false

    fun h(fragment: Fragment): FragmentTransaction = transaction.remove(fragment)

    /** Runs the transaction at once. */
    fun commitNow(allowStateLoss: Boolean) =
        if (allowStateLoss) transaction.commitNowAllowingStateLoss() else transaction.commitNow()
}
