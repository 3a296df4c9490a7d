/*
 * Resizes part of the food menu screen as an animation runs. Each frame, the animator's current
 * Int becomes either the top bar's height or the search layout's width, depending on the mode.
 */
package app.food.callbacks

import android.animation.ValueAnimator
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity

/**
 * Mode 0 animates the height of the top bar (topView); any other mode animates the width of the search layout.
 */
internal class CommonMenuAnimationListener(private val menu: CommonFoodMenuActivity, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                val activity = menu
                // The animator must produce Int values, for example one built with ofInt. A float
                // animator makes this cast throw.
                val value = animator.animatedValue as Int
                val layoutParams = activity.topView!!.layoutParams
                layoutParams.height = value
                // Setting the layout params does not re-measure the view by itself; requestLayout
                // schedules the pass that applies the new height.
                activity.topView!!.requestLayout()
            }
            else -> {
                val activity = menu
                val value = animator.animatedValue as Int
                val layoutParams = activity.searchLayout!!.layoutParams
                layoutParams.width = value
                activity.searchLayout!!.requestLayout()
            }
        }
    }
}
