package app.ui

import app.healthconnect.HealthConnectRepository
import com.ralvotia.calory.utils.CaloryApplication

/** The application's Health Connect repository, under the name the Health Connect sheet's content reads. */
val CaloryApplication.healthConnectManager: HealthConnectRepository?
    get() = healthConnectSource
