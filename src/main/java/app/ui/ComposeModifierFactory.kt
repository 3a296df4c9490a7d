/*
 * One three-argument lambda whose kind picks the job and whose payload supplies its input. invoke
 * casts its arguments by kind: kinds 0, 1 and 3 measure a child through measureLayout, kinds 2, 4
 * and 5 return a modifier from createModifier, kind 6 writes a modifier and key hash to a node,
 * kind 7 shows a value item, and kind 8 and above draw a cancel label. Kind 4 creates a
 * MinSizeState and wraps it in a new kind 3 instance, so the measure step reads the state that
 * composition keeps updating. Each group started here is ended on the same path, so remembered
 * slots line up on every composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui

import androidx.compose.ui.text.font.FontFamily.Resolver as FontResolver
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.ui.text.TextStyle as TextStyle2
import androidx.compose.ui.text.font.FontWeight as Weight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.IntSize as PackedSize
import androidx.compose.ui.unit.Density as ScreenDensity
import androidx.compose.ui.unit.LayoutDirection as Direction
import androidx.compose.ui.layout.MeasureScope as MeasureScope2
import androidx.compose.ui.layout.MeasureResult as MeasureResult2
import androidx.compose.ui.layout.Measurable as Measurable2
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.WindowInsets as Insets
import androidx.compose.foundation.layout.RowScope as RowScope2
import androidx.compose.foundation.layout.FillElement
import d4.ComposeGroups as ApplyHelpers
import com.ralvotia.calory.R
import fasting.FastingLogStoreKt
import font.FontResolverImpl
import font.resolve
import app.ui.PlacementAction
import app.ui.PlacementAction as PlaceAction
import functions.ComposableContent
import java.util.Locale
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.InsetsPaddingModifier as InsetsPadding
import app.permission.ui.TextKt2 as TextComposables
import model.EntrySummary
import modifiers.ModifierFactories
import modifiers.ModifierFactories as Inspection
import s8.Ranges as RangeUtils
import helpers.ComposeResources as ResourceHelpers
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import androidx.compose.runtime.Composer as DefaultComposer
import app.flow.SnapshotPolicy as EqualityPolicies
import runtime.MutableStateValue
import runtime.StateValue
import runtime.UpdaterScope
import selection.SelectionDefaults
import selection.SelectionLambda
import selection.TextFieldController as SelectionManager
import state.StateFactory
import text.ModeLambda
import text.PairedLambda
import textfield.MinSizeCalculator
import textfield.MinSizeState
import theme.PrimaryPalette
import theme.SecondaryPalette
import androidx.compose.ui.Modifier as Modifier2
import ui.Modifiers
import androidx.compose.ui.unit.Constraints as LayoutBounds

/**
 * The payload type depends on kind: a Modifier for 6, an EntrySummary for 7, a palette for 8 and
 * above, Insets for 2, a TextStyle for 4, a selection controller for 5 and a MinSizeState for 3. A
 * wrong type fails at the cast.
 */
class ComposeModifierFactory(val payload: Any?, val kind: Int) : Lambda<Any?>(3), ComposableContent {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        val kind = this.kind
        val payload = this.payload
        when (kind) {
            0 -> return measureLayout(p1 as MeasureScope2, p2 as Measurable2, (p3 as LayoutBounds).value)
            1 -> return measureLayout(p1 as MeasureScope2, p2 as Measurable2, (p3 as LayoutBounds).value)
            2 -> {
                val modifier = p1 as Modifier2
                val m = p2 as Composer2
                (p3 as Number).toInt()
                // Only the modifier and the composer reach createModifier; the Int in p3 is cast
                // and then dropped, as in kinds 4 and 5.
                return createModifier(modifier, m)
            }
            3 -> return measureLayout(p1 as MeasureScope2, p2 as Measurable2, (p3 as LayoutBounds).value)
            4 -> {
                val modifier = p1 as Modifier2
                val m = p2 as Composer2
                (p3 as Number).toInt()
                return createModifier(modifier, m)
            }
            5 -> {
                val modifier = p1 as Modifier2
                val m = p2 as Composer2
                (p3 as Number).toInt()
                return createModifier(modifier, m)
            }
            6 -> {
                // Kind 6 works with two composers: the composer from the updater scope receives
                // the node update group, while p2 supplies the compound key hash and materializes
                // the payload modifier.
                val target = (p1 as UpdaterScope).composer
                val m = p2 as Composer2
                (p3 as Number).toInt()
                val keyHash = (m as DefaultComposer).compoundKeyHash
                val materialized = ModifierFactories.materialize(m, payload as Modifier2)
                val composer = target as DefaultComposer
                composer.startGroup(509942095)
                // The materialized modifier is written through ComposeUiNode.SetModifier before
                // the key hash, and both writes happen inside one group on the updater's composer.
                ResourceHelpers.update(composer, materialized, ComposeUiNode.SetModifier)
                val setter = ComposeUiNode.SetCompositeKeyHash
                // Store the key hash only when inserting or when it changed.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ApplyHelpers.applyKeyHash(keyHash, composer, keyHash, setter)
                }
                composer.endReplaceableGroup()
                return unit
            }
            7 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val m = p2 as Composer2
                val intValue = (p3 as Number).toInt()
                // Masking with 0x51 and comparing to 16 decides whether the body may be skipped.
                // Flags 0x10 or 0x12 give 16 and skip when the composer is skipping, while 0x11
                // gives 17 and always renders.
                if ((intValue and 0x51) == 16) {
                    val composer = m as DefaultComposer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // The amount goes through toInt, so any fractional part is dropped before display.
                FastingLogStoreKt.valueItem((payload as EntrySummary).amount.toInt(), m, 0)
                return unit
            }
            8 -> {
                renderButtonLabel(p1 as RowScope2, p2 as Composer2, (p3 as Number).toInt())
                return unit
            }
            else -> {
                renderButtonLabel(p1 as RowScope2, p2 as Composer2, (p3 as Number).toInt())
                return unit
            }
        }
    }

    /**
     * Each branch follows the remember pattern: read rememberedValue, rebuild when an input
     * changed or the slot still holds EMPTY, then store the new value. Kind 2 caches an insets
     * padding modifier, kind 4 builds a minimum-size layout modifier, and every other kind builds
     * a composed selection modifier.
     */
    fun createModifier(modifier: Modifier2, m: Composer2): Modifier2 {
        val empty = ComposerDefaults.EMPTY
        val kind = this.kind
        val one = 1
        val payload = this.payload
        when (kind) {
            2 -> {
                val composer = m as DefaultComposer
                composer.startGroup(-1415685722)
                val insets = payload as Insets
                composer.startGroup(1157296644)
                val changed = composer.changed(insets)
                var paddingValue = composer.rememberedValue()
                // Reusing the cached padding while the insets compare unchanged keeps the same
                // modifier instance across recompositions; the EMPTY check covers the first
                // composition.
                if (changed || paddingValue === empty) {
                    paddingValue = InsetsPadding(insets)
                    composer.updateRememberedValue(paddingValue)
                }
                composer.endReplaceableGroup()
                val padding = paddingValue as InsetsPadding
                composer.endReplaceableGroup()
                return padding
            }
            4 -> {
                val composer = m as DefaultComposer
                composer.startGroup(1582736677)
                // The locals are read before the inner groups because their values feed both the
                // change checks and the MinSizeState below.
                val density = composer.consume(LocalDensity) as ScreenDensity
                val resolver = composer.consume(LocalFontFamilyResolver) as FontResolver
                val direction = composer.consume(LocalLayoutDirection) as Direction
                val style = payload as TextStyle2
                composer.startGroup(511388516)
                // The non-short-circuit or makes both changed calls run every time. Each one uses
                // a slot, so skipping the second would shift later slot reads.
                val styleChanged = composer.changed(style) or composer.changed(direction)
                var resolvedValue = composer.rememberedValue()
                if (styleChanged || resolvedValue === empty) {
                    resolvedValue = com.google.crypto.tink.internal.u_2.c0(style, direction)
                    composer.updateRememberedValue(resolvedValue)
                }
                composer.endReplaceableGroup()
                val resolvedStyle = resolvedValue as TextStyle2
                composer.startGroup(511388516)
                val fontChanged = composer.changed(resolver) or composer.changed(resolvedStyle)
                var typefaceValue = composer.rememberedValue()
                if (fontChanged || typefaceValue === empty) {
                    val span = resolvedStyle.spanStyle
                    val family = span.fontFamily
                    val weight = span.fontWeight
                    // Absent span attributes fall back to NORMAL weight, style value 0 and
                    // synthesis value 1, so a plain span resolves its family as (NORMAL, 0, 1).
                    val resolvedWeight = if (weight == null) Weight.NORMAL else weight
                    val slant = span.fontStyle
                    val slantValue = if (slant != null) slant.value else 0
                    val synthesis = span.fontSynthesis
                    val synthesisValue = if (synthesis != null) synthesis.value else one
                    typefaceValue = (resolver as FontResolverImpl).resolve(family, resolvedWeight, slantValue, synthesisValue)
                    composer.updateRememberedValue(typefaceValue)
                }
                composer.endReplaceableGroup()
                // The resolver call returns a state holder. Its current value is read here and
                // again below, so a typeface that changes later is noticed.
                val typeface = typefaceValue as StateValue
                composer.startGroup(-492369756)
                var stateValue = composer.rememberedValue()
                // The MinSizeState is created only once for this call site. Later changes are
                // written into the same object, so the kind 3 policy built from it sees them.
                if (stateValue === empty) {
                    val initialTypeface = typeface.value
                    val newState = MinSizeState()
                    stateValue = newState
                    newState.direction = direction
                    newState.density = density
                    newState.fontResolver = resolver
                    // This first fill stores the payload style, while the check below compares
                    // against resolvedStyle. When the two differ, the minimum size is recomputed
                    // at once with resolvedStyle.
                    newState.style = style
                    newState.typeface = initialTypeface
                    newState.minSize = MinSizeCalculator.compute(style, density, resolver)
                    composer.updateRememberedValue(stateValue)
                }
                composer.endReplaceableGroup()
                val state = stateValue as MinSizeState
                val value = typeface.value
                // Recompute the minimum size whenever one of its inputs changed.
                if (direction !== state.direction || density != state.density || resolver != state.fontResolver ||
                    resolvedStyle != state.style || value != state.typeface
                ) {
                    state.direction = direction
                    state.density = density
                    state.fontResolver = resolver
                    state.style = resolvedStyle
                    state.typeface = value
                    // minSize depends only on style, density and resolver, yet direction and
                    // typeface are also compared so that a change in them still triggers a
                    // recompute.
                    state.minSize = MinSizeCalculator.compute(resolvedStyle, density, resolver)
                }
                // The new kind 3 instance reads state.minSize when it measures, so a size
                // recomputed above is used at the next measure pass.
                val result = androidx.compose.ui.layout.a_2.f(Modifiers.base, ComposeModifierFactory(state, 3))
                composer.endReplaceableGroup()
                return result
            }
            else -> {
                val composer = m as DefaultComposer
                composer.startGroup(1980580247)
                val density = composer.consume(LocalDensity) as ScreenDensity
                composer.startGroup(-492369756)
                var sizeValue = composer.rememberedValue()
                if (sizeValue === empty) {
                    // The size state starts at a packed size of 0, meaning zero width and zero
                    // height, and is kept across recompositions.
                    sizeValue = StateFactory.newState(PackedSize(0L), EqualityPolicies.structural)
                    composer.updateRememberedValue(sizeValue)
                }
                composer.endReplaceableGroup()
                val sizeState = sizeValue as MutableStateValue
                val manager = payload as SelectionManager
                val callback = ModeLambda(5, manager, sizeState)
                composer.startGroup(-233457119)
                val changed = composer.changed(sizeState) or composer.changed(density)
                var listenerValue = composer.rememberedValue()
                // The listener is rebuilt when the size state object or the density changes, or on
                // first composition.
                if (changed || listenerValue === empty) {
                    listenerValue = SelectionLambda(density, sizeState, 1)
                    composer.updateRememberedValue(listenerValue)
                }
                val listener = listenerValue as (Any?) -> Any?
                composer.endReplaceableGroup()
                val offsetVector = SelectionDefaults.offsetVector
                val factory = PairedLambda(2, callback, listener)
                val result = ModifierFactories.composed(modifier, Inspection.noInspectorInfo, factory)
                composer.endReplaceableGroup()
                return result
            }
        }
    }

    /**
     * Both branches show the cancel string in upper case, colored from the palette payload, and
     * skip when the flag check allows it. Kind 8 upper-cases with Locale.ROOT and other kinds with
     * the device default, and the two can differ: under a Turkish default 'iptal' becomes 'İPTAL',
     * under ROOT 'IPTAL'.
     */
    fun renderButtonLabel(rowScope: RowScope2, m: Composer2, i1: Int) {
        val kind = this.kind
        val payload = this.payload
        when (kind) {
            8 -> {
                if ((i1 and 0x51) == 16) {
                    val composer = m as DefaultComposer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val label = ResourceHelpers.string(R.string.str_cancel, m).uppercase(Locale.ROOT)
                TextComposables.text(
                    label, null, androidx.compose.ui.graphics.a_2.b((payload as PrimaryPalette).cancelTextColor), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, m, 0, 0, 131066
                )
            }
            else -> {
                if ((i1 and 0x51) == 16) {
                    val composer = m as DefaultComposer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val text = ResourceHelpers.string(R.string.str_cancel, m)
                val locale = Locale.getDefault()
                val label = text.uppercase(locale)
                TextComposables.text(
                    label, null, androidx.compose.ui.graphics.a_2.b((payload as SecondaryPalette).cancelTextColor), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, m, 0, 0, 131066
                )
            }
        }
    }

    /**
     * Kinds 0 and 1 measure the child with the given constraints and report its own size. Every
     * other kind first raises the minimum width and height to MinSizeState.minSize.
     */
    fun measureLayout(scope: MeasureScope2, measurable: Measurable2, constraints: Long): MeasureResult2 {
        val alignment = emptyMap<androidx.compose.ui.layout.AlignmentLine, Int>()
        val kind = this.kind
        val payload = this.payload
        when (kind) {
            0 -> {
                val placeable = measurable.measure(constraints)
                return scope.layout(placeable.width, placeable.height, alignment, PlacementAction(1, placeable, payload as IndexedFunction))
            }
            1 -> {
                val placeable = measurable.measure(constraints)
                com.google.android.gms.internal.ads.a_2.n(payload)
                if (scope.isLookingAhead) {
                    val width = placeable.width
                    throw NullPointerException()
                }
                return scope.layout(placeable.width, placeable.height, alignment, PlaceAction(placeable, 0))
            }
            else -> {
                val fill: Modifier2 = androidx.compose.foundation.layout.d_2.a
                // The minimum size packs width in the high 32 bits and height in the low 32 bits.
                val minSize = (payload as MinSizeState).minSize
                // Each minimum is clamped into the incoming range. With widths allowed from 0 to
                // 300, a stored width of 120 stays 120 and one of 400 becomes 300; height is
                // handled the same way from the low half.
                val placeable = measurable.measure(
                    LayoutBounds.copy(
                        constraints,
                        RangeUtils.coerceIn((minSize shr 32).toInt(), LayoutBounds.minWidth(constraints), LayoutBounds.maxWidth(constraints)),
                        0,
                        RangeUtils.coerceIn((minSize and 0xffffffffL).toInt(), LayoutBounds.minHeight(constraints), LayoutBounds.maxHeight(constraints)),
                        0,
                        10
                    )
                )
                return scope.layout(placeable.width, placeable.height, alignment, PlaceAction(placeable, 9))
            }
        }
    }

}
