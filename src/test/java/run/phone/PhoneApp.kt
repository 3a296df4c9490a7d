package run.phone

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.health.connect.aidl.IHealthConnectService
import androidx.startup.InitializationProvider
import healthconnect.HealthConnectService
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowServiceManager
import run.AppRunner

/** Starts the phone app (README): mvn test -Dtest=PhoneApp -Dsteps="..." */
class PhoneApp : AppRunner("com.ralvotia.calory.activity.SplashActivity") {
    /** The phone has an accelerometer, as the welcome and home circle's view needs (Robolectric's device has none),
     *  and a media player that can play a clip (Robolectric's prepares none whose length it isn't told). */
    @Before
    fun device() {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        // the device creates the app's start-up provider (WorkManager, the process lifecycle), which Robolectric leaves out
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // and Picasso's, which the paid food menu's recipe rows load their pictures through
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    /** Health Connect's service, published as the system publishes it (its stand-in, stubs/healthconnect). */
    @Before
    fun healthConnect() {
        ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService::class.java, HealthConnectService())
    }
}
