/*
 * Applies one bottom-sheet setup to several sheet fragments when their dialog appears, with mode
 * choosing which fragment class to cast to and whether the dialog can be cancelled. Each branch
 * looks up the design_bottom_sheet FrameLayout, colors the window's navigation bar with
 * row_ripple_color and takes its BottomSheetBehavior. It then calls M(3), K(false) and J(true),
 * sets cancelability, and passes the fragment view's measured height to L. Modes 1 and 3 stay
 * cancelable, while 0, 2 and every other value do not. Callers must pair the mode with the
 * matching fragment class, or the cast throws.
 */
package app.calory.sheet

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ralvotia.calory.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.J
import com.google.android.material.bottomsheet.K
import com.google.android.material.bottomsheet.L
import com.google.android.material.bottomsheet.M

// Expands the shown sheet, tints the navigation bar and sizes it to the fragment's view
class SheetShowListener(
    private val fragment: BottomSheetDialogFragment,
    private val mode: Int
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (mode) {
            0 -> {
                // Mode 0 comes from HealthConnectSheet2; casting any other fragment here throws
                // ClassCastException.
                val f = fragment as HealthConnectSheet2
                val dialog = di as BottomSheetDialog
                val layout =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                // window is nullable, so the color is skipped when the dialog has none;
                // requireContext throws if the fragment is detached.
                dialog.window?.navigationBarColor = ContextCompat.getColor(
                    f.requireContext(),
                    com.ralvotia.calory.R.color.row_ripple_color
                )
                val behavior = BottomSheetBehavior.from(layout)
                behavior.M(3)
                behavior.K(false)
                behavior.J(true)
                dialog.setCancelable(false)
                // measuredHeight is in pixels and is 0 for a view that has not been measured yet;
                // requireView throws if the fragment has no view.
                behavior.L(f.requireView().measuredHeight)
            }

            1 -> {
                // Mode 1 is what ThemeColorSheet passes, as DEFAULT_MODE + 1.
                val f = fragment as ThemeColorSheet
                val dialog = di as BottomSheetDialog
                val layout =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                dialog.window?.navigationBarColor = ContextCompat.getColor(
                    f.requireContext(),
                    com.ralvotia.calory.R.color.row_ripple_color
                )
                val behavior = BottomSheetBehavior.from(layout)
                behavior.M(3)
                behavior.K(false)
                behavior.J(true)
                dialog.setCancelable(true)
                behavior.L(f.requireView().measuredHeight)
            }

            2 -> {
                // Mode 2 expects a HealthConnectSheet3 and, like mode 0, blocks cancelling.
                val f = fragment as HealthConnectSheet3
                val dialog = di as BottomSheetDialog
                val layout =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                dialog.window?.navigationBarColor = ContextCompat.getColor(
                    f.requireContext(),
                    com.ralvotia.calory.R.color.row_ripple_color
                )
                val behavior = BottomSheetBehavior.from(layout)
                behavior.M(3)
                behavior.K(false)
                behavior.J(true)
                dialog.setCancelable(false)
                behavior.L(f.requireView().measuredHeight)
            }

            3 -> {
                // Mode 3 expects a SelectionSheet and, like mode 1, allows cancelling.
                val f = fragment as SelectionSheet
                val dialog = di as BottomSheetDialog
                val layout =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                dialog.window?.navigationBarColor = ContextCompat.getColor(
                    f.requireContext(),
                    com.ralvotia.calory.R.color.row_ripple_color
                )
                val behavior = BottomSheetBehavior.from(layout)
                behavior.M(3)
                behavior.K(false)
                behavior.J(true)
                dialog.setCancelable(true)
                behavior.L(f.requireView().measuredHeight)
            }

            else -> {
                // Every other mode, negative values included, expects a HealthConnectSheet and
                // blocks cancelling.
                val f = fragment as HealthConnectSheet
                val dialog = di as BottomSheetDialog
                val layout =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                dialog.window?.navigationBarColor = ContextCompat.getColor(
                    f.requireContext(),
                    com.ralvotia.calory.R.color.row_ripple_color
                )
                val behavior = BottomSheetBehavior.from(layout)
                behavior.M(3)
                behavior.K(false)
                behavior.J(true)
                dialog.setCancelable(false)
                behavior.L(f.requireView().measuredHeight)
            }
        }
    }
}
