/*
 * Takes a Boolean and ignores it, with no side effects at all.
 */
package app.callbacks2

object BooleanNoOpHandler : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        return
    }
}
