package billing

object BlankProductIdLog : () -> String {
    /**
     * Stateless singleton that returns identical message text on every call.
     */
    override fun invoke(): String = "fetchProductsItems product id or type is blank"
}
