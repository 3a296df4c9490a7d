package screens

import anim.ListLambda
import com.ralvotia.calory.utils.CaloryApplication

/** A lazy list's default content type, none: what LazyListScope.items gives when no contentType is passed. */
object ContentTypeLambda {
    @JvmField
    val DEFAULT: Function1<Any?, Any?> = { null }
}

/** The content type of item i of [items]: [contentType] of that item, as LazyListScope.items(list, contentType) builds it. */
@Suppress("FunctionName")
fun ContentTypeMapper(contentType: Function1<Any?, Any?>, items: List<*>, kind: Int) = ListLambda(kind, items, contentType)

// The header, prompt and entry rows of a log list of another version of the app (FoodListContent kind 2):
// this tree holds no such list and nothing creates that kind, so building one of them fails.

private fun absent(what: String): Nothing = throw IllegalStateException("$what is not part of this version of the app")

object ListSingletons {
    val header: Any get() = absent("The log list's header")
}

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AppItemLambda(kind: Int, application: CaloryApplication): Any = absent("The log list's prompt")

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ItemContentLambda(entries: ArrayList<*>, color: Long, application: CaloryApplication, kind: Int): Any =
    absent("The log list's entry rows")
