package app.ui

import androidx.compose.runtime.Composer

// The composer's calls under the short names that the hand-driven composables in app/ui make
// (startGroup/W open a replaceable group, t(false) closes it and t(true) a node, M reads the
// remembered slot, i0 updates it).

fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

fun Composer.W(key: Int) = startReplaceableGroup(key)

fun Composer.M(): Any? = rememberedValue()

fun Composer.i0(value: Any?) = updateRememberedValue(value)

fun Composer.t(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** The slot value that marks a fresh slot (Composer.Empty). */
val Composer.Companion.EMPTY: Any
    get() = Empty
