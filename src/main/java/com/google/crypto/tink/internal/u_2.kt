package com.google.crypto.tink.internal

import kotlinx.coroutines.cancel

import android.graphics.Typeface
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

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
}
