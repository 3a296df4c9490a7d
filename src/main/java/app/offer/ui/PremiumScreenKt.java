/*
 * PremiumScreen emits the premium offer screen directly through ComposerImpl calls. A root box
 * holds a screen header and a content box offset by premiumViewModel.bannerHeight. Inside it, a
 * full-size box stacks a feature list under a header overlay (star badge and title) and a footer
 * overlay (price text, purchase button, manage-subscriptions row). Two State values taken from
 * premiumViewModel's productDetailsFlow and offerUpdateFlow feed the list, and the current
 * PremiumOfferUpdateModel decides every offer-dependent text, color and label. InfoRow, also
 * reachable as priceLabel, emits one row from a tint and a text, and both composables hand their
 * arguments to a restart lambda after emitting their tree.
 */
package app.offer.ui;

import androidx.compose.runtime.State;
import android.graphics.Typeface;

import androidx.compose.ui.Modifier;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.utils.CaloryApplication;

import app.permission.ui.ComposableWrapper;
import app.ui2.CaloryTextStyles;

import app.analytics.PremiumOfferUpdateModel;
import app.analytics.PremiumViewModel;

import features.PremiumFeatureList;

import app.calory.util.CaloryUtils;

import app.ui.layout.j1_2;

import java.util.Locale;

import app.ui.filter.ColorFilterFactory;

import graphics.canvas.h0_2;

import com.android.billingclient.api.PurchasesUpdatedListener;

import app.theme2.ThemeColorsKt;

import androidx.compose.runtime.MutableState;
import app.flow.e2_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class PremiumScreenKt {
    /**
     * Emits the whole screen in one pass. The only default handled is bit 0 of defaults, for
     * modifier; changed is not tested here and is passed through to the restart lambda as it came
     * in. selectPlan reaches only PremiumLaunchEffect and that restart lambda.
     */
    public static final void PremiumScreen(androidx.compose.ui.Modifier modifier, BaseActivity baseActivity, CaloryApplication calory,
            PremiumViewModel premiumViewModel, PurchasesUpdatedListener selectPlan, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Any composer that is not a androidx.compose.runtime.ComposerImpl makes this cast throw ClassCastException before
        // anything is emitted.
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // Restart group for the whole screen, keyed 119219324; it is closed by endRestartGroup at
        // the very end, after every nested layout has been closed.
        composerImpl.startRestartGroup(119219324);
        androidx.compose.ui.Modifier screenModifier;
        // Bit 0 of defaults set means the modifier argument is ignored and
        // androidx.compose.foundation.layout.d_2.c is used instead: defaults = 1 discards
        // modifier, defaults = 0 keeps it. The resolved screenModifier is also the base of
        // contentModifier and is what the restart lambda stores.
        if ((defaults & 1) != 0) {
            screenModifier = androidx.compose.foundation.layout.d_2.c;
        } else {
            screenModifier = modifier;
        }
        ThemeModel.Companion themeCompanion = ThemeModel.Companion;
        // backgroundColor comes from the theme string stored for baseActivity and is reused,
        // through n2.s_2.b with 0.95F, for both overlays. themeColor goes to the screen header,
        // the list, the star tint, the title and the button while the offer is not purchased.
        String backgroundColorString = themeCompanion.fetchBackgroundColorString(baseActivity);
        int colorCompanionField = n2.s_2.m;
        long backgroundColor = lf.a_2.E1(backgroundColorString);
        long themeColor = ThemeColorsKt.defaultBackgroundColor(calory, baseActivity);
        androidx.compose.ui.graphics.Shape shape = h0_2.a;
        androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.a_2.e(screenModifier, backgroundColor, shape);
        // Every box in this method opens with this key pair (733328855, then -1323940314); columns
        // use -483455358 and rows 693286680 in place of the first key. The keys must stay
        // unchanged so each layout finds its own slots on later compositions.
        composerImpl.startReplaceableGroup(733328855);
        androidx.compose.ui.Alignment topStart = h2.b_2.a;
        androidx.compose.ui.layout.MeasurePolicy rootPolicy = h1.p_2.c(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int rootHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rootLocals = composerImpl.getCurrentCompositionLocalMap();
        c3.l_2.j.getClass();
        c3.j_2 nodeFactory = c3.k_2.b;
        kotlin.jvm.functions.Function3 rootContent = androidx.compose.ui.layout.a_2.g(backgroundModifier);
        // Fetched once; every later applier check in this method tests this same reference instead
        // of calling getApplier again.
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        // applier is declared as androidx.compose.runtime.Applier, so this check can fail only when it is null. The same
        // test repeats before every nested layout below.
        if (!(applier instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // On first composition getInserting is true and a new node is built from nodeFactory; on
        // later passes the node already at this slot is reused through useNode. The same branch
        // repeats for each of the eleven layouts in this method.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        c3.i_2 setPolicy = c3.k_2.e;
        x7.f_2.t(composerImpl, rootPolicy, setPolicy);
        c3.i_2 setLocals = c3.k_2.d;
        x7.f_2.t(composerImpl, rootLocals, setLocals);
        c3.i_2 setHash = c3.k_2.f;
        // The d4.c_2.r step with setHash runs when the node is new, or when the value remembered
        // in this slot differs from rootHash; when they are equal it is skipped. Every nested
        // layout repeats this check with its own hash.
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), rootHash)) {
            d4.c_2.r(rootHash, composerImpl, rootHash, setHash);
        }
        d4.c_2.p(0, rootContent, new e2_2(composerImpl), composerImpl, 2058660585);
        // The screen header is a child of the root box, placed before the content box rather than
        // inside it. It receives the premium features title, an ActivityNavigationAction with code
        // 2 and themeColor.
        app.widgets.CoroutineUtils.screenHeader(x7.f_2.u(R.string.str_premium_features, composerImpl), new ActivityNavigationAction(2, baseActivity),
                themeColor, composerImpl, 0, 0);
        // Built from screenModifier, not backgroundModifier, with premiumViewModel.bannerHeight as
        // the only non-zero offset value.
        androidx.compose.ui.Modifier contentModifier = androidx.compose.foundation.layout.a_2.r(screenModifier, 0.0F,
                premiumViewModel.bannerHeight, 0.0F, 0.0F, 13);
        composerImpl.startReplaceableGroup(733328855);
        androidx.compose.ui.layout.MeasurePolicy contentPolicy = h1.p_2.c(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int contentHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 contentBody = androidx.compose.ui.layout.a_2.g(contentModifier);
        if (!(applier instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, contentPolicy, setPolicy);
        x7.f_2.t(composerImpl, contentLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), contentHash)) {
            d4.c_2.r(contentHash, composerImpl, contentHash, setHash);
        }
        d4.c_2.p(0, contentBody, new e2_2(composerImpl), composerImpl, 2058660585);
        androidx.compose.ui.Modifier modifierCompanion = h2.n_2.b;
        // Base for the box that holds the list and both overlays; it starts from
        // modifierCompanion, not from screenModifier.
        androidx.compose.ui.Modifier fullSizeModifier = androidx.compose.foundation.layout.d_2.o(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F));
        composerImpl.startReplaceableGroup(733328855);
        androidx.compose.ui.layout.MeasurePolicy screenPolicy = h1.p_2.c(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int screenHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap screenLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 screenBody = androidx.compose.ui.layout.a_2.g(fullSizeModifier);
        if (!(applier instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, screenPolicy, setPolicy);
        x7.f_2.t(composerImpl, screenLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), screenHash)) {
            d4.c_2.r(screenHash, composerImpl, screenHash, setHash);
        }
        d4.c_2.p(0, screenBody, new e2_2(composerImpl), composerImpl, 2058660585);
        androidx.compose.foundation.layout.b_2.Scope boxScope = androidx.compose.foundation.layout.b_2.a;
        // offerState is read many times below, and each read is cast to PremiumOfferUpdateModel,
        // which throws ClassCastException if the state holds another type. productDetailsState is
        // only handed to PremiumFeatureList.
        State productDetailsState = g0.d_2.U(premiumViewModel.productDetailsFlow, composerImpl);
        State offerState = g0.d_2.U(premiumViewModel.offerUpdateFlow, composerImpl);
        androidx.compose.ui.Modifier listWidthModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
        androidx.compose.ui.Modifier fillHeight = androidx.compose.foundation.layout.d_2.b;
        androidx.compose.ui.Modifier listModifier = listWidthModifier.then(fillHeight);
        // horizontalPadding 16 is reused for the badge and title insets. headerHeight and
        // footerHeight are also the size values of the header and footer boxes built after the
        // list, so changing imageSizeSmall or imageSizeMedium moves the list insets and the
        // overlays together.
        float horizontalPadding = 16;
        float headerHeight = premiumViewModel.imageSizeSmall;
        float footerHeight = premiumViewModel.imageSizeMedium;
        // The list is emitted before the header and footer boxes, so both overlays come later than
        // it among the children of the full-size box.
        i1.l_2.a(listModifier, null,
                androidx.compose.foundation.layout.a_2.b(horizontalPadding, headerHeight, 0.0F, footerHeight, 4), false,
                null, null, null, false,
                new PremiumFeatureList(offerState, calory, productDetailsState, themeColor, 2), composerImpl, 6, 250);
        androidx.compose.ui.Modifier headerModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F), headerHeight);
        composerImpl.startReplaceableGroup(733328855);
        androidx.compose.ui.layout.MeasurePolicy headerPolicy = h1.p_2.c(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int headerHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 headerBody = androidx.compose.ui.layout.a_2.g(headerModifier);
        if (!(applier instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, headerPolicy, setPolicy);
        x7.f_2.t(composerImpl, headerLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), headerHash)) {
            d4.c_2.r(headerHash, composerImpl, headerHash, setHash);
        }
        d4.c_2.p(0, headerBody, new e2_2(composerImpl), composerImpl, 2058660585);
        // Both overlays use n2.s_2.b(backgroundColor, 0.95F) with the same shape, so header and
        // footer follow the root background computed at the top.
        androidx.compose.ui.Modifier headerColumnModifier = androidx.compose.foundation.a_2.e(boxScope.b(),
                n2.s_2.b(backgroundColor, 0.95F), shape);
        composerImpl.startReplaceableGroup(-483455358);
        androidx.compose.ui.layout.MeasurePolicy headerColumnPolicy = h1.v_2.a(h1.j_2.c, h2.b_2.q0, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int headerColumnHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap headerColumnLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 headerColumnBody = androidx.compose.ui.layout.a_2.g(headerColumnModifier);
        if (!(applier instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, headerColumnPolicy, setPolicy);
        x7.f_2.t(composerImpl, headerColumnLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), headerColumnHash)) {
            d4.c_2.r(headerColumnHash, composerImpl, headerColumnHash, setHash);
        }
        d4.c_2.p(0, headerColumnBody, new e2_2(composerImpl), composerImpl, 2058660585);
        lf.a_2.Q(20, composerImpl, 6);
        androidx.compose.ui.Modifier badgePaddingModifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.d_2.o(modifierCompanion), horizontalPadding, 0.0F, 2);
        composerImpl.startReplaceableGroup(806201719);
        // The dark-mode branch reads a color resource through the composer, while the other branch
        // only converts the literal "#EBEBEB" with lf.a_2.E1. Group 806201719 around the choice
        // keeps the slot layout the same whichever branch runs.
        long badgeColor = themeCompanion.isDarkModeOn() ? j0.q_2.y(R.color.cell_background_color, composerImpl)
                : lf.a_2.E1("#EBEBEB");
        composerImpl.endReplaceableGroup();
        androidx.compose.ui.Modifier badgeBackground = androidx.compose.foundation.a_2.e(badgePaddingModifier, badgeColor, m1.f_2.a(8));
        float smallPadding = 10;
        androidx.compose.ui.Modifier badgeModifier = androidx.compose.foundation.layout.a_2.p(badgeBackground, smallPadding, 6);
        composerImpl.startReplaceableGroup(733328855);
        androidx.compose.ui.layout.MeasurePolicy badgePolicy = h1.p_2.c(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int badgeHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap badgeLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 badgeBody = androidx.compose.ui.layout.a_2.g(badgeModifier);
        if (!(applier instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, badgePolicy, setPolicy);
        x7.f_2.t(composerImpl, badgeLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), badgeHash)) {
            d4.c_2.r(badgeHash, composerImpl, badgeHash, setHash);
        }
        d4.c_2.p(0, badgeBody, new e2_2(composerImpl), composerImpl, 2058660585);
        androidx.compose.ui.Modifier badgeRowModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, null, 3);
        androidx.compose.ui.Alignment.Vertical centerVertically = h2.b_2.o0;
        composerImpl.startReplaceableGroup(693286680);
        androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = h1.j_2.a;
        androidx.compose.ui.layout.MeasurePolicy badgeRowPolicy = j1_2.a(startArrangement, centerVertically, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int badgeRowHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap badgeRowLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 badgeRowBody = androidx.compose.ui.layout.a_2.g(badgeRowModifier);
        if (!(applier instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, badgeRowPolicy, setPolicy);
        x7.f_2.t(composerImpl, badgeRowLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), badgeRowHash)) {
            d4.c_2.r(badgeRowHash, composerImpl, badgeRowHash, setHash);
        }
        d4.c_2.p(0, badgeRowBody, new e2_2(composerImpl), composerImpl, 2058660585);
        androidx.compose.ui.Modifier starModifier = androidx.compose.foundation.layout.d_2.h(modifierCompanion, 25);
        androidx.compose.ui.graphics.painter.Painter starPainter = lf.a_2.D1(R.drawable.baseline_star_24, composerImpl);
        int blendMode = n2.l_2.d;
        androidx.compose.foundation.a_2.c(starPainter, "", starModifier, null, null, 0.0F, ColorFilterFactory.tint(5, themeColor),
                composerImpl, 440, 56);
        lf.a_2.B(5, composerImpl, 6);
        // Locale.ROOT keeps the upper-casing independent of the device language.
        String premiumLabel = x7.f_2.u(R.string.str_premium, composerImpl).toUpperCase(Locale.ROOT);
        CaloryTextStyles.CaloryText(premiumLabel, null, 14, j0.q_2.y(R.color.dark_grey_text, composerImpl), 0, 0,
                CaloryUtils.regularTypeface(calory), composerImpl, 2097536, 50);
        // Two layouts were opened after the header column (the badge box and the badge row),
        // matching the two d4.c_2.t calls here.
        d4.c_2.t(composerImpl, false, true, false, false);
        d4.c_2.t(composerImpl, false, true, false, false);
        lf.a_2.Q(10, composerImpl, 6);
        androidx.compose.ui.Modifier titleModifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F), horizontalPadding, 0.0F, 2);
        CaloryTextStyles.CaloryText(x7.f_2.u(R.string.st_unlock_calory, composerImpl), titleModifier, 30, themeColor,
                0, 0, CaloryUtils.regularTypeface(calory), composerImpl, 2097584, 48);
        lf.a_2.Q(10, composerImpl, 6);
        // Closes the header column and then the header box, leaving the root, content and
        // full-size boxes open; the footer box opened next is therefore a sibling of the header
        // box.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        d4.c_2.t(composerImpl, false, false, false, true);
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        // Uses boxScope.a with h2.b_2.X where the header used boxScope.b(). Otherwise it repeats
        // the header's full width, the 0.95 background and a size taken from footerHeight.
        androidx.compose.ui.Modifier footerModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.e(
                boxScope.a(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F), h2.b_2.X),
                n2.s_2.b(backgroundColor, 0.95F), shape), footerHeight);
        composerImpl.startReplaceableGroup(733328855);
        androidx.compose.ui.layout.MeasurePolicy footerPolicy = h1.p_2.c(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int footerHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap footerLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 footerBody = androidx.compose.ui.layout.a_2.g(footerModifier);
        if (!(applier instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, footerPolicy, setPolicy);
        x7.f_2.t(composerImpl, footerLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), footerHash)) {
            d4.c_2.r(footerHash, composerImpl, footerHash, setHash);
        }
        d4.c_2.p(0, footerBody, new e2_2(composerImpl), composerImpl, 2058660585);
        androidx.compose.ui.Modifier footerColumnModifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.d_2.o(modifierCompanion).then(fillHeight), 60, 0.0F, 2);
        androidx.compose.foundation.layout.Arrangement.Vertical centerArrangement = h1.j_2.d;
        androidx.compose.ui.Alignment.Horizontal centerHorizontally = h2.b_2.r0;
        composerImpl.startReplaceableGroup(-483455358);
        androidx.compose.ui.layout.MeasurePolicy footerColumnPolicy = h1.v_2.a(centerArrangement, centerHorizontally, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int footerColumnHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap footerColumnLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 footerColumnBody = androidx.compose.ui.layout.a_2.g(footerColumnModifier);
        if (!(applier instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, footerColumnPolicy, setPolicy);
        x7.f_2.t(composerImpl, footerColumnLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), footerColumnHash)) {
            d4.c_2.r(footerColumnHash, composerImpl, footerColumnHash, setHash);
        }
        d4.c_2.p(0, footerColumnBody, new e2_2(composerImpl), composerImpl, 2058660585);
        androidx.compose.ui.Modifier priceRowModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
        // A purchased offer gives the price row h1.j_2.e, the same arrangement as the manage row;
        // otherwise the row keeps startArrangement, as the badge row does.
        androidx.compose.foundation.layout.Arrangement.Horizontal priceArrangement = ((PremiumOfferUpdateModel) offerState.getValue()).isPurchased ? h1.j_2.e
                : startArrangement;
        composerImpl.startReplaceableGroup(693286680);
        androidx.compose.ui.layout.MeasurePolicy priceRowPolicy = j1_2.a(priceArrangement, centerVertically, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int priceRowHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap priceRowLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 priceRowBody = androidx.compose.ui.layout.a_2.g(priceRowModifier);
        if (!(applier instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, priceRowPolicy, setPolicy);
        x7.f_2.t(composerImpl, priceRowLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), priceRowHash)) {
            d4.c_2.r(priceRowHash, composerImpl, priceRowHash, setHash);
        }
        d4.c_2.p(0, priceRowBody, new e2_2(composerImpl), composerImpl, 2058660585);
        // Wrapping the optional trial text in group 1308660390 keeps the group in place whether or
        // not the text is emitted, so a change of isFreeTrial or isPurchased does not shift later
        // slots.
        composerImpl.startReplaceableGroup(1308660390);
        if (((PremiumOfferUpdateModel) offerState.getValue()).isFreeTrial
                && !((PremiumOfferUpdateModel) offerState.getValue()).isPurchased) {
            CaloryTextStyles.CaloryText(com.google.android.gms.internal.ads.a_2.g(
                    x7.f_2.u(R.string.str_try_7_days_free, composerImpl), ", "), null, 16,
                    j0.q_2.y(R.color.dark_grey_text, composerImpl), 0, 1, CaloryUtils.accentTypeface(calory),
                    composerImpl, 2294144, 18);
        }
        composerImpl.endReplaceableGroup();
        // When isFreeTrial is true and isPurchased is false, the prefix is "then ", cancelNote is
        // empty and cancel-anytime gets its own line below. Every other combination gives an empty
        // prefix and sets cancelNote to the cancel-anytime string. For a price of 4.99 and no
        // trial, the builder holds " 4.99" (empty prefix plus the space) before "/year. " and
        // cancelNote are passed to a_2.h.
        String pricePrefix = ((PremiumOfferUpdateModel) offerState.getValue()).isFreeTrial
                && !((PremiumOfferUpdateModel) offerState.getValue()).isPurchased ? "then " : "";
        androidx.compose.ui.Modifier priceModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
        String price = ((PremiumOfferUpdateModel) offerState.getValue()).price;
        // x7.f_2.u takes the composer and runs in only one branch, so group 1308661332 keeps the
        // slot layout stable for both outcomes.
        composerImpl.startReplaceableGroup(1308661332);
        String cancelNote = !((PremiumOfferUpdateModel) offerState.getValue()).isFreeTrial
                || ((PremiumOfferUpdateModel) offerState.getValue()).isPurchased
                ? x7.f_2.u(R.string.str_cancel_anytime, composerImpl) : "";
        composerImpl.endReplaceableGroup();
        String priceText = com.google.android.gms.internal.ads.a_2.h(
                new StringBuilder().append(pricePrefix).append(" ").append(price), "/year. ", cancelNote);
        long greyTextColor = j0.q_2.y(R.color.dark_grey_text, composerImpl);
        Typeface typeface = CaloryUtils.regularTypeface(calory);
        // The fifth argument is 3 without a free trial and 5 with one, whether or not the offer is
        // purchased; the separate cancel line below always passes 5.
        CaloryTextStyles.CaloryText(priceText, priceModifier, 15, greyTextColor,
                !((PremiumOfferUpdateModel) offerState.getValue()).isFreeTrial ? 3 : 5, 2, typeface, composerImpl,
                2294192, 0);
        // Closes the price row, so the trial-only cancel line below is a child of the footer
        // column, not of the row.
        d4.c_2.t(composerImpl, false, true, false, false);
        composerImpl.startReplaceableGroup(806206873);
        // This is the exact complement of the cancelNote condition above, so the cancel-anytime
        // string appears once in every offer state, either inside priceText or here, never both.
        if (((PremiumOfferUpdateModel) offerState.getValue()).isFreeTrial
                && !((PremiumOfferUpdateModel) offerState.getValue()).isPurchased) {
            androidx.compose.ui.Modifier cancelModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
            CaloryTextStyles.CaloryText(x7.f_2.u(R.string.str_cancel_anytime, composerImpl), cancelModifier, 15,
                    j0.q_2.y(R.color.dark_grey_text, composerImpl), 5, 2, CaloryUtils.regularTypeface(calory),
                    composerImpl, 2294192, 0);
        }
        composerImpl.endReplaceableGroup();
        lf.a_2.Q(10, composerImpl, 6);
        composerImpl.startReplaceableGroup(806207693);
        // A purchased offer switches the button to the complete_cell_bg resource, read inside
        // group 806207693 because only that branch calls through the composer; every other state
        // keeps themeColor.
        long buttonColor = ((PremiumOfferUpdateModel) offerState.getValue()).isPurchased
                ? j0.q_2.y(R.color.complete_cell_bg, composerImpl) : themeColor;
        composerImpl.endReplaceableGroup();
        // The button reads this animated state's value, not buttonColor directly, so any change of
        // buttonColor reaches the button only through the State returned by
        // AnimateColorKt.animateColor.
        State animatedButtonColor = app.ui.AnimateColorKt.animateColor(buttonColor, null, "", composerImpl, 384, 10);
        String buttonLabel;
        // A purchased offer gets R.string.purchased under key 806207970. Otherwise group 806208139
        // wraps a choice between str_try_free_subscribe (key 806208162) for a free trial and
        // str_upgrade_now (key 806208215). Each resource has its own key, so switching labels does
        // not reuse the other branch's slot.
        if (((PremiumOfferUpdateModel) offerState.getValue()).isPurchased) {
            buttonLabel = a.d_2.v(composerImpl, 806207970, R.string.purchased, composerImpl, false);
        } else {
            composerImpl.startReplaceableGroup(806208139);
            int labelGroupKey;
            int labelRes;
            if (((PremiumOfferUpdateModel) offerState.getValue()).isFreeTrial) {
                labelGroupKey = 806208162;
                labelRes = R.string.str_try_free_subscribe;
            } else {
                labelGroupKey = 806208215;
                labelRes = R.string.str_upgrade_now;
            }
            buttonLabel = a.d_2.v(composerImpl, labelGroupKey, labelRes, composerImpl, false);
            composerImpl.endReplaceableGroup();
        }
        // The button's click goes to a ClickActionRunner with code 0 holding premiumViewModel. Its
        // content is a PurchaseButtonContent holding calory and buttonLabel, wrapped by lf.a_2.j0
        // under key 384840564.
        lf.a_2.K(n2.s_2.a(animatedButtonColor.getValue()),
                androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.o(modifierCompanion)),
                new ClickActionRunner(premiumViewModel, 0),
                lf.a_2.j0(composerImpl, 384840564, new PurchaseButtonContent(0, calory, buttonLabel)), composerImpl,
                3120, 0);
        androidx.compose.ui.Modifier manageBaseModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion);
        float manageSpacing = 5;
        // Order of the chain from the innermost call outward: a_2.q with manageSpacing, draw.a_2.b
        // with m1.f_2.a(12), a_2.j with an ActivityNavigationAction using code 3 for baseActivity,
        // then a_2.p with smallPadding and manageSpacing. Moving a step changes which modifiers
        // come before the action.
        androidx.compose.ui.Modifier manageModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.j(
                androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.a_2.q(manageBaseModifier, 0.0F,
                        manageSpacing, 1), m1.f_2.a(12)),
                new ActivityNavigationAction(3, baseActivity)), smallPadding, manageSpacing);
        androidx.compose.foundation.layout.Arrangement.Horizontal rowArrangement = h1.j_2.e;
        composerImpl.startReplaceableGroup(693286680);
        androidx.compose.ui.layout.MeasurePolicy manageRowPolicy = j1_2.a(rowArrangement, centerVertically, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int manageRowHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap manageRowLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 manageRowBody = androidx.compose.ui.layout.a_2.g(manageModifier);
        if (!(applier instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, manageRowPolicy, setPolicy);
        x7.f_2.t(composerImpl, manageRowLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), manageRowHash)) {
            d4.c_2.r(manageRowHash, composerImpl, manageRowHash, setHash);
        }
        d4.c_2.p(0, manageRowBody, new e2_2(composerImpl), composerImpl, 2058660585);
        CaloryTextStyles.CaloryText(x7.f_2.u(R.string.str_manage_subscriptions, composerImpl), null, 12,
                j0.q_2.y(R.color.dark_grey_text, composerImpl), 0, 0, CaloryUtils.regularTypeface(calory),
                composerImpl, 2097536, 50);
        // Six identical calls, one for each layout still open at this point: the manage row,
        // footer column, footer box, full-size box, content box and root box. Adding or removing a
        // nested layout above means adjusting this count.
        d4.c_2.t(composerImpl, false, true, false, false);
        d4.c_2.t(composerImpl, false, true, false, false);
        d4.c_2.t(composerImpl, false, true, false, false);
        d4.c_2.t(composerImpl, false, true, false, false);
        d4.c_2.t(composerImpl, false, true, false, false);
        d4.c_2.t(composerImpl, false, true, false, false);
        // Registered after the whole tree under the fixed key em.n_2.a, with premiumViewModel,
        // baseActivity and selectPlan.
        v1.r_2.c(em.n_2.a, new PremiumLaunchEffect(premiumViewModel, baseActivity, selectPlan), composerImpl);
        // endRestartGroup returns null when the runtime has no need to restart this scope.
        // Otherwise the ComposableWrapper gets the resolved screenModifier, the other arguments
        // and the original changed and defaults, so a restart with bit 0 of defaults set again
        // ignores the stored modifier and picks the default.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ComposableWrapper(screenModifier, baseActivity, calory, premiumViewModel,
                    selectPlan, changed, defaults));
        }
    }

    /** InfoRow under the name its restart lambda (DeferredComposable) calls. */
    public static final void priceLabel(int changed, long tint, androidx.compose.runtime.Composer composer,
            CaloryApplication calory, String text) {
        InfoRow(changed, tint, composer, calory, text);
    }

    /**
     * Emits a single row: an lf.a_2.i call with tint, 22 and PaywallLambdas.footerLambda, a gap
     * from lf.a_2.B(10), then text at size 15 in the dark grey resource color with calory's
     * regular typeface. The row modifier starts from h2.n_2.b, so callers cannot pass their own
     * modifier.
     */
    public static final void InfoRow(final int changed, final long tint, androidx.compose.runtime.Composer composer,
            final CaloryApplication calory, final String text) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(916430013);
        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.m(
                androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0F)), 8, 10);
        androidx.compose.ui.Alignment.Vertical centerVertically = h2.b_2.o0;
        composerImpl.startReplaceableGroup(693286680);
        androidx.compose.ui.layout.MeasurePolicy rowPolicy = j1_2.a(h1.j_2.a, centerVertically, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int compositeHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
        c3.l_2.j.getClass();
        c3.j_2 nodeFactory = c3.k_2.b;
        kotlin.jvm.functions.Function3 rowContent = androidx.compose.ui.layout.a_2.g(rowModifier);
        // Unlike PremiumScreen, getApplier is called inline here, since this row is the only
        // layout node the method opens.
        if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, rowPolicy, c3.k_2.e);
        x7.f_2.t(composerImpl, locals, c3.k_2.d);
        c3.i_2 setHash = c3.k_2.f;
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), compositeHash)) {
            d4.c_2.r(compositeHash, composerImpl, compositeHash, setHash);
        }
        d4.c_2.p(0, rowContent, new e2_2(composerImpl), composerImpl, 2058660585);
        // changed is split into per-argument bit slots: the next slot up, shifted down by 3 and
        // masked with 0xe, goes here, while the low slot masked with 0xe goes to the text call
        // below. For example, changed = 0x14 yields 0x1b2 for this call and 0x200184 for the text.
        lf.a_2.i(tint, 22, PaywallLambdas.footerLambda, composerImpl, changed >> 3 & 0xe | 0x1b0, 0);
        lf.a_2.B(10, composerImpl, 6);
        CaloryTextStyles.CaloryText(text, null, 15, j0.q_2.y(R.color.dark_grey_text, composerImpl), 0, 0,
                CaloryUtils.regularTypeface(calory), composerImpl, changed & 0xe | 0x200180, 50);
        // A non-null scope gets a DeferredComposable holding text, tint, calory and the unmodified
        // changed, so a restart passes the same bit layout back in.
        ScopeUpdateScope recomposeScope = uh.p_2.f(composerImpl, false, true, false, false);
        if (recomposeScope != null) {
            recomposeScope.updateScope(new DeferredComposable(text, tint, calory, changed));
        }
    }
}
