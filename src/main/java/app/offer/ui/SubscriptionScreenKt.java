/*
 * Emits the premium screen's Compose tree directly through ComposerImpl: a root box with the theme
 * background, a full-size box for the plan list, a bottom bar with a clickable "manage
 * subscriptions" row, and the screen header. Each layout node goes through the same sequence: open
 * groups, create or reuse the node, set its measure policy, composition locals and key hash, then
 * emit its content. The plan list gets two State objects taken from PremiumViewModel flows. At the
 * end, a PremiumContentWrapper built from the same arguments is registered as the restart scope.
 */
package app.offer.ui;

import androidx.compose.ui.Modifier;

import app.theme2.ThemeColorsKt;
import app.calory.util.CaloryUtils;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.ui2.CaloryTextStyles;
import app.util.CoroutineUtils;
import app.analytics.PremiumViewModel;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.utils.CaloryApplication;

import app.ui.layout.j1_2;

import graphics.canvas.h0_2;

import androidx.compose.runtime.MutableState;
import app.flow.e2_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class SubscriptionScreenKt {

    /**
     * Premium screen content: the plan list on the themed background, a bottom bar with the
     * "manage subscriptions" action and the premium features title bar.
     */
    public static final void showSubscriptionContent(androidx.compose.ui.Modifier modifier, BaseActivity activity, CaloryApplication caloryApplication, boolean expanded,
            PremiumViewModel premiumViewModel, PurchasesUpdatedListener offer, androidx.compose.runtime.Composer composer, int changed, int defaultsMask) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(-1671580169);
        androidx.compose.ui.Modifier modifier2;
        // defaultsMask follows the Compose default-argument bits: bit 1 means modifier was not
        // passed and bit 8 means expanded was not passed. So a mask of 9 gives the default
        // modifier and expanded false.
        if ((defaultsMask & 1) != 0) {
            modifier2 = androidx.compose.foundation.layout.d_2.c;
        } else {
            modifier2 = modifier;
        }
        if ((defaultsMask & 8) != 0) {
            expanded = false;
        }
        // The theme's background colour string is parsed once and used for both the root
        // background and the bottom bar, while defaultBackgroundColor goes to the plan list
        // content and the header.
        String strFetchBackgroundColorString = ThemeModel.Companion.fetchBackgroundColorString(activity);
        int colorCompanion = n2.s_2.m;
        long colorFromString = CoroutineUtils.parseColor(strFetchBackgroundColorString);
        long defaultBackgroundColor = ThemeColorsKt.defaultBackgroundColor(caloryApplication, activity);
        androidx.compose.ui.graphics.Shape rectangleShape = h0_2.a;
        androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.a_2.e(modifier2, colorFromString, rectangleShape);

        // Root box
        composerImpl.startReplaceableGroup(733328855);
        androidx.compose.ui.Alignment boxAlignment = h2.b_2.a;
        androidx.compose.ui.layout.MeasurePolicy rootMeasurePolicy = h1.p_2.c(boxAlignment, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int rootKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rootLocals = composerImpl.getCurrentCompositionLocalMap();
        c3.j_2 nodeConstructor = c3.k_2.b;
        kotlin.jvm.functions.Function3 rootContent = androidx.compose.ui.layout.a_2.g(backgroundModifier);
        // Checked once and reused for every node below, since all of them are emitted through the
        // same composer.
        boolean hasApplier = composerImpl.getApplier() instanceof androidx.compose.runtime.Applier;
        if (!hasApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // On first composition a new node is created from nodeConstructor; on recomposition the
        // existing node is reused instead.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        c3.i_2 setMeasurePolicy = c3.k_2.e;
        x7.f_2.t(composerImpl, rootMeasurePolicy, setMeasurePolicy);
        c3.i_2 setLocals = c3.k_2.d;
        x7.f_2.t(composerImpl, rootLocals, setLocals);
        c3.i_2 setKeyHash = c3.k_2.f;
        // Runs only on insertion or when the remembered value no longer matches the current
        // compound key hash, so an unchanged node skips it.
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), rootKeyHash)) {
            d4.c_2.r(rootKeyHash, composerImpl, rootKeyHash, setKeyHash);
        }
        d4.c_2.p(0, rootContent, new e2_2(composerImpl), composerImpl, 2058660585);
        androidx.compose.foundation.layout.b_2.Scope boxScope = androidx.compose.foundation.layout.b_2.a;
        // Values from the two view-model flows arrive as State objects, which are handed unread to
        // PremiumScreenContent.
        androidx.compose.runtime.State benefitsState = g0.d_2.U(premiumViewModel.benefitsFlow, composerImpl);
        androidx.compose.runtime.State offerUpdateState = g0.d_2.U(premiumViewModel.offerUpdateFlow, composerImpl);
        androidx.compose.ui.Modifier modifierCompanion = h2.n_2.b;
        androidx.compose.ui.Modifier fullWidthModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
        androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.d_2.b;
        // Full width and filling the root, with premiumViewModel.topPadding as one of its padding
        // values.
        androidx.compose.ui.Modifier listBoxModifier = androidx.compose.foundation.layout.a_2.r(fullWidthModifier.then(fillElement), 0.0F, premiumViewModel.topPadding, 0.0F, 0.0F, 13);

        // Box holding the plan list
        composerImpl.startReplaceableGroup(733328855);
        // The list box uses the same alignment as the root box and repeats the same node setup
        // steps.
        androidx.compose.ui.layout.MeasurePolicy listBoxMeasurePolicy = h1.p_2.c(boxAlignment, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int listBoxKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap listBoxLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 listBoxContent = androidx.compose.ui.layout.a_2.g(listBoxModifier);
        if (!hasApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, listBoxMeasurePolicy, setMeasurePolicy);
        x7.f_2.t(composerImpl, listBoxLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), listBoxKeyHash)) {
            d4.c_2.r(listBoxKeyHash, composerImpl, listBoxKeyHash, setKeyHash);
        }
        d4.c_2.p(0, listBoxContent, new e2_2(composerImpl), composerImpl, 2058660585);
        // The plan list content receives the application, both colours, the view model, expanded
        // and the two states.
        i1.l_2.a(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F).then(fillElement), null, null, false, null, null, null, false,
                new PremiumScreenContent(caloryApplication, defaultBackgroundColor, colorFromString, premiumViewModel, expanded, offerUpdateState, benefitsState),
                composerImpl, 6, 254);
        d4.c_2.t(composerImpl, false, true, false, false);

        // Bottom bar
        androidx.compose.ui.Modifier bottomBarModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.e(boxScope.a(androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(modifierCompanion,
                1.0F)), h2.b_2.X), n2.s_2.b(colorFromString, 0.95F), rectangleShape), premiumViewModel.bottomBarHeight);
        // The bar is placed within the root box scope, tinted from the parsed theme colour and
        // sized from premiumViewModel.bottomBarHeight, and its own content is laid out with
        // bottomBarAlignment.
        androidx.compose.ui.Alignment bottomBarAlignment = h2.b_2.e;
        composerImpl.startReplaceableGroup(733328855);
        androidx.compose.ui.layout.MeasurePolicy bottomBarMeasurePolicy = h1.p_2.c(bottomBarAlignment, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int bottomBarKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap bottomBarLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 bottomBarContent = androidx.compose.ui.layout.a_2.g(bottomBarModifier);
        if (!hasApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, bottomBarMeasurePolicy, setMeasurePolicy);
        x7.f_2.t(composerImpl, bottomBarLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), bottomBarKeyHash)) {
            d4.c_2.r(bottomBarKeyHash, composerImpl, bottomBarKeyHash, setKeyHash);
        }
        d4.c_2.p(0, bottomBarContent, new e2_2(composerImpl), composerImpl, 2058660585);

        // "Manage subscriptions" row
        androidx.compose.ui.Modifier manageRowModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.j(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.o(modifierCompanion),
                m1.f_2.a(12)), new ActivityNavigationAction(0, activity)), 10, 5);
        // The row is made clickable with ActivityNavigationAction code 0 and holds a single text
        // child.
        androidx.compose.foundation.layout.Arrangement.Horizontal rowArrangement = h1.j_2.e;
        androidx.compose.ui.Alignment.Vertical rowAlignment = h2.b_2.o0;
        composerImpl.startReplaceableGroup(693286680);
        androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = j1_2.a(rowArrangement, rowAlignment, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int rowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 rowContent = androidx.compose.ui.layout.a_2.g(manageRowModifier);
        if (!hasApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, rowMeasurePolicy, setMeasurePolicy);
        x7.f_2.t(composerImpl, rowLocals, setLocals);
        if (composerImpl.getInserting() || !uh.q_2.d(composerImpl.rememberedValue(), rowKeyHash)) {
            d4.c_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
        }
        d4.c_2.p(0, rowContent, new e2_2(composerImpl), composerImpl, 2058660585);
        // The label uses the dark_grey_text colour resource and the application's font family from
        // CaloryUtils.
        CaloryTextStyles.CaloryText(x7.f_2.u(R.string.str_manage_subscriptions, composerImpl), null, 12, j0.q_2.y(R.color.dark_grey_text, composerImpl), 0, 0,
                CaloryUtils.fontFamily(caloryApplication), composerImpl, 2097536, 50);
        d4.c_2.t(composerImpl, false, true, false, false);
        d4.c_2.t(composerImpl, false, true, false, false);
        // Emitted after the bar's group ends and before the root's last closing call, so the
        // header sits in the root box. Its navigation action uses code 1, distinct from the row's
        // code 0.
        app.widgets.CoroutineUtils.screenHeader(x7.f_2.u(R.string.str_premium_features, composerImpl), new ActivityNavigationAction(1, activity), defaultBackgroundColor, composerImpl, 0, 0);
        d4.c_2.t(composerImpl, false, true, false, false);
        // OfferDisplayCoroutine gets the view model, the activity and the purchases listener;
        // apart from the restart wrapper, this is the only use of offer in this body.
        v1.r_2.c(em.n_2.a, new OfferDisplayCoroutine(premiumViewModel, activity, offer), composerImpl);
        // endRestartGroup returns null when nothing read in this group can trigger a restart, and
        // in that case no wrapper is registered.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The wrapper gets the resolved modifier2 rather than the raw argument, together with
            // the original changed and defaultsMask.
            recomposeScope.updateScope(new PremiumContentWrapper(modifier2, activity, caloryApplication, expanded, premiumViewModel, offer, changed, defaultsMask, 0));
        }
    }
}
