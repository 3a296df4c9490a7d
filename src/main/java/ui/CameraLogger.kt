package ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.ColorStateList
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.IconTextView

/**
 * The settings screen's recolouring: one colour animator from the previous theme colour
 * (startColor) to the current one (endColor) that the screen's icons, arrows and titles follow.
 * Each view joins the animator and takes the start colour at once; the animator starts with the
 * first view that joins it.
 */
object CameraLogger {
    @JvmField
    var startColor: Int = 0

    @JvmField
    var endColor: Int = 0

    /** True when a theme colour was just picked, false when the screen is first set up. */
    @JvmField
    var animateToTheme: Boolean = false

    @JvmField
    var colorAnimator: ValueAnimator? = null

    /** Shows the named setting icon's glyph on the view and colours it with the animation. */
    @JvmStatic
    fun applyIcon(view: IconTextView, iconName: String, app: CaloryApplication, activity: Activity) {
        view.text = app.getSettingIconByName(iconName)
        tintTitle(view)
    }

    /** Colours a row's forward arrow with the animation. */
    @JvmStatic
    fun tintForwardIcon(view: IconTextView, app: CaloryApplication) {
        tintTitle(view)
    }

    /** Tints an image with the animation. */
    @JvmStatic
    fun tintImage(view: AppCompatImageView) {
        follow { view.imageTintList = ColorStateList.valueOf(it) }
    }

    /** Colours a text with the animation. */
    @JvmStatic
    fun tintTitle(view: TextView) {
        follow { view.setTextColor(it) }
    }

    private fun follow(apply: (Int) -> Unit) {
        apply(startColor)
        val animator = colorAnimator ?: run {
            apply(endColor)
            return
        }
        animator.addUpdateListener { apply(it.animatedValue as Int) }
        if (!animator.isStarted) {
            animator.start()
        }
    }
}
