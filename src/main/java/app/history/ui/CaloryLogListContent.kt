/*
 * Builds the history's list of calorie entries with Compose's low-level node calls. One full-width
 * column holds a row per CaloryLog, and each row splits into a weighted text column (name,
 * serving, optional macros) and an icon-and-value row. Every layout follows the same sequence:
 * open a replaceable group, create or reuse a node, set its measure policy, locals and key hash,
 * materialize the modifier, and later close the groups. These open and close calls must stay
 * balanced. Each row binds onEdit and onDelete to its log, and one native ad may follow a row for
 * non-premium users.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.history.ui

import kotlin.Unit as Unit2
import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.compose.foundation.layout.ColumnScope as ColumnScope2
import com.google.android.gms.ads.nativead.NativeAd as AdConfig
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Applier
import app.flow.ContentLambda
import appstate.AppHolder
import app.history.ui.HistoryPlan as PlanRegistry
import callbacks.ComposableContent
import com.android.billingclient.api.j0_2
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import composables.ComposeSupport
import app.history.ui.CaloryLogRows as FoodLogFormatter
import groups.ComposeGroups
import app.calory.util.CaloryUtils
import helpers.MacroSettings
import inspect.InspectorDefaults
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import lambdas.ComposeLambdas
import layout.Arrangements as Arrangement2
import layout.ColumnPolicy
import layout.RowPolicy
import app.collections.ArrayOps
import modifiers.ComposedModifiers
import app.tasks.ComposeNodeFactories
import ranges.RangeMath
import app.ui.res.ColorResources
import shape.Shapes as RoundedShapes
import app.ui.layout.Alignment2
import androidx.compose.ui.Modifier
import helpers.ComposeResources as NodeValues
import app.calory.daily.HistoryViewModel
import app.calory.daily.CaloryLogDisplayModel
import app.ui2.CaloryTextStyles
import java.util.ArrayList

/**
 * Content of the rounded setting box: one clickable row per calorie log,
 * followed by a banner ad after the row the view model selects.
 */
class CaloryLogListContent(
    val calorieLogs: ArrayList<CaloryLog>,
    val app: CaloryApplication,
    val activity: BaseActivity,
    val selectedDayOfMonth: Int,
    val viewModel: HistoryViewModel,
    val adConfig: AdConfig?,
    val context: Context,
    val onEdit: Function1<CaloryLog, Unit2>,
    val onDelete: Function1<CaloryLog, Unit2>,
    val iconTint: Long
) : Lambda<Unit2>(3), ComposableContent {
    /**
     * Compose passes the column scope, the composer and the changed bits as untyped arguments.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Unit2 {
        scope as ColumnScope2
        composer as Composer2
        val flags = (changed as Number).toInt()
        // Skips only when the masked bits equal exactly 16 and the composer is skipping. Unlike
        // the chart box, the scope's change state is never asked for here, so only the caller's
        // bits decide.
        if ((flags and 0x51) == 16 && (composer as ComposerImpl2).skipping()) {
            (composer as ComposerImpl2).skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier
            val columnModifier = androidx.compose.animation.a_2.a(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
            )
            // iconTint is read once and tints the icons and both value texts of every row.
            val tint = iconTint
            val composerImpl = composer as ComposerImpl2
            // Each numeric key identifies a group to the composer. Every startReplaceableGroup
            // here is matched by an end call further down, and changing a key or dropping an end
            // call breaks group matching.
            composerImpl.startReplaceableGroup(-483455358)
            val topArrangement = Arrangement2.top
            val startAlignment = Alignment2.start
            // The outer column stacks its children from the top and aligns them to the start.
            val columnPolicy = ColumnPolicy.columnMeasurePolicy(topArrangement, startAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnFactory = ComposeNodeFactories.nodeFactory
            val columnMaterializer = androidx.compose.ui.layout.a_2.g(columnModifier)
            // Checked once and reused for every node below. Nodes can only be emitted into a
            // Compose Applier; any other applier is reported through invalidApplier.
            val hasApplier = composerImpl.applier is Applier<*>
            if (!hasApplier) {
                ComposeSupport.invalidApplier()
            }
            // On first composition (inserting) a new node is created; on recomposition the
            // existing node is reused, so the emitted structure must match between passes.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(columnFactory)
            } else {
                composerImpl.useNode()
            }
            // The measure policy and composition locals are written on every pass through the
            // given setters.
            NodeValues.update(composerImpl, columnPolicy, ComposeNodeFactories.setMeasurePolicy)
            NodeValues.update(composerImpl, columnLocals, ComposeNodeFactories.setLocalMap)
            val columnSetKeyHash = ComposeNodeFactories.setKeyHash
            // The key hash is written only when the node is new or the remembered value differs,
            // which avoids a redundant update on unchanged recompositions.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                ComposeGroups.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, columnSetKeyHash)
            }
            // The same materialize call, with key 2058660585, follows every layout node below.
            ComposeGroups.materialize(0, columnMaterializer, ContentLambda(composerImpl), composerImpl, 2058660585)
            // One group wraps the whole loop, so a changing number of entries stays inside it.
            composerImpl.startReplaceableGroup(-1740510855)
            val iterator = calorieLogs.iterator()
            // index counts rows from 0 and is compared with the view model's ad row after each row
            // is emitted.
            var index = 0
            while (iterator.hasNext()) {
                val log = iterator.next()
                val nextIndex = index + 1
                // index only goes negative after it overflows past Int.MAX_VALUE rows; that case
                // is reported through throwIndexOverflow.
                if (index < 0) {
                    ArrayOps.throwIndexOverflow()
                }
                val application = app
                val hostActivity = activity
                // Builds the row's title, serving, value and unit texts from the log via
                // describeFood.
                val displayModel = FoodLogFormatter.toDisplayModel(log, application, hostActivity)
                val rowBase = androidx.compose.foundation.layout.d_2.o(
                    androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                )
                // Two runners bind this log to onEdit and onDelete. Each invokes its action with
                // the log whatever its mode, and both go into the row's clickable modifier.
                val editAction = CaloryLogActionRunner(onEdit, log, 0)
                val deleteAction = CaloryLogActionRunner(onDelete, log, 1)
                val clickableModifier = ComposedModifiers.composed(
                    rowBase, InspectorDefaults.noInspectorInfo,
                    androidx.compose.foundation.b_2(null, null, null, editAction, null, deleteAction, true)
                )
                // The 10f value is used both for the row's rounded shape and as one of its padding
                // arguments.
                val cornerRadius = 10f
                val rowModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.ui.draw.a_2.b(clickableModifier, RoundedShapes.rounded(cornerRadius)),
                        0.0f, cornerRadius, 1
                    ),
                    26f, 0.0f, 20f, 0.0f, 10
                )
                // spaceBetween puts the text column at the start and the icon-and-value part at
                // the end, both centered vertically.
                val rowArrangement = Arrangement2.spaceBetween
                val rowAlignment = Alignment2.centerVertically
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicy.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                // nodeFactory and the three setters fetched below are reused for every nested node
                // in this row.
                val nodeFactory = ComposeNodeFactories.nodeFactory
                val rowMaterializer = androidx.compose.ui.layout.a_2.g(rowModifier)
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
                NodeValues.update(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocalMap = ComposeNodeFactories.setLocalMap
                NodeValues.update(composerImpl, rowLocals, setLocalMap)
                val setKeyHash = ComposeNodeFactories.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    ComposeGroups.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, rowMaterializer, ContentLambda(composerImpl), composerImpl, 2058660585)
                // A weight of zero or less is rejected with IllegalArgumentException before the
                // weight element is built.
                if (!(0.75f > 0.0)) {
                    val errorMessage = "invalid weight " + 0.75f + "; must be greater than zero"
                    throw IllegalArgumentException(errorMessage)
                }
                // The text column takes weight 0.75 (capped at Float.MAX_VALUE) with fill set to
                // true, and shares the row with the unweighted icon-and-value part.
                val weightElement = LayoutWeightElement(RangeMath.coerceAtMost(0.75f, Float.MAX_VALUE), true)
                composerImpl.startReplaceableGroup(-483455358)
                val textColumnPolicy = ColumnPolicy.columnMeasurePolicy(Arrangement2.top, startAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val textColumnKeyHash = composerImpl.compoundKeyHash
                val textColumnLocals = composerImpl.currentCompositionLocalMap
                val textColumnMaterializer = androidx.compose.ui.layout.a_2.g(weightElement)
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeValues.update(composerImpl, textColumnPolicy, setMeasurePolicy)
                NodeValues.update(composerImpl, textColumnLocals, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != textColumnKeyHash) {
                    ComposeGroups.updateKeyHash(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, textColumnMaterializer, ContentLambda(composerImpl), composerImpl, 2058660585)
                val titleModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion)
                // The title is drawn at size 16 in black with the medium font. The subtitle below
                // uses size 16 in gray with the regular font, 5 units lower.
                CaloryTextStyles.CaloryText(
                    displayModel.title, titleModifier, 16,
                    ColorResources.colorResource(R.color.color_black, composerImpl), 5, 0,
                    CaloryUtils.mediumFont(application), composerImpl, 2097584, 32
                )
                ComposeLambdas.verticalSpace(5, composerImpl, 6)
                val subtitleModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion)
                CaloryTextStyles.CaloryText(
                    displayModel.subtitle, subtitleModifier, 16,
                    ColorResources.colorResource(R.color.grayColor, composerImpl), 5, 0,
                    CaloryUtils.regularFont(application), composerImpl, 2097584, 32
                )
                // This group is opened on every pass, whether or not the macro line is shown, so
                // the group structure stays the same.
                composerImpl.startReplaceableGroup(-1832193643)
                // The macro line appears only when the app's setting shows macros and the log's
                // caloryType is 1.
                if (MacroSettings.showsMacros(application)) {
                    val caloryType = log.getCaloryType()
                    if (caloryType == 1) {
                        ComposeLambdas.verticalSpace(5, composerImpl, 6)
                        val macroModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion)
                        // Each amount is formatted in US style with grouping and at most one
                        // decimal. For example, fat 1234.56, carbs 12.0 and protein 7.44 give "F:
                        // 1,234.6 •  C: 12 •  P: 7.4".
                        CaloryTextStyles.CaloryText(
                            "F: " + CaloryUtils.formatNumber(log.getField_fat()) +
                                " \u2022  C: " + CaloryUtils.formatNumber(log.getField_carbs()) +
                                " \u2022  P: " + CaloryUtils.formatNumber(log.getField_protein()),
                            macroModifier, 16,
                            ColorResources.colorResource(R.color.grayColor, composerImpl), 5, 0,
                            CaloryUtils.regularFont(application), composerImpl, 2097584, 32
                        )
                    }
                }
                // Together these two calls close what the text column opened, so the
                // icon-and-value row that follows becomes the outer row's second child.
                ComposeGroups.endGroups(composerImpl, false, false, true, false)
                composerImpl.endReplaceableGroup(false)
                val iconRowModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, null, 3)
                composerImpl.startReplaceableGroup(693286680)
                // The icon row lays its children out from the start, centered vertically like the
                // outer row.
                val iconRowPolicy = RowPolicy.rowMeasurePolicy(Arrangement2.start, rowAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val iconRowKeyHash = composerImpl.compoundKeyHash
                val iconRowLocals = composerImpl.currentCompositionLocalMap
                val iconRowMaterializer = androidx.compose.ui.layout.a_2.g(iconRowModifier)
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeValues.update(composerImpl, iconRowPolicy, setMeasurePolicy)
                NodeValues.update(composerImpl, iconRowLocals, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != iconRowKeyHash) {
                    ComposeGroups.updateKeyHash(iconRowKeyHash, composerImpl, iconRowKeyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, iconRowMaterializer, ContentLambda(composerImpl), composerImpl, 2058660585)
                // The plate icon takes priority over the note icon. A non-empty iconName shows the
                // category glyph; otherwise a non-empty note shows the note glyph. When both are
                // empty, only the spacer follows.
                if (log.getIconName().length > 0) {
                    // Each branch has its own group key, so the composer can tell which branch was
                    // emitted on the previous pass.
                    composerImpl.startReplaceableGroup(-601633457)
                    CaloryTextStyles.categoryIcon(
                        CaloryUtils.imageOf(CaloryUtils.iconResource(log.getIconName())),
                        18, tint, 0, composerImpl, 3120, 0
                    )
                    composerImpl.endReplaceableGroup(false)
                } else {
                    composerImpl.startReplaceableGroup(-601633051)
                    if (log.getNote().length > 0) {
                        CaloryTextStyles.noteIcon(
                            CaloryUtils.imageOf(CaloryUtils.drawableResource("icons8-note")),
                            18, tint, 0, composerImpl, 3120, 0
                        )
                    }
                    composerImpl.endReplaceableGroup(false)
                }
                // A 10-unit gap sits before the value column even when no icon was drawn.
                ComposeLambdas.horizontalSpace(10, composerImpl, 6)
                val valueColumnModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, null, 3)
                val valueArrangement = Arrangement2.center
                val endAlignment = Alignment2.end
                composerImpl.startReplaceableGroup(-483455358)
                // The value column centers its children vertically and aligns them to the end.
                val valueColumnPolicy = ColumnPolicy.columnMeasurePolicy(valueArrangement, endAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val valueColumnKeyHash = composerImpl.compoundKeyHash
                val valueColumnLocals = composerImpl.currentCompositionLocalMap
                val valueColumnMaterializer = androidx.compose.ui.layout.a_2.g(valueColumnModifier)
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeValues.update(composerImpl, valueColumnPolicy, setMeasurePolicy)
                NodeValues.update(composerImpl, valueColumnLocals, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != valueColumnKeyHash) {
                    ComposeGroups.updateKeyHash(valueColumnKeyHash, composerImpl, valueColumnKeyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, valueColumnMaterializer, ContentLambda(composerImpl), composerImpl, 2058660585)
                val valueModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion)
                // The value is drawn at size 19 and its unit at size 13, 1 unit apart, both in
                // iconTint with the medium font.
                CaloryTextStyles.CaloryText(
                    displayModel.valueText, valueModifier, 19, tint, 6, 0,
                    CaloryUtils.mediumFont(application), composerImpl, 2097584, 32
                )
                ComposeLambdas.verticalSpace(1, composerImpl, 6)
                val valueLabelModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion)
                CaloryTextStyles.CaloryText(
                    displayModel.valueLabel, valueLabelModifier, 13, tint, 6, 0,
                    CaloryUtils.mediumFont(application), composerImpl, 2097584, 32
                )
                // These three identical calls close, innermost first, the value column, the icon
                // row and the outer row.
                ComposeGroups.endGroups(composerImpl, false, true, false, false)
                ComposeGroups.endGroups(composerImpl, false, true, false, false)
                ComposeGroups.endGroups(composerImpl, false, true, false, false)
                // The ad group is opened for every row and closed at the end of the iteration,
                // whether or not an ad is emitted.
                composerImpl.startReplaceableGroup(813454784)
                val model = viewModel
                // adDayOfMonth and adRowIndex both return 0, so the ad can only appear when
                // selectedDayOfMonth is 0, and then only after the row at index 0. With three logs
                // on day 0, the ad follows only the first row.
                val adDay = model.adDayOfMonth
                // The ad goes after the row chosen by the view model, for non-premium users only
                if (selectedDayOfMonth == adDay && index == model.adRowIndex) {
                    val currentApp = AppHolder.instance()
                    // The premium check uses the current app instance from AppHolder rather than
                    // the captured app.
                    if (!PlanRegistry.isPremium(currentApp)) {
                        val config = adConfig
                        if (config != null) {
                            // A null adConfig shows nothing. Here false is the second argument,
                            // whereas the animated banner passes true.
                            j0_2.b(config, false, context, hostActivity, composerImpl, 4664, 0)
                        }
                    }
                }
                composerImpl.endReplaceableGroup(false)
                // index advances only after the ad check, so each row is checked against its own
                // position.
                index = nextIndex
            }
            // These close the outer column's node and groups, balancing the calls made before the
            // loop.
            ComposeGroups.endGroups(composerImpl, false, false, true, false)
            composerImpl.endReplaceableGroup(false)
        }
        return Unit2
    }
}

/** A history row's texts: the food's name, its serving, and its value with the value's unit. */
internal object CaloryLogRows {
    /**
     * Delegates to describeFood. The title, subtitle, valueText and valueLabel properties below
     * read its foodName, servingSize, value and unit.
     */
    @JvmStatic
    fun toDisplayModel(log: CaloryLog, application: CaloryApplication, activity: BaseActivity): CaloryLogDisplayModel =
        app.background.task.FoodLogFormatter.describeFood(log, application, activity)
}

private val CaloryLogDisplayModel.title: String get() = foodName
private val CaloryLogDisplayModel.subtitle: String get() = servingSize
private val CaloryLogDisplayModel.valueText: String get() = value
private val CaloryLogDisplayModel.valueLabel: String get() = unit

/**
 * Plain accessors for the log fields that the rows read.
 */
private fun CaloryLog.getCaloryType() = caloryType
private fun CaloryLog.getField_fat() = field_fat
private fun CaloryLog.getField_carbs() = field_carbs
private fun CaloryLog.getField_protein() = field_protein
private fun CaloryLog.getIconName() = iconName
private fun CaloryLog.getNote() = note

/**
 * Fonts are looked up from the application on each call, once for every text drawn.
 */
private fun CaloryUtils.Companion.mediumFont(application: CaloryApplication) = CaloryUtils.getMediumFont(application)
private fun CaloryUtils.Companion.regularFont(application: CaloryApplication) = CaloryUtils.getRegularFont(application)

/** A macro amount in grams, to one decimal. */
private fun CaloryUtils.Companion.formatNumber(value: Double): String =
    java.text.DecimalFormat("#,##0.#", java.text.DecimalFormatSymbols(java.util.Locale.US)).format(value)

/** A plate's category icon: its glyph in the plate icon font. */
private fun CaloryUtils.Companion.iconResource(iconName: String): String = AppHolder.instance().getPlateIconByName(iconName)

/** An icon of the app's icon font, by its name. */
private fun CaloryUtils.Companion.drawableResource(iconName: String): String = CaloryUtils.iconText(CaloryUtils.getIconCode(iconName))

/**
 * Returns the glyph string unchanged, because icons are drawn as text glyphs.
 */
private fun CaloryUtils.Companion.imageOf(glyph: String): String = glyph

/** A log's plate icon, [size] sp in [tint]. */
private fun CaloryTextStyles.categoryIcon(glyph: String, size: Int, tint: Long, padding: Int, composer: Composer2, changed: Int, defaults: Int) =
    CaloryTextStyles.CaloryPlateIcon(glyph, size, androidx.compose.ui.graphics.Color(tint.toULong()), padding, composer, changed, defaults)

/** A log's note icon, [size] sp in [tint]. */
private fun CaloryTextStyles.noteIcon(glyph: String, size: Int, tint: Long, padding: Int, composer: Composer2, changed: Int, defaults: Int) =
    CaloryTextStyles.CaloryIcon(glyph, size, tint, padding, composer, changed, defaults)

/**
 * Where the history's one banner ad goes: after the first entry of the first day listed (day 0,
 * row 0), for users who have not bought premium.
 */
private val HistoryViewModel.adDayOfMonth: Int get() = 0
/**
 * Fixed at 0, like adDayOfMonth above.
 */
private val HistoryViewModel.adRowIndex: Int get() = 0

/**
 * Ignores the boolean and calls the plain endReplaceableGroup, so each such call closes exactly
 * one replaceable group.
 */
internal fun ComposerImpl2.endReplaceableGroup(@Suppress("UNUSED_PARAMETER") unused: Boolean) = endReplaceableGroup()

/** Whether the application's user has bought premium. */
internal object HistoryPlan {
    // Delegates to BillingUtils.isPurchased; it is called only for a row at the ad position.
    @JvmStatic
    fun isPremium(application: CaloryApplication) = app.billing.BillingUtils.isPurchased(application)
}

/**
 * Exposes ComposerImpl's skipping state for the skip check in invoke.
 */
private fun ComposerImpl2.skipping() = skipping
