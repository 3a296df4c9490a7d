package paragraph

import android.text.TextPaint
import textlayout.TextLayout

/** A paragraph's measuring state: the paint it is measured with. */
class ParagraphIntrinsics(@JvmField val textPaint: TextPaint)

/** A laid-out paragraph: its measuring state and its platform text layout. */
class TextParagraph(@JvmField val intrinsics: ParagraphIntrinsics, @JvmField val textLayout: TextLayout)
