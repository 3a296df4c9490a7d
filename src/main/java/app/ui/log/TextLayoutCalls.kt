package app.ui.log

import textlayout.TextLayout

/** A line's end offset and its top and bottom. */
fun TextLayout.lineEnd(line: Int): Int = layout.getLineEnd(line)
fun TextLayout.lineTop(line: Int): Float = layout.getLineTop(line).toFloat()
fun TextLayout.lineBottom(line: Int): Float = layout.getLineBottom(line).toFloat()
