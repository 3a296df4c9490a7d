/*
 * Draws one of two Compose box contents, chosen by the kind fixed in the private constructor: a
 * fasting start card (kind 0) or a macro settings column (kind 1). Each secondary constructor sets
 * kind and fills the shared untyped fields in a fixed order, so render can cast callbackOrHost and
 * target back to the right types. invoke unpacks the three untyped arguments and passes them to
 * render, which creates layout nodes through the composer. The fasting card reads isStarted and
 * startDate from FastingViewModel3, and the macro column reads isActive from the macro view model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication
import app.actions.DrawerTabColorSetter
import app.calory.util.CaloryUtils
import app.billing.DateHelper
import androidx.compose.ui.hapticfeedback.HapticFeedback as FastingPlanItem
import fasting.FastingViewModel3
import app.macro2.MainViewModel as MacroViewModel
import app.color.ToggleStateSetter as MacroClickAction
import app.color.ColorFieldSetter as MacroToggleAction
import app.ui.icons.ColoredIconContent
import app.ui2.CaloryTextStyles
import app.ui.layout.j1_2
import app.ui.filter.ColorFilterFactory
import app.flow.ContentLambda as e2_2
import java.util.Date
import kotlin.jvm.internal.Lambda

/**
 * Only the two public constructors can set kind, and they set it to 0 or 1. callbackOrHost holds
 * the plan for kind 0 and the activity for kind 1. target holds the activity for kind 0 and the
 * macro for kind 1.
 */
class FastingSettingBoxContent private constructor(
    @JvmField val kind: Int,
    @JvmField val viewModel: androidx.lifecycle.ViewModel,
    @JvmField val application1: CaloryApplication,
    @JvmField val callbackOrHost: Any,
    @JvmField val target: Any,
    @JvmField val color: Long
) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fasting card, kind 0: the plan goes into callbackOrHost and the activity into target, which
     * is the order the kind 0 branch of render casts them back in.
     */
    constructor(
        viewModel: FastingViewModel3,
        plan: FastingPlanItem,
        activity: FastingActivity,
        application: CaloryApplication,
        color: Long
    ) : this(0, viewModel, application, plan, activity, color)

    /**
     * Macro column, kind 1: the activity goes into callbackOrHost and the macro into target,
     * matching the casts in the else branch of render.
     */
    constructor(
        viewModel: MacroViewModel,
        application: CaloryApplication,
        activity: BaseActivity,
        macro: MacroObject,
        color: Long
    ) : this(1, viewModel, application, activity, macro, color)

    /**
     * The arity matches Lambda(3). Arguments of any other runtime type throw ClassCastException,
     * and a null i fails the Number cast. It always returns Unit.
     */
    override fun invoke(boxScope: Any?, composer2: Any?, i: Any?): Any? {
        render(boxScope as h1.t_2, composer2 as v1.m_2, (i as Number).toInt())
        return Unit
    }

    fun render(boxScope: h1.t_2, composer: v1.m_2, i: Int) {
        val zero = 0
        val modifierCompanion = h2.n_2.b
        // Any kind other than 0 takes the macro branch; the constructors only ever set 0 or 1.
        when (kind) {
            0 -> {
                // Skip recomposition when nothing changed
                if ((i and 0x51) == 16) {
                    // The mask keeps bits 0, 4 and 6 of i. With i = 16 the result is 16, so
                    // skipping is considered. With i = 17 or i = 80 the result is not 16, and the
                    // card is always drawn. Even when the mask matches, skipping also depends on
                    // the composer's D() result.
                    val skipComposer = composer as v1.q_2
                    if (skipComposer.D()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val fillModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion)
                // The same 16f value is passed to the shape factory in the modifier chain and is
                // used again later for the edit icon's size.
                val cornerSize = 16f
                val viewModel = viewModel as FastingViewModel3
                // The full modifier is wrapped with the 16f shape. A DrawerTabColorSetter built
                // from the view model, plan and activity is then attached, and further layout
                // values follow.
                val modifier =
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.a_2.j(
                            androidx.compose.ui.draw.a_2.b(fillModifier, m1.f_2.a(cornerSize)),
                            DrawerTabColorSetter(viewModel, callbackOrHost as FastingPlanItem, target as FastingActivity, 5)
                        ),
                        0.0f,
                        14,
                        1
                    )
                val start = h2.b_2.r0
                val composerImpl = composer as v1.q_2
                // Column
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = h1.v_2.a(h1.j_2.c, start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val nodeFactory = c3.k_2.b
                val columnContent = androidx.compose.ui.layout.a_2.g(modifier)
                // This check is computed once and reused for the title row below. If the applier
                // is not an Applier, invalidApplier is called and a NullPointerException is
                // thrown, so composition stops here.
                val hasApplier = composerImpl.applier is androidx.compose.runtime.Applier<*>
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // On first composition (inserting) a new node is created from nodeFactory; on
                // later recompositions the existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = c3.k_2.e
                x7.f_2.t(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = c3.k_2.d
                x7.f_2.t(composerImpl, columnLocals, setLocals)
                val setHash = c3.k_2.f
                // The compound key hash is only written when the node is new or the remembered
                // value differs, so an unchanged hash causes no write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    d4.c_2.r(columnHash, composerImpl, columnHash, setHash)
                }
                d4.c_2.s(composerImpl, columnContent, composerImpl, zero, 2058660585)
                // Title row
                val rowModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                val spaceBetween = h1.j_2.e
                val centerVertically = h2.b_2.o0
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = j1_2.a(spaceBetween, centerVertically, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.a_2.g(rowModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, rowPolicy, setMeasurePolicy)
                x7.f_2.t(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    d4.c_2.r(rowHash, composerImpl, rowHash, setHash)
                }
                d4.c_2.s(composerImpl, rowContent, composerImpl, zero, 2058660585)
                val titleModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion)
                val groupKey: Int
                val titleRes: Int
                // The title text and its group key are chosen together. When started, the title is
                // str_started; otherwise it is str_fasting_start_time. Each variant gets its own
                // key so the composer keeps the two apart.
                if (viewModel.isStarted()) {
                    groupKey = -1616594451
                    titleRes = R.string.str_started
                } else {
                    groupKey = -1616594409
                    titleRes = R.string.str_fasting_start_time
                }
                val s = a.d_2.v(composerImpl, groupKey, titleRes, composerImpl, false)
                // The title uses size 26 on tablets and 20 otherwise, with color_black and the
                // title font.
                CaloryTextStyles.CaloryText(
                    s,
                    titleModifier,
                    if (application1.isTablet()) 26 else 20,
                    j0.q_2.y(
                        R.color.color_black,
                        composerImpl
                    ),
                    3,
                    0,
                    CaloryUtils.titleFont(application1),
                    composerImpl,
                    2097200,
                    32
                )
                composerImpl.startReplaceableGroup(-2134379782)
                // The pencil icon is drawn only while viewModel.isStarted() is true, and it is
                // tinted with the color passed to the constructor.
                if (viewModel.isStarted()) {
                    lf.a_2.B(5, composerImpl, 6)
                    val iconModifier = androidx.compose.foundation.layout.d_2.h(modifierCompanion, cornerSize)
                    val editIcon = lf.a_2.D1(R.drawable.pencil_icon_svg, composerImpl)
                    androidx.compose.foundation.a_2.c(
                        editIcon,
                        "Edit",
                        iconModifier,
                        null,
                        null,
                        0.0f,
                        ColorFilterFactory.tint(5, color),
                        composerImpl,
                        440,
                        56
                    )
                }
                d4.c_2.t(composerImpl, false, false, true, false)
                composerImpl.endReplaceableGroup()
                lf.a_2.Q(5, composerImpl, 6)
                // Start date and time
                val dateModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion)
                // startDate.value must be a non-null Date. Anything else fails the cast here, and
                // again when the time is formatted.
                val startDate = viewModel.startDate
                val s1 =
                    DateHelper.formatDay(startDate.value as Date)
                // The detail line combines the formatted day, a comma separator and the time
                // formatted with the hh:mm a pattern. Its size is 19 on tablets and 15 otherwise.
                CaloryTextStyles.CaloryText(
                    d4.c_2.f(s1, ", ", CaloryUtils.formatDate("hh:mm a", startDate.value as Date)),
                    dateModifier,
                    if (application1.isTablet()) 19 else 15,
                    j0.q_2.y(
                        R.color.detailTextColor,
                        composerImpl
                    ),
                    3,
                    0,
                    CaloryUtils.detailFont(application1),
                    composerImpl,
                    2097200,
                    32
                )
                d4.c_2.t(composerImpl, false, true, false, false)
                return
            }

            else -> {
                // Skip recomposition when nothing changed
                if ((i and 0x51) == 16) {
                    val skipComposer = composer as v1.q_2
                    if (skipComposer.D()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val fillWidthModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                // These three casts depend on the kind 1 constructor's field order: activity in
                // callbackOrHost and macro in target.
                val viewModel = viewModel as MacroViewModel
                val activity = callbackOrHost as BaseActivity
                val macro = target as MacroObject
                val composerImpl = composer as v1.q_2
                // Column
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = h1.v_2.a(h1.j_2.c, h2.b_2.q0, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val nodeFactory = c3.k_2.b
                val columnContent = androidx.compose.ui.layout.a_2.g(fillWidthModifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                x7.f_2.t(composerImpl, columnPolicy, c3.k_2.e)
                x7.f_2.t(composerImpl, columnLocals, c3.k_2.d)
                val setHash = c3.k_2.f
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    d4.c_2.r(columnHash, composerImpl, columnHash, setHash)
                }
                // Unlike the fasting branch, the column content is invoked directly with a wrapped
                // composer, and only then is the replaceable group with key 2058660585 opened.
                columnContent.invoke(e2_2(composerImpl), composerImpl, zero)
                composerImpl.startReplaceableGroup(2058660585)
                // The header slot renders MacroHeaderContent over the view model, application and
                // macro, wrapped by lf.a_2.j0 under its own key.
                g0.d_2.n(
                    0.0f,
                    0,
                    null,
                    lf.a_2.j0(composerImpl, 279850940, MacroHeaderContent(viewModel, application1, macro, 2)),
                    composerImpl,
                    3072,
                    7
                )
                // The colored icon uses the constructor's color; its action is a MacroClickAction
                // over the view model with 0.
                g0.d_2.o(
                    0.0f,
                    lf.a_2.j0(composerImpl, 1402286138, ColoredIconContent(color, 2)),
                    MacroClickAction(viewModel, 0),
                    composerImpl,
                    48,
                    1
                )
                // The active toggle takes its state from isActive.value, which must be a non-null
                // Boolean. Its action is a MacroToggleAction built with 1, and the application and
                // activity are passed in as well.
                g0.d_2.r(
                    x7.f_2.u(R.string.str_active, composerImpl),
                    MacroToggleAction(viewModel, 1),
                    viewModel.isActive.value as Boolean,
                    application1,
                    activity,
                    0,
                    0,
                    0,
                    composerImpl,
                    36864,
                    224
                )
                d4.c_2.t(composerImpl, false, true, false, false)
                return
            }
        }
    }
}
