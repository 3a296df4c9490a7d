package app.storage

import app.tasks.DispatchLambda
import decoding.BitmapDecoder
import decoding.DecodeOptions
import decoding.DecodeResult
import decoding.ExifPolicy
import decoding.ImageSource
import kotlinx.coroutines.sync.Semaphore

/** A decode that suspends until its result is ready. */
interface SuspendRunner {
    suspend fun run(): DecodeResult
}

/**
 * Makes the image loader's BitmapFactory decoders: at most [maxParallelism] of them decode at once, each applying
 * the EXIF orientation as [exifOrientationPolicy] (an [ExifPolicy] ordinal) says.
 */
class BitmapFactoryDecoderFactory(maxParallelism: Int, exifOrientationPolicy: Int) {
    private val semaphore = Semaphore(maxParallelism)
    private val policy = ExifPolicy.values()[exifOrientationPolicy]

    fun create(source: ImageSource, options: DecodeOptions): SuspendRunner = GuardedSuspendRunner(source, options, semaphore, policy)
}

/** The blocking work of a [GuardedSuspendRunner]: BitmapFactory's passes over its source ([DispatchLambda] kind 15). */
internal fun GuardedSuspendRunner.produceResult(): DecodeResult =
    DispatchLambda(BitmapDecoder(source, options, policy), 15).invoke() as DecodeResult
