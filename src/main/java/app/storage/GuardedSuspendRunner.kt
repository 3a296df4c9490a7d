package app.storage

import app.options.RunOptions
import decoding.DecodeResult as RunResult
import decoding.ExifPolicy as RunPolicy
import decoding.ImageSource as RunSource

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class GuardedSuspendRunner(
    val source: RunSource,
    val options: RunOptions,
    val semaphore: Semaphore,
    val policy: RunPolicy
) : SuspendRunner {

    // Holds a permit of the semaphore while the blocking work runs interruptibly.
    override suspend fun run(): RunResult = semaphore.withPermit {
        // Cancelling the caller interrupts the blocking work; the permit is released when it
        // returns or throws.
        runInterruptible { produceResult() }
    }
}
