/*
 * Builds the weight tracking screen with Compose: WeightTrackingScreen draws a background box that
 * holds a header and a scrolling column, and that column stacks the all-time section, a summary
 * card, the insights row and the last-14-days section. Each period section reads one graph model
 * from the ProgressViewModel, shows its title, average and label through StatSummary, and draws
 * the chart through GraphSection. Only the all-time section also lays out the model's labels in a
 * weighted row. MoreInsightsSection shows the current weight and the log count through
 * SectionTitle and ValueWithUnit. Every function opens a restart group, closes what it opened in
 * reverse order, and, when the runtime returns a scope, registers a restart object built from its
 * own arguments.
 */
package mivaro;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import android.graphics.Typeface;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.foundation.lazy.layout.t0_2;

import app.ui.actions.SwitchedAction;

import app.offer.ui.ActivityNavigationAction;
import app.offer.ui.DeferredComposable;

import kotlin.collections.CollectionsKt;

import app.ui.res.ColorResources;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.jvm.functions.Function3;

import app.ui.shape.CornerShapes;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import graph.WeightGraph;

import graphics.Shapes;

import groups.GroupOps;

import header.WeightHeaderKt;

import helpers.ComposeHelpers;

import java.util.Locale;

import kit.GroupCloser;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import lambdas.GraphRestart;

import layout.Arrangements;
import app.ui.layout.BoxLayout;
import layout.ColumnPolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScope;
import app.ui.layout.MeasureSelector;
import layout.RowPolicy;
import layout.RowScopeObject;
import layout.SpacedArrangement;
import androidx.compose.ui.layout.HorizontalAlignmentLine;

import locals.UiLocals;

import androidx.compose.ui.layout.MeasurePolicy;
import measure.BaselineLines;
import androidx.compose.runtime.ScopeUpdateScope;

import app.model.weight.ProgressViewModel;
import app.model.weight.WeightInfoDataModel;
import app.model.weight.WeightTrackingGraphModel;

import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeCompanion;

import ranges.RangeMath;

import app.http.method.StringFormatter;

import restart.IndexedRestart;

import androidx.compose.runtime.Applier;
import app.flow.ContentLambda;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;

import spacing.Spacers;

import state.ComposeStateFactory;

import text.CaloryTextStyles2;

import textutil.Fonts;
import textutil.NumberText;

import app.theme2.ThemeColorsKt;

import app.ui.layout.Alignment2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;

import app.billing.DefaultValues;

import app.permission.ui.ComposableWrapper;
import app.permission.ui.ScreenWrapper;

/**
 * Holds only static composable functions and declares no fields. All data comes in through
 * parameters, the view model's observed values and the Composer passed down each call.
 */
public abstract class WeightTrackingScreensKt {
    /**
     * Renders the all-time period: a summary, a chart and a row of labels, all read from the graph
     * model observed on viewModel.allTimeGraph. The changed value sets the flags given to
     * GraphSection and is stored in the restart object, so a rerun gets the same value.
     */
    public static final void AllTimeSection(CaloryApplication appData, ProgressViewModel viewModel, BaseActivity baseActivity, boolean compactLayout, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every start call from here on must be matched by an end call at the bottom of the
        // method. The restart group is closed last, and closing it yields the scope used to rerun
        // this function alone.
        composerImpl.startRestartGroup(-3242126);
        // The State is read through getValue at each use below, not cached in a local. Reading it
        // during composition ties this restart group to that State, so the group can be
        // invalidated when the value changes.
        State graphState = ComposeStateFactory.collectAsState(viewModel.allTimeGraph, composerImpl);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier columnModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f);
        // Columns in this file open with this key, rows with 693286680 and boxes with 733328855.
        // When a layout block is copied or changed, its key must travel with its layout kind.
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnPolicy.measurePolicy(Arrangements.top, Alignment2.start, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        // The key hash and the local map are read here, at this position in the tree, before the
        // node starts. They are written into the node after it is created or reused.
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        UiNode.companion.getClass();
        NodeFactory nodeFactory = UiNodeCompanion.constructor;
        Function3 content = androidx.compose.ui.layout.a_2.g(columnModifier);
        // The node tree can only be built on an Applier. This check is computed once and reused
        // for every nested layout below, and the path never continues past the throw.
        boolean hasApplier = composerImpl.getApplier() instanceof Applier;
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // getInserting is true when this part of the tree is composed for the first time. In that
        // case a node is created from nodeFactory; on later passes the node already in the tree is
        // reused.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
        // The measure policy and the local map go to ComposeHelpers.set on every pass, each with
        // its matching setter from UiNodeCompanion.
        ComposeHelpers.set(composerImpl, columnPolicy, setMeasurePolicy);
        NodeSetter setLocalMap = UiNodeCompanion.setLocalMap;
        ComposeHelpers.set(composerImpl, localMap, setLocalMap);
        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
        // The key hash is written only for a new node, or when the remembered value differs from
        // the current hash. An unchanged position skips the write.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            GroupOps.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        // The children emitted after this call belong to this node until the closing calls at the
        // end of the method. The content is built from the column's modifier and handed a
        // ContentLambda that wraps this composer.
        GroupOps.invokeContent(0, content, new ContentLambda(composerImpl), composerImpl, 2058660585);
        // Last14DaysSection makes the same StatSummary call with str_last_14_days, so the two
        // summaries differ only in their title and their graph model.
        String title = ComposeHelpers.stringResource(R.string.str_all_time, composerImpl);
        int defaultValue = DefaultValues.defaultValue;
        // The average is formatted by NumberText.format with false before it is passed on, and
        // changed is 8. In StatSummary, (8 >> 3) & 0xe and (8 >> 6) & 0xe are both 0, so each of
        // its texts gets exactly 0x200030.
        StatSummary(appData, title, NumberText.format(((WeightTrackingGraphModel) graphState.getValue()).average, appData, false), ((WeightTrackingGraphModel) graphState.getValue()).averageLabel, composerImpl, 8);
        Spacers.verticalSpace(Spacers.scaled(16, appData), composerImpl, 0);
        // allTime is passed as true and defaults as 0, so GraphSection keeps true. With the
        // screen's changed of 584, (584 << 3) & 0xe000 is 4672 & 57344 = 0, so the flags sent are
        // exactly 0x31248.
        GraphSection(appData, viewModel, (WeightTrackingGraphModel) graphState.getValue(), baseActivity, compactLayout, true, composerImpl, changed << 3 & 0xe000 | 0x31248, 0);
        Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 0.0f, -10, 1);
        // Here SpacedArrangement is built with 5; the insights row builds the same type with 10.
        // Both are paired with top vertical alignment in the row's measure policy.
        SpacedArrangement rowArrangement = new SpacedArrangement(5, true, MeasureSelector.instance);
        Alignment.Vertical top = Alignment2.top;
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowPolicy.measurePolicy(rowArrangement, top, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int rowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Function3 rowContent = androidx.compose.ui.layout.a_2.g(rowModifier);
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composerImpl, rowPolicy, setMeasurePolicy);
        ComposeHelpers.set(composerImpl, rowLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
            GroupOps.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, rowContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        // The labels are emitted inside their own replaceable group, so the number of label texts
        // can change from one composition to the next without disturbing the nodes around them.
        composerImpl.startReplaceableGroup(-1362600514);
        int index = 0;
        // Labels are emitted in list order. An empty list leaves the row open but with no
        // children.
        for (Object label : ((WeightTrackingGraphModel) graphState.getValue()).labels) {
            int nextIndex = index + 1;
            // index moves forward once per label. It can become negative only after int
            // wrap-around, and in that case CollectionsKt.throwIndexOverflow throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String labelText = (String) label;
            // Row weight must be positive
            if (!(1.0f > 0.0)) {
                String message = new StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero").toString();
                throw new IllegalArgumentException(message.toString());
            }
            // Each label gets a LayoutWeightElement of weight 1.0f with fill true, so all labels
            // share the row equally. For example, four labels each get a quarter of the width left
            // after the arrangement. Each label uses size Spacers.scaled(12) in the regular font.
            CaloryTextStyles2.styledText(labelText, new LayoutWeightElement(RangeMath.coerceAtMost(1.0f, Float.MAX_VALUE), true), Spacers.scaled(12, appData), ColorResources.colorResource(R.color.color_black, composerImpl), 3, 0, Fonts.regularFont(appData), composerImpl, 2097152, 32);
            index = nextIndex;
        }
        // These closing calls, and the endReplaceableGroup after them, match in reverse the labels
        // group, the row and the column opened above. They must all run before the restart group
        // ends.
        GroupOps.endGroups(composerImpl, false, false, true, false);
        GroupOps.endGroups(composerImpl, false, false, true, false);
        composerImpl.endReplaceableGroup();
        // When the runtime returns no scope, nothing is registered and no restart object is built.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // SectionRestart gets every argument, including changed, with 0 as its last value.
            // Last14DaysSection builds the same type with 1.
            restartScope.updateScope(new SectionRestart(appData, viewModel, baseActivity, compactLayout, changed, 0));
        }
    }

    /**
     * Lays out a row, built with Arrangements.spaceBetween and top alignment, that holds the title
     * text and a column. The column shows the formatted average above its upper-cased label. The
     * changed bits are shifted per argument to get each text's flags.
     */
    public static final void StatSummary(CaloryApplication appData, String title, String avgValue, String avgLabel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(avgValue, "avgValue");
        Intrinsics.checkNotNullParameter(avgLabel, "avgLabel");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(640904354);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier rowModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f);
        Arrangement.HorizontalOrVertical spaceBetween = Arrangements.spaceBetween;
        Alignment.Vertical top = Alignment2.top;
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowPolicy.measurePolicy(spaceBetween, top, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        UiNode.companion.getClass();
        NodeFactory nodeFactory = UiNodeCompanion.constructor;
        Function3 content = androidx.compose.ui.layout.a_2.g(rowModifier);
        // Computed once and checked again before the inner column's node, so both nodes in this
        // method rely on the same result.
        boolean hasApplier = composerImpl.getApplier() instanceof Applier;
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
        ComposeHelpers.set(composerImpl, rowPolicy, setMeasurePolicy);
        NodeSetter setLocalMap = UiNodeCompanion.setLocalMap;
        ComposeHelpers.set(composerImpl, localMap, setLocalMap);
        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            GroupOps.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, content, new ContentLambda(composerImpl), composerImpl, 2058660585);
        // The title is drawn at Spacers.scaled(22) in the heading font. Its flags use (changed >>
        // 3) & 0xe, and the average text below uses (changed >> 6) & 0xe, three bits further
        // along.
        CaloryTextStyles2.styledText(title, androidx.compose.foundation.layout.d_2.o(modifierCompanion), Spacers.scaled(22, appData), ColorResources.colorResource(R.color.color_black, composerImpl), 0, 0, Fonts.headingFont(appData), composerImpl, changed >> 3 & 0xe | 0x200030, 48);
        Modifier columnModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.d_2.m(modifierCompanion), 0.0f, 0.0f, 6, 0.0f, 11);
        Arrangement.HorizontalOrVertical center = Arrangements.center;
        Alignment.Horizontal end = Alignment2.end;
        // The inner column is built from Arrangements.center and Alignment2.end, so the average
        // and its label share one horizontal alignment within the column.
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnPolicy.measurePolicy(center, end, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Function3 columnContent = androidx.compose.ui.layout.a_2.g(columnModifier);
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composerImpl, columnPolicy, setMeasurePolicy);
        ComposeHelpers.set(composerImpl, columnLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            GroupOps.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, columnContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        // The average is drawn at Spacers.scaled(18) in the medium font. It is larger than the
        // label below it and smaller than the title.
        CaloryTextStyles2.styledText(avgValue, androidx.compose.foundation.layout.d_2.o(modifierCompanion), Spacers.scaled(18, appData), ColorResources.colorResource(R.color.color_black, composerImpl), 0, 0, Fonts.mediumFont(appData), composerImpl, changed >> 6 & 0xe | 0x200030, 48);
        // This gap is a fixed 1 with flags 6, passed without Spacers.scaled, unlike the other
        // spacers in the file.
        Spacers.verticalSpace(1, composerImpl, 6);
        Modifier labelModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion);
        // Locale.ROOT keeps the upper-cased label the same on every device. Under a Turkish
        // default locale, for example, a lowercase i would otherwise become a dotted capital.
        String upperLabel = avgLabel.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperLabel, "toUpperCase(...)");
        // The label is drawn at the smallest size here, Spacers.scaled(11), in
        // R.color.detailTextColor rather than black.
        CaloryTextStyles2.styledText(upperLabel, labelModifier, Spacers.scaled(11, appData), ColorResources.colorResource(R.color.detailTextColor, composerImpl), 0, 0, Fonts.regularFont(appData), composerImpl, 2097200, 48);
        // The inner column is closed before the row. GroupCloser.endWithRestartScope then ends the
        // method and returns the restart scope in place of endRestartGroup.
        GroupOps.endGroups(composerImpl, false, true, false, false);
        ScopeUpdateScope restartScope = GroupCloser.endWithRestartScope(composerImpl, false, true, false, false);
        if (restartScope != null) {
            // ScreenWrapper receives the four values and changed, with 5 as its last value, so a
            // rerun redraws the same texts.
            restartScope.updateScope((Function2) new ScreenWrapper(appData, title, avgValue, avgLabel, changed, 5));
        }
    }

    /**
     * Builds the same column as AllTimeSection, but from viewModel.recentGraph and without the
     * label row. After the column opens, its only closing call is GroupCloser.endWithRestartScope.
     */
    public static final void Last14DaysSection(CaloryApplication appData, ProgressViewModel viewModel, BaseActivity baseActivity, boolean compactLayout, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1216030324);
        State graphState = ComposeStateFactory.collectAsState(viewModel.recentGraph, composerImpl);
        Modifier columnModifier = androidx.compose.foundation.layout.d_2.c(Modifier.Companion, 1.0f);
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnPolicy.measurePolicy(Arrangements.top, Alignment2.start, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        UiNode.companion.getClass();
        NodeFactory nodeFactory = UiNodeCompanion.constructor;
        Function3 content = androidx.compose.ui.layout.a_2.g(columnModifier);
        // The applier check is written inline here because this method creates only one node.
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composerImpl, columnPolicy, UiNodeCompanion.setMeasurePolicy);
        ComposeHelpers.set(composerImpl, localMap, UiNodeCompanion.setLocalMap);
        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            GroupOps.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, content, new ContentLambda(composerImpl), composerImpl, 2058660585);
        // The title comes from str_last_14_days. The average and its label come from the recent
        // graph model, formatted the same way as in the all-time section.
        String title = ComposeHelpers.stringResource(R.string.str_last_14_days, composerImpl);
        int defaultValue = DefaultValues.defaultValue;
        StatSummary(appData, title, NumberText.format(((WeightTrackingGraphModel) graphState.getValue()).average, appData, false), ((WeightTrackingGraphModel) graphState.getValue()).averageLabel, composerImpl, 8);
        Spacers.verticalSpace(Spacers.scaled(16, appData), composerImpl, 0);
        // defaults is 32, which sets bit 0x20, so GraphSection forces allTime to false whatever is
        // passed. With changed 584, (584 << 3) & 0xe000 is 0, so the flags are 0x1248 = 4680.
        GraphSection(appData, viewModel, (WeightTrackingGraphModel) graphState.getValue(), baseActivity, compactLayout, false, composerImpl, changed << 3 & 0xe000 | 0x1248, 32);
        ScopeUpdateScope restartScope = GroupCloser.endWithRestartScope(composerImpl, false, true, false, false);
        if (restartScope != null) {
            // Uses the same SectionRestart type as AllTimeSection, with 1 as its last value
            // instead of 0.
            restartScope.updateScope(new SectionRestart(appData, viewModel, baseActivity, compactLayout, changed, 1));
        }
    }

    /**
     * Places the chart in a box with a fixed height of 200 and center alignment, then hands that
     * same box modifier to WeightGraph.chart. The defaults bit 0x20 marks allTime as not supplied
     * by the caller.
     */
    public static final void GraphSection(CaloryApplication appData, ProgressViewModel viewModel, WeightTrackingGraphModel graphModel, BaseActivity baseActivity, boolean compactLayout, boolean allTime, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(graphModel, "graphModel");
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-110377846);
        // With bit 0x20 set, the allTime that was passed is ignored. Defaults 32 from
        // Last14DaysSection gives false, and defaults 0 from AllTimeSection keeps true.
        if ((defaults & 0x20) != 0) {
            allTime = false;
        }
        // The height is a fixed 200 and is not passed through Spacers.scaled, unlike the text
        // sizes and spacers in this file.
        float height = 200;
        Modifier boxModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(Modifier.Companion, 1.0f), height);
        Alignment center = Alignment2.center;
        composerImpl.startReplaceableGroup(733328855);
        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(center, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        UiNode.companion.getClass();
        NodeFactory nodeFactory = UiNodeCompanion.constructor;
        Function3 content = androidx.compose.ui.layout.a_2.g(boxModifier);
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composerImpl, boxPolicy, UiNodeCompanion.setMeasurePolicy);
        ComposeHelpers.set(composerImpl, localMap, UiNodeCompanion.setLocalMap);
        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            GroupOps.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, content, new ContentLambda(composerImpl), composerImpl, 2058660585);
        // The chart's flags come from this call's changed. For Last14DaysSection (4680), both
        // shifted terms mask to 0 and the result is 0x38248. For AllTimeSection (0x31248), the
        // left shift adds 0x180000.
        WeightGraph.chart(graphModel, appData, baseActivity, compactLayout, viewModel, boxModifier, allTime, composerImpl, changed >> 3 & 0x1c00 | 0x38248 | 0x380000 & changed << 3);
        ScopeUpdateScope restartScope = GroupCloser.endWithRestartScope(composerImpl, false, true, false, false);
        if (restartScope != null) {
            // GraphRestart stores allTime as it is after the defaults branch, together with the
            // original defaults, so a rerun reaches the same value.
            restartScope.updateScope(new GraphRestart(appData, viewModel, graphModel, baseActivity, compactLayout, allTime, changed, defaults));
        }
    }

    /**
     * Draws a heading and then a row of two equal columns: the current weight with its unit, and
     * the log count with a singular or plural word. titleColor reaches both SectionTitle calls
     * unchanged.
     */
    public static final void MoreInsightsSection(CaloryApplication appData, long titleColor, WeightInfoDataModel weightInfo, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(weightInfo, "weightInfo");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(44576900);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier columnModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f);
        composerImpl.startReplaceableGroup(-483455358);
        Arrangement.Vertical top = Arrangements.top;
        Alignment.Horizontal start = Alignment2.start;
        MeasurePolicy columnPolicy = ColumnPolicy.measurePolicy(top, start, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        UiNode.companion.getClass();
        NodeFactory nodeFactory = UiNodeCompanion.constructor;
        Function3 content = androidx.compose.ui.layout.a_2.g(columnModifier);
        // Computed once and checked again for each of the four nodes in this method: the outer
        // column, the row and the two inner columns.
        boolean hasApplier = composerImpl.getApplier() instanceof Applier;
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
        ComposeHelpers.set(composerImpl, columnPolicy, setMeasurePolicy);
        NodeSetter setLocalMap = UiNodeCompanion.setLocalMap;
        ComposeHelpers.set(composerImpl, localMap, setLocalMap);
        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            GroupOps.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, content, new ContentLambda(composerImpl), composerImpl, 2058660585);
        Modifier titleModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion);
        // The heading is drawn at Spacers.scaled(22) in the heading font, matching the StatSummary
        // titles in size and font.
        CaloryTextStyles2.styledText(ComposeHelpers.stringResource(R.string.str_more_insights, composerImpl), titleModifier, Spacers.scaled(22, appData), ColorResources.colorResource(R.color.color_black, composerImpl), 0, 0, Fonts.headingFont(appData), composerImpl, 2097200, 48);
        Spacers.verticalSpace(Spacers.scaled(16, appData), composerImpl, 0);
        Modifier rowModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f);
        Alignment.Vertical rowTop = Alignment2.top;
        // The spacing value here is 10, against 5 in the all-time label row.
        SpacedArrangement rowArrangement = new SpacedArrangement(10, true, MeasureSelector.instance);
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowPolicy.measurePolicy(rowArrangement, rowTop, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int rowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Function3 rowContent = androidx.compose.ui.layout.a_2.g(rowModifier);
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composerImpl, rowPolicy, setMeasurePolicy);
        ComposeHelpers.set(composerImpl, rowLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
            GroupOps.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, rowContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        RowScopeObject rowScope = RowScopeObject.instance;
        // Both inner columns use rowScope.weight(1.0f, true), so the width left after the
        // arrangement is split evenly between the weight column and the logged column.
        Modifier weightColumnModifier = androidx.compose.foundation.layout.d_2.m(rowScope.weight(1.0f, true));
        Arrangement.HorizontalOrVertical center = Arrangements.center;
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy weightColumnPolicy = ColumnPolicy.measurePolicy(center, start, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int weightKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap weightLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Function3 weightContent = androidx.compose.ui.layout.a_2.g(weightColumnModifier);
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composerImpl, weightColumnPolicy, setMeasurePolicy);
        ComposeHelpers.set(composerImpl, weightLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), weightKeyHash)) {
            GroupOps.updateKeyHash(weightKeyHash, composerImpl, weightKeyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, weightContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        String weightTitle = ComposeHelpers.stringResource(R.string.str_your_weight, composerImpl);
        // Computed once and used by both titles. With changed 8 from the screen, (8 >> 3) & 0xe is
        // 0, so titleChanged is 0x200 = 512.
        int titleChanged = changed >> 3 & 0xe | 0x200;
        // SectionTitle takes its arguments in a different order from the other functions here:
        // flags first, then color, composer, appData and title.
        SectionTitle(titleChanged, titleColor, composerImpl, appData, weightTitle);
        Spacers.verticalSpace(Spacers.scaled(3, appData), composerImpl, 0);
        int defaultValue = DefaultValues.defaultValue;
        // The weight goes through NumberText.format with false and is joined to an empty string;
        // the unit is taken as it is from weightInfo.unit.
        ValueWithUnit("" + NumberText.format(weightInfo.currentWeight, appData, false), weightInfo.unit, appData, composerImpl, 512);
        // The weight column is closed before the logged column opens, so the two columns are
        // siblings in the row rather than nested.
        GroupOps.endGroups(composerImpl, false, true, false, false);
        Modifier loggedColumnModifier = androidx.compose.foundation.layout.d_2.m(rowScope.weight(1.0f, true));
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy loggedColumnPolicy = ColumnPolicy.measurePolicy(center, start, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int loggedKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap loggedLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Function3 loggedContent = androidx.compose.ui.layout.a_2.g(loggedColumnModifier);
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composerImpl, loggedColumnPolicy, setMeasurePolicy);
        ComposeHelpers.set(composerImpl, loggedLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), loggedKeyHash)) {
            GroupOps.updateKeyHash(loggedKeyHash, composerImpl, loggedKeyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, loggedContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        SectionTitle(titleChanged, titleColor, composerImpl, appData, ComposeHelpers.stringResource(R.string.str_logged, composerImpl));
        Spacers.verticalSpace(Spacers.scaled(3, appData), composerImpl, 0);
        int loggedCount = weightInfo.loggedCount;
        // The word depends on the count. A count of 3 gives "3" with str_times, while 1 and 0 both
        // take the str_time branch, because only counts above 1 pick the plural. Each branch calls
        // groupedString with its own key.
        ValueWithUnit("" + loggedCount, loggedCount > 1 ? StringFormatter.groupedString(composerImpl, -729269683, R.string.str_times, composerImpl, false) : StringFormatter.groupedString(composerImpl, -729269595, R.string.str_time, composerImpl, false), appData, composerImpl, 512);
        // These two calls, followed by endWithRestartScope, close in reverse the logged column,
        // the row and the outer column.
        GroupOps.endGroups(composerImpl, false, true, false, false);
        GroupOps.endGroups(composerImpl, false, true, false, false);
        ScopeUpdateScope restartScope = GroupCloser.endWithRestartScope(composerImpl, false, true, false, false);
        if (restartScope != null) {
            // IndexedRestart keeps appData, titleColor, weightInfo and changed, with 2 as its last
            // value.
            restartScope.updateScope(new IndexedRestart(appData, titleColor, weightInfo, changed, 2));
        }
    }

    /**
     * Draws a single text at Spacers.scaled(20) in the medium font with the caller's color. It
     * emits no layout node of its own, so only the restart group is opened and closed.
     */
    public static final void SectionTitle(int changed, long color, Composer composer, CaloryApplication appData, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(appData, "appData");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1918916227);
        // With changed 512, (512 >> 3) & 0xe = 64 & 14 = 0 and (512 << 9) & 0x1c00 = 262144 & 7168
        // = 0, leaving 0x200030. That equals the 2097200 that MoreInsightsSection passes for its
        // heading.
        CaloryTextStyles2.styledText(title, androidx.compose.foundation.layout.d_2.o(Modifier.Companion), Spacers.scaled(20, appData), color, 5, 0, Fonts.mediumFont(appData), composerImpl, changed >> 3 & 0xe | 0x200030 | changed << 9 & 0x1c00, 32);
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // TitleRestart takes color, title, appData and changed, in an order different from
            // SectionTitle's parameters.
            restartScope.updateScope(new TitleRestart(color, title, appData, changed));
        }
    }

    /**
     * Lays out a row with start arrangement and centerVertically alignment, holding the value text
     * and the unit text with a scaled gap of 1 between them. The value uses size 18, the heading
     * font and black; the unit uses size 14, the medium font and grayColor.
     */
    public static final void ValueWithUnit(String value, String unit, CaloryApplication appData, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(appData, "appData");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-646217302);
        Modifier rowModifier = androidx.compose.foundation.layout.d_2.o(Modifier.Companion);
        Arrangement.Horizontal start = Arrangements.start;
        Alignment.Vertical centerVertically = Alignment2.centerVertically;
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowPolicy.measurePolicy(start, centerVertically, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        UiNode.companion.getClass();
        NodeFactory nodeFactory = UiNodeCompanion.constructor;
        Function3 content = androidx.compose.ui.layout.a_2.g(rowModifier);
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composerImpl, rowPolicy, UiNodeCompanion.setMeasurePolicy);
        ComposeHelpers.set(composerImpl, localMap, UiNodeCompanion.setLocalMap);
        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            GroupOps.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, content, new ContentLambda(composerImpl), composerImpl, 2058660585);
        int valueSize = Spacers.scaled(18, appData);
        long valueColor = ColorResources.colorResource(R.color.color_black, composerImpl);
        Typeface valueFont = Fonts.headingFont(appData);
        // Both texts use a WithAlignmentLineElement on this same line, so the row aligns them by
        // that line rather than centering each one. This keeps the 18- and 14-sized texts sitting
        // together.
        HorizontalAlignmentLine baseline = BaselineLines.first;
        // The value's flags use changed & 0xe and the unit's use (changed >> 3) & 0xe. With 512
        // from MoreInsightsSection, both are 0, leaving 0x230000.
        CaloryTextStyles2.styledText(value, new WithAlignmentLineElement(baseline), valueSize, valueColor, 1, 1, valueFont, composerImpl, changed & 0xe | 0x230000, 0);
        Spacers.horizontalSpace(Spacers.scaled(1, appData), composerImpl, 0);
        int unitSize = Spacers.scaled(14, appData);
        long unitColor = ColorResources.colorResource(R.color.grayColor, composerImpl);
        Typeface unitFont = Fonts.mediumFont(appData);
        CaloryTextStyles2.styledText(unit, new WithAlignmentLineElement(baseline), unitSize, unitColor, 1, 1, unitFont, composerImpl, changed >> 3 & 0xe | 0x230000, 0);
        ScopeUpdateScope restartScope = GroupCloser.endWithRestartScope(composerImpl, false, true, false, false);
        if (restartScope != null) {
            restartScope.updateScope(new t0_2(changed, 10, value, unit, appData));
        }
    }

    /**
     * The entry composable. It draws a background box holding a column with the header and a
     * content box, and the content box holds the scrolling list of sections. onBack and activity
     * are passed only into the header's action objects.
     */
    public static final void WeightTrackingScreen(CaloryApplication application, ProgressViewModel viewModel, BaseActivity activity, Modifier modifier, Function0 onBack, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-145073741);
        Modifier modifierCompanion = Modifier.Companion;
        Modifier screenModifier;
        // Bit 8 of defaults means modifier was not supplied, so Modifier.Companion is used
        // instead. screenModifier, not modifier, goes into the restart object, so a rerun keeps
        // the resolved value.
        if ((defaults & 8) != 0) {
            screenModifier = modifierCompanion;
        } else {
            screenModifier = modifier;
        }
        ThemeModel.Companion companion = ThemeModel.Companion;
        // Three theme colors are used. homeBgColor fills the outer box, settingBgColor goes to the
        // header and the summary card, and accentColor goes to the header and to the insights
        // titles.
        long homeBgColor_vNxB06k = companion.homeBgColor_vNxB06k(activity);
        long accentColor = ThemeColorsKt.defaultBackgroundColor(application, activity);
        long settingBgColor_vNxB06k = companion.settingBgColor_vNxB06k(activity);
        // The value read from UiLocals.focusManager is cast to HapticFeedback and handed to both
        // SwitchedAction objects built for the header.
        HapticFeedback focusHandle = (HapticFeedback) composerImpl.consume(UiLocals.focusManager);
        // True on every device that is not a tablet. It sets the side padding of the scroll column
        // and is passed to both period sections, and through GraphSection it reaches the chart.
        boolean compactLayout = !application.isTablet();
        Modifier screenBoxModifier = androidx.compose.foundation.a_2.e(screenModifier.then(androidx.compose.foundation.layout.d_2.c), homeBgColor_vNxB06k, Shapes.rectangle);
        composerImpl.startReplaceableGroup(733328855);
        Alignment topStart = Alignment2.topStart;
        MeasurePolicy screenBoxPolicy = BoxLayout.measurePolicy(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        UiNode.companion.getClass();
        NodeFactory nodeFactory = UiNodeCompanion.constructor;
        Function3 content = androidx.compose.ui.layout.a_2.g(screenBoxModifier);
        // Computed once and checked again before each of the five nodes here: the outer box, the
        // column, the content box, the scroll column and the summary box.
        boolean hasApplier = composerImpl.getApplier() instanceof Applier;
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
        ComposeHelpers.set(composerImpl, screenBoxPolicy, setMeasurePolicy);
        NodeSetter setLocalMap = UiNodeCompanion.setLocalMap;
        ComposeHelpers.set(composerImpl, localMap, setLocalMap);
        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            GroupOps.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, content, new ContentLambda(composerImpl), composerImpl, 2058660585);
        // Collected inside the outer box. The State is then read for the header, the summary text
        // and MoreInsightsSection.
        State weightInfoState = ComposeStateFactory.collectAsState(viewModel.weightInfo, composerImpl);
        Modifier columnModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f));
        composerImpl.startReplaceableGroup(-483455358);
        Arrangement.Vertical top = Arrangements.top;
        Alignment.Horizontal start = Alignment2.start;
        MeasurePolicy columnPolicy = ColumnPolicy.measurePolicy(top, start, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Function3 columnContent = androidx.compose.ui.layout.a_2.g(columnModifier);
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composerImpl, columnPolicy, setMeasurePolicy);
        ComposeHelpers.set(composerImpl, columnLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            GroupOps.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, columnContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        String title = ComposeHelpers.stringResource(R.string.str_weight_tracking, composerImpl);
        WeightInfoDataModel weightInfo = (WeightInfoDataModel) weightInfoState.getValue();
        // The header gets three new action objects on each composition: a SwitchedAction over
        // onBack with 8, a SwitchedAction over activity with 9, and an ActivityNavigationAction
        // with 9. It also gets the current weightInfo and the view model.
        WeightHeaderKt.weightHeader(settingBgColor_vNxB06k, accentColor, application, new SwitchedAction(viewModel, focusHandle, onBack, 8), new SwitchedAction(viewModel, focusHandle, activity, 9), new ActivityNavigationAction(9, activity), title, weightInfo, viewModel, composerImpl, 134218240);
        Modifier contentBoxModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f));
        composerImpl.startReplaceableGroup(733328855);
        MeasurePolicy contentBoxPolicy = BoxLayout.measurePolicy(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int contentBoxKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap contentBoxLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Function3 contentBoxContent = androidx.compose.ui.layout.a_2.g(contentBoxModifier);
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composerImpl, contentBoxPolicy, setMeasurePolicy);
        ComposeHelpers.set(composerImpl, contentBoxLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), contentBoxKeyHash)) {
            GroupOps.updateKeyHash(contentBoxKeyHash, composerImpl, contentBoxKeyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, contentBoxContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        // Scrollable column with narrower side padding on compact layouts
        Modifier scrollModifier = androidx.compose.foundation.a_2.m(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)), compactLayout ? (float) 16 : 110, 0.0f, 2), androidx.compose.foundation.a_2.k(composerImpl), (Boolean) viewModel.scrollEnabled.getValue(), 12);
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy scrollColumnPolicy = ColumnPolicy.measurePolicy(top, start, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int scrollKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap scrollLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Function3 scrollContent = androidx.compose.ui.layout.a_2.g(scrollModifier);
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composerImpl, scrollColumnPolicy, setMeasurePolicy);
        ComposeHelpers.set(composerImpl, scrollLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), scrollKeyHash)) {
            GroupOps.updateKeyHash(scrollKeyHash, composerImpl, scrollKeyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, scrollContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        // The sections are separated by spacers of Spacers.scaled(30). The final spacer is the
        // exception: it passes a raw 30 with flags 6.
        Spacers.verticalSpace(Spacers.scaled(30, application), composerImpl, 0);
        // Both period sections get 584 as changed. The worked flags in AllTimeSection and
        // Last14DaysSection start from this value.
        AllTimeSection(application, viewModel, activity, compactLayout, composerImpl, 584);
        Spacers.verticalSpace(Spacers.scaled(30, application), composerImpl, 0);
        Modifier fullWidthModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f);
        float inset = 10;
        // The summary card uses inset 10 twice: in the first modifier call and as the size for
        // CornerShapes.rounded. Its color is settingBgColor_vNxB06k, so it matches the header's
        // color.
        Modifier summaryModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.q(fullWidthModifier, inset, 0.0f, 2), settingBgColor_vNxB06k, CornerShapes.rounded(inset)), 16);
        Alignment center = Alignment2.center;
        composerImpl.startReplaceableGroup(733328855);
        MeasurePolicy summaryPolicy = BoxLayout.measurePolicy(center, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int summaryKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap summaryLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Function3 summaryContent = androidx.compose.ui.layout.a_2.g(summaryModifier);
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.set(composerImpl, summaryPolicy, setMeasurePolicy);
        ComposeHelpers.set(composerImpl, summaryLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), summaryKeyHash)) {
            GroupOps.updateKeyHash(summaryKeyHash, composerImpl, summaryKeyHash, setKeyHash);
        }
        GroupOps.invokeContent(0, summaryContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        // The summary text comes from the same weightInfo State the header reads. It is drawn at
        // Spacers.scaled(16) in the regular font, with a null modifier and 34 as its last value.
        CaloryTextStyles2.styledText(((WeightInfoDataModel) weightInfoState.getValue()).summary, null, Spacers.scaled(16, application), ColorResources.colorResource(R.color.color_black, composerImpl), 3, 0, Fonts.regularFont(application), composerImpl, 2097152, 34);
        // The summary box is closed here, so MoreInsightsSection and the last section become
        // siblings of the card inside the scroll column.
        GroupOps.endGroups(composerImpl, false, true, false, false);
        Spacers.verticalSpace(Spacers.scaled(30, application), composerImpl, 0);
        MoreInsightsSection(application, accentColor, (WeightInfoDataModel) weightInfoState.getValue(), composerImpl, 8);
        Spacers.verticalSpace(Spacers.scaled(30, application), composerImpl, 0);
        Last14DaysSection(application, viewModel, activity, compactLayout, composerImpl, 584);
        Spacers.verticalSpace(30, composerImpl, 6);
        // These closing calls must match, in reverse, the starts of the scroll column, the content
        // box, the column and the outer box. Adding or removing a layout above means changing the
        // calls here too.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        GroupOps.endGroups(composerImpl, false, false, false, true);
        GroupOps.endGroups(composerImpl, false, false, false, true);
        GroupOps.endGroups(composerImpl, false, false, false, true);
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // ComposableWrapper receives screenModifier instead of the raw modifier, together with
            // changed, defaults and 4.
            restartScope.updateScope((Function2) new ComposableWrapper(application, viewModel, activity, screenModifier, onBack, changed, defaults, 4));
        }
    }
}
