package undelivered

/**
 * Hands an element that a channel could not deliver to its callback (kotlinx.coroutines' internal
 * callUndeliveredElementCatchingException). A failure of the callback is returned, not thrown: added to [previous]
 * when there is one, else wrapped in a new exception; null when the callback ran through.
 */
fun catchUndeliveredElement(onUndelivered: (Any?) -> Unit, element: Any?, previous: Throwable?): Throwable? {
    try {
        onUndelivered(element)
    } catch (ex: Throwable) {
        if (previous != null && previous.cause !== ex) {
            previous.addSuppressed(ex)
        } else {
            return RuntimeException("Exception in undelivered element handler for $element", ex)
        }
    }
    return previous
}
