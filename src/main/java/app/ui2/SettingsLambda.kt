/*
 * Supplies the content of three different UI slots from one three-argument function, chosen by
 * kind. Kind 0 passes a remembered click handler and a HeaderIconContent lambda to q1.x0_2.a and
 * then shows a text. Kind 1 shows a fasting duration label next to a value box holding days and
 * hours chips driven by a FastingPlanViewModel2. Kind 2 builds a row using color and shows a
 * delete icon for one s1.s3_2 value. Each secondary constructor stores its two operands in first
 * and second in its own order, and the matching branch casts them back. Every node follows the
 * same sequence: open groups, check the applier, start a reusable node, create or reuse it, pass
 * policy, locals and hash to it, then emit its children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import app.calory.util.CaloryUtils
import com.ralvotia.calory.utils.CaloryApplication as AppProvider
import fasting.FastingPlanViewModel2
import app.fasting.PlanClickAction
import app.food.ui.AnimatedTextContent
import app.util.CoroutineUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Lambda

/**
 * The primary constructor is private, so kind is only ever 0, 1 or 2, each paired with the operand
 * types its secondary constructor accepts.
 */
class SettingsLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val color: Long,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 2: first holds the application used for scaled sizes, and second holds the s1.s3_2
     * value tested against EndToStart.
     */
    constructor(color: Long, application: CaloryApplication, swipeDirection: s1.s3_2) :
        this(2, color, application, swipeDirection)

    /**
     * Kind 1: first holds the application passed on to the label typeface and to both
     * AnimatedTextContent lambdas, and second holds the plan whose daysPart and hoursPart fill the
     * chips.
     */
    constructor(application: CaloryApplication, color: Long, plan: FastingPlanViewModel2) :
        this(1, color, application, plan)

    /**
     * Kind 0 stores its parameters in a different order than it takes them: onClick goes to first
     * and text to second, which the kind 0 branch casts back as Function0 and String.
     */
    constructor(onClick: Function0<*>, text: String, color: Long) :
        this(0, color, onClick, text)

    // Row content of the top bar (kind 0) and of the fasting duration setting row (kind 1).
    @Suppress("UNCHECKED_CAST")
    fun rowContent(rowScope: h1.k1_2, composer: v1.m_2, changed: Int) {
        val centerVertically = h2.b_2.o0
        val zero: Int = 0
        val modifier = h2.n_2.b
        val second = this.second
        val first = this.first
        // Only kind 0 has its own branch. Any other kind runs else, which expects first to be a
        // CaloryApplication and second a FastingPlanViewModel2, as the kind 1 constructor stores
        // them.
        when (kind) {
            0 -> {
                // 0x51 keeps bits 0, 4 and 6, so the result is 16 only when bit 4 is set and bits
                // 0 and 6 are clear. Only then, and only if impl.skipping also holds, does this return
                // before emitting anything.
                if ((changed and 0x51) == 16) {
                    val impl = composer as v1.q_2
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The Function0<Unit> cast cannot check its type argument, so any Function0
                // passes; the String cast throws ClassCastException if second holds anything else.
                val onClick = first as Function0<Unit>
                val text = second as String
                val colorLocal = color
                val impl = composer as v1.q_2
                impl.startReplaceableGroup(693286680)
                val measurePolicy = h1.j1_2.a(h1.j_2.a, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val hash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val factory = c3.k_2.b
                val skippable = androidx.compose.ui.layout.a_2.g(modifier)
                // Everything below requires impl.applier to be a androidx.compose.runtime.Applier<*>. Any other value ends this call
                // with NullPointerException.
                if (impl.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // Exactly one of createNode(factory) and useNode() runs per node, chosen by
                // impl.inserting; factory is used only on the inserting path.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                x7.f_2.t(impl, measurePolicy, c3.k_2.e)
                x7.f_2.t(impl, localMap, c3.k_2.d)
                val setHash = c3.k_2.f
                // The hash is written only when impl.inserting is set or the stored value differs from it,
                // so an unchanged hash is not written again.
                if (impl.inserting || impl.rememberedValue() != hash) {
                    d4.c_2.r(hash, impl, hash, setHash)
                }
                d4.c_2.s(impl, skippable, impl, zero, 2058660585)
                // This group wraps only the onClick memo and is ended right after it, before the
                // handler is passed on.
                impl.startReplaceableGroup(1240873588)
                // The wrapper from j0.h_2.q is rebuilt only when impl.changed(onClick) holds or the
                // stored value is androidx.compose.runtime.Composer.Empty. Otherwise the stored wrapper is reused, so the same
                // instance reaches q1.x0_2.a while onClick is unchanged.
                val isChanged = impl.changed(onClick)
                val rememberedValue = impl.rememberedValue()
                val rememberedClick = (if (isChanged || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                    j0.h_2.q(onClick, 25, impl)
                } else rememberedValue) as Function0<Unit>
                impl.endReplaceableGroup()
                // colorLocal goes both into HeaderIconContent(colorLocal, 1) and to the text
                // below, so both use this instance's color.
                q1.x0_2.a(
                    rememberedClick, null, false, null,
                    CoroutineUtils.composableLambda(impl, 51787373, HeaderIconContent(colorLocal, 1)),
                    impl, 24576, 14
                )
                // The typeface comes from AppProvider.getInstance(), which is CaloryApplication
                // under an import alias, whereas the kind 1 branch loads it from the application
                // captured in first.
                CaloryTextStyles.CaloryText(
                    text, null, 19, colorLocal, 0, 0,
                    CaloryUtils.loadSemiBoldTypeface(AppProvider.getInstance()),
                    impl, 2097536, 50
                )
                // There is one d4.c_2.t call for each node started with impl.startReusableNode(). Kind 1 below
                // follows the same count.
                d4.c_2.t(impl, false, true, false, false)
                return
            }

            else -> {
                // Same skip test as kind 0: changed = 16 may skip, while 17 or 80 keep bit 0 or
                // bit 6 after masking and always compose.
                if ((changed and 0x51) == 16) {
                    val impl = composer as v1.q_2
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val labelModifier = androidx.compose.foundation.layout.d_2.c(modifier, 0.45f)
                val centerStart = h2.b_2.d
                val application = first as CaloryApplication
                val impl = composer as v1.q_2
                impl.startReplaceableGroup(733328855)
                val labelPolicy = h1.p_2.c(centerStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val labelHash = impl.compoundKeyHash
                val labelLocals = impl.currentCompositionLocalMap
                val factory = c3.k_2.b
                val labelSkippable = androidx.compose.ui.layout.a_2.g(labelModifier)
                // validApplier is read once here and reused for the value, row, days and hours
                // nodes, so impl.applier is checked only at this point for all five nodes of this
                // branch.
                val validApplier = impl.applier is androidx.compose.runtime.Applier<*>
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // c3.k_2.e, c3.k_2.d and c3.k_2.f are bound to locals here, and together with
                // factory they are reused for every later node in this branch.
                val setMeasurePolicy = c3.k_2.e
                x7.f_2.t(impl, labelPolicy, setMeasurePolicy)
                val setLocals = c3.k_2.d
                x7.f_2.t(impl, labelLocals, setLocals)
                val setHash = c3.k_2.f
                if (impl.inserting || impl.rememberedValue() != labelHash) {
                    d4.c_2.r(labelHash, impl, labelHash, setHash)
                }
                d4.c_2.s(impl, labelSkippable, impl, zero, 2058660585)
                // The label reads the str_fasting_duration string and the color_black color
                // through impl, and loads its typeface from the captured application.
                CaloryTextStyles.CaloryText(
                    x7.f_2.u(R.string.str_fasting_duration, impl), null, 16,
                    j0.q_2.y(R.color.color_black, impl), 0, 2,
                    CaloryUtils.loadSemiBoldTypeface(application), impl, 2294144, 18
                )
                d4.c_2.t(impl, false, true, false, false)
                // A spacer of 2 separates the label node from the value box node; a second spacer
                // of 5 further down separates the two chips.
                CoroutineUtils.HorizontalSpacer(2, impl, 6)

                // Value box holding the days and hours chips.
                val valueModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val centerEnd = h2.b_2.f
                // The plan is shared by both PlanClickAction handlers, and its daysPart and
                // hoursPart are read only when the chip texts are built below.
                val plan = second as FastingPlanViewModel2
                impl.startReplaceableGroup(733328855)
                val valuePolicy = h1.p_2.c(centerEnd, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val valueHash = impl.compoundKeyHash
                val valueLocals = impl.currentCompositionLocalMap
                val valueSkippable = androidx.compose.ui.layout.a_2.g(valueModifier)
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                x7.f_2.t(impl, valuePolicy, setMeasurePolicy)
                x7.f_2.t(impl, valueLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != valueHash) {
                    d4.c_2.r(valueHash, impl, valueHash, setHash)
                }
                d4.c_2.s(impl, valueSkippable, impl, zero, 2058660585)

                // No d4.c_2.t call comes between the value box node and this row node, so the row
                // nests inside the value box and both chips nest inside the row.
                val rowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val arrangement = h1.j_2.b
                impl.startReplaceableGroup(693286680)
                val rowPolicy = h1.j1_2.a(arrangement, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val rowHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap
                val rowSkippable = androidx.compose.ui.layout.a_2.g(rowModifier)
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                x7.f_2.t(impl, rowPolicy, setMeasurePolicy)
                x7.f_2.t(impl, rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowHash) {
                    d4.c_2.r(rowHash, impl, rowHash, setHash)
                }
                d4.c_2.s(impl, rowSkippable, impl, zero, 2058660585)

                // Days chip.
                val wrapModifier = androidx.compose.foundation.layout.d_2.n(modifier, null, 3)
                // One 10f radius drives both chips: each chip builds one shape for a_2.e with
                // boxColor and another equal shape for the draw a_2.b wrapper.
                val cornerRadius = 10f
                val shape = m1.f_2.a(cornerRadius)
                val boxColor = this.color
                // Reading from the innermost argument outward, the days chip chain is
                // wrapModifier, then a_2.e with boxColor and shape, then draw a_2.b, then a_2.j
                // with PlanClickAction(plan, 1), and last the 8f padding call below.
                val daysClickable = androidx.compose.foundation.a_2.j(
                    androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.a_2.e(wrapModifier, boxColor, shape),
                        m1.f_2.a(cornerRadius)
                    ),
                    PlanClickAction(plan, 1)
                )
                val padding = 8f
                val daysModifier = androidx.compose.foundation.layout.a_2.p(daysClickable, padding, padding)
                impl.startReplaceableGroup(733328855)
                val topStart = h2.b_2.a
                val daysPolicy = h1.p_2.c(topStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val daysHash = impl.compoundKeyHash
                val daysLocals = impl.currentCompositionLocalMap
                val daysSkippable = androidx.compose.ui.layout.a_2.g(daysModifier)
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                x7.f_2.t(impl, daysPolicy, setMeasurePolicy)
                x7.f_2.t(impl, daysLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != daysHash) {
                    d4.c_2.r(daysHash, impl, daysHash, setHash)
                }
                d4.c_2.s(impl, daysSkippable, impl, zero, 2058660585)
                // The chip text is rebuilt from plan.daysPart.intValue each time this branch runs
                // (2 gives "2 Days"). It is passed with the fixed label "Days Animation" and an
                // AnimatedTextContent of kind 2, where the hours chip uses kind 3.
                com.google.crypto.tink.internal.u_2.b(
                    "${plan.daysPart.intValue} Days", null, null, null, "Days Animation", null,
                    CoroutineUtils.composableLambda(impl, -2081023629, AnimatedTextContent(2, application)),
                    impl, 1597440, 46
                )
                // A single call follows the days chip node, so the hours chip node below starts as
                // its sibling inside the same row.
                d4.c_2.t(impl, false, true, false, false)
                CoroutineUtils.HorizontalSpacer(5, impl, 6)

                // Hours chip.
                val hoursModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.a_2.j(
                        androidx.compose.ui.draw.a_2.b(
                            androidx.compose.foundation.a_2.e(
                                androidx.compose.foundation.layout.d_2.n(modifier, null, 3),
                                boxColor,
                                m1.f_2.a(cornerRadius)
                            ),
                            m1.f_2.a(cornerRadius)
                        ),
                        PlanClickAction(plan, 2)
                    ),
                    padding, padding
                )
                // The hours modifier above repeats the days chain inline, with fresh wrapper and
                // shape instances and PlanClickAction(plan, 2) instead of 1, so a change to one
                // chip's look has to be made in both chains.
                impl.startReplaceableGroup(733328855)
                val hoursPolicy = h1.p_2.c(topStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val hoursHash = impl.compoundKeyHash
                val hoursLocals = impl.currentCompositionLocalMap
                val hoursSkippable = androidx.compose.ui.layout.a_2.g(hoursModifier)
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                x7.f_2.t(impl, hoursPolicy, setMeasurePolicy)
                x7.f_2.t(impl, hoursLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != hoursHash) {
                    d4.c_2.r(hoursHash, impl, hoursHash, setHash)
                }
                d4.c_2.s(impl, hoursSkippable, impl, zero, 2058660585)
                // For example, hoursPart.intValue 16 gives "16 Hours"; the composable lambda key
                // differs from the one used for the days chip.
                com.google.crypto.tink.internal.u_2.b(
                    "${plan.hoursPart.intValue} Hours", null, null, null, "Hours Animation", null,
                    CoroutineUtils.composableLambda(impl, 424787612, AnimatedTextContent(3, application)),
                    impl, 1597440, 46
                )
                // Five nodes start in this branch and d4.c_2.t appears five times: once after the
                // label, once after the days chip, and these three for the hours chip, the row and
                // the value box, in that order.
                d4.c_2.t(impl, false, true, false, false)
                d4.c_2.t(impl, false, true, false, false)
                d4.c_2.t(impl, false, true, false, false)
                return
            }
        }
    }

    /**
     * Every argument arrives untyped: p2 must be a v1.m_2 and p3 a Number, or the casts throw
     * ClassCastException. Kinds 0 and 1 make the identical call because rowContent reads kind
     * itself, and every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                rowContent(p1 as h1.k1_2, p2 as v1.m_2, (p3 as Number).toInt())
                return unit
            }

            1 -> {
                rowContent(p1 as h1.k1_2, p2 as v1.m_2, (p3 as Number).toInt())
                return unit
            }

            else -> {
                // Background of a swipe-to-dismiss row; shows the delete icon when swiping towards the start.
                val composer = p2 as v1.m_2
                // p1 is not read for this kind; only the composer and the changed flags are used.
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as v1.q_2
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = h2.n_2.b
                // This chain starts from d_2.b rather than from modifier, unlike the other
                // modifier chains in this class.
                val fillModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.b, 1.0f)
                val application = first as CaloryApplication
                // Sizes in this branch pass through CoroutineUtils.scaledDp with the captured
                // application (10 for the shape, 16 for the padding call, 20 for the icon),
                // whereas kind 1 uses fixed 10f and 8f values.
                val shape = m1.f_2.a(CoroutineUtils.scaledDp(10, application))
                val paddedModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.a_2.e(fillModifier, this.color, shape),
                    CoroutineUtils.scaledDp(16, application), 0.0f, 2
                )
                val arrangement = h1.j_2.b
                val centerVertically = h2.b_2.o0
                val swipeDirection = second as s1.s3_2
                val impl = composer as v1.q_2
                impl.startReplaceableGroup(693286680)
                val measurePolicy = h1.j1_2.a(arrangement, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val hash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val factory = c3.k_2.b
                val skippable = androidx.compose.ui.layout.a_2.g(paddedModifier)
                if (impl.applier !is androidx.compose.runtime.Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                x7.f_2.t(impl, measurePolicy, c3.k_2.e)
                x7.f_2.t(impl, localMap, c3.k_2.d)
                val setHash = c3.k_2.f
                if (impl.inserting || impl.rememberedValue() != hash) {
                    d4.c_2.r(hash, impl, hash, setHash)
                }
                // This node goes through d4.c_2.p with v1.e2_2(impl) where the other nodes use
                // d4.c_2.s, and its d4.c_2.t call below passes a different flag pattern.
                d4.c_2.p(0, skippable, v1.e2_2(impl), impl, 2058660585)
                // The group opened here is ended after d4.c_2.t on both outcomes of the direction
                // test, so it stays balanced whether or not the icon is emitted.
                impl.startReplaceableGroup(-860096525)
                // Any s1.s3_2 value other than EndToStart emits nothing inside the row.
                if (swipeDirection == s1.s3_2.EndToStart) {
                    val iconModifier = androidx.compose.foundation.layout.d_2.h(modifier, CoroutineUtils.scaledDp(20, application))
                    // The icon uses the delete_icon drawable with an empty content description
                    // string and an iconModifier derived from scaledDp(20, application).
                    val painter = CoroutineUtils.painterResource(R.drawable.delete_icon, impl)
                    androidx.compose.foundation.a_2.c(
                        painter, "", iconModifier, null, null, 0.0f,
                        n1.p1_2.k(5, n2.s_2.d), impl, 1572920, 56
                    )
                }
                d4.c_2.t(impl, false, false, true, false)
                impl.endReplaceableGroup()
                return unit
            }
        }
    }
}
