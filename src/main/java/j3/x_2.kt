@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j3

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** Compose text's SpanStyle, under the name that compiled code casts to. */
typealias x_2 = SpanStyle

// A span style's font fields and their values, under the short names that compiled code reads.

/** The font family. */
val SpanStyle.f: FontFamily? get() = fontFamily

/** The font weight. */
val SpanStyle.c: FontWeight? get() = fontWeight

/** The font style. */
val SpanStyle.d: FontStyle? get() = fontStyle

/** The font synthesis. */
val SpanStyle.e: FontSynthesis? get() = fontSynthesis

/** The font style's value (0 normal, 1 italic). */
val FontStyle.a: Int get() = value

/** The font synthesis' flags. */
val FontSynthesis.a: Int get() = value
