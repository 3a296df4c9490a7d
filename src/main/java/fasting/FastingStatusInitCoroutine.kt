package fasting

import kotlinx.coroutines.CoroutineScope

/**
 * The body-status view model's first load, as the model launches it: the running fast and then the
 * status list ([FastingLogLoadTask]).
 */
class FastingStatusInitCoroutine(private val viewModel: FastingViewModel2) : suspend (CoroutineScope) -> Unit {
    /** The form the launching code uses, with the continuation slot of a compiled coroutine. */
    constructor(viewModel: FastingViewModel2, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = FastingLogLoadTask(viewModel).run(scope)
}
