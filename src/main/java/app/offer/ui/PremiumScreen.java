/*
 * Builds the premium offer screen as one composable written directly against the Compose runtime.
 * Content opens nested layout nodes: a box with the theme background, an inner box, a full-size
 * content box with a scrolling feature list, and a footer box. The footer's column shows the
 * price, the per-month price, plan details, an optional expiry countdown and a
 * manage-subscriptions button, and a header and a launch effect follow. Benefits and offer data
 * come from two view-model flows read as State. Every node opened must be closed in reverse order
 * before endRestartGroup, so that the composer's groups stay balanced.
 */
package app.offer.ui;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.b_2;

import app.analytics.PremiumOfferUpdateModel;
import app.analytics.PremiumViewModel;
import app.calory.util.CaloryUtils;
import androidx.compose.runtime.Applier;
import app.flow.Effects;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import app.flow.e2_2;
import app.theme2.ThemeColorsKt;
import app.ui2.CaloryTextStyles;
import app.util.CoroutineUtils;

import com.android.billingclient.api.PurchasesUpdatedListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import app.dispatch2.AndroidLocals;
import kotlin.Unit;
import n2.s_2;
import androidx.compose.ui.graphics.Shape;
import graphics.canvas.h0_2;
import groups.GroupHelpers;
import helpers.ComposeHelpers;
import layout.Arrangements;
import h1.p_2;
import h1.v_2;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.layout.j1_2;
import android.content.Context;
import i1.l_2;
import androidx.compose.ui.layout.MeasurePolicy;
import modifier.Alignments;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import c3.j_2;
import c3.k_2;
import c3.i_2;
import app.ui.res.ColorResources;
import app.ui.shape.CornerShapes;
import support.ComposeSupport;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.Arrays;

public abstract class PremiumScreen {

    /**
     * changed carries the caller's change flags, and defaults marks which parameters take their
     * default value: bit 1 is the modifier and bit 8 is showExpiry. For example, defaults 9 uses
     * the shared default modifier and hides the expiry row, whatever showExpiry was passed.
     */
    public static final void Content(Modifier modifier, BaseActivity activity, CaloryApplication application,
            boolean showExpiry, PremiumViewModel viewModel, PurchasesUpdatedListener listener, Composer composer,
            int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The restart group brackets the whole body, so that endRestartGroup at the end can return
        // a scope that recomposes only this function. Its key must stay the same between
        // compositions.
        composerImpl.startRestartGroup(32508415);
        Modifier rootModifier;
        if ((defaults & 1) != 0) {
            rootModifier = androidx.compose.foundation.layout.d_2.c;
        } else {
            rootModifier = modifier;
        }
        if ((defaults & 8) != 0) {
            showExpiry = false;
        }
        // The background is parsed from the activity's theme color string on every composition.
        // textColor is taken from defaultBackgroundColor and used for all primary text below.
        String backgroundColorString = ThemeModel.Companion.fetchBackgroundColorString(activity);
        long backgroundColor = CoroutineUtils.parseColor(backgroundColorString);
        long textColor = ThemeColorsKt.defaultBackgroundColor(application, activity);
        // A single shape object serves both the outer background and the footer background.
        Shape rectangle = h0_2.a;
        Modifier backgroundModifier = androidx.compose.foundation.a_2.e(rootModifier, backgroundColor, rectangle);

        // Outer box filled with the theme background
        composerImpl.startReplaceableGroup(733328855);
        // Every layout node below repeats the same sequence. It opens a replaceable group, builds
        // a measure policy, captures the compound key hash and the current locals, starts a
        // reusable node, then writes the policy, locals and key hash into it. The calls must stay
        // in this order in each block.
        Alignment topStart = Alignments.topStart;
        MeasurePolicy outerPolicy = p_2.c(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int outerKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
        j_2 nodeConstructor = k_2.b;
        Function3 outerContent = androidx.compose.ui.layout.a_2.g(backgroundModifier);
        // The applier check runs once here. Its result is reused by every later node block, each
        // of which throws through invalidApplier if the check failed.
        boolean validApplier = composerImpl.getApplier() instanceof Applier;
        if (!validApplier) {
            ComposeHelpers.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // getInserting is true only while this node is first added, so createNode runs once and
        // later recompositions reuse the existing node through useNode.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        i_2 setMeasurePolicy = k_2.e;
        ComposeSupport.set(composerImpl, outerPolicy, setMeasurePolicy);
        i_2 setLocalMap = k_2.d;
        ComposeSupport.set(composerImpl, outerLocals, setLocalMap);
        i_2 setKeyHash = k_2.f;
        // The key hash is written only when the node is new or the remembered value differs from
        // the current hash, which skips the write on ordinary recompositions.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), outerKeyHash)) {
            GroupHelpers.updateKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash);
        }
        GroupHelpers.invokeContent(0, outerContent, new e2_2(composerImpl), composerImpl, 2058660585);

        composerImpl.startReplaceableGroup(733328855);
        MeasurePolicy innerPolicy = p_2.c(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int innerKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
        // Unlike the outer box, the inner box takes rootModifier without the background, so the
        // caller's modifier ends up on both boxes.
        Function3 innerContent = androidx.compose.ui.layout.a_2.g(rootModifier);
        // (changed & 0xe) << 3 & 0x70 lands in bits 4 to 6, and the shift left by 9 moves it to
        // bits 13 to 15, which the 0x1c00 mask clears. innerFlags is therefore 6 for any changed
        // value, and innerFlags >> 3 & 0x70 below evaluates to 0.
        int innerFlags = ((changed & 0xe) << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!validApplier) {
            ComposeHelpers.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        ComposeSupport.set(composerImpl, innerPolicy, setMeasurePolicy);
        ComposeSupport.set(composerImpl, innerLocals, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerKeyHash)) {
            GroupHelpers.updateKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
        }
        GroupHelpers.invokeContent(innerFlags >> 3 & 0x70, innerContent, new e2_2(composerImpl), composerImpl,
                2058660585);

        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier fullWidth = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
        Modifier fillHeight = androidx.compose.foundation.layout.d_2.b;
        // A full-width fraction of 1.0 followed by the fill-height modifier gives the content box
        // the whole area of the inner box.
        Modifier fullSize = fullWidth.then(fillHeight);
        composerImpl.startReplaceableGroup(733328855);
        MeasurePolicy contentPolicy = p_2.c(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int contentKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
        Function3 contentBox = androidx.compose.ui.layout.a_2.g(fullSize);
        if (!validApplier) {
            ComposeHelpers.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        ComposeSupport.set(composerImpl, contentPolicy, setMeasurePolicy);
        ComposeSupport.set(composerImpl, contentLocals, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), contentKeyHash)) {
            GroupHelpers.updateKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash);
        }
        GroupHelpers.invokeContent(0, contentBox, new e2_2(composerImpl), composerImpl, 2058660585);

        b_2.Scope boxScope = b_2.a;
        // Both flows are collected as State. offerState's value is read and cast to
        // PremiumOfferUpdateModel at each use below, so each text shows the latest emission
        // available to that composition.
        State featureState = ComposeHelpers.collectState(viewModel.benefitsFlow, composerImpl);
        State offerState = ComposeHelpers.collectState(viewModel.offerUpdateFlow, composerImpl);
        Modifier listModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F).then(fillHeight);
        // footerHeight serves as both the list's bottom padding and the footer's height, so the
        // two always match. topPadding leaves room at the top for the header that is composed at
        // the end of the outer box.
        float topPadding = viewModel.topPadding;
        float footerHeight = viewModel.footerHeight;
        // Feature list, padded so it is not hidden behind the footer
        l_2.a(listModifier, null,
                androidx.compose.foundation.layout.a_2.b(0.0F, topPadding, 0.0F, footerHeight, 5), false, null, null,
                null, false, new OfferListBuilder(application, textColor, featureState), composerImpl, 6, 250);

        // Footer pinned to the bottom with a slightly transparent background
        Modifier footerModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.e(
                boxScope.a(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F), Alignments.bottomCenter),
                s_2.b(backgroundColor, 0.95F), rectangle), footerHeight);
        // The footer node, placed bottom-center in the content box's scope, with its height fixed
        // to footerHeight.
        composerImpl.startReplaceableGroup(733328855);
        MeasurePolicy footerPolicy = p_2.c(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int footerKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap footerLocals = composerImpl.getCurrentCompositionLocalMap();
        Function3 footerContent = androidx.compose.ui.layout.a_2.g(footerModifier);
        if (!validApplier) {
            ComposeHelpers.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        ComposeSupport.set(composerImpl, footerPolicy, setMeasurePolicy);
        ComposeSupport.set(composerImpl, footerLocals, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), footerKeyHash)) {
            GroupHelpers.updateKeyHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash);
        }
        GroupHelpers.invokeContent(0, footerContent, new e2_2(composerImpl), composerImpl, 2058660585);

        Modifier columnModifier = boxScope.b();
        Arrangement.Vertical columnArrangement = Arrangements.top;
        Horizontal centerHorizontally = Alignments.centerHorizontally;
        // A column with top arrangement and centered children. Everything up to the matching
        // endGroups call after the manage button is laid out in it.
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = v_2.a(columnArrangement, centerHorizontally, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        Function3 columnContent = androidx.compose.ui.layout.a_2.g(columnModifier);
        if (!validApplier) {
            ComposeHelpers.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        ComposeSupport.set(composerImpl, columnPolicy, setMeasurePolicy);
        ComposeSupport.set(composerImpl, columnLocals, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            GroupHelpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        GroupHelpers.invokeContent(0, columnContent, new e2_2(composerImpl), composerImpl, 2058660585);

        Modifier priceModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
        // The latest offer model's price string is the only format argument given to the
        // str_only_per_year resource. Arrays.copyOf builds the one-element varargs array.
        Object[] priceArgs = {((PremiumOfferUpdateModel) offerState.getValue()).price};
        // The Context comes from the composition local, not from the activity parameter, so it
        // follows whatever context the composition provides.
        CaloryTextStyles.CaloryText(((Context) composerImpl.consume(AndroidLocals.localContext)).getString(R.string.str_only_per_year,
                Arrays.copyOf(priceArgs, 1)), priceModifier, 26, textColor, 3, 2, CaloryUtils.priceFont(application),
                composerImpl, 2294192, 0);
        CoroutineUtils.verticalSpace(5, composerImpl, 6);
        Modifier descriptionModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
        CaloryTextStyles.CaloryText(((PremiumOfferUpdateModel) offerState.getValue()).perMonthPrice, descriptionModifier,
                17, ColorResources.colorResource(R.color.color_gray, composerImpl), 3, 2, CaloryUtils.bodyFont(application),
                composerImpl, 2294192, 0);
        CoroutineUtils.verticalSpace(5, composerImpl, 6);
        // isPurchased is read from the same offer model, so plan details update together with the
        // price texts.
        OfferCallsKt.planDetails(viewModel, textColor, application, false,
                ((PremiumOfferUpdateModel) offerState.getValue()).isPurchased, composerImpl, 3592, 0);
        CoroutineUtils.verticalSpace(8, composerImpl, 6);
        // The conditional expiry row sits in its own replaceable group, so its appearing or
        // disappearing does not shift the groups of the manage button and header that follow.
        composerImpl.startReplaceableGroup(806205913);
        if (showExpiry) {
            Modifier expiryModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
            Arrangement.Horizontal expiryArrangement = Arrangements.start;
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy expiryPolicy = j1_2.a(expiryArrangement, Alignments.top, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int expiryKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap expiryLocals = composerImpl.getCurrentCompositionLocalMap();
            Function3 expiryContent = androidx.compose.ui.layout.a_2.g(expiryModifier);
            if (!validApplier) {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeSupport.set(composerImpl, expiryPolicy, setMeasurePolicy);
            ComposeSupport.set(composerImpl, expiryLocals, setLocalMap);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), expiryKeyHash)) {
                GroupHelpers.updateKeyHash(expiryKeyHash, composerImpl, expiryKeyHash, setKeyHash);
            }
            GroupHelpers.invokeContent(0, expiryContent, new e2_2(composerImpl), composerImpl, 2058660585);
            CaloryTextStyles.CaloryText(ComposeSupport.stringResource(R.string.str_expires_in, composerImpl), null, 18,
                    ColorResources.colorResource(R.color.colorPointRed, composerImpl), 0, 0, CaloryUtils.bodyFont(application),
                    composerImpl, 2097536, 50);
            CoroutineUtils.horizontalSpace(2, composerImpl, 6);
            // The countdown text is read from the view model during composition, not from one of
            // the collected states.
            CaloryTextStyles.CaloryText(viewModel.getCountdownText(), null, 18,
                    ColorResources.colorResource(R.color.colorPointRed, composerImpl), 0, 0,
                    CaloryUtils.highlightFont(application), composerImpl, 2097536, 50);
            // Closes only the expiry row. The spacer after it belongs to the column again.
            GroupHelpers.endGroups(composerImpl, false, true, false, false);
            CoroutineUtils.verticalSpace(8, composerImpl, 6);
        }
        composerImpl.endReplaceableGroup();

        // Rounded "manage subscriptions" button
        Modifier manageModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.j(
                androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.o(modifierCompanion),
                        CornerShapes.rounded(12)), new ActivityNavigationAction(4, activity)), 10, 5);
        // The manage row centers its text vertically. Taps are handled by ActivityNavigationAction
        // with code 4, which is attached through manageModifier along with the rounded shape of
        // radius 12 and padding of 10 and 5.
        Arrangement.Horizontal manageArrangement = Arrangements.start;
        Vertical centerVertically = Alignments.centerVertically;
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy managePolicy = j1_2.a(manageArrangement, centerVertically, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int manageKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap manageLocals = composerImpl.getCurrentCompositionLocalMap();
        Function3 manageContent = androidx.compose.ui.layout.a_2.g(manageModifier);
        if (!validApplier) {
            ComposeHelpers.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        ComposeSupport.set(composerImpl, managePolicy, setMeasurePolicy);
        ComposeSupport.set(composerImpl, manageLocals, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), manageKeyHash)) {
            GroupHelpers.updateKeyHash(manageKeyHash, composerImpl, manageKeyHash, setKeyHash);
        }
        GroupHelpers.invokeContent(0, manageContent, new e2_2(composerImpl), composerImpl, 2058660585);
        CaloryTextStyles.CaloryText(ComposeSupport.stringResource(R.string.str_manage_subscriptions, composerImpl), null,
                12, ColorResources.colorResource(R.color.dark_grey_text, composerImpl), 0, 0, CaloryUtils.linkFont(application),
                composerImpl, 2097536, 50);
        // Taken in order, these five calls close the manage row, the column, the footer, the
        // content box and the inner box, the reverse of the order in which they were opened.
        GroupHelpers.endGroups(composerImpl, false, true, false, false);
        GroupHelpers.endGroups(composerImpl, false, true, false, false);
        GroupHelpers.endGroups(composerImpl, false, true, false, false);
        GroupHelpers.endGroups(composerImpl, false, true, false, false);
        GroupHelpers.endGroups(composerImpl, false, true, false, false);
        // The header is composed after the inner box closes, as a later child of the outer box.
        // Its action is ActivityNavigationAction with code 5.
        app.widgets.CoroutineUtils.screenHeader(ComposeSupport.stringResource(R.string.str_premium_features, composerImpl),
                new ActivityNavigationAction(5, activity), textColor, composerImpl, 0, 0);
        // Closes the outer background box, the first node opened.
        GroupHelpers.endGroups(composerImpl, false, true, false, false);
        // The effect's key is the constant Unit, so it never changes between recompositions and
        // does not restart DelayedOfferLauncher. The launcher receives the view model, the
        // activity and the purchases listener.
        Effects.launched(Unit.INSTANCE, new DelayedOfferLauncher(viewModel, activity, listener), composerImpl);
        // endRestartGroup returns null when no recomposition scope is needed. Otherwise the scope
        // gets a wrapper that calls Content again.
        ScopeUpdateScope recomposeHandle = composerImpl.endRestartGroup();
        if (recomposeHandle != null) {
            // The wrapper receives rootModifier and showExpiry as already resolved, together with
            // the original changed and defaults bits, so a recomposition applies the same defaults
            // again.
            recomposeHandle.updateScope(new PremiumContentWrapper(rootModifier, activity, application, showExpiry,
                    viewModel, listener, changed, defaults, 1));
        }
    }
}
