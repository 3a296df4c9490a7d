/*
 * Composes the history screen as a full-size box filled with the home background colour, holding a
 * column. The column's first child is a surface with the history panel, and its last child is a
 * surface with the main history content. Between them, only when the view model's period is
 * TimeRange.DAY, a padded row shows the uppercase total label, the subtitle and a tappable weight
 * block. Three theme colours, a HapticFeedback from a composition local and the premium flag are
 * computed once per call and passed down to the content classes. Every layout node goes through
 * the same start group, applier check, node creation or reuse, setters and content start, and each
 * start must be balanced by a matching end.
 */
package app.history;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import colors.ColorResources;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.utils.CaloryApplication;

import app.ui2.CaloryTextStyles;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.jvm.functions.Function3;

import app.calory.daily.HistoryViewModel;

import graphics.BasicShapes;

import groups.GroupHelpers;

import helpers.InitCallback;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

import lambdas.CoroutineUtils;

import app.ui.layout.Alignment2;
import app.ui.layout.BoxKt2;
import app.ui.layout.BoxLayout;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.layout.RowKt2;
import androidx.compose.ui.Alignment;

import locals.UiLocals;

import androidx.compose.ui.layout.MeasurePolicy;

import modifier.Alignments;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import helpers.AppUtils;

import app.tasks.ComposeNodeFactories;
import app.tasks.NodeFactory;
import node.NodeOwner;
import app.tasks.NodeSetter;

import restart.RestartBlock;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import app.flow.ContentLambda;
import androidx.compose.runtime.MutableState;
import textutil.Fonts;

import com.google.android.gms.ads.nativead.NativeAd;

import shape.RoundedShapes;

import state.ComposeStateFactory;

import kotlin.jvm.internal.Intrinsics;
import support.PreferenceStore;

import surface.CardSurface;

import app.theme2.ThemeColorsKt;

import unnamed.TimeRange;

import app.calory.util.CaloryUtils;

public abstract class HistoryScreenKt {
    /**
     * composer is the active composer, changedFlags is forwarded unchanged to the restart block,
     * and bit 0 of defaultMask being set means the caller left modifier at its default.
     * selectedPeriod, a NativeAd, only reaches HistoryScreenContent2 and the restart block.
     */
    public static final void HistoryScreen(
            Modifier modifier,
            CaloryApplication caloryApp,
            BaseActivity activityContext,
            HistoryViewModel viewModel,
            NativeAd selectedPeriod,
            Function0 onClose,
            Composer composer,
            int changedFlags,
            int defaultMask) {
        // The cast requires the caller's Composer to be a ComposerImpl; any other implementation
        // throws ClassCastException here.
        ComposerImpl $composer = (ComposerImpl) composer;
        // Opens the restart group that lets this call recompose on its own; the endRestartGroup
        // call at the end of the method closes it on every normal return.
        $composer.startRestartGroup(1811956708);
        Modifier companionModifier = Modifier.Companion;
        // Example: defaultMask 1 uses Modifier.Companion and ignores modifier, while defaultMask 0
        // uses the passed modifier. The resolved value is the one the restart block captures.
        Modifier effectiveModifier = (defaultMask & 1) != 0 ? companionModifier : modifier;
        // backgroundColor serves the outer box and the bottom surface, themeColor the accent text
        // such as the add-weight prompt, and palette the top panel surface; all three are long
        // colour values read on each composition.
        long backgroundColor = ThemeModel.Companion.homeBgColor_vNxB06k(activityContext);
        long themeColor = ThemeColorsKt.defaultBackgroundColor(caloryApp, activityContext);
        long palette = ThemeModel.Companion.settingBgColor_vNxB06k(activityContext);
        // The value from UiLocals.focusManager must be a HapticFeedback or this cast throws. The
        // same object goes to the panel content, the weight click action and the bottom content.
        HapticFeedback configurationObj = (HapticFeedback) $composer.consume(UiLocals.focusManager);
        // Users who bought premium get the premium content below.
        boolean isPremiumUser = app.billing.BillingUtils.isProUser(caloryApp);
        // The root box node is measured with a modifier built from effectiveModifier,
        // backgroundColor and BasicShapes.rectangle.
        Modifier baseUiModifier = androidx.compose.foundation.a_2.e(effectiveModifier.then(androidx.compose.foundation.layout.d_2.c), backgroundColor, BasicShapes.rectangle);
        $composer.startReplaceableGroup(733328855);
        MeasurePolicy rootMeasurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false, $composer);
        $composer.startReplaceableGroup(-1323940314);
        // The key hash and composition-local map are captured before startNode, so they describe
        // this position and can be written into the node by the setters below.
        int primaryCompositeHash = $composer.getCompoundKeyHash();
        CompositionLocalMap slotTable$iv = $composer.getCurrentCompositionLocalMap();
        NodeOwner.companion.getClass();
        // This single factory creates every node in the method, including the nested row and
        // columns.
        NodeFactory applierInstance = ComposeNodeFactories.create;
        Function3 uiComposeLambda = androidx.compose.ui.layout.a_2.g(baseUiModifier);
        // Nodes here can only be built through an Applier; if invalidApplier returns, throw null
        // raises a NullPointerException so composition never goes on with another applier.
        if (!($composer.getApplier() instanceof Applier)) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        // When inserting on first composition a new node is made from the factory; on
        // recomposition the node already at this slot is reused, so it survives between
        // recompositions.
        $composer.startNode();
        if ($composer.getInserting()) {
            $composer.createNode(applierInstance);
        } else {
            $composer.useNode();
        }
        // Each node gets the same three setters in the same order: measure policy, then
        // composition locals, then key hash.
        NodeSetter factoryInit = ComposeNodeFactories.setMeasurePolicy;
        InitCallback.update($composer, rootMeasurePolicy, factoryInit);
        NodeSetter slotUpdate = ComposeNodeFactories.setLocals;
        InitCallback.update($composer, slotTable$iv, slotUpdate);
        NodeSetter compositeUpdate = ComposeNodeFactories.setKeyHash;
        // The hash is written only for a new node or when the remembered hash differs, so an
        // unchanged position causes no update.
        if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), primaryCompositeHash)) {
            GroupHelpers.updateHash(primaryCompositeHash, $composer, primaryCompositeHash, compositeUpdate);
        }
        // Group key 2058660585 starts the node's content; each such start is matched later by a
        // GroupHelpers.endGroups call for the same node.
        GroupHelpers.startContent(0, uiComposeLambda, new ContentLambda($composer), $composer, 2058660585);
        Modifier topLevelLayout$iv = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(companionModifier, 1.0f));
        $composer.startReplaceableGroup(-483455358);
        Arrangement.Vertical h_space$iv = Alignment2.columnArrangement;
        Alignment.Horizontal rowVisibility$iv = Alignments.start;
        // The column policy pairs Alignment2.columnArrangement with start alignment; h_space$iv
        // and rowVisibility$iv are reused for the left text column further down.
        MeasurePolicy rowMeasurePolicy = BoxKt2.measurePolicy(h_space$iv, rowVisibility$iv, $composer);
        $composer.startReplaceableGroup(-1323940314);
        int rowCompositeHash$iv = $composer.getCompoundKeyHash();
        CompositionLocalMap rowSlotTable$iv = $composer.getCurrentCompositionLocalMap();
        Function3 rowUiComposeLambda = androidx.compose.ui.layout.a_2.g(topLevelLayout$iv);
        if (!($composer.getApplier() instanceof Applier)) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        $composer.startNode();
        if ($composer.getInserting()) {
            $composer.createNode(applierInstance);
        } else {
            $composer.useNode();
        }
        InitCallback.update($composer, rowMeasurePolicy, factoryInit);
        InitCallback.update($composer, rowSlotTable$iv, slotUpdate);
        if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), rowCompositeHash$iv)) {
            GroupHelpers.updateHash(rowCompositeHash$iv, $composer, rowCompositeHash$iv, compositeUpdate);
        }
        GroupHelpers.startContent(0, rowUiComposeLambda, new ContentLambda($composer), $composer, 2058660585);
        // First column child: a surface in the palette colour, shaped by
        // RoundedShapes.roundedPercent(0), whose content HistoryPanelContent is the only place
        // onClose is used besides the restart block.
        CardSurface.surface(null, RoundedShapes.roundedPercent(0), palette, 0L, 0.0F, 2,
                CoroutineUtils.lambda($composer, -1225665043, new HistoryPanelContent(caloryApp, viewModel, themeColor, configurationObj, onClose, activityContext, palette)),
                $composer, 12779520, 89);
        // period is compared by identity with TimeRange.DAY, and any other value skips the whole
        // summary row. Group 630213762 is opened and closed either way, so slot positions stay
        // stable for the surface that follows.
        Object periodObs$iv = viewModel.period.getValue();
        $composer.startReplaceableGroup(630213762);
        if (periodObs$iv == TimeRange.DAY) {
            Modifier sizeModifier$iv = androidx.compose.foundation.layout.d_2.c(companionModifier, 1.0f);
            // Example: the first a_2.r call gets 0, 20, 0, 20 with mask 5 (binary 0101) and the
            // second gets 20, 0, 20, 0 with mask 10 (binary 1010). The masks mark complementary
            // positions, so each position receives 20 in the call whose mask bit is clear.
            float innerPadStart$iv = 20;
            Modifier padCircle$iv = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.a_2.r(sizeModifier$iv, 0.0f, innerPadStart$iv, 0.0f, innerPadStart$iv, 5), innerPadStart$iv, 0.0f, innerPadStart$iv, 0.0f, 10);
            Arrangement.Horizontal textViewPadding$iv = Alignment2.rowArrangement;
            Alignment.Vertical h_space$iv2 = Alignments.centerVertically;
            $composer.startReplaceableGroup(693286680);
            // The row spaces its children with Alignment2.rowArrangement and centres them
            // vertically.
            MeasurePolicy columnPolicy$iv = RowKt2.measurePolicy(textViewPadding$iv, h_space$iv2, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int columnCompositeHash = $composer.getCompoundKeyHash();
            CompositionLocalMap columnSlotTable = $composer.getCurrentCompositionLocalMap();
            Function3 columnLambda = androidx.compose.ui.layout.a_2.g(padCircle$iv);
            if (!($composer.getApplier() instanceof Applier)) {
                ComposeStateFactory.invalidApplier();
                throw null;
            }
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(applierInstance);
            } else {
                $composer.useNode();
            }
            InitCallback.update($composer, columnPolicy$iv, factoryInit);
            InitCallback.update($composer, columnSlotTable, slotUpdate);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), columnCompositeHash)) {
                GroupHelpers.updateHash(columnCompositeHash, $composer, columnCompositeHash, compositeUpdate);
            }
            GroupHelpers.startContent(0, columnLambda, new ContentLambda($composer), $composer, 2058660585);
            Modifier labelSizeModifier$iv = androidx.compose.foundation.layout.d_2.o(companionModifier);
            $composer.startReplaceableGroup(-483455358);
            MeasurePolicy colMeasurePolicy$iv = BoxKt2.measurePolicy(h_space$iv, rowVisibility$iv, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int colCompositeHash$iv = $composer.getCompoundKeyHash();
            CompositionLocalMap colSlotTable$iv = $composer.getCurrentCompositionLocalMap();
            Function3 colUiComposeLambda = androidx.compose.ui.layout.a_2.g(labelSizeModifier$iv);
            if (!($composer.getApplier() instanceof Applier)) {
                ComposeStateFactory.invalidApplier();
                throw null;
            }
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(applierInstance);
            } else {
                $composer.useNode();
            }
            InitCallback.update($composer, colMeasurePolicy$iv, factoryInit);
            InitCallback.update($composer, colSlotTable$iv, slotUpdate);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), colCompositeHash$iv)) {
                GroupHelpers.updateHash(colCompositeHash$iv, $composer, colCompositeHash$iv, compositeUpdate);
            }
            GroupHelpers.startContent(0, colUiComposeLambda, new ContentLambda($composer), $composer, 2058660585);
            Modifier titleFontModifier$iv = androidx.compose.foundation.layout.d_2.o(companionModifier);
            String labelText$iv = InitCallback.getString(R.string.str_total, $composer);
            Locale root$iv = Locale.ROOT;
            // Locale.ROOT keeps the result independent of the device locale; under a Turkish
            // locale, for instance, 'i' would otherwise become a dotted capital I.
            String uppercaseLabel$iv = labelText$iv.toUpperCase(root$iv);
            Intrinsics.checkNotNullExpressionValue(uppercaseLabel$iv, "toUpperCase(...)");
            CaloryTextStyles.CaloryText(uppercaseLabel$iv, titleFontModifier$iv, 18, ColorResources.color(R.color.grayColor, $composer), 0, 0, AppUtils.textFont(caloryApp), $composer, 2097584, 48);
            Modifier detailModifier$iv = androidx.compose.foundation.layout.d_2.o(companionModifier);
            // The subtitle value is cast to String, so a non-String value would throw
            // ClassCastException; it is drawn at size 20 in black with the heading font, below the
            // size 18 gray label.
            CaloryTextStyles.CaloryText((String) viewModel.subtitle.getValue(), detailModifier$iv, 20, ColorResources.color(R.color.color_black, $composer), 0, 0, Fonts.headingFont(caloryApp), $composer, 2097584, 48);
            // Closes the left text column; the spacer of 5 and the weight block that follow are
            // siblings inside the row.
            GroupHelpers.endGroups($composer, false, true, false, false);
            CoroutineUtils.space(5, $composer, 6);
            Modifier graphModifier$iv = androidx.compose.foundation.layout.d_2.o(companionModifier);
            float graphPadding$iv = 5;
            // The weight block's modifier combines RoundedShapes.rounded(5), a
            // SaveAndNavigateAction built with the view model, the haptic object, the activity and
            // the value 1, and a final a_2.q step with the same 5.
            Modifier graphModifier$iv2 = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.j(androidx.compose.ui.draw.a_2.b(graphModifier$iv, RoundedShapes.rounded(graphPadding$iv)), new SaveAndNavigateAction(viewModel, configurationObj, activityContext, 1)), graphPadding$iv, 0.0f, 2);
            Alignment.Horizontal graphContent$iv2 = Alignments.centerHorizontally;
            $composer.startReplaceableGroup(-483455358);
            // Unlike the left text column, this column centres its children horizontally.
            MeasurePolicy graphMeasurePolicy$iv = BoxKt2.measurePolicy(h_space$iv, graphContent$iv2, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int graphCompositeHash$iv = $composer.getCompoundKeyHash();
            CompositionLocalMap graphSlotTable$iv = $composer.getCurrentCompositionLocalMap();
            Function3 graphUiComposeLambda = androidx.compose.ui.layout.a_2.g(graphModifier$iv2);
            if (!($composer.getApplier() instanceof Applier)) {
                ComposeStateFactory.invalidApplier();
                throw null;
            }
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(applierInstance);
            } else {
                $composer.useNode();
            }
            InitCallback.update($composer, graphMeasurePolicy$iv, factoryInit);
            InitCallback.update($composer, graphSlotTable$iv, slotUpdate);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), graphCompositeHash$iv)) {
                GroupHelpers.updateHash(graphCompositeHash$iv, $composer, graphCompositeHash$iv, compositeUpdate);
            }
            GroupHelpers.startContent(0, graphUiComposeLambda, new ContentLambda($composer), $composer, 2058660585);
            MutableState titleState$iv = viewModel.title;
            // The weight value shows only when title is non-empty and differs from the localized
            // add-weight string. Example: title "72.5" shows the uppercase weight label above
            // "72.5", while an empty title, or one equal to the add-weight text, falls to the
            // prompt branch.
            if (!Intrinsics.areEqual(titleState$iv.getValue(), InitCallback.getString(R.string.str_add_weight, $composer)) && ((CharSequence) titleState$iv.getValue()).length() != 0) {
                // The two branches open groups with different keys, 847298964 and 847298486, so
                // the composer can tell which branch filled this slot and replace it when title
                // switches.
                $composer.startReplaceableGroup(847298964);
                Modifier weightLabelModifier$iv = androidx.compose.foundation.layout.d_2.o(companionModifier);
                String weightText$iv = InitCallback.getString(R.string.str_weight, $composer).toUpperCase(root$iv);
                Intrinsics.checkNotNullExpressionValue(weightText$iv, "toUpperCase(...)");
                CaloryTextStyles.CaloryText(weightText$iv, weightLabelModifier$iv, 15, ColorResources.color(R.color.grayColor, $composer), 6, 0, AppUtils.textFont(caloryApp), $composer, 2097584, 32);
                Modifier weightValueModifier$iv = androidx.compose.foundation.layout.d_2.o(companionModifier);
                CaloryTextStyles.CaloryText((String) titleState$iv.getValue(), weightValueModifier$iv, 19, ColorResources.color(R.color.color_black, $composer), 0, 0, AppUtils.textFont(caloryApp), $composer, 2097584, 48);
                $composer.endReplaceableGroup();
            } else {
                $composer.startReplaceableGroup(847298486);
                Modifier addWeightModifier$iv = androidx.compose.foundation.layout.d_2.o(companionModifier);
                // The prompt uses themeColor and the medium font, unlike the gray label and black
                // value of the other branch.
                CaloryTextStyles.CaloryText(InitCallback.getString(R.string.str_add_weight, $composer), addWeightModifier$iv, 19, themeColor, 0, 0, Fonts.mediumFont(caloryApp), $composer, 2097584, 48);
                $composer.endReplaceableGroup();
            }
            // These two closes end the weight column and then the row, matching the two nodes
            // still open inside the DAY branch.
            GroupHelpers.endGroups($composer, false, true, false, false);
            GroupHelpers.endGroups($composer, false, true, false, false);
        }
        // Ends group 630213762 on both paths, whether or not the DAY row was drawn.
        $composer.endReplaceableGroup();
        Modifier modifier3 = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.c(companionModifier, 1.0f), 0.0f, 1, 1);
        // Last column child: a surface in backgroundColor holding HistoryScreenContent2, which
        // receives every computed value, including selectedPeriod and isPremiumUser.
        HistoryScreenContent2 historyScreenContent2 = new HistoryScreenContent2(viewModel, backgroundColor, themeColor, caloryApp, activityContext, palette, selectedPeriod, configurationObj, isPremiumUser);
        CardSurface.surface(modifier3, null, backgroundColor, 0L, 0.0F, 0.0F, CoroutineUtils.lambda($composer, -1030625770, historyScreenContent2), $composer, 12582918, 122);
        GroupHelpers.endGroups($composer, false, true, false, false);
        // When the composer returns a scope, a RestartBlock holding the same arguments, with the
        // resolved modifier, is registered. This lets the runtime call HistoryScreen again by
        // itself when state it read changes; a null scope registers nothing.
        ScopeUpdateScope scopeHandle = PreferenceStore.endRestartGroup($composer, false, true, false, false);
        if (scopeHandle != null) {
            scopeHandle.updateScope(new RestartBlock(effectiveModifier, caloryApp, activityContext, viewModel, selectedPeriod, onClose, changedFlags, defaultMask));
        }
    }
}
