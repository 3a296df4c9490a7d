/*
 * Emits the Health Connect list item: a padded column titled str_sync_with_health_connect with a
 * rounded, bordered card of text, then a column titled str_permission_required followed by
 * drawHydrationSummary, then a bordered card holding str_manage_permission_message and a p7.h0_2.c
 * call whose content is PermissionButtonLambda in mode 0. Every node is built the same way: open
 * replaceable groups, create the node while inserting or reuse it otherwise, pass the measure
 * policy and composition locals to x7.f_2.t, then emit children. The factory, policy and isApplier
 * values from the first node are reused by all later ones, and each opened group must be closed in
 * reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calory.tasks

import android.app.Activity
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import app.permission.ui.t3_2
import app.calory.util.CaloryUtils
import app.calory.tasks.HydrationScreensKt.drawHydrationSummary
import app.calory.tasks.HydrationScreensKt.drawSectionText as sectionTitle

// Health Connect list item: sync card, permission section and manage-permission card.
class HealthConnectItemLambda(
    val cornerRadius: Float,
    val backgroundColor: Long,
    val borderColor: Long,
    val application: CaloryApplication,
    val activity: Activity,
) : kotlin.jvm.internal.l_2(3), qm.c_2<Any?, Any?, Any?, Any?> {
    /**
     * p1 is never read; p2 must be a v1.q_2 composer and p3 a Number carrying the change mask,
     * otherwise the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as v1.q_2
        val changed = (p3 as Number).toInt()
        // Skip test: with p3 = 16, 16 and 81 is 16, so if the composer reports skipping the whole
        // item is left as last composed; with p3 = 0 the mask gives 0 and everything below is
        // emitted again.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val arrangement = h1.j_2.e
            val modifierFillParent = androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f)
            composer.startReplaceableGroup(693286680)
            val measurePolicy = h1.j1_2.a(arrangement, h2.b_2.Z, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.compoundKeyHash
            val products = composer.currentCompositionLocalMap
            val factory = c3.k_2.b
            val modifierComposed = androidx.compose.ui.layout.a_2.g(modifierFillParent)
            // isApplier is read once and every later node checks this same value, so the applier
            // is taken as unchanged for the rest of the call; if it is not an
            // androidx.compose.runtime.Applier, invalidApplier runs and a NullPointerException is
            // thrown.
            val isApplier = composer.applier is androidx.compose.runtime.Applier<*>
            if (!isApplier) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition (inserting) a new node is made from factory; on recomposition
            // the node already at this position is reused.
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            x7.f_2.t(composer, measurePolicy, c3.k_2.e)
            x7.f_2.t(composer, products, c3.k_2.d)
            val policy = c3.k_2.f
            // density holds compoundKeyHash, not a density; d4.c_2.r is called only while
            // inserting or when the remembered value differs from the current hash, so an
            // unchanged hash skips the call.
            if (composer.inserting || composer.rememberedValue() != density) {
                d4.c_2.r(density, composer, density, policy)
            }
            d4.c_2.p(0, modifierComposed, v1.e2_2(composer), composer, 2058660585)
            lf.a_2.y(composer, 0)
            // The node just opened is closed here before any text of this item is emitted, so it
            // holds no content from this lambda.
            composer.endReplaceableGroup()
            composer.t(true)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The sync section's column is padded with 20f and 10f and holds the section title and
            // the card below it.
            val modifierPadding = androidx.compose.foundation.layout.a_2.p(h2.n_2.b, 20f, 10f)
            composer.startReplaceableGroup(-483455358)
            val boxAlignment = h1.v_2.a(h1.j_2.c, h2.b_2.q0, composer)
            composer.startReplaceableGroup(-1323940314)
            val density2 = composer.compoundKeyHash
            val products2 = composer.currentCompositionLocalMap
            val modifierComposed2 = androidx.compose.ui.layout.a_2.g(modifierPadding)
            if (!isApplier) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            x7.f_2.t(composer, boxAlignment, c3.k_2.e)
            x7.f_2.t(composer, products2, c3.k_2.d)
            if (composer.inserting || composer.rememberedValue() != density2) {
                d4.c_2.r(density2, composer, density2, policy)
            }
            d4.c_2.p(0, modifierComposed2, v1.e2_2(composer), composer, 2058660585)
            val textHealthConnect = x7.f_2.u(R.string.str_sync_with_health_connect, composer)
            val app = application
            sectionTitle(app, textHealthConnect, composer, 8)
            // The card modifier is built step by step: modifierClip wraps modifierFillMax with a
            // shape from cornerRadius, modifierBackground wraps that with backgroundColor and
            // shape, and modifierBorder wraps that with borderPair made from borderColor, 0.1f and
            // 1f; modifier order matters, so keep this sequence.
            val modifierFillMax = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f))
            val modifierClip = androidx.compose.ui.draw.a_2.b(modifierFillMax, m1.f_2.a(cornerRadius))
            val shape = n2.h0_2.a
            val modifierBackground = androidx.compose.foundation.a_2.e(modifierClip, backgroundColor, shape)
            val shapeBorder = m1.f_2.a(cornerRadius)
            val borderPair = androidx.compose.foundation.a_2.a(n2.s_2.b(borderColor, 0.1f), 1f)
            val modifierBorder = androidx.compose.foundation.a_2.f(borderPair.a, modifierBackground, borderPair.b, shapeBorder)
            composer.startReplaceableGroup(733328855)
            val measurePolicy2 = h1.p_2.c(h2.b_2.a, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val density3 = composer.compoundKeyHash
            val products3 = composer.currentCompositionLocalMap
            val modifierComposed3 = androidx.compose.ui.layout.a_2.g(modifierBorder)
            if (!isApplier) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            x7.f_2.t(composer, measurePolicy2, c3.k_2.e)
            x7.f_2.t(composer, products3, c3.k_2.d)
            if (composer.inserting || composer.rememberedValue() != density3) {
                d4.c_2.r(density3, composer, density3, policy)
            }
            d4.c_2.p(0, modifierComposed3, v1.e2_2(composer), composer, 2058660585)
            val modifierPaddingEnd = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.a_2.q(h2.n_2.b, 15f, 0f, 2), 0f, 15f, 1
            )
            // The explanation text uses size 15 via im.h_2.s, the dark_grey_text colour and
            // CaloryUtils.getTypeface(app, 1); the manage-permission text further down repeats the
            // same style, so a style change must be made in both places.
            val textAllow = x7.f_2.u(R.string.str_allow_message_health_connect, composer)
            val fontSize = im.h_2.s(15)
            val darkGrey = j0.q_2.y(R.color.dark_grey_text, composer)
            t3_2.b(
                textAllow, modifierPaddingEnd, darkGrey, fontSize, null, null,
                com.google.crypto.tink.internal.u_2.f(CaloryUtils.getTypeface(app, 1)),
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130992
            )
            // The card box and the sync column are the two nodes still open here, and the two
            // d4.c_2.t calls follow them; the permission section starts only after both.
            d4.c_2.t(composer, false, true, false, false)
            d4.c_2.t(composer, false, true, false, false)

            // The card style fields are copied to locals for the drawHydrationSummary call in the
            // permission section.
            val modifierPadding2 = androidx.compose.foundation.layout.a_2.p(h2.n_2.b, 20f, 10f)
            val cornerRadiusInner = cornerRadius
            val bgColorInner = backgroundColor
            val borderColorInner = borderColor
            composer.startReplaceableGroup(-483455358)
            val boxAlignment2 = h1.v_2.a(h1.j_2.c, h2.b_2.q0, composer)
            composer.startReplaceableGroup(-1323940314)
            val density4 = composer.compoundKeyHash
            val products4 = composer.currentCompositionLocalMap
            val modifierComposed4 = androidx.compose.ui.layout.a_2.g(modifierPadding2)
            if (!isApplier) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            x7.f_2.t(composer, boxAlignment2, c3.k_2.e)
            x7.f_2.t(composer, products4, c3.k_2.d)
            if (composer.inserting || composer.rememberedValue() != density4) {
                d4.c_2.r(density4, composer, density4, policy)
            }
            d4.c_2.p(0, modifierComposed4, v1.e2_2(composer), composer, 2058660585)
            val textPermReqTitle = x7.f_2.u(R.string.str_permission_required, composer)
            sectionTitle(app, textPermReqTitle, composer, 8)
            // drawHydrationSummary receives the card style values, the application, the composer
            // and 518; the single d4.c_2.t call after it matches the one column opened for this
            // section.
            drawHydrationSummary(cornerRadiusInner, bgColorInner, app, borderColorInner, composer, 518)
            d4.c_2.t(composer, false, true, false, false)

            // Unlike the sync card, the manage card applies its 20f/10f padding to its own
            // modifier before clipping, since no padded column wraps it.
            val modifierFillMax2 = androidx.compose.foundation.layout.d_2.m(
                androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f)
            )
            val modifierClip2 = androidx.compose.ui.draw.a_2.b(
                androidx.compose.foundation.layout.a_2.p(modifierFillMax2, 20f, 10f),
                m1.f_2.a(cornerRadius)
            )
            val modifierBackground2 = androidx.compose.foundation.a_2.e(modifierClip2, backgroundColor, shape)
            val shapeBorder2 = m1.f_2.a(cornerRadius)
            val borderPair2 = androidx.compose.foundation.a_2.a(n2.s_2.b(borderColor, 0.1f), 1f)
            val modifierBorder2 = androidx.compose.foundation.a_2.f(
                borderPair2.a, modifierBackground2, borderPair2.b, shapeBorder2
            )
            // The manage card opens group 693286680, the same key as the first node, with
            // measurePolicy3, and holds one column with no extra modifier.
            composer.startReplaceableGroup(693286680)
            val measurePolicy3 = h1.j1_2.a(h1.j_2.a, h2.b_2.o0, composer)
            composer.startReplaceableGroup(-1323940314)
            val density5 = composer.compoundKeyHash
            val products5 = composer.currentCompositionLocalMap
            val modifierComposed5 = androidx.compose.ui.layout.a_2.g(modifierBorder2)
            if (!isApplier) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            x7.f_2.t(composer, measurePolicy3, c3.k_2.e)
            x7.f_2.t(composer, products5, c3.k_2.d)
            if (composer.inserting || composer.rememberedValue() != density5) {
                d4.c_2.r(density5, composer, density5, policy)
            }
            d4.c_2.p(0, modifierComposed5, v1.e2_2(composer), composer, 2058660585)
            composer.startReplaceableGroup(-483455358)
            val boxAlignment3 = h1.v_2.a(h1.j_2.c, h2.b_2.q0, composer)
            composer.startReplaceableGroup(-1323940314)
            val density6 = composer.compoundKeyHash
            val products6 = composer.currentCompositionLocalMap
            val modifierComposed6 = androidx.compose.ui.layout.a_2.g(h2.n_2.b)
            if (!isApplier) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            x7.f_2.t(composer, boxAlignment3, c3.k_2.e)
            x7.f_2.t(composer, products6, c3.k_2.d)
            if (composer.inserting || composer.rememberedValue() != density6) {
                d4.c_2.r(density6, composer, density6, policy)
            }
            d4.c_2.p(0, modifierComposed6, v1.e2_2(composer), composer, 2058660585)
            val modifierPaddingEnd2 = androidx.compose.foundation.layout.a_2.r(
                androidx.compose.foundation.layout.a_2.q(h2.n_2.b, 15f, 0f, 2),
                0f, 15f, 0f, 0f, 13
            )
            val textManageDesc = x7.f_2.u(R.string.str_manage_permission_message, composer)
            val fontSize2 = im.h_2.s(15)
            val darkGrey2 = j0.q_2.y(R.color.dark_grey_text, composer)
            t3_2.b(
                textManageDesc, modifierPaddingEnd2, darkGrey2, fontSize2, null, null,
                com.google.crypto.tink.internal.u_2.f(CaloryUtils.getTypeface(app, 1)),
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130992
            )
            val modifierPadding3 = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f),
                0f, 5f, 1
            )
            val boxAlignment4 = h2.b_2.e
            composer.startReplaceableGroup(733328855)
            val measurePolicy4 = h1.p_2.c(boxAlignment4, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val density7 = composer.compoundKeyHash
            val products7 = composer.currentCompositionLocalMap
            val modifierComposed7 = androidx.compose.ui.layout.a_2.g(modifierPadding3)
            if (!isApplier) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            x7.f_2.t(composer, measurePolicy4, c3.k_2.e)
            x7.f_2.t(composer, products7, c3.k_2.d)
            if (composer.inserting || composer.rememberedValue() != density7) {
                d4.c_2.r(density7, composer, density7, policy)
            }
            // Unlike the other nodes, the composed modifier is invoked directly and group
            // 2058660585 is started explicitly; that key is the one the other nodes pass as
            // d4.c_2.p's last argument.
            modifierComposed7.invoke(v1.e2_2(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // p7.h0_2.c gets OpenHealthConnectSettings(activity, 1) first and, as content,
            // PermissionButtonLambda in mode 0 wrapped by lf.a_2.j0 with key -1957874859; mode 0
            // draws the str_manage_permission label in borderColor at size 16.
            p7.h0_2.c(
                OpenHealthConnectSettings(activity, 1),
                null, false, null, null, null, null, null, null,
                lf.a_2.j0(composer, -1957874859, PermissionButtonLambda(0, borderColor, application)),
                composer, 805306368, 510
            )
            // These three calls match the button box, the inner column and the manage card, the
            // three nodes still open here.
            d4.c_2.t(composer, false, true, false, false)
            d4.c_2.t(composer, false, true, false, false)
            d4.c_2.t(composer, false, true, false, false)
        }
        return Unit
    }
}
