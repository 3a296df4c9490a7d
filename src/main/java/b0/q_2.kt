package b0

import android.hardware.camera2.CameraCharacteristics

/** A camera's static information (CameraX's CameraCharacteristicsCompat): [a] reads one value. */
class q_2(private val characteristics: CameraCharacteristics) {
    fun <T> a(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
