package app.ui.node

// The kind does not change the result; both instances supply null.
internal class NullSupplier(kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return null
    }

    /**
     * Two shared instances, so callers reuse them instead of allocating suppliers.
     */
    companion object {
        @JvmField
        val KIND_ZERO = NullSupplier(0)

        @JvmField
        val KIND_ONE = NullSupplier(1)
    }
}
