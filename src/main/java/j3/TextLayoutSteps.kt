package j3

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// The text measuring that a draw step does by hand (app.draw.BehindDrawLambda draws its label this way), over
// Compose's public MultiParagraph: the layout input, its cache key and result, the paragraph and its intrinsics,
// and a measurer with its cache. Constraints and sizes come packed in Longs.

/** A text style, under the name that compiled draw steps spell out. */
typealias e0_2 = TextStyle

/** AnnotatedString(text) with no spans (the mask leaves the paragraph styles at their default). */
@Suppress("UNUSED_PARAMETER")
fun e_2(text: String, spanStyles: List<AnnotatedString.Range<androidx.compose.ui.text.SpanStyle>>?, mask: Int): AnnotatedString =
    AnnotatedString(text, spanStyles ?: emptyList())

/** What a text is laid out from; [f] is the overflow (TextOverflow's number: 1 clip, 2 ellipsis, 3 visible). */
data class a0_2(
    val text: AnnotatedString, val style: TextStyle, val placeholders: List<*>, val maxLines: Int, val softWrap: Boolean,
    val f: Int, val density: Density, val layoutDirection: LayoutDirection, val fontFamilyResolver: FontFamily.Resolver,
    val constraints: Long,
)

/** The cache key of a layout input. */
data class h_2(val input: a0_2)

/** A text's intrinsic sizes: [c] its widest line, [a] whether a font it used has since loaded another way. */
class l_2(text: AnnotatedString, style: TextStyle, placeholders: List<*>, density: Density, resolver: FontFamily.Resolver) {
    @Suppress("UNCHECKED_CAST")
    val value = MultiParagraphIntrinsics(
        text, style, placeholders as List<AnnotatedString.Range<androidx.compose.ui.text.Placeholder>>, density, resolver
    )

    fun c(): Float = value.maxIntrinsicWidth

    fun a(): Boolean = value.hasStaleResolvedFonts
}

/** A text laid out in [constraints] (packed): [d] its width, [e] its height, [a] its intrinsics. */
class j_2(@JvmField val a: l_2, constraints: Long, maxLines: Int, ellipsis: Boolean) {
    val paragraph = MultiParagraph(a.value, Constraints(constraints), maxLines, ellipsis)

    val d: Float get() = paragraph.width
    val e: Float get() = paragraph.height

    companion object {
        /** Paints [paragraph] on [canvas]; a [color] of 0 (unspecified) keeps the style's colour. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun a(paragraph: j_2, canvas: Canvas, color: Long, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?,
              blendMode: BlendMode, mask: Int) =
            paragraph.paragraph.paint(canvas, if (color == 0L) Color.Unspecified else Color(color.toULong()), shadow, decoration, drawStyle, blendMode)
    }
}

/** A laid-out text: its input ([a_3]), paragraph ([b]) and size ([c], packed); [d] tells whether it overflows that size. */
class b0_2(@JvmField val a_3: a0_2, @JvmField val b: j_2, @JvmField val c: Long) {
    fun d(): Boolean {
        val width = (c shr 32).toInt()
        val height = c.toInt()
        return width < b.d || height < b.e || b.paragraph.didExceedMaxLines
    }
}

/** A text measurer: its font resolver ([a]) and the cache of its last layouts ([b]). */
class c0_2(@JvmField val a: FontFamily.Resolver, @JvmField val b: LayoutCache?)

/** The layouts a measurer keeps ([a]), the least recently used dropped past [capacity]. */
class LayoutCache(capacity: Int) {
    @JvmField
    val a = LayoutLru(capacity)
}

class LayoutLru(private val capacity: Int) {
    private val map = object : LinkedHashMap<Any, Any>(capacity, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any, Any>?): Boolean = size > capacity
    }

    /** The layout kept under [key], or null. */
    fun a(key: Any): Any? = map[key]

    /** Keeps [value] under [key]. */
    fun b(key: Any, value: Any) {
        map[key] = value
    }
}
