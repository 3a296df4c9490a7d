/*
 * Runs a tilt- and touch-driven animation of points on a translucent SurfaceView drawn above the
 * window. Construction wires the accelerometer listener, touch handler and GameWorld into
 * PointPhysics, and hands this view to a RenderThread and a SurfaceCallback. updateFrame
 * configures the world once while its isRunning flag is set, then advances blue and red points by
 * wall-clock elapsed time. drawBalls clears the surface and paints both point lists from
 * worldHelper, locking each list while it is read.
 */
package com.ralvotia.calory.homecircleview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.SurfaceView
import app.billing.AppConstants
import app.billing.FatSecretUtils
import app.calory.util.AppStore
import app.game.GameWorld
import app.game.PointPhysics
import app.game.TiltSensorListener
import app.game.TouchHandler
import app.layout.shapes.MovingPoint
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import androidx.core.content.ContextCompat as h_2
import surface.RenderThread
import surface.SurfaceCallback

class CustomSurfaceView(context: Context, attributeSet: AttributeSet) : SurfaceView(
    context, attributeSet
)
{



    /**
     * Kept as a public field so code outside the view can reach the render thread.
     */
    @JvmField var surfaceHelper : RenderThread

    // Sensor Manager
    private var sensorHelper : TiltSensorListener

    // Touch Listener
    private var touchHelper : TouchHandler

    // World
    lateinit var worldHelper: GameWorld

    // Simulation
    lateinit var simulationAlgorithmHelper: PointPhysics

    /**
     * Remains null until updateFrame's setup pass, and drawBall dereferences it, so drawing
     * requires that pass to have run first.
     */
    var appdata : CaloryApplication? = null
    private val themePaint = Paint()
    private val pointPaint = Paint()

    companion object
    {
        // Radii are fractions of the screen height in pixels; on a 2000-pixel-tall display, blue
        // points get 29.02 px and red points 21.02 px.
        private val SMALL_RADIUS_SCALE = 0.01051f

        private val LARGE_RADIUS_SCALE = 0.01451f
    }

    // For smooth animation
    var START_TIME: Long = System.currentTimeMillis()



    init
    {
        // Together with the translucent format, this lets pixels cleared in drawBalls show the
        // content beneath.
        setZOrderOnTop(true)

        // Transparent surface drawn on top of the window
        this.holder.setFormat(PixelFormat.TRANSLUCENT)


        surfaceHelper = RenderThread(this)
        // Callback
        this.holder.addCallback(SurfaceCallback(this))

        sensorHelper = TiltSensorListener()
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The non-null assertion throws during construction on a device with no accelerometer.
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!

        try
        {
            sensorManager.registerListener(sensorHelper, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        } catch (e: java.lang.Exception)
        {

        }

        worldHelper = GameWorld()

        touchHelper = TouchHandler(worldHelper)
        this.rootView.setOnTouchListener(touchHelper)

        simulationAlgorithmHelper = PointPhysics(worldHelper, touchHelper, sensorHelper)
    }

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        try
        {
            sensorManager.registerListener(sensorHelper, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME)
        } catch (e: java.lang.Exception)
        {

        }
    }

    override fun onDetachedFromWindow()
    {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Unregistering on detach balances the registrations made in init and onAttachedToWindow.
        sensorManager.unregisterListener(sensorHelper)
        super.onDetachedFromWindow()
    }

    fun setFirstTime(first:Boolean)
    {
    }




    // update frame
    fun updateFrame()
    {
        // The setup block inverts isRunning, so it runs once each time the flag is set to true. It
        // refreshes paints, screen size, handler and application, then posts the spawn task after
        // 20 ms.
        if (worldHelper.isRunning)
        {
            // App Instance
            appdata = FatSecretUtils.getAppInstance()

            // Theme color for the blue balls
            themePaint.setColor(
                if (AppStore.isMaterialUEnabled(appdata))
                    h_2.getColor(context, R.color.system_theme_color)
                else
                    ThemeColorHelper.getThemeColor()
            )

            // setColor resets alpha on every setup, so alpha 60 out of 255 (about 24% opacity)
            // applies only in red-circle mode while gfHidden is zero or below.
            if (AppStore.isRedCircle(appdata!!) && AppConstants.gfHidden <= 0.0)
            {
                // Dim the blue balls
                themePaint.alpha = 60
            }

            // Red Ball Color
            pointPaint.setColor(h_2.getColor(context, R.color.colorPointRed))


            val application = appdata!!
            worldHelper.screenWidth = width
            worldHelper.screenHeight = height
            worldHelper.handler = handler
            worldHelper.application = application
            worldHelper.isRunning = !worldHelper.isRunning

            // Three cases set isTimeVisible: red-circle mode with gfHidden > 0 uses
            // AppConstants.timeVisibleLimit, red-circle mode otherwise uses 7, and any other mode
            // uses 40.
            if (AppStore.isRedCircle(application))
            {
                if (AppConstants.gfHidden > 0.0)
                {
                    GameWorld.isTimeVisible = AppConstants.timeVisibleLimit
                }
                else
                {
                    GameWorld.isTimeVisible = 7
                }
            }
            else
            {
                GameWorld.isTimeVisible = 40
            }

            GameWorld.spawnStep = AppConstants.macroSiblingDebounceMs

            worldHelper.handler.postDelayed(worldHelper.spawnTask, 20L)

            simulationAlgorithmHelper.offsetX = width
            simulationAlgorithmHelper.offsetY = height

        }


        // smooth animation
        val endTime = System.currentTimeMillis()
        // START_TIME starts at construction time, so the first step covers everything since then.
        // After that, two frames at 1000 ms and 1016 ms advance points by 16 ms.
        if (START_TIME != 0L)
        {
            // advance the points by the elapsed time
            try
            {
                val elapsedMillis = (endTime - START_TIME)
                simulationAlgorithmHelper.updateBluePoints(elapsedMillis)

                simulationAlgorithmHelper.updateRedPoints(elapsedMillis)

            } catch (e: Exception)
            {
            }

        }
        // Advanced even when an update throws, so a failed step does not carry its elapsed time
        // into the next frame.
        START_TIME = endTime
    }

    // draw circle function
    fun drawBall(canvas: Canvas, ball: MovingPoint, paint: Paint, isBlueBall: Boolean)
    {
        var radius: Float
        if (isBlueBall)
        {
            radius = appdata!!.resources.displayMetrics.heightPixels * LARGE_RADIUS_SCALE
        }
        else
        {
            radius = appdata!!.resources.displayMetrics.heightPixels * SMALL_RADIUS_SCALE
        }

        canvas.drawCircle(ball.x, ball.y, radius, paint)

    }

    // draw circles
    fun drawBalls(canvas: Canvas)
    {
        // The surface is translucent, so each frame first clears to transparent instead of
        // painting a background.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Holding each list's monitor while iterating keeps any code that also synchronizes on it
        // from changing it mid-draw. Red points are drawn second and so appear above blue ones.
        synchronized(worldHelper.bluePoints)
        {
            for (ball in worldHelper.bluePoints)
            {
                drawBall(canvas, ball!!, themePaint, true)
            }
        }


        synchronized(worldHelper.redPoints)
        {
            for (ball in worldHelper.redPoints)
            {
                drawBall(canvas, ball!!, pointPaint, false)
            }
        }


    }


}
