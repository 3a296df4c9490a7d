package textlayout

import android.text.Layout

/** A paragraph's platform text layout. */
class TextLayout(@JvmField val layout: Layout)

/** The line lookups of a paragraph, over its platform layout. */
class LayoutHelper(@JvmField val layout: Layout)
