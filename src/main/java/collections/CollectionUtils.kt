package collections

/** Kotlin's collection steps under the name the compiled billing code calls. */
object CollectionUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
