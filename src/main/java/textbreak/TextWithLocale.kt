package textbreak

import java.util.Locale

/** A paragraph's text and the locale that its word boundaries are found in. */
class TextWithLocale(val locale: Locale, val text: CharSequence)
