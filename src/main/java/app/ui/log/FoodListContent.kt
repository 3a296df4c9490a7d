/*
 * Serves two roles, chosen by `kind`, and the constructor fields change type with the role. Kind 1
 * is a per-paragraph callback that writes one box for each character of a text range into a float
 * array. A write position in an IntRef and a running vertical offset in a FloatRef carry state
 * from one paragraph to the next. Because of that shared state, paragraphs must be fed in order
 * from top to bottom. Every other kind adds lazy-list content through buildContent: kind 2 builds
 * a header, an optional prompt and entry rows; kind 3 builds a tab header; the remaining kinds
 * build keyed rows.
 */
package app.ui.log

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.text.Layout
import com.ralvotia.calory.utils.CaloryApplication
import common.IndexedLambda
import d2.c_2 as ComposableLambda
import content.ItemKeyLambda
import content.RowContentLambda
import content.TabHeaderLambda
import ext.Extensions
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.LazyListScope as LazyScope
import app.fasting.items
import app.nutrition.ui.FoodLogViewModel as ItemActions
import screens.AppItemLambda
import screens.ContentTypeLambda
import screens.ContentTypeMapper
import screens.ItemContentLambda
import screens.ListSingletons
import anim.ListLambda
import text.LayoutParagraph
import text.ParagraphEntry
import text.TextRangeUtils
import textlayout.HorizontalPositions
import textlayout.TextLayout
import uistate.ScreenState

class FoodListContent(
    val listState: Any,
    val activityRef: Any,
    val dataState: Any,
    val textRange: Long,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Reorders the arguments into the primary constructor's field order. The values are not
     * changed.
     */
    constructor(textRange: Long, listState: Any, activityRef: Any, dataState: Any, kind: Int) :
        this(listState, activityRef, dataState, textRange, kind)

    /**
     * Reached from invoke for every kind except 1. The cast there requires p1 to be a
     * LazyListScope.
     */
    fun buildContent(scope: LazyScope) {
        when (kind) {
            2 -> {
                scope.item(content = ListSingletons.header)
                val selectedDate = listState as State<*>
                // The prompt item is added only when the screen state asks for it and the user has
                // not dismissed it. Both values are read from the same state value.
                if ((selectedDate.value as ScreenState).showPrompt && !(selectedDate.value as ScreenState).isDismissed) {
                    val prompt = AppItemLambda(1, activityRef as CaloryApplication)
                    scope.item(content = ComposableLambda(prompt, true, -315629827))
                }
                // The entry list and its size are read once, while the content is built. Items are
                // added for that count.
                val entries = (dataState as State<*>).value as ArrayList<*>
                val savedScrollState = textRange
                val application = activityRef as CaloryApplication
                val loaderKey = ContentTypeLambda.DEFAULT
                val size = entries.size
                val contentType = ContentTypeMapper(loaderKey, entries, 1)
                val itemContent = ItemContentLambda(entries, savedScrollState, application, 1)
                // Passing no key makes these items keyed by position. The content type comes from
                // the ContentTypeMapper built over the same entries.
                scope.items(size, null, contentType, ComposableLambda(itemContent, true, -632812321))
            }

            3 -> {
                // For kind 3, all three state fields must be MutableState. They are passed on
                // together with `textRange`.
                val header = TabHeaderLambda(
                    textRange,
                    listState as MutableState<*>,
                    activityRef as MutableState<*>,
                    dataState as MutableState<*>
                )
                scope.item(content = ComposableLambda(header, true, -960617775))
            }

            else -> {
                // In this branch `listState` holds the row list and `dataState` holds the
                // application. Item keys come from IndexedLambda over the same list.
                val reactionList = listState as ArrayList<*>
                val emptyListKey = ItemKeyLambda.DEFAULT
                val actions = activityRef as ItemActions
                val application = dataState as CaloryApplication
                val size = reactionList.size
                val key = IndexedLambda(19, emptyListKey, reactionList)
                val contentType = ListLambda(7, reactionList)
                val rowContent = RowContentLambda(reactionList, actions, application, textRange)
                scope.items(size, key, contentType, ComposableLambda(rowContent, true, -1091073711))
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                // Each entry is one paragraph, carrying its global start and end indices within
                // the whole text.
                val group = p1 as ParagraphEntry
                val array = listState as FloatArray
                val buffer = activityRef as Ref.IntRef
                val offset = dataState as Ref.FloatRef
                val text = group.startIndex
                val textLength = textRange
                // Clamps the requested global range to this paragraph and then converts it to
                // paragraph-local indices. For example, a paragraph covering 10..20 with a request
                // of 5..15 gives 10..15, which becomes local 0..5.
                val start = maxOf(text, TextRangeUtils.start(textLength))
                val end = minOf(group.endIndex, TextRangeUtils.end(textLength))
                val bounds = Extensions.textRange(group.toLocalIndex(start), group.toLocalIndex(end))
                // `begin` is the next free slot in `array`. It starts where the previous paragraph
                // stopped writing.
                var begin = buffer.element
                val layoutHelper = group.paragraph as LayoutParagraph
                val rangeStart = TextRangeUtils.start(bounds)
                val rangeEnd = TextRangeUtils.end(bounds)
                val textLayout: TextLayout = layoutHelper.layout
                val layout: Layout = textLayout.layout
                val layoutText = layout.text
                val textSize = layoutText.length
                // After clamping, the local range must be non-empty and lie inside the layout
                // text. A paragraph that does not overlap the requested range gives end <= start
                // and throws. Callers must therefore pass only overlapping paragraphs.
                if (rangeStart < 0) throw IllegalArgumentException("startOffset must be > 0")
                if (rangeStart >= textSize) throw IllegalArgumentException("startOffset must be less than text length")
                if (rangeEnd <= rangeStart) throw IllegalArgumentException("endOffset must be greater than startOffset")
                if (rangeEnd > textSize) throw IllegalArgumentException("endOffset must be smaller or equal to text length")
                val capacity = array.size
                val rectCount = rangeEnd - rangeStart
                // Each character takes four floats. For example, five characters need 20 free
                // slots starting at `begin`.
                if (capacity - begin < rectCount * 4) {
                    throw IllegalArgumentException("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4")
                }
                var line = layout.getLineForOffset(rangeStart)
                // The end offset is exclusive, so the last line is the one holding the character
                // at rangeEnd - 1.
                val lastLine = layout.getLineForOffset(rangeEnd - 1)
                val affinity = HorizontalPositions(textLayout)
                if (line <= lastLine) {
                    while (true) {
                        val lineStart = layout.getLineStart(line)
                        val lineEnd = textLayout.lineEnd(line)
                        // On each line, only the characters that fall both inside the range and on
                        // that line are measured.
                        var charIndex = maxOf(rangeStart, lineStart)
                        val segmentEnd = minOf(rangeEnd, lineEnd)
                        val lineTop = textLayout.lineTop(line)
                        val lineBottom = textLayout.lineBottom(line)
                        // A paragraph direction of 1 is Android Layout's left-to-right value.
                        val isLtr = layout.getParagraphDirection(line) == 1
                        // The edge at charIndex is the left edge only for a left-to-right
                        // character in a left-to-right paragraph, or a neutral character in a
                        // right-to-left one. For right-to-left characters, the edges of charIndex
                        // and charIndex + 1 swap sides, so the first becomes the right edge.
                        while (charIndex < segmentEnd) {
                            val isCharRtl = layout.isRtlCharAt(charIndex)
                            val left: Float
                            val right: Float
                            if (isLtr && !isCharRtl) {
                                left = affinity.get(charIndex, false, false, true)
                                right = affinity.get(charIndex + 1, true, true, true)
                            } else if (isLtr && isCharRtl) {
                                right = affinity.get(charIndex, false, false, false)
                                left = affinity.get(charIndex + 1, true, true, false)
                            } else if (!isLtr && isCharRtl) {
                                right = affinity.get(charIndex, false, false, true)
                                left = affinity.get(charIndex + 1, true, true, true)
                            } else {
                                left = affinity.get(charIndex, false, false, false)
                                right = affinity.get(charIndex + 1, true, true, false)
                            }
                            // Each box is stored as left, top, right, bottom, using this line's
                            // top and bottom in paragraph coordinates.
                            array[begin] = left
                            array[begin + 1] = lineTop
                            array[begin + 2] = right
                            array[begin + 3] = lineBottom
                            begin += 4
                            charIndex++
                        }
                        // The loop stops after the line holding the last character. The check at
                        // 205 skips the loop entirely when the line range is empty.
                        if (line == lastLine) {
                            break
                        }
                        line++
                    }
                }
                // The boxes written just now run from the old write position to four floats per
                // character past it. For example, position 8 and five characters give 28.
                val previous = buffer.element
                val totalLength = TextRangeUtils.length(bounds) * 4 + previous
                // Shift the top and bottom of every written box by the paragraph's vertical offset
                var iteration = buffer.element
                // Adding the running offset moves the boxes from paragraph coordinates into
                // coordinates for the whole text.
                while (iteration < totalLength) {
                    val topIndex = iteration + 1
                    val shift = offset.element
                    array[topIndex] = array[topIndex] + shift
                    array[iteration + 3] += shift
                    iteration += 4
                }
                // Moves the write position past this paragraph's boxes and adds this paragraph's
                // height to the offset. For example, with paragraph heights 40 and 30, the second
                // paragraph is shifted by 40 and the third by 70.
                buffer.element = totalLength
                offset.element = layoutHelper.height() + offset.element
            }

            else -> buildContent(p1 as LazyScope)
        }
    }
}
