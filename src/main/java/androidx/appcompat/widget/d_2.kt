package androidx.appcompat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity

/**
 * The food menu's search bar animation end (kind 3): once the cancel text has faded out as the bar opens,
 * it leaves the layout (the closing animation makes it visible again before fading it in).
 */
class d_2(val activity: CommonFoodMenuActivity, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.cancelText?.visibility = View.GONE
    }
}
