package mivaro

import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui2.CaloryTextStyles

// The steps that the weight screens' compiled bodies call under short or other names.

/** Sets the state's value, as the weight screens' compiled steps call the setter. */
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** Whether the composer may skip the current group. */
internal fun Composer.D(): Boolean = skipping

/** Skips the rest of the current group. */
internal fun Composer.R() = skipToGroupEnd()

/** Whether [value] differs from the one remembered at this slot. */
internal fun Composer.g(value: Any?): Boolean = changed(value)

/** Whether [value] differs from the one remembered at this slot. */
internal fun Composer.e(value: Int): Boolean = changed(value)

/** A list row's modifier that animates the row when it moves, appears or goes. */
internal fun itemPlacement(scope: LazyItemScope, modifier: Modifier): Modifier = with(scope) { modifier.animateItem() }

/**
 * LazyListScope.items as the weight list's compiled body calls it: [key] and [contentType] take the
 * item's index, [itemContent] is the composable lambda (item scope, index, composer, changed).
 */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.p(count: Int, key: Function1<Any?, Any?>, contentType: Function1<Any?, Any?>, itemContent: Any) {
    // A composable lambda (ComposableLambda) counts as a two-argument function in Kotlin's arity check: call its four-argument form.
    val content: Any = if (itemContent is androidx.compose.runtime.internal.ComposableLambda) { scope: LazyItemScope, index: Int, c: Composer, n: Int -> itemContent(scope, index, c, n); Unit } else itemContent
    items(count, { index: Int -> key(index)!! }, { index: Int -> contentType(index) }, content as @Composable LazyItemScope.(Int) -> Unit)
}

/** [CaloryTextStyles.CaloryText] with a size in (possibly fractional) sp, rounded to whole sp. */
internal fun CaloryTextStyles.CaloryText(
    text: String, modifier: Modifier?, size: Float, color: Long, textAlign: Int, maxLines: Int,
    typeface: Typeface, composer: Composer, changed: Int, defaults: Int
) = CaloryText(text, modifier, Math.round(size), color, textAlign, maxLines, typeface, composer, changed, defaults)
