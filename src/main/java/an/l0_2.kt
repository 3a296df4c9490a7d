package an

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers that the callers name: [b] runs blocking work (database, files). */
object l0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
