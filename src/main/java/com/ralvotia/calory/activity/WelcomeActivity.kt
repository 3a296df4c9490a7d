/*
 * Shows the welcome screen and binds its views. After a 600 ms delay on the main thread, it hands
 * control to a navigation task that receives this activity and a first-launch flag. onCreate
 * schedules that task with true, and onResume schedules it again with false whenever the circle
 * container is visible. animateLayout and createSpringAnimation give a view a bouncing spring
 * scale on both axes.
 */
package com.ralvotia.calory.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import app.ui.simulation.SimulationFragment as AppDatabase
import app.callbacks2.TaskRunnable as NavigationRunnable
import app.callbacks2.ClickDispatcher as WelcomeClickListener
import uh.p_2

class WelcomeActivity : BaseActivity() {
    @JvmField
    var bottomView: RelativeLayout? = null
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var descriptionView: TextView? = null
    /**
     * Being lateinit, this is assigned in onCreate before onResume reads it, and any read before
     * that assignment throws.
     */
    lateinit var circleContainer: View
    @JvmField
    var app: CaloryApplication? = null
    @JvmField
    var circleAnimation: AppDatabase? = null
    companion object {
        const val REQUEST_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circle)
        setStatusBarColors(ContextCompat.getColor(this, R.color.home_background_color))
        app = application as CaloryApplication

        bottomView = findViewById(R.id.relative_botttomView)
        titleView = findViewById(R.id.titl_main)
        descriptionView = findViewById(R.id.txt_appdescripton)
        circleContainer = findViewById(R.id.circle_container)

        val redCircle = DrawerArrowDrawable(this)
        redCircle.progress = 0f
        redCircle.isSpinEnabled = false
        logOnboardingStep(-1)
        p_2.i(app!!.prefs, "red_circle", false)

        bottomView!!.setOnClickListener(WelcomeClickListener(this, 0))
        scheduleNavigation(true)
    }

    override fun onResume() {
        super.onResume()
        if (circleContainer.visibility == View.VISIBLE) {
            scheduleNavigation(false)
        }
    }

    /**
     * Each call clears session state and replaces circleAnimation before posting. Each call makes
     * a new Handler and removes nothing already posted, so every call's task runs after its own
     * 600 ms.
     */
    fun scheduleNavigation(isFirstLaunch: Boolean) {
        clearSessionState()
        circleAnimation = AppDatabase()
        Handler(Looper.getMainLooper()).postDelayed(NavigationRunnable(this, isFirstLaunch, 0), 600L)
    }

    fun animateLayout(targetView: View) {
        val scaleAnimationX = createSpringAnimation(targetView, DynamicAnimation.SCALE_X)
        val scaleAnimationY = createSpringAnimation(targetView, DynamicAnimation.SCALE_Y)

        scaleAnimationX.start()
        scaleAnimationY.start()


    }

    /**
     * The spring rests at scale 1, and a damping ratio of 0.2 is below 1, so it is underdamped. A
     * view starting at scale 0.5 overshoots past 1 and swings back and forth before settling,
     * while stiffness 200 sets how quickly it moves.
     */
    fun createSpringAnimation(target: View, property: DynamicAnimation.ViewProperty): SpringAnimation {
        val animation = SpringAnimation(target, property)
        val spring = SpringForce(1f)
        spring.setStiffness(200f)
        spring.setDampingRatio(0.2f)
        animation.setSpring(spring)
        return animation
    }

    /**
     * Closes the activity directly rather than calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onPause() {
        super.onPause()
    }
}
