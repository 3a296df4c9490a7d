package fg

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Material's BottomSheetDialogFragment under the member names that the sheets were compiled
 * against: each lifecycle step runs the sheet's hook (G onCreate, H onCreateView, R onViewCreated,
 * D onStart, M onPause, f0 onCreateDialog), and the short names reach the fragment's own members.
 */
open class f_2 : BottomSheetDialogFragment() {
    /** Set by a hook where the compiled code confirmed its super call. */
    @JvmField var J0: Boolean = false

    /** The sheet's root view. */
    val L0: View? get() = view

    /** The tag the sheet is shown under. */
    val D0: String? get() = tag

    /** The tag a sheet is shown under, as BaseActivity reads it before showing one. */
    val dialogTag: String? get() = tag

    open fun G(savedInstanceState: Bundle?) {}

    open fun H(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    open fun R(view: View) {}

    open fun D() {}

    open fun M() {}

    open fun f0(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    /** The dialog style (DialogFragment.STYLE_*), in the fragment's default theme. */
    fun g0(style: Int) = setStyle(style, 0)

    fun j0() = dismiss()

    /** Closes the sheet (dismiss). */
    fun close() = dismiss()

    fun o(): FragmentActivity? = activity

    fun V(): Context = requireContext()

    fun w(id: Int): String = getString(id)

    fun i0(manager: FragmentManager, tag: String?) = show(manager, tag)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        G(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        H(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        R(view)
    }

    override fun onStart() {
        super.onStart()
        D()
    }

    override fun onPause() {
        super.onPause()
        M()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = f0(savedInstanceState)
}
