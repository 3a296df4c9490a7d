package camerabuild

/**
 * The options of a frame-analysis use case, as its builder sets them: the backpressure strategy
 * (0 keeps only the latest frame, 1 blocks the producer) and the depth of the frame queue.
 */
class AnalysisBuilder(imageQueueDepth: Int) {
    @JvmField
    val options: MutableMap<String, Any?> = linkedMapOf(
        BACKPRESSURE_STRATEGY to 0,
        IMAGE_QUEUE_DEPTH to imageQueueDepth,
    )

    companion object {
        const val BACKPRESSURE_STRATEGY = "camerax.core.imageAnalysis.backpressureStrategy"
        const val IMAGE_QUEUE_DEPTH = "camerax.core.imageAnalysis.imageQueueDepth"
    }
}
