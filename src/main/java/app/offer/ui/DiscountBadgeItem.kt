/*
 * Lazy-list item content that draws a discount block: a row holding "50" and "%", the discount
 * caption below it, and a centred badge with the limited-time-offer text on a rounded background
 * that is grey in light mode and a theme color in dark mode. invoke receives the item scope, the
 * composer and the changed flags untyped, and casts each one. Every layout node is emitted by hand
 * in the same sequence: open the groups, get a measure policy, read the key hash and locals,
 * create or reuse the node, update its policy, locals and key hash, then emit its children between
 * startContent and endContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offer.ui

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.foundation.lazy.LazyItemScope
import app.compose.FoundationDraw
import app.flow.ComposeCalls as LayoutMaterializer
import app.compose.LayoutModifiers
import app.compose.SizeModifiers
import app.calory.util.CaloryUtils
import app.ui.res.ColorResources
import app.flow.e2_2 as ComposerUpdater
import runtime.NodeApplier
import widgets.Composables2 as ComposeErrors
import app.ui.groups.GroupHelpers
import app.ui.layout.Arrangements
import app.ui.layout.BoxKt2
import app.ui.layout.RowKt2
import app.ui.layout.Alignment2
import androidx.compose.ui.Modifier
import helpers.ComposeResources as ComposeSupport
import app.ui.shape.CornerShapes as Shapes2
import text.CaloryTextStyles2 as TextKt2
import app.ui.tree.NodeSetters
import app.util.CoroutineUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.utils.CaloryApplication
import java.util.Locale
import kotlin.jvm.internal.Lambda

class DiscountBadgeItem(
    val app: CaloryApplication,
    val textColor: Long,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p1 as LazyItemScope)
        val composer = p2 as Composer2
        val changed = (p3 as Number).toInt()
        // Skips only when the flags masked with 0x51 equal 16 and the composer reports skipping.
        // For example, changed 16 gives 16 and may skip, while changed 17 gives 17 and always
        // draws.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl2).isSkipping()) {
            (composer as ComposerImpl2).skipToGroupEnd()
        } else {
            val modifier = Modifier
            val rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
            val arrangement = Arrangements.start
            val verticalAlignment = Alignment2.top
            val amountColor = this.textColor
            // All later calls use ComposerImpl members, so any other composer makes this cast
            // throw ClassCastException.
            val impl = composer as ComposerImpl2

            // "50" followed by "%" in a row
            impl.startReplaceableGroup(693286680)
            val rowPolicy = RowKt2.rowMeasurePolicy(arrangement, verticalAlignment, impl)
            impl.startReplaceableGroup(-1323940314)
            val rowKeyHash = impl.compoundKeyHash
            val rowLocals = impl.currentLocals()
            val factory = NodeSetters.nodeFactory
            val rowContent = LayoutMaterializer.materializerOf(rowModifier)
            // This check runs once and its result is reused for the box and badge nodes. Any other
            // applier type aborts before a node is created.
            val validApplier = impl.applier is NodeApplier
            if (!validApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            // A new node is created on first insertion; on recomposition the existing node is
            // reused in place.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeSupport.updateNode(impl, rowPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            ComposeSupport.updateNode(impl, rowLocals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written on first insertion or when the remembered value no longer
            // matches, so an unchanged hash is not set again on every recomposition.
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                GroupHelpers.applyKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
            }
            // Children emitted from here until endContent become the row's content, placed
            // start-to-end and aligned to the top.
            GroupHelpers.startContent(0, rowContent, ComposerUpdater(impl), impl, 2058660585)
            val app = this.app
            TextKt2.styledText("50", null, 110, amountColor, 0, 1, CaloryUtils.fontFamily(app), impl, 2294150, 18)
            // A spacer of width 2 separates the number from the percent sign.
            CoroutineUtils.spacerWidth(2, impl, 6)
            TextKt2.styledText("%", null, 50, amountColor, 0, 1, CaloryUtils.fontFamily(app), impl, 2294150, 18)
            // Closes the row, so the caption below is a sibling of the row rather than one of its
            // children.
            GroupHelpers.endContent(impl, false, true, false, false)

            // The caption spans the full width and is moved up by 20, with no horizontal offset.
            val discountModifier = LayoutModifiers.offset(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0, -20)
            TextKt2.styledText(
                ComposeSupport.stringResource(R.string.st_discount, impl),
                discountModifier,
                40,
                ColorResources.colorResource(R.color.tabButtonColor, impl),
                3,
                1,
                CaloryUtils.fontFamily(app),
                impl,
                2294192,
                0,
            )

            // Limited-time offer badge
            val boxModifier = LayoutModifiers.paddingWithDefaults(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 3, 1)
            val boxAlignment = Alignment2.center
            val badgeTextColor = this.textColor
            // The outer box spans the full width and centres its single child, the badge.
            impl.startReplaceableGroup(733328855)
            val boxPolicy = BoxKt2.boxMeasurePolicy(boxAlignment, false, impl)
            impl.startReplaceableGroup(-1323940314)
            val boxKeyHash = impl.compoundKeyHash
            val boxLocals = impl.currentLocals()
            val boxContent = LayoutMaterializer.materializerOf(boxModifier)
            if (!validApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeSupport.updateNode(impl, boxPolicy, setMeasurePolicy)
            ComposeSupport.updateNode(impl, boxLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                GroupHelpers.applyKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            GroupHelpers.startContent(0, boxContent, ComposerUpdater(impl), impl, 2058660585)
            val badgeBase = SizeModifiers.wrapContentSize(modifier)
            // The theme branch has its own replaceable group because only the dark branch reads a
            // color resource, so the two branches make different calls.
            impl.startReplaceableGroup(1308657504)
            val background: Long
            if (ThemeModel.isDarkModeOn()) {
                background = ColorResources.colorResource(R.color.cell_background_color, impl)
            } else {
                // A fixed light grey, used when dark mode is off.
                background = CoroutineUtils.parseColor("#EBEBEB").value.toLong()
            }
            impl.endReplaceableGroup()
            // The rounded background with corner 8 is applied first, then symmetric padding of 26
            // and 10, so the text sits inside the coloured area away from its edges.
            val badgeModifier = LayoutModifiers.paddingSymmetric(
                FoundationDraw.background(badgeBase, background, Shapes2.rounded(8)),
                26,
                10,
            )
            impl.startReplaceableGroup(733328855)
            // The badge box wraps its content and aligns its text to the top-start.
            val badgePolicy = BoxKt2.boxMeasurePolicy(Alignment2.topStart, false, impl)
            impl.startReplaceableGroup(-1323940314)
            val badgeKeyHash = impl.compoundKeyHash
            val badgeLocals = impl.currentLocals()
            val badgeContent = LayoutMaterializer.materializerOf(badgeModifier)
            if (!validApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeSupport.updateNode(impl, badgePolicy, setMeasurePolicy)
            ComposeSupport.updateNode(impl, badgeLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != badgeKeyHash) {
                GroupHelpers.applyKeyHash(badgeKeyHash, impl, badgeKeyHash, setKeyHash)
            }
            GroupHelpers.startContent(0, badgeContent, ComposerUpdater(impl), impl, 2058660585)
            // Locale.ROOT makes the uppercased text the same whatever the device locale is.
            val offerText = ComposeSupport.stringResource(R.string.str_limited_time_offer, impl).uppercase(Locale.ROOT)
            TextKt2.styledText(offerText, null, 20, badgeTextColor, 0, 0, CaloryUtils.fontFamily(app), impl, 2097536, 50)
            // Closes the badge box, then the outer box that contains it, in reverse order of
            // opening.
            GroupHelpers.endContent(impl, false, true, false, false)
            GroupHelpers.endContent(impl, false, true, false, false)
        }
        return Unit
    }
}
