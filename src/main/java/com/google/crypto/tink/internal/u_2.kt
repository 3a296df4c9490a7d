package com.google.crypto.tink.internal

import kotlinx.coroutines.cancel

import android.graphics.Typeface
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection
import composeutil.unchecked

/**
 * Compose helper (a merged class that the decompiler placed in Tink's package): resolveDefaults(style,
 * direction), the text style with every unset attribute given its default, and FontFamily(typeface).
 */
object u_2 {
    @JvmStatic
    fun c0(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)

    /** A coroutine scope over [context] (CoroutineScope(context)). */
    @JvmStatic
    fun e(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.CoroutineScope =
        kotlinx.coroutines.CoroutineScope(context)

    /** A supervisor job: a failing child does not cancel its siblings (SupervisorJob()). */
    @JvmStatic
    fun h(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()

    /** Cancels the scope's job (scope.cancel(cause)). */
    @JvmStatic
    fun C(scope: kotlinx.coroutines.CoroutineScope, cause: java.util.concurrent.CancellationException?) =
        scope.cancel(cause)

    /** The font family of one Android typeface. */
    @JvmStatic
    fun f(typeface: Typeface): FontFamily = FontFamily(typeface)

    /**
     * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content) under the
     * merged helper's name that compiled code calls; [content] is (AnimatedContentScope, state, Composer, changed). Bits
     * 2, 4, 8 and 32 of [defaults] take the modifier's, transition's, alignment's and content key's defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(targetState: Any?, modifier: Modifier?, transitionSpec: Function1<*, *>?, contentAlignment: Alignment?, label: String,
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

    /**
     * A one-line text field over a plain string: [value] shown in [textStyle], each edit handed to [onValueChange],
     * with [keyboardOptions]. A set bit of [defaults] takes that parameter's default (bit 3 enabled, 4 read-only,
     * 8 one line).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle,
        keyboardOptions: KeyboardOptions, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Any?, decorationBox: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        val field: @Composable () -> Unit = {
            BasicTextField(
                value, onValueChange as (String) -> Unit, modifier ?: Modifier,
                enabled = defaults and 8 != 0 || enabled, readOnly = defaults and 16 == 0 && readOnly,
                textStyle = textStyle, keyboardOptions = keyboardOptions, singleLine = defaults and 256 != 0 || singleLine
            )
        }
        (field as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * BasicTextField(value, onValueChange, modifier, textStyle, keyboardOptions, keyboardActions, singleLine) as
     * a hand-driven composer calls it; the other arguments keep their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun d(
        value: androidx.compose.ui.text.input.TextFieldValue, onValueChange: Function1<*, *>,
        modifier: androidx.compose.ui.Modifier, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions,
        keyboardActions: androidx.compose.foundation.text.KeyboardActions, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Any?,
        decorationBox: Any?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        val field: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.text.BasicTextField(
                value, onValueChange as (androidx.compose.ui.text.input.TextFieldValue) -> Unit, modifier,
                textStyle = textStyle, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions,
                singleLine = singleLine
            )
        }
        (field as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * [content] with [contentColor] (packed Color) as its content colour and [textStyle] merged into its text style
     * (Material 3's ProvideContentColorTextStyle, as a dialog's text slot gets them).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun g(
        contentColor: Long, textStyle: TextStyle, content: Function2<*, *, *>,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        val provided: @androidx.compose.runtime.Composable () -> Unit = {
            val style = androidx.compose.material3.LocalTextStyle.current.merge(textStyle)
            androidx.compose.runtime.CompositionLocalProvider(
                androidx.compose.material3.LocalContentColor provides androidx.compose.ui.graphics.Color(contentColor.toULong()),
                androidx.compose.material3.LocalTextStyle provides style
            ) { (content as (androidx.compose.runtime.Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }
        }
        (provided as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The new bound of the dragged handle (ParamFunction's default adjustment): the handle's raw
     * offset, character by character; [bound] itself while the handle stays on it.
     */
    @JvmStatic
    fun u(request: params.ParamRequest, domain: params.ParamDomain, bound: params.ParamBound): params.ParamBound {
        val raw = if (request.isStartHandle) domain.start else domain.end
        return if (raw == bound.offset) bound else domain.boundAt(raw)
    }

    /**
     * The range with at least one character: a collapsed range grows by one character on the side
     * of the dragged handle (the other side at the text's edge); an empty text stays collapsed.
     */
    @JvmStatic
    fun N(range: params.ResolvedRange, request: params.ParamRequest): params.ResolvedRange {
        val offset = range.start.offset
        val length = request.domain.text.length
        if (offset != range.end.offset || length == 0) {
            return range
        }
        val growBack = if (request.isStartHandle) offset > 0 else offset >= length
        return if (growBack) {
            params.ResolvedRange(request.domain.boundAt(offset - 1), range.end, false)
        } else {
            params.ResolvedRange(range.start, request.domain.boundAt(offset + 1), false)
        }
    }

    /**
     * The range snapped to whole units of [side] (words or paragraphs): each handle moves to the
     * outer edge of the unit it is in, the start to the unit's end when the handles are crossed.
     */
    @JvmStatic
    fun i(request: params.ParamRequest, side: params.ParamSide): params.ResolvedRange {
        val domain = request.domain
        val crossed = domain.crossStatus() == 1
        val startUnit = side.rangeAt(domain.text, domain.start)
        val endUnit = side.rangeAt(domain.text, domain.end)
        val start = if (crossed) startUnit[1] else startUnit[0]
        val end = if (crossed) endUnit[0] else endUnit[1]
        return params.ResolvedRange(domain.boundAt(start), domain.boundAt(end), crossed)
    }
}
