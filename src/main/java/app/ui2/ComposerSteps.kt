package app.ui2

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

// The composer's calls under the short names that the hand-driven composables of this package
// spell out (the runtime's own names in the comments).

/** skipping */
internal fun Composer.D(): Boolean = skipping

/** skipToGroupEnd */
internal fun Composer.R() = skipToGroupEnd()

/** startReplaceableGroup */
internal fun Composer.W(key: Int) = startReplaceableGroup(key)

/** end(isNode): the node's group when [isNode], else endReplaceableGroup. */
internal fun Composer.t(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** compoundKeyHash */
internal val Composer.P: Int get() = compoundKeyHash

/** currentCompositionLocalMap */
internal fun Composer.p(): CompositionLocalMap = currentCompositionLocalMap

/** applier */
internal val Composer.a: Applier<*> get() = applier

/** inserting */
internal val Composer.O: Boolean get() = inserting

/** startReusableNode */
internal fun Composer.Z() = startReusableNode()

/** createNode */
internal fun <T> Composer.o(factory: () -> T) = createNode(factory)

/** useNode */
internal fun Composer.l0() = useNode()

/** rememberedValue */
internal fun Composer.M(): Any? = rememberedValue()

/** updateRememberedValue */
internal fun Composer.i0(value: Any?) = updateRememberedValue(value)

/** changed(Any?) */
internal fun Composer.g(value: Any?): Boolean = changed(value)

/** changed(Int) */
internal fun Composer.e(value: Int): Boolean = changed(value)
