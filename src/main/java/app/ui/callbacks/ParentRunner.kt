package app.ui.callbacks

/** A node whose input handler runs in a coroutine with the node itself as its scope (CoroutineRunner starts it). */
interface ParentRunner {
    val handler: suspend (ParentRunner) -> Unit
}
