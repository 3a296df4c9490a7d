/*
 * Routes each ValueAnimator frame to one of four view updates, chosen by the flag given at
 * construction. The updates are invalidating a parent view, moving a tab selection range,
 * recolouring tab labels, and setting the elevation of app bar drawables. The target and the extra
 * value are stored untyped and cast on every frame. The caller must therefore pair each flag with
 * matching object and info types, and with an animator that produces Float values, or Int values
 * for flag 2.
 */
package app.ui.util

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.Z
import androidx.appcompat.widget.AppCompatTextView
import com.ralvotia.calory.customui.FrTabScanLinearLayout
import com.ralvotia.calory.view.CustomeTextView
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import com.google.android.material.shape.MaterialShapeDrawable as ProgressDrawable

class AnimatorUpdateDispatcher(flag: Int, `object`: Any, obj: Any?) :
    ValueAnimator.AnimatorUpdateListener {
    val flag: Int
    val `object`: Any
    /**
     * Holds a FloatRef for flag 1, the selected tab view for flag 2, and a drawable for any other
     * flag. Flag 0 does not read it.
     */
    val info: Any?

    init {
        this.flag = flag
        this.`object` = `object`
        info = obj
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (flag) {
            // The animated value is not read here. Each frame only invalidates the parent of the
            // view reached through the stored object.
            0 -> {
                (((`object` as androidx.appcompat.app.v_2).b as androidx.appcompat.app.w0_2).Z
                    .parent as View)
                    .invalidate()
            }
            1 -> {
                val tabLayout = `object` as FrTabScanLinearLayout
                val rightOffset = info as Ref.FloatRef
                // Both edges move together. With an animated value of 40 and an offset of 25, left
                // becomes 40 and right becomes 65, so the range keeps its width.
                tabLayout.mLeftSelectionValue =
                    valueAnimator.animatedValue as Float
                // The FloatRef is read on every frame, so a change made to it elsewhere applies
                // from the next update.
                val offset = rightOffset.element
                tabLayout.mRightSelectionValue =
                    (valueAnimator.animatedValue as Float) + offset
                tabLayout.invalidate()
            }

            2 -> {
                val tabLayout = `object` as FrTabScanLinearLayout
                val tabSelectedTabView: TextView =
                    info as CustomeTextView
                // Each child below mTabsIteratorCount is cast to AppCompatTextView, so a child of
                // any other type throws ClassCastException. A count of zero or less skips the
                // reset.
                val mTabsIteratorCount: Int =
                    tabLayout.mTabsIteratorCount
                if (mTabsIteratorCount > 0) {
                    var index = 0
                    // Reset every tab to grey before colouring the selected one
                    while (index < mTabsIteratorCount) {
                        val tabView = tabLayout.getChildAt(index) as AppCompatTextView
                        tabView.setTextColor(Color.GRAY)
                        index += 1
                    }
                }
                // In this branch the animated value is an Int colour, so the animator must produce
                // Int values rather than Float ones.
                tabSelectedTabView.setTextColor((valueAnimator.animatedValue as Int))
            }

            else -> {
                // Any flag other than 0, 1 or 2 lands in this branch.
                val appBarLayout = `object` as AppBarLayout
                val progressDrawable: ProgressDrawable =
                    info as ProgressDrawable
                val progress: Float =
                    valueAnimator.animatedValue as Float
                progressDrawable.setElevation(
                    progress
                )
                val foreground = appBarLayout.D0
                // The value read from appBarLayout gets the same elevation only when it is a
                // ProgressDrawable. Other types are left as they are.
                if (foreground is ProgressDrawable) {
                    foreground.setElevation(
                        progress
                    )
                }
                val iterator = appBarLayout.z0.iterator()
                if (iterator.hasNext()) {
                    com.google.android.gms.internal.ads.a_2.n(iterator.next())
                    throw NullPointerException()
                }
            }
        }
    }
}
