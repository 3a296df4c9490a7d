package com.google.crypto.tink.internal

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composeutil.unchecked

/**
 * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content) under the
 * merged helper's name that compiled code calls; [content] is (AnimatedContentScope, state, Composer, changed). Bits
 * 2, 4, 8 and 32 of [defaults] take the modifier's, transition's, alignment's and content key's defaults.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun u_2.b(targetState: Any?, modifier: Modifier?, transitionSpec: Function1<*, *>?, contentAlignment: Alignment?, label: String,
          contentKey: Function1<*, *>?, content: Any, composer: Composer, changed: Int, defaults: Int) = (@Composable {
    val body: @Composable AnimatedContentScope.(Any?) -> Unit = content.unchecked()
    val mod = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    val align = if (defaults and 8 != 0 || contentAlignment == null) Alignment.TopStart else contentAlignment
    val key = if (defaults and 32 != 0 || contentKey == null) { state: Any? -> state } else contentKey as (Any?) -> Any?
    if (defaults and 4 != 0 || transitionSpec == null) {
        AnimatedContent(targetState, mod, contentAlignment = align, label = label, contentKey = key, content = body)
    } else {
        val spec = transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform
        AnimatedContent(targetState, mod, spec, align, label, key, body)
    }
} as (Composer, Int) -> Unit)(composer, 0)
