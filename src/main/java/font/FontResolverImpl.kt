@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package font

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** Compose text's font family resolver (LocalFontFamilyResolver's value), under the name that compiled code casts to. */
typealias FontResolverImpl = FontFamily.Resolver

/** The typeface of [family] at [weight], style [style] (0 normal, 1 italic) and synthesis flags [synthesis], as a state that a font load updates. */
fun FontFamily.Resolver.resolve(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))
