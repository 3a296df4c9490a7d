/*
 * Draws the fasting progress panel as animated-visibility content. A top-start box holds three
 * things: a circular centre area, a ring drawn by PlateIconLambda, and one clickable icon per
 * fasting stage. While fasting, the centre shows the current stage title, a running timer, a
 * countdown and a percent chip; otherwise it shows an eating-window message. A float state is
 * remembered once and shared by the ring drawing and by each stage icon's offset block, while
 * stepsState supplies the stage models read on every invoke. Tapping the chip or a stage icon
 * calls onSelected through remembered ClickAction objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draw

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import android.content.Context
import app.click.ClickAction
import app.collections.ArrayOps
import androidx.compose.runtime.Applier as Applier2
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.CompositionLocalMap as ComposeSlotTable
import app.flow.MutableStateHolder
import androidx.compose.runtime.State
import app.flow.SnapshotPolicy
import app.calory.util.CaloryUtils as CoroutineLauncher
import app.motion.PhysicsMath
import app.analytics2.BodyStatusEvent
import app.ring.PlateIconLambda
import app.billing.FatSecretUtils
import app.http.method.StringFormatter
import app.ui.layout.Alignment2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.AnimatedVisibilityScope
import graphics.canvas.ChartValueUtils
import androidx.compose.ui.graphics.BlendMode
import app.ui.color.OffsetLambda
import app.ui.filter.ColorFilterFactory
import utils.AppUtils as UnitStyles
import androidx.compose.foundation.layout.Arrangement
import app.ui.layout.BoxLayout
import androidx.compose.foundation.layout.rowMeasurePolicy
import app.ui.layout.RowKt2
import app.ui.log.DispatchAction
import app.tasks.ComposeNodeFactories
import androidx.compose.ui.platform.LocalContext
import app.ui.res.ColorResources
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import x7.ComposeUpdater
import app.ui2.CaloryTextStyles
import app.util.CoroutineUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingDataModel2
import fasting.FastingViewModel3
import kotlin.jvm.internal.Lambda

/**
 * Runs as composable content taking a scope, a composer and a changed mask. What it lays out
 * depends on fastingState.isFasting() and on the current value of stepsState.
 */
class FastingProgressPanel(
    @JvmField val application: CaloryApplication,
    @JvmField val modifier: Modifier2,
    @JvmField val fastingState: FastingViewModel3,
    @JvmField val activity: BaseActivity,
    @JvmField val onSelected: (Any?) -> Unit,
    stepsState: MutableStateHolder,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer2, Int, Unit> {
    /**
     * Kept as a read-only State view of the holder. invoke reads its value once per composition
     * and casts it to an ArrayList of FastingDataModel2, so a value of any other type throws
     * ClassCastException.
     */
    @JvmField val stepsState: State<Any?> = stepsState

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer2, changed: Int) {
        // The group, node and slot calls below need the concrete ComposerImpl, so any other
        // Composer implementation fails this cast.
        val composer = composer as ComposerImpl2
        val context = composer.consume(LocalContext) as Context
        // Tablets get 27 instead of 23 for ringSize and 9 instead of 13 for the inset; both values
        // are only passed on to PlateIconLambda.
        val ringSize = if (application.isTablet()) 27f else 23f
        val ringInset = if (application.isTablet()) 9.0f else 13.0f
        // statusIconSize sizes the ring area and clockSize sizes each stage icon; together with
        // borderWidth they give outerRadius below.
        val statusIconSize = 30f
        val clockSize = 40f
        composer.startReplaceGroup(-1680479388)
        // The slot holds Composer.Empty only on the first composition at this position, so the 0f
        // state is created once and the same instance survives every recomposition.
        var latestPercent = composer.rememberedValue()
        val emptySlot = Composer2.Empty
        if (latestPercent === emptySlot) {
            latestPercent = mutableStateOf(0.0f, SnapshotPolicy.structural)
            composer.updateRememberedValue(latestPercent)
        }
        // This one state instance is handed both to PlateIconLambda and to every stage icon's
        // PhysicsMath offset block.
        val stateHolder = latestPercent as MutableStateHolder
        composer.endReplaceGroup(false)
        val steps = stepsState

        // Outer box holding the ring, its centre content and the stage icons
        composer.startReplaceGroup(733328855)
        val topStart = Alignment2.topStart
        val outerWrap = BoxLayout.rememberBoxMeasurePolicy(topStart, false, composer)
        composer.startReplaceGroup(-1323940314)
        val outerOwner = composer.compoundKeyHash
        val outerLocals = composer.currentCompositionLocalMap
        val target = ComposeNodeFactories.nodeFactory
        val updated = androidx.compose.ui.layout.a_2.g(modifier)
        // The applier type is checked once and the result is reused for every node opened below. A
        // mismatched applier ends composition with an exception instead of creating nodes.
        val applies = composer.applier is Applier2<*>
        if (!applies) {
            invalidApplier()
            throw NullPointerException()
        }
        // A new layout node is created only while the composer is inserting; on recomposition the
        // existing node is reused and only its properties are set again.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(target)
        } else {
            composer.useNode()
        }
        val measurePolicySetter = ComposeNodeFactories.setMeasurePolicy
        ComposeUpdater.set(composer, outerWrap, measurePolicySetter)
        val localsSetter = ComposeNodeFactories.setLocalMap
        ComposeUpdater.set(composer, outerLocals, localsSetter)
        val positionPolicy = ComposeNodeFactories.setCompositeKeyHash
        // The composite key hash is written only on insertion or when the remembered hash differs,
        // so unchanged recompositions skip this write.
        if (composer.inserting || composer.rememberedValue() != outerOwner) {
            DispatchAction.updateKeyHash(outerOwner, composer, outerOwner, positionPolicy)
        }
        DispatchAction.startContent(0, updated, SkippableUpdater(composer), composer, 2058660585)
        val panel = androidx.compose.foundation.layout.b_2.a
        val modifier2 = Modifier
        val wrapperModifier = androidx.compose.ui.draw.a_2.b(
            androidx.compose.foundation.layout.a_2.o(panel.b(), 45f),
            CircleShape
        )
        val center = Alignment2.center

        // Circular centre content
        composer.startReplaceGroup(733328855)
        val innerWrap = BoxLayout.rememberBoxMeasurePolicy(center, false, composer)
        composer.startReplaceGroup(-1323940314)
        val innerOwner = composer.compoundKeyHash
        val innerLocals = composer.currentCompositionLocalMap
        val iconModifier = androidx.compose.ui.layout.a_2.g(wrapperModifier)
        if (!applies) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(target)
        } else {
            composer.useNode()
        }
        ComposeUpdater.set(composer, innerWrap, measurePolicySetter)
        ComposeUpdater.set(composer, innerLocals, localsSetter)
        if (composer.inserting || composer.rememberedValue() != innerOwner) {
            DispatchAction.updateKeyHash(innerOwner, composer, innerOwner, positionPolicy)
        }
        DispatchAction.startContent(0, iconModifier, SkippableUpdater(composer), composer, 2058660585)
        // Chooses between the fasting content and the eating-window message. Each branch opens its
        // own replace group with a distinct key, so a change of state replaces the content instead
        // of reusing the other branch's slots.
        if (fastingState.isFasting()) {
            composer.startReplaceGroup(-1600081729)
            // The icon chosen from elapsedSeconds supplies the title, the chip's image and tint,
            // and the chip's click payload.
            val icon = FatSecretUtils.pickWeighted(fastingState.elapsedSeconds)
            // progress is treated as a fraction: 1.0 or more counts as exceeded, and it is
            // multiplied by 100 for the percent chip.
            val elapsed = fastingState.progress
            val columnModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.c, 16f)
            val arrangement = Arrangement.Center
            val rowAlignment = Alignment2.centerHorizontally
            composer.startReplaceGroup(-483455358)
            val columnPolicy = RowKt2.columnMeasurePolicy(arrangement, rowAlignment, composer)
            composer.startReplaceGroup(-1323940314)
            val columnOwner = composer.compoundKeyHash
            val dotSlot = composer.currentCompositionLocalMap
            val columnContent = androidx.compose.ui.layout.a_2.g(columnModifier)
            if (!applies) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(target)
            } else {
                composer.useNode()
            }
            ComposeUpdater.set(composer, columnPolicy, measurePolicySetter)
            ComposeUpdater.set(composer, dotSlot, localsSetter)
            if (composer.inserting || composer.rememberedValue() != columnOwner) {
                DispatchAction.updateKeyHash(columnOwner, composer, columnOwner, positionPolicy)
            }
            DispatchAction.startContent(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
            val titleModifier = androidx.compose.foundation.layout.d_2.m(
                androidx.compose.foundation.layout.d_2.o(modifier2)
            )
            CaloryTextStyles.CaloryText(icon.title(), titleModifier, if (application.isTablet()) 21 else 16, ColorResources.colorResource(R.color.color_black, composer), 3, 0, UnitStyles.titleFont(application), composer, 2097200, 32)
            CoroutineUtils.VerticalSpace(15, composer, 6)
            CoroutineUtils.FastingTimer(fastingState, application, if (application.isTablet()) 42 else 32, composer, 72, 0)
            CoroutineUtils.VerticalSpace(15, composer, 6)
            val countdownModifier = androidx.compose.foundation.layout.d_2.m(
                androidx.compose.foundation.layout.d_2.o(modifier2)
            )
            val countdownText: String
            // Example: progress 0.8 shows the until string followed by the formatDateLabel text,
            // while 1.0 or 1.3 shows the time-exceeded string instead.
            if (elapsed >= 1.0) {
                countdownText = StringFormatter.groupedString(composer, -1703314698, R.string.str_time_exceeded, composer, false)
            } else {
                // The until branch wraps its lookups in its own group so the two branches keep
                // separate slot layouts.
                composer.startReplaceGroup(-1703314650)
                countdownText = ComposeUpdater.stringResource(R.string.str_until, composer) + " " + fastingState.formatDateLabel(activity, true)
                composer.endReplaceGroup(false)
            }
            CaloryTextStyles.CaloryText(countdownText, countdownModifier, if (application.isTablet()) 21 else 16, ColorResources.colorResource(R.color.detailTextColor, composer), 3, 0, UnitStyles.bodyFont(application), composer, 2097200, 32)
            CoroutineUtils.VerticalSpace(30, composer, 6)
            val cardModifier = androidx.compose.ui.draw.a_2.b(
                androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.o(modifier2)),
                RoundedCornerShape(12.dp)
            )
            composer.startReplaceGroup(-1703313692)
            // Both changed calls always run because or does not short-circuit. Each one records
            // its value in the slot table, and skipping one would shift every slot read after it.
            val iconChanged = composer.changed(onSelected) or composer.changed(icon)
            var iconClick = composer.rememberedValue()
            // The ClickAction is rebuilt when onSelected or the icon changes, so a tap reports the
            // icon currently shown.
            if (iconChanged || iconClick === emptySlot) {
                iconClick = ClickAction(28, onSelected, icon)
                composer.updateRememberedValue(iconClick)
            }
            val onIconClick = iconClick as Function0<*>
            composer.endReplaceGroup(false)
            val stepsModifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.a_2.j(cardModifier, onIconClick),
                10f,
                0.0f,
                2
            )
            val centerVertically = Alignment2.centerVertically
            composer.startReplaceGroup(693286680)
            val rowPolicy = rowMeasurePolicy(arrangement, centerVertically, composer)
            composer.startReplaceGroup(-1323940314)
            val rowOwner = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = androidx.compose.ui.layout.a_2.g(stepsModifier)
            if (!applies) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(target)
            } else {
                composer.useNode()
            }
            ComposeUpdater.set(composer, rowPolicy, measurePolicySetter)
            ComposeUpdater.set(composer, rowLocals, localsSetter)
            if (composer.inserting || composer.rememberedValue() != rowOwner) {
                DispatchAction.updateKeyHash(rowOwner, composer, rowOwner, positionPolicy)
            }
            DispatchAction.startContent(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
            // The chip image is 26 on tablets and 20 otherwise.
            val badgeModifier = androidx.compose.foundation.layout.d_2.h(modifier2, if (application.isTablet()) 26f else 20f)
            val brush = CoroutineUtils.painterFor(icon.iconName(), composer)
            val labelText = icon.title()
            BlendMode.Companion
            ChartValueUtils.defaultIndex
            // The chip image is tinted with the picked icon's own colour code, parsed by
            // CoroutineUtils.parseColor.
            androidx.compose.foundation.a_2.c(brush, labelText, badgeModifier, null, null, 0.0f, ColorFilterFactory.tint(5, CoroutineUtils.parseColor(icon.colorCode()).value.toLong()), composer, 8, 56)
            CoroutineUtils.HorizontalSpace(5, composer, 6)
            val stepsTextModifier = androidx.compose.foundation.layout.d_2.m(
                androidx.compose.foundation.layout.d_2.o(modifier2)
            )
            // Example: progress 0.42 gives formatDecimal(42.0) followed by a percent sign;
            // progress past 1.0 shows values above 100.
            CaloryTextStyles.CaloryText(
                CoroutineLauncher.formatDecimal(elapsed * 100) + "%",
                stepsTextModifier,
                if (application.isTablet()) 21 else 16,
                ColorResources.colorResource(R.color.color_black, composer),
                3,
                0,
                UnitStyles.bodyFont(application),
                composer,
                2097200,
                32
            )
            // Finishes the step row and then the column, in the reverse of the order they were
            // opened.
            DispatchAction.endNodes(composer, false, true, false, false)
            DispatchAction.endNodes(composer, false, true, false, false)
            composer.endReplaceGroup(false)
        } else {
            composer.startReplaceGroup(-1600077421)
            val messageModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.o(modifier2))
            val padding = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.p(messageModifier, padding, padding)
            // Outside a fast only this message fills the centre, in the bold font at 42 on tablets
            // and 32 otherwise.
            CaloryTextStyles.CaloryText(ComposeUpdater.stringResource(R.string.str_eating_window_open, composer), paddedModifier, if (application.isTablet()) 42 else 32, ColorResources.colorResource(R.color.color_black, composer), 3, 0, UnitStyles.boldFont(application), composer, 2097200, 32)
            composer.endReplaceGroup(false)
        }
        // Finishes the circular centre content before the ring and the stage icons are added to
        // the outer box.
        DispatchAction.endNodes(composer, false, true, false, false)
        val canvasModifier = androidx.compose.foundation.layout.a_2.o(modifier, statusIconSize)
        // PlateIconLambda gets the shared float state, the stage list holder, the inset, the ring
        // size and the view model. A new instance is created on every composition, not remembered.
        androidx.compose.foundation.a_2.b(canvasModifier, PlateIconLambda(stateHolder, steps, ringInset, ringSize, fastingState), composer, 0)
        val borderWidth = 2f
        // Division binds first, so 30 - 40 / 2 = 10; this is the radius handed to every stage
        // icon's PhysicsMath block.
        val outerRadius = statusIconSize - clockSize / borderWidth
        composer.startReplaceGroup(-1680471685)
        // The stage list is read through the State once per composition. An empty list draws no
        // icons, and every element must be a FastingDataModel2.
        val iterator = (steps.value as ArrayList<*>).iterator()
        var index = 0
        // Angles start at -90 and each segment advances by its emptySweepAngle. For example,
        // sweeps of 120 and 240 place the icons at -90 and then 30.
        var startAngle = -90.0f
        // One clickable stage icon per segment, rotated to the segment's start angle
        while (iterator.hasNext()) {
            val item = iterator.next()
            val nextIndex = index + 1
            // The position counter throws on Int overflow before the item is used.
            if (index < 0) {
                ArrayOps.throwIndexOverflow()
                throw NullPointerException()
            }
            val fastingModel = item as FastingDataModel2
            val total = fastingModel.emptySweepAngle
            val elapsed = fastingModel.fillSweepAngle.toFloat()
            var finalColor: Long
            // The default colour is one fixed value for dark mode and another for light mode; it
            // is replaced below when the segment counts as reached.
            if (ThemeModel.isDarkModeOn()) {
                ChartValueUtils.defaultIndex
                finalColor = CoroutineUtils.parseColor("#363636").value.toLong()
            } else {
                ChartValueUtils.defaultIndex
                finalColor = CoroutineUtils.parseColor("#EBEBEB").value.toLong()
            }
            val statusColor = fastingModel.bodyStatus
            val progressColor = CoroutineUtils.parseColor(statusColor.colorCode()).value.toLong()
            // A segment with fill takes its status colour only while fasting, and an empty segment
            // takes it only for FedState. Example: fill 45 while not fasting keeps the default
            // colour, while fill 0 with FedState is coloured.
            if (if (elapsed > 0.0f) fastingState.isFasting() else statusColor === BodyStatusEvent.FedState) {
                finalColor = progressColor
            }
            val segmentModifier = androidx.compose.ui.draw.a_2.h(panel.b(), startAngle)
            composer.startReplaceGroup(733328855)
            val segmentWrap = BoxLayout.rememberBoxMeasurePolicy(topStart, false, composer)
            composer.startReplaceGroup(-1323940314)
            val segmentOwner = composer.compoundKeyHash
            val segmentLocals = composer.currentCompositionLocalMap
            val segmentTarget = ComposeNodeFactories.nodeFactory
            val segmentContent = androidx.compose.ui.layout.a_2.g(segmentModifier)
            if (!applies) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(segmentTarget)
            } else {
                composer.useNode()
            }
            val segmentMeasureSetter = ComposeNodeFactories.setMeasurePolicy
            ComposeUpdater.set(composer, segmentWrap, segmentMeasureSetter)
            val segmentLocalsSetter = ComposeNodeFactories.setLocalMap
            ComposeUpdater.set(composer, segmentLocals, segmentLocalsSetter)
            val segmentPositionPolicy = ComposeNodeFactories.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != segmentOwner) {
                DispatchAction.updateKeyHash(segmentOwner, composer, segmentOwner, segmentPositionPolicy)
            }
            DispatchAction.startContent(0, segmentContent, SkippableUpdater(composer), composer, 2058660585)
            val sizeModifier = androidx.compose.foundation.layout.d_2.h(modifier2, clockSize)
            composer.startReplaceGroup(-1703308088)
            // Remembered without keys, so the offset block built from the shared state and
            // outerRadius is created on the first composition of this slot and then reused.
            var offsetSlot = composer.rememberedValue()
            if (offsetSlot === emptySlot) {
                offsetSlot = PhysicsMath(stateHolder, outerRadius, 1)
                composer.updateRememberedValue(offsetSlot)
            }
            val offsetBlock = offsetSlot as Function1<*, *>
            composer.endReplaceGroup(false)
            // Each icon is sized to clockSize (40) and then given the remembered offset block.
            val offsetModifier = androidx.compose.foundation.layout.a_2.k(sizeModifier, offsetBlock)
            val statusStyleColor = ChartValueUtils.transparent
            val circularShape = CircleShape
            // The transparent colour, the 2f borderWidth and OffsetLambda(finalColor) all use the
            // same CircleShape, so the icon's ring colour follows the segment's reached state.
            val ringModifier = androidx.compose.ui.draw.a_2.b(
                androidx.compose.foundation.a_2.f(
                    borderWidth,
                    androidx.compose.foundation.a_2.e(offsetModifier, statusStyleColor, circularShape),
                    OffsetLambda(finalColor),
                    circularShape
                ),
                circularShape
            )
            composer.startReplaceGroup(-1703307217)
            // This is the same non-short-circuit check as the chip's: the stage click is rebuilt
            // whenever onSelected or this stage model changes.
            val modelChanged = composer.changed(onSelected) or composer.changed(fastingModel)
            var modelClick = composer.rememberedValue()
            if (modelChanged || modelClick === emptySlot) {
                modelClick = ClickAction(29, onSelected, fastingModel)
                composer.updateRememberedValue(modelClick)
            }
            val onModelClick = modelClick as Function0<*>
            composer.endReplaceGroup(false)
            val clickModifier = androidx.compose.foundation.a_2.j(ringModifier, onModelClick)
            composer.startReplaceGroup(733328855)
            val badgeWrap = BoxLayout.rememberBoxMeasurePolicy(topStart, false, composer)
            composer.startReplaceGroup(-1323940314)
            val badgeOwner = composer.compoundKeyHash
            val badgeLocals = composer.currentCompositionLocalMap
            val badgeContent = androidx.compose.ui.layout.a_2.g(clickModifier)
            if (!applies) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(segmentTarget)
            } else {
                composer.useNode()
            }
            ComposeUpdater.set(composer, badgeWrap, segmentMeasureSetter)
            ComposeUpdater.set(composer, badgeLocals, segmentLocalsSetter)
            if (composer.inserting || composer.rememberedValue() != badgeOwner) {
                DispatchAction.updateKeyHash(badgeOwner, composer, badgeOwner, segmentPositionPolicy)
            }
            DispatchAction.startContent(0, badgeContent, SkippableUpdater(composer), composer, 2058660585)
            // Counter-rotate so the icon stays upright
            val imageModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.ui.draw.a_2.h(panel.b(), -startAngle), 10f)
            val painter = CoroutineUtils.painterFor(statusColor.iconName(), composer)
            val label = statusColor.title()
            BlendMode.Companion
            // The stage image is tinted with the same finalColor as its ring, so reached stages
            // show their status colour.
            androidx.compose.foundation.a_2.c(painter, label, imageModifier, null, null, 0.0f, ColorFilterFactory.tint(5, finalColor), composer, 8, 56)
            DispatchAction.endNodes(composer, false, true, false, false)
            composer.endReplaceGroup(false)
            composer.endReplaceGroup(true)
            composer.endReplaceGroup(false)
            composer.endReplaceGroup(false)
            // The next icon starts where this segment's sweep ends; fillSweepAngle only affects
            // colour, never position.
            startAngle += total
            index = nextIndex
        }
        // Runs once after the loop, so every stage icon is placed before the outer box is
        // finished.
        DispatchAction.endNodes(composer, false, false, true, false)
        composer.endReplaceGroup(false)
    }
}
