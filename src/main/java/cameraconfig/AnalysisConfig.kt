package cameraconfig

import camerabuild.AnalysisBuilder

/** A frozen copy of a builder's options. */
class ConfigBundle private constructor(@JvmField val options: Map<String, Any?>) {
    companion object {
        @JvmStatic
        fun from(options: Map<String, Any?>): ConfigBundle = ConfigBundle(LinkedHashMap(options))
    }
}

/** The configuration of a frame-analysis use case. */
class AnalysisConfig(@JvmField val bundle: ConfigBundle) {
    val backpressureStrategy: Int get() = bundle.options[AnalysisBuilder.BACKPRESSURE_STRATEGY] as Int
    val imageQueueDepth: Int get() = bundle.options[AnalysisBuilder.IMAGE_QUEUE_DEPTH] as Int
}

object ConfigValidator {
    /** Throws for a strategy other than 0 or 1, or a frame queue of no depth. */
    @JvmStatic
    fun validate(config: AnalysisConfig) {
        require(config.backpressureStrategy == 0 || config.backpressureStrategy == 1) {
            "Unknown backpressure strategy: ${config.backpressureStrategy}"
        }
        require(config.imageQueueDepth >= 1) { "Image queue depth must be at least 1" }
    }
}
