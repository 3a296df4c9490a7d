package app.draw

import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Zero-argument wrapper around [block]. Kinds 0 to 6 run the block and return
 * Unit; higher kinds return the block's list, or an empty list when the peer
 * is unverified.
 */
class GuardedInvoker(
    val block: () -> Any?,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {
            // These kinds run the block for its effect and discard the result.
            0, 1, 2, 3, 4, 5, 6 -> {
                runBlock()
                Unit
            }
            else ->
                try {
                    // A non-List result throws ClassCastException. Only SSLPeerUnverifiedException
                    // is caught, and it yields an empty list.
                    @Suppress("UNCHECKED_CAST")
                    block() as List<Any?>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
        }

    fun runBlock() {
        block()
    }
}
