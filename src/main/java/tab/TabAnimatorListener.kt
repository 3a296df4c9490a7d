package tab

import android.animation.Animator
import com.ralvotia.calory.customui.FrTabScanLinearLayout
import com.ralvotia.calory.view.CustomeTextView

/**
 * Ends a tab switch of the scan screen's tab bar: once the highlight has slid to the tapped tab,
 * that tab becomes the bar's selected position.
 */
class TabAnimatorListener(private val layout: FrTabScanLinearLayout, private val item: CustomeTextView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val position = layout.indexOfChild(item)
        if (position >= 0) layout.selPosition = position
        layout.invalidate()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
