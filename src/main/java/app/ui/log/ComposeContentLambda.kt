/*
 * Bundles several callbacks into one three-argument lambda: kind picks which one runs, and first
 * and second are captured values that each kind casts to its own type. invoke sends kinds 0 to 2
 * to composed, which builds a Modifier within the passed composer. Kind 3 sets a typeface span on
 * a Spannable, and kind 4 passes a fasting-zone detail string, picked by enum ordinal, to
 * CaloryText.text. Other kinds pass first and second to d_2.c. In composed, stored values come
 * from M and are rebuilt only when M yields Composer.Empty or a watched input changed, then passed
 * to updateRememberedValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.log

import android.graphics.Typeface
import android.text.Spannable
import app.calory.shared.ResourceHelperHolder
import utils.AppUtils as ResourceHelper
import app.ui2.CaloryText
import app.analytics2.BodyStatusEvent as FastingZone
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import app.ui.W
import app.ui.M
import j3.a
import j3.c
import j3.d
import j3.e
import j3.f

/**
 * kind is fixed per instance and first and second are untyped, so a value of the wrong type for
 * its kind fails with ClassCastException only when invoke runs, not at construction.
 */
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(3), qm.c_2<Any?, Any?, Any?, Any?> {

    // Builds the modifier for the composed kinds 0 to 2
    fun composed(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer): androidx.compose.ui.Modifier {
        val empty = androidx.compose.runtime.Composer.Empty
        // Any kind other than 0 or 1 takes the else branch, so calling composed directly on an
        // instance of kind 3 or higher runs the kind 2 code and casts first to Function0.
        return when (kind) {
            0 -> {
                val c = composer as v1.q_2
                c.W(-353972293)
                // A null first falls back to DefaultIndicationSource.instance, so kind 0 needs no
                // caller-supplied source; second must be a g1.l_2.
                val source = first as IndicationSource?
                val drawer = (source ?: DefaultIndicationSource.instance).rememberInstance(second as g1.l_2, c)
                c.W(1157296644)
                // Composer.changed compares drawer with the value recorded on the previous pass; a
                // new IndicationModifier is built only then or when nothing is stored, otherwise
                // the stored one is returned as is.
                val changed = c.changed(drawer)
                var indication: Any? = c.M()
                if (changed || indication === empty) {
                    indication = IndicationModifier(drawer)
                    c.updateRememberedValue(indication)
                }
                c.endReplaceableGroup()
                val result = indication as IndicationModifier
                c.endReplaceableGroup()
                result
            }
            1 -> {
                val c = composer as v1.q_2
                c.W(-102778667)
                c.W(773894976)
                c.W(-492369756)
                // The scope holder is built only when M yields Composer.Empty; its field a is then
                // read as the CoroutineScope handed to n1.x1_2 below.
                var coroutine: Any? = c.M()
                if (coroutine === empty) {
                    val composition = v1.r_2.h(c)
                    val snapshotState = v1.b0_2(composition)
                    c.updateRememberedValue(snapshotState)
                    coroutine = snapshotState
                }
                c.endReplaceableGroup()
                val coroutineScope: CoroutineScope = (coroutine as v1.b0_2).a
                c.endReplaceableGroup()
                c.W(-492369756)
                var itemRect: Any? = c.M()
                if (itemRect === empty) {
                    // Starts as null; under structuralEqualityPolicy, setting a value equal by
                    // equals to the current one is not treated as a change.
                    itemRect = androidx.compose.runtime.mutableStateOf(null, androidx.compose.runtime.structuralEqualityPolicy())
                    c.updateRememberedValue(itemRect)
                }
                c.endReplaceableGroup()
                val mutableState = itemRect as androidx.compose.runtime.MutableState<Any?>
                val coordinator = g0.d_2.V0(first as Function1<*, *>, c)
                val element = second as g1.m_2
                c.W(922652220)
                // or, unlike ||, evaluates both changed calls on every pass, so element is checked
                // even when mutableState already reports a change; the handler is rebuilt if
                // either differs.
                val changed = c.changed(mutableState) .or( c.changed(element))
                var handler: Any? = c.M()
                if (changed || handler === empty) {
                    handler = EffectLambda(11, mutableState, element)
                    c.updateRememberedValue(handler)
                }
                val effect = handler as Function1<*, *>
                c.endReplaceableGroup()
                v1.r_2.a(element, effect, c)
                val merged = x2.h0_2.a(h2.n_2.b, element, n1.x1_2(coroutineScope, mutableState, element, coordinator, null))
                c.endReplaceableGroup()
                merged
            }
            else -> {
                val c = composer as v1.q_2
                c.W(759876635)
                val content = first as Function0<*>
                val things = p1.j0_2.a
                c.W(-1589795249)
                c.W(-492369756)
                var rect: Any? = c.M()
                if (rect === empty) {
                    // content is handed to g0.d_2.c0 only when M yields Composer.Empty; otherwise
                    // the State from M is used and the current first is not read again.
                    rect = g0.d_2.c0(content)
                    c.updateRememberedValue(rect)
                }
                c.endReplaceableGroup()
                val circularFloat = rect as androidx.compose.runtime.State<Any?>
                c.W(-492369756)
                var rect2: Any? = c.M()
                if (rect2 === empty) {
                    val itemRect = (circularFloat.value as androidx.compose.ui.geometry.Offset).packedValue
                    val start = m2.c_2(itemRect)
                    val lower = p1.j0_2.b
                    val threshold = p1.j0_2.c
                    val end = m2.c_2(threshold)
                    rect2 = c1.e_2(start, lower, end, 8)
                    c.updateRememberedValue(rect2)
                }
                c.endReplaceableGroup()
                val state = rect2 as c1.e_2
                v1.r_2.c(em.n_2.a, p1.i0_2(circularFloat, state, null), c)
                val animatedValue = state.c
                c.endReplaceableGroup()
                val content2 = second as Function1<Any?, Any?>
                c.W(1227294510)
                val changed = c.changed(animatedValue)
                var handler: Any? = c.M()
                if (changed.or( handler === empty)) {
                    handler = i1.q_2(animatedValue, 3)
                    c.updateRememberedValue(handler)
                }
                val valueProvider = handler as Function0<*>
                c.endReplaceableGroup()
                val result = content2.invoke(valueProvider) as androidx.compose.ui.Modifier
                c.endReplaceableGroup()
                result
            }
        }
    }

    /**
     * Arguments are cast per kind: kinds 0 to 2 read a Modifier and a Composer, kind 3 a span and
     * two offsets, kind 4 only arg1 as composer, and other kinds arg1 as composer plus arg2 as
     * flags.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        val unit = em.n_2.a
        when (kind) {
            0 -> return composed(arg0 as androidx.compose.ui.Modifier, arg1 as androidx.compose.runtime.Composer)
            1 -> return composed(arg0 as androidx.compose.ui.Modifier, arg1 as androidx.compose.runtime.Composer)
            2 -> return composed(arg0 as androidx.compose.ui.Modifier, arg1 as androidx.compose.runtime.Composer)
            3 -> {
                // Applies the resolved typeface to the span range
                val span = arg0 as j3.x_2
                // Offsets accept any Number and are truncated by toInt, so a Float start of 2.9
                // becomes 2.
                val start = (arg1 as Number).toInt()
                val end = (arg2 as Number).toInt()
                val spannable = first as Spannable
                val resolveTypeface = second as qm.d_2<Any?, Any?, Any?, Any?, Any?>
                val fontFamily = span.f
                val weightOrNull = span.c
                // Missing attributes get defaults: a null weight uses o3.c0_2.f, a null style
                // gives o3.y_2(0) and a null synthesis gives o3.z_2(1); a span with only a family
                // set resolves with (family, o3.c0_2.f, y_2(0), z_2(1)).
                val weight = weightOrNull ?: o3.c0_2.f
                val style = span.d
                val styleValue = if (style != null) style.a else 0
                val fontStyle = o3.y_2(styleValue)
                val synthesis = span.e
                val synthesisValue = if (synthesis != null) synthesis.a else 1
                // second is a four-argument resolver called with family, weight, style and
                // synthesis, and its result must be a Typeface.
                val typeface = resolveTypeface.invoke(fontFamily, weight, fontStyle, o3.z_2(synthesisValue)) as Typeface
                spannable.setSpan(m3.m_2(typeface), start, end, 33)
                return unit
            }
            4 -> {
                val composer = arg1 as v1.m_2
                val text: String
                // Enum ordinals follow declaration order, so ordinals 0 to 10 map to the detail
                // strings below; reordering FastingZone constants changes which text is used, and
                // an ordinal above 10 throws NoWhenBranchMatchedException.
                when ((first as FastingZone).ordinal) {
                    0 -> {
                        ResourceHelperHolder.helper
                        text = ResourceHelper.getString(R.string.str_fed_state_more_details)
                    }
                    1 -> {
                        ResourceHelperHolder.helper
                        text = ResourceHelper.getString(R.string.str_transition_more_details)
                    }
                    2 -> {
                        ResourceHelperHolder.helper
                        text = ResourceHelper.getString(R.string.str_early_fasting_more_details)
                    }
                    3 -> {
                        ResourceHelperHolder.helper
                        text = ResourceHelper.getString(R.string.str_glycogen_more_details)
                    }
                    4 -> {
                        ResourceHelperHolder.helper
                        text = ResourceHelper.getString(R.string.str_ketosis_more_details)
                    }
                    5 -> {
                        ResourceHelperHolder.helper
                        text = ResourceHelper.getString(R.string.str_fat_adotion_more_details)
                    }
                    6 -> {
                        ResourceHelperHolder.helper
                        text = ResourceHelper.getString(R.string.str_deep_ketosis_more_details)
                    }
                    7 -> {
                        ResourceHelperHolder.helper
                        text = ResourceHelper.getString(R.string.str_enhanded_fat_more_details)
                    }
                    8 -> {
                        ResourceHelperHolder.helper
                        text = ResourceHelper.getString(R.string.str_advanced_ketosis_more_details)
                    }
                    9 -> {
                        ResourceHelperHolder.helper
                        text = ResourceHelper.getString(R.string.str_peak_ketosis_more_details)
                    }
                    10 -> {
                        ResourceHelperHolder.helper
                        text = ResourceHelper.getString(R.string.str_extended_fasting_more_details)
                    }
                    else -> throw kotlin.NoWhenBranchMatchedException()
                }
                // second must be a CaloryApplication; isTablet picks 18 instead of 14 for the
                // third argument to CaloryText.text, and the font comes from
                // ResourceHelper.fontFor.
                val application = second as CaloryApplication
                CaloryText.text(text, null, if (application.isTablet()) 18 else 14, j0.q_2.y(R.color.color_black, composer), 0, 0,
                    ResourceHelper.fontFor(application), composer, 2097152, 50)
                return unit
            }
            else -> {
                val composer = arg1 as v1.m_2
                val flags = (arg2 as Number).toInt()
                // Skips the content when the composer can skip this group
                if ((flags and 0x51) == 16) {
                    val c = composer as v1.q_2
                    if (c.skipping) {
                        c.skipToGroupEnd()
                        return unit
                    }
                }
                // first must be an s1.r3_2 and second a Modifier; this call runs only when the
                // skip check above did not return.
                androidx.camera.extensions.internal.sessionprocessor.d_2.c(first as s1.r3_2, second as androidx.compose.ui.Modifier, composer, 0)
                return unit
            }
        }
    }
}
