package app.callbacks2

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatImageView
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView

/**
 * kind chooses both the target type and the property being animated. The animated value must be a
 * Float for kind 0 and an Int for kinds 1 to 4, or the cast throws.
 */
class AnimatorUpdater : ValueAnimator.AnimatorUpdateListener {
    private val target: Any
    private val kind: Int

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

        override fun onAnimationUpdate(animation: ValueAnimator) {
            when (this.kind) {
                // corner radius on a GradientDrawable
                0 -> {
                    val drawable = this.target as GradientDrawable
                    drawable.setCornerRadius((animation.animatedValue as Float))
                }

                // height of the macro data list in MainActivity
                1 -> {
                    val main = this.target as MainActivity
                    val value: Int = (animation.animatedValue as Int)
                    main.recycle_macroData.layoutParams.height = value

                    // Assigning layoutParams.height does not re-measure by itself; requestLayout
                    // makes the new height take effect.
                    main.recycle_macroData.requestLayout()
                }

                2 -> {
                    val imageView = this.target as AppCompatImageView
                    imageView.setColorFilter(animation.animatedValue as Int)
                }

                3 -> {
                    val iconView = this.target as IconTextView
                    iconView.setTextColor(animation.getAnimatedValue() as Int)
                }

                4 -> {
                    val textView = this.target as CustomeTextView
                    textView.setTextColor(animation.getAnimatedValue() as Int)
                }

            }
        }
    }
