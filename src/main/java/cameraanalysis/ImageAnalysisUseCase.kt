package cameraanalysis

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import cameraconfig.AnalysisConfig
import java.util.concurrent.Executor

/**
 * The frame-analysis use case (CameraX's ImageAnalysis; camera-core is not served): each frame
 * that the camera hands to [analyze] goes to the analyzer on its executor. There is no camera
 * device here, so a run hands the frames itself.
 */
class ImageAnalysisUseCase(@JvmField val config: AnalysisConfig) {
    private var executor: Executor? = null
    private var analyzer: ImageAnalysis.Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    /** Hands a frame to the analyzer; with none set the frame is closed at once. */
    fun analyze(frame: ImageProxy) {
        val target = analyzer
        val runOn = executor
        if (target == null || runOn == null) {
            frame.close()
        } else {
            runOn.execute { target.analyze(frame) }
        }
    }
}
