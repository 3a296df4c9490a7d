package b8

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import com.ralvotia.calory.activity.food.BarcodeScanActivity

/**
 * The camera provider is ready (kind 2: the barcode scan): the scan's frame analysis is bound to the
 * screen's lifecycle in place of whatever was bound before, so the camera's frames reach the scanner.
 */
class CameraReadyListener(val activity: BarcodeScanActivity, val kind: Int) : Runnable {
    override fun run() {
        val provider = ProcessCameraProvider.getInstance(activity).get()
        provider.unbindAll()
        provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, activity.cameraLazy.value)
    }
}
