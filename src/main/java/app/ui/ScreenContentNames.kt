@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.TransitionData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.CoroutineContext

// The library members that ScreenContentLambda's merged bodies call, by their compiled short names.

/** An exit transition's data ([TransitionData.e]: whether it holds the content). */
val ExitTransition.a: TransitionData
    get() = this.data

val TransitionData.e: Boolean
    get() = hold

/** The view's Content() on a hand-driven composer. */
@Suppress("UNCHECKED_CAST")
fun AbstractComposeView.a(composer: Composer, changed: Int) =
    (@Composable { Content() } as (Composer, Int) -> Unit)(composer, changed)

/** align(size, space) of a vertical alignment. */
fun Alignment.Vertical.a(size: Int, space: Int): Int = align(size, space)

/** align(size, space, layoutDirection) of a horizontal alignment. */
fun Alignment.Horizontal.a(size: Int, space: Int, layoutDirection: LayoutDirection): Int = align(size, space, layoutDirection)

/** align(size, space, layoutDirection) of an alignment, sizes and offset packed. */
fun Alignment.a(size: Long, space: Long, layoutDirection: LayoutDirection): Long =
    align(IntSize(size), IntSize(space), layoutDirection).packedValue

/** A checked flow collector's context. */
val SafeCollector<*>.b: CoroutineContext
    get() = collectContext

/** The context's element under [key], or null. */
@Suppress("UNCHECKED_CAST")
fun CoroutineContext.n0(key: CoroutineContext.Key<*>): CoroutineContext.Element? = get(key as CoroutineContext.Key<CoroutineContext.Element>)

/** The Job's context key. */
val Job.Key.b: Job.Key
    get() = this

/** Whether the state object was read by the reader kind [kind] (1 composition, 4 a snapshot state observer). */
fun StateObjectImpl.f(kind: Int): Boolean = isReadIn(ReaderKind(kind))

/** trySend([element]). */
fun SendChannel<Any?>.l(element: Any?) = trySend(element)

// The recomposer's lock (b), state (r), pending invalidations (g) and its state step (u) are private to the
// served runtime (1.7.5); ScreenContentLambda kind 7, which reads them, is created nowhere.

private fun recomposerInternal(): Nothing = throw IllegalStateException("The Recomposer's state is private to the runtime")

val Recomposer.b: Any
    get() = recomposerInternal()

val Recomposer.r: StateFlow<Recomposer.State>
    get() = recomposerInternal()

val Recomposer.g: MutableSet<Any?>
    get() = recomposerInternal()

fun Recomposer.u(): CancellableContinuation<Unit>? = recomposerInternal()
