package app.ui2

/** The content type that LazyListScope.items gives every item when the caller names none: null. */
class DefaultContentType private constructor() : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val instance = DefaultContentType()
    }
}
