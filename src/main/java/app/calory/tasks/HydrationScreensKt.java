/*
 * Compose screens for the Health Connect settings area. drawHealthConnectMenu is the entry point:
 * it draws a header, then picks one body from availability, granted permissions and a stored
 * status. The three bodies are drawHealthConnectCard, drawHealthConnectContent, and
 * drawHealthConnectPage, which asks for permissions and shows drawPermissionDialog while a
 * remembered flag is true. Each function brackets its work in a restart group. When the composer
 * returns a scope, the function registers a lambda that carries its own arguments, so it can be
 * drawn again. drawHydrationSummary draws a three-row card and drawSectionText a styled line, both
 * in the same grey text colour.
 */
package app.calory.tasks;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.model.healthConnect.HealthConnectModel;
import com.ralvotia.calory.utils.CaloryApplication;

import androidx.activity.compose.ManagedActivityResultLauncher;
import app.callbacks.StoreLauncherCallback;

import app.calory.util.CaloryUtils;

import kotlin.jvm.internal.Intrinsics;
import app.checks.PreferenceStore;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.dialogs.DialogsKt;

import app.dispatch2.AndroidLocals;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import app.flow.ComposerDefaults;
import app.flow.ContentLambda;
import androidx.compose.runtime.MutableState;
import app.flow.SnapshotPolicy;

import app.food.LauncherClickAction;

import app.format.MessageFormat;

import app.healthconnect.HealthConnectRepository;

import app.calory.common.UtilsHolder;

import app.init.InitCallback;

import kotlin.jvm.functions.Function3;

import app.launch.LaunchersKt;

import app.lazylists.LazyListsKt;

import app.modifiers.AlignmentValues;
import androidx.compose.ui.Alignment;
import app.modifiers.ModifierRoot;
import androidx.compose.ui.Modifier;

import app.nutrition.compose.SettingsScreenLambda;

import app.offer.ui.OfferComposables;

import androidx.compose.ui.graphics.painter.Painter;

import app.permission.ui.ButtonColorDefaults;
import androidx.compose.material3.ButtonColors;
import app.permission.ui.TextKt2;

import app.ui.res.ColorResources;
import app.res.LocalizedStrings;

import androidx.compose.ui.graphics.Shape;
import app.shapes.RoundedShapes;

import app.state.ComposeStateFactory;

import app.tasks.ComposeNodeFactories;
import app.tasks.ComposeUiNode2;
import app.tasks.NodeFactory;
import app.tasks.NodeSetter;

import app.text.field.actions.TintFilter;

import app.theme2.ThemeColorsKt;

import app.ui.layout.Alignment2;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.layout.ColumnKt2;
import app.ui.layout.PaddingInsets;
import app.ui.layout.RowKt2;

import app.ui.log.AppScreenRestart;
import androidx.compose.foundation.a_2.Stroke;

import androidx.compose.ui.layout.MeasurePolicy;

import app.units.TextUnits;

import app.widgets.CoroutineUtils;

import app.window.DialogOptions;

import graphics.canvas.BlendModes;
import androidx.compose.ui.graphics.Brush;
import graphics.canvas.ChartValueUtils;
import graphics.canvas.ShapeConstants;

import kotlin.jvm.functions.Function0;

/**
 * Holds only static functions and no instance state, so all shared data travels through
 * parameters, remembered slots and the composer.
 */
public abstract class HydrationScreensKt {

    /**
     * Draws the permission request page: a column with a header spacer, a title and description,
     * and a row with one button, followed by the install dialog while the remembered flag is true.
     * Two launchers are remembered for the life of the composition. One is built from the model's
     * permission contract; the other starts a store-page intent for result. appdata, hydrationObj,
     * activity and baseActivity must be non-null and are checked on entry.
     */
    public static final void drawHealthConnectPage(CaloryApplication appdata, HealthConnectModel hydrationObj, Activity activity,
            BaseActivity baseActivity, long backgroundColor, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appdata, "appdata");
        Intrinsics.checkNotNullParameter(hydrationObj, "hydrationObj");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2045837535);
        composerImpl.startReplaceableGroup(-2084226918);
        // On the first composition of this group, rememberedValue returns the
        // ComposerDefaults.empty sentinel, so the state is created once. Later recompositions get
        // the same MutableState back.
        Object remembered = composerImpl.rememberedValue();
        Object empty = ComposerDefaults.empty;
        // Remembered flag that shows the install dialog
        if (remembered == empty) {
            remembered = ComposeStateFactory.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            composerImpl.updateRememberedValue(remembered);
        }
        MutableState showDialog = (MutableState) remembered;
        composerImpl.endReplaceableGroup();
        // The contract comes from the model, and results go to DefaultDataSetup with appdata. The
        // same launcher is handed to the button's click action and to the store result callback
        // below.
        ManagedActivityResultLauncher permissionLauncher = LaunchersKt.rememberLauncher(hydrationObj.getPermissionsLauncher(), new DefaultDataSetup(0, appdata), composerImpl);
        // A VIEW intent for the store listing of the Health Connect app. It is used only by
        // openStore, which is built only while the dialog is shown.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata"));
        // Starts the activity for result. Its callback is built with appdata, the permission
        // launcher and the model.
        ManagedActivityResultLauncher storeLauncher = LaunchersKt.rememberLauncher(new StartActivityForResult(), new StoreLauncherCallback(appdata, permissionLauncher, hydrationObj, 26), composerImpl);
        Alignment.Horizontal columnAlignment = AlignmentValues.columnAlignment;
        Arrangement.HorizontalOrVertical sharedArrangement = Alignment2.sharedArrangement;
        // The bare modifier chain start, used by the button row and the final call after it. The
        // column itself is built from fillWidth.
        Modifier modifier = ModifierRoot.instance;
        Modifier fillWidth = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.b, 1.0F);
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt2.columnMeasurePolicy(sharedArrangement, columnAlignment, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposeUiNode2.instance.getClass();
        NodeFactory nodeFactory = ComposeNodeFactories.nodeConstructor;
        Function3 columnContent = androidx.compose.ui.layout.a_2.g(fillWidth);
        // The applier type is checked once and the result reused for the row. Without a matching
        // applier no node is emitted, and ComposeStateFactory.invalidApplier is called instead.
        boolean hasApplier = composerImpl.getApplier() instanceof Applier;
        if (!hasApplier) {
            ComposeStateFactory.invalidApplier();
            throw null;
        }
        // While inserting, as on first composition, a new layout node is created from nodeFactory.
        // On recomposition the node already in this slot is reused, so the order in which nodes
        // are emitted must stay the same between passes.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        NodeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
        InitCallback.set(composerImpl, columnPolicy, setMeasurePolicy);
        NodeSetter setLocalMap = ComposeNodeFactories.setLocalMap;
        InitCallback.set(composerImpl, columnLocals, setLocalMap);
        NodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
        // The key hash is written only when inserting or when the value remembered in this slot
        // differs. A node whose hash is unchanged skips the update.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            MessageFormat.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        // Content for the column starts here. The calls that follow, up to the closing group
        // calls, emit the column's children: spacer, title block, button row and the final call.
        MessageFormat.materializeContent(0, columnContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        CoroutineUtils.headerSpacer(composerImpl, 0);
        String title = InitCallback.stringResource(R.string.health_connect_permission_title, composerImpl);
        String description = InitCallback.stringResource(R.string.health_connect_permission_dialog_desc, composerImpl);
        // 10 is passed to titleWithDescription and reused in the call after the button row.
        float spacing = 10;
        CoroutineUtils.titleWithDescription(title, description, spacing, composerImpl, 384);
        Alignment.Vertical rowAlignment = AlignmentValues.rowAlignment;
        composerImpl.startReplaceableGroup(693286680);
        // The row shares the column's arrangement but aligns its children with rowAlignment. Its
        // node setup repeats the column's steps in the same order.
        MeasurePolicy rowPolicy = RowKt2.rowMeasurePolicy(sharedArrangement, rowAlignment, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int rowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        Function3 rowContent = androidx.compose.ui.layout.a_2.g(modifier);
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
        InitCallback.set(composerImpl, rowPolicy, setMeasurePolicy);
        InitCallback.set(composerImpl, rowLocals, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
            MessageFormat.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
        }
        MessageFormat.materializeContent(0, rowContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        View view = (View) composerImpl.consume(AndroidLocals.localView);
        float horizontalPadding = 20;
        float verticalPadding = 5;
        // 20 goes in the first and third slots and 5 in the second and fourth.
        PaddingInsets buttonPadding = new PaddingInsets(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        ButtonColors buttonColors = ButtonColorDefaults.colors(backgroundColor, composerImpl);
        // The click action holds appdata, the permission launcher, the model and the showDialog
        // state, the value read after the column closes to decide whether the dialog appears. The
        // button label comes from OfferComposables with appdata, and its colours are derived from
        // backgroundColor.
        LaunchersKt.button(new LauncherClickAction(appdata, permissionLauncher, hydrationObj, showDialog, 5), null, false, null, buttonColors, null, null, buttonPadding, null,
                CoroutineUtils.composableLambda(composerImpl, 1860981655, new OfferComposables(3, appdata)), composerImpl, 817889280, 366);
        MessageFormat.endGroups(composerImpl, false, true, false, false);
        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.d(modifier, spacing), composerImpl);
        // Closes the column's groups and its node, innermost first. Every start earlier in this
        // method must be matched by one of these ends, or the composer's group structure goes out
        // of step.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        // The dialog is emitted after the column, outside its node, and only while showDialog is
        // true. A false value means it is not emitted on that recomposition.
        if ((Boolean) showDialog.getValue()) {
            // openStore pairs the store launcher with the intent built above and the showDialog
            // state. Unlike the dismiss action, it is built anew on each composition that shows
            // the dialog.
            LauncherClickAction openStore = new LauncherClickAction(appdata, storeLauncher, intent, showDialog, 6);
            composerImpl.startReplaceableGroup(-2084223929);
            Object rememberedDismiss = composerImpl.rememberedValue();
            // The dismiss action is remembered, so the same ResetFlagAction over showDialog is
            // handed to the dialog on every recomposition.
            if (rememberedDismiss == empty) {
                rememberedDismiss = new ResetFlagAction(showDialog, 0);
                composerImpl.updateRememberedValue(rememberedDismiss);
            }
            Function0 onDismiss = (Function0) rememberedDismiss;
            composerImpl.endReplaceableGroup();
            // openStore becomes the dialog's submit action and the remembered reset its dismiss
            // action, with the page's background colour passed through.
            drawPermissionDialog(openStore, onDismiss, appdata, baseActivity, backgroundColor, composerImpl, changed & 0xe000 | 0x1230);
        }
        // endRestartGroup returns a scope only when the group can be recomposed on its own. The
        // lambda given to it carries every argument of this call, so the page can be redrawn
        // without its caller.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentWrapper(appdata, hydrationObj, activity, baseActivity, backgroundColor, changed));
        }
    }

    /**
     * Draws a card from a column of three rows, water, nutrition and weight, each an icon followed
     * by a 15 sp label in dark_grey_text with appdata's typeface 1. The card modifier is built
     * from cornerRadius, cardColor and a border Stroke. All three icons are tinted with iconTint.
     */
    public static final void drawHydrationSummary(float cornerRadius, long cardColor, CaloryApplication appdata, long iconTint,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appdata, "appdata");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1388302729);
        Modifier modifier = ModifierRoot.instance;
        Modifier background = androidx.compose.foundation.a_2.e(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(modifier,
                1.0F)), RoundedShapes.of(cornerRadius)), cardColor, ShapeConstants.rectangle);
        Shape shape = RoundedShapes.of(cornerRadius);
        // The border Stroke uses iconTint copied at 0.1 alpha with width 1. A tint shown at full
        // strength on the icons therefore appears faint on the outline.
        Stroke border = androidx.compose.foundation.a_2.a(ChartValueUtils.copyWithAlpha(iconTint, 0.1F), 1);
        Brush borderBrush = border.brush;
        Modifier cardModifier = androidx.compose.foundation.a_2.f(border.width, background, borderBrush, shape);
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt2.columnMeasurePolicy(Alignment2.verticalArrangement, AlignmentValues.contentColumnAlignment, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposeUiNode2.instance.getClass();
        NodeFactory nodeFactory = ComposeNodeFactories.nodeConstructor;
        Function3 columnContent = androidx.compose.ui.layout.a_2.g(cardModifier);
        // Checked once; all three rows reuse the result instead of querying the applier again.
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
        NodeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
        InitCallback.set(composerImpl, columnPolicy, setMeasurePolicy);
        NodeSetter setLocalMap = ComposeNodeFactories.setLocalMap;
        InitCallback.set(composerImpl, columnLocals, setLocalMap);
        NodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            MessageFormat.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        MessageFormat.materializeContent(0, columnContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        Alignment.Vertical rowAlignment = AlignmentValues.rowAlignment;
        composerImpl.startReplaceableGroup(693286680);
        // All three rows share rowArrangement and rowAlignment. Each still requests its own
        // measure policy inside its own groups.
        Arrangement.Horizontal rowArrangement = Alignment2.horizontalArrangement;
        MeasurePolicy waterRowPolicy = RowKt2.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int waterRowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap waterRowLocals = composerImpl.getCurrentCompositionLocalMap();
        Function3 waterRowContent = androidx.compose.ui.layout.a_2.g(modifier);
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
        InitCallback.set(composerImpl, waterRowPolicy, setMeasurePolicy);
        InitCallback.set(composerImpl, waterRowLocals, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), waterRowKeyHash)) {
            MessageFormat.updateKeyHash(waterRowKeyHash, composerImpl, waterRowKeyHash, setKeyHash);
        }
        MessageFormat.materializeContent(0, waterRowContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        // 44 is passed twice for each icon, and iconMargin 10 fills two slots. The same values are
        // reused for the nutrition and weight icons.
        float iconSize = 44;
        Modifier waterIconSize = androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.d_2.d(modifier, iconSize), iconSize);
        float iconMargin = 10;
        // The water icon passes 2 as its second argument, where the nutrition and weight icons
        // pass 4. The remaining values match across the three rows.
        Modifier waterIconModifier = androidx.compose.foundation.layout.a_2.r(waterIconSize, 2, iconMargin, 0.0F, iconMargin, 4);
        Painter waterPainter = CoroutineUtils.painterResource(R.drawable.ic_water, composerImpl);
        int blendMode = BlendModes.defaultMode;
        androidx.compose.foundation.a_2.c(waterPainter, "Water Image", waterIconModifier, null, null, 0.0F, TintFilter.of(5, iconTint), composerImpl, 440, 56);
        Modifier waterLabelPadding = androidx.compose.foundation.layout.a_2.q(modifier, 0.0F, iconMargin, 1);
        String hydrationLabel = InitCallback.stringResource(R.string.str_hydration, composerImpl);
        long hydrationTextSize = TextUnits.sp(15);
        long hydrationTextColor = ColorResources.colorResource(R.color.dark_grey_text, composerImpl);
        CaloryUtils.Companion utils = UtilsHolder.utils;
        TextKt2.text(hydrationLabel, waterLabelPadding, hydrationTextColor, hydrationTextSize, null, null, com.google.crypto.tink.internal.u_2.f(CaloryUtils.getTypeface(appdata, 1)), 0L, null, null,
                0L, 0, false, 0, 0, null, null, composerImpl, 3120, 0, 130992);
        // Closes the water row before the nutrition row opens, so each row is a separate child of
        // the card column.
        MessageFormat.endGroups(composerImpl, false, true, false, false);
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy nutritionRowPolicy = RowKt2.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int nutritionRowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap nutritionRowLocals = composerImpl.getCurrentCompositionLocalMap();
        Function3 nutritionRowContent = androidx.compose.ui.layout.a_2.g(modifier);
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
        InitCallback.set(composerImpl, nutritionRowPolicy, setMeasurePolicy);
        InitCallback.set(composerImpl, nutritionRowLocals, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), nutritionRowKeyHash)) {
            MessageFormat.updateKeyHash(nutritionRowKeyHash, composerImpl, nutritionRowKeyHash, setKeyHash);
        }
        MessageFormat.materializeContent(0, nutritionRowContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        Modifier nutritionIconSize = androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.d_2.d(modifier, iconSize), iconSize);
        float nutritionIconStart;
        // One value, 4, is assigned to two locals and shared by the nutrition and weight icons.
        float weightIconStart = nutritionIconStart = 4;
        Modifier nutritionIconModifier = androidx.compose.foundation.layout.a_2.r(nutritionIconSize, nutritionIconStart, iconMargin, 0.0F, iconMargin, 4);
        androidx.compose.foundation.a_2.c(CoroutineUtils.painterResource(R.drawable.ic_nutrition, composerImpl), "Water Image", nutritionIconModifier, null, null, 0.0F,
                TintFilter.of(5, iconTint), composerImpl, 440, 56);
        Modifier nutritionLabelPadding = androidx.compose.foundation.layout.a_2.q(modifier, 0.0F, iconMargin, 1);
        String nutritionLabel = InitCallback.stringResource(R.string.str_nutritions, composerImpl);
        long nutritionTextSize = TextUnits.sp(15);
        TextKt2.text(nutritionLabel, nutritionLabelPadding, ColorResources.colorResource(R.color.dark_grey_text, composerImpl), nutritionTextSize, null, null,
                com.google.crypto.tink.internal.u_2.f(CaloryUtils.getTypeface(appdata, 1)), 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerImpl, 3120, 0, 130992);
        MessageFormat.endGroups(composerImpl, false, true, false, false);
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy weightRowPolicy = RowKt2.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int weightRowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap weightRowLocals = composerImpl.getCurrentCompositionLocalMap();
        Function3 weightRowContent = androidx.compose.ui.layout.a_2.g(modifier);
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
        InitCallback.set(composerImpl, weightRowPolicy, setMeasurePolicy);
        InitCallback.set(composerImpl, weightRowLocals, setLocalMap);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), weightRowKeyHash)) {
            MessageFormat.updateKeyHash(weightRowKeyHash, composerImpl, weightRowKeyHash, setKeyHash);
        }
        MessageFormat.materializeContent(0, weightRowContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        Modifier weightIconModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.d_2.d(modifier,
                iconSize), iconSize), weightIconStart, iconMargin, 0.0F, iconMargin, 4);
        androidx.compose.foundation.a_2.c(CoroutineUtils.painterResource(R.drawable.weight_icon, composerImpl), "Water Image", weightIconModifier, null, null, 0.0F,
                TintFilter.of(5, iconTint), composerImpl, 440, 56);
        Modifier weightLabelPadding = androidx.compose.foundation.layout.a_2.q(modifier, 0.0F, iconMargin, 1);
        String weightLabel = InitCallback.stringResource(R.string.str_weight, composerImpl);
        long weightTextSize = TextUnits.sp(15);
        TextKt2.text(weightLabel, weightLabelPadding, ColorResources.colorResource(R.color.dark_grey_text, composerImpl), weightTextSize, null, null,
                com.google.crypto.tink.internal.u_2.f(CaloryUtils.getTypeface(appdata, 1)), 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerImpl, 3120, 0, 130992);
        MessageFormat.endGroups(composerImpl, false, true, false, false);
        // Closes the card column together with the restart group. As with endRestartGroup, the
        // scope may be null, and only a non-null one receives the restart lambda with the original
        // arguments.
        ScopeUpdateScope scope = PreferenceStore.closeGroups(composerImpl, false, true, false, false);
        if (scope != null) {
            scope.updateScope(new ScreenContentLambda(cornerRadius, cardColor, appdata, iconTint, changed));
        }
    }

    /**
     * Draws one line of text at 17 sp in dark_grey_text with appdata's typeface 3. That is 2 sp
     * larger than the labels in drawHydrationSummary, which use 15 sp and typeface 1.
     */
    public static final void drawSectionText(CaloryApplication appdata, String text, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appdata, "appdata");
        Intrinsics.checkNotNullParameter(text, "text");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-392850858);
        Modifier padding = androidx.compose.foundation.layout.a_2.q(ModifierRoot.instance, 0.0F, 5, 1);
        long textSize = TextUnits.sp(17);
        long textColor = ColorResources.colorResource(R.color.dark_grey_text, composerImpl);
        CaloryUtils.Companion utils = UtilsHolder.utils;
        TextKt2.text(text, padding, textColor, textSize, null, null, com.google.crypto.tink.internal.u_2.f(CaloryUtils.getTypeface(appdata, 3)), 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composerImpl, changed >> 3 & 0xe | 0xc30, 0, 130992);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda carries appdata and text with the original changed bits, so a
            // recomposition redraws the same string.
            scope.updateScope(new TextRestartLambda(appdata, text, changed, 0));
        }
    }

    /**
     * Resolves colours and the model, draws the header, then chooses one body. For example, with
     * Health Connect available, permissions not granted and healthPermissionStatus stored as 2,
     * drawHealthConnectContent is shown. With Health Connect unavailable, drawHealthConnectPage is
     * shown whatever status is stored.
     */
    public static final void drawHealthConnectMenu(CaloryApplication appData, BaseActivity baseActivity, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(198477802);
        // The activity is taken from the local context only when that context is an Activity;
        // otherwise it stays null. Each of the three bodies below then stops at checkNotNull,
        // while the header still receives the possibly null value.
        Object localContext = composerImpl.consume(AndroidLocals.localContext);
        Activity activity;
        if (localContext instanceof Activity) {
            activity = (Activity) localContext;
        } else {
            activity = null;
        }
        // The theme supplies the row colour as a string, which parseColor turns into the colour
        // long passed to the bodies.
        String rowColorString = ThemeModel.Companion.fetchRowBackgroundColorString(baseActivity);
        int colorMarker = ChartValueUtils.defaultMarker;
        long rowColor = CoroutineUtils.parseColor(rowColorString);
        // A null repository stops composition at checkNotNull. The model comes from
        // rememberHealthConnectModel with this composer.
        HealthConnectRepository healthSource = appData.getHealthConnectSource();
        Intrinsics.checkNotNull(healthSource);
        HealthConnectModel model = healthSource.rememberHealthConnectModel(composerImpl);
        long accentColor = ThemeColorsKt.defaultBackgroundColor(appData, baseActivity);
        boolean permissionsGranted;
        int healthConnectSupported;
        // initialload runs on every composition in which Health Connect is available, before the
        // granted value is read. When it is unavailable the model is not touched, and both flags
        // fall back to false and 0.
        if (appData.isHealthConnectAvailable()) {
            model.initialload();
            permissionsGranted = (Boolean) model.getPermissionsGranted().getValue();
            // An int used as a flag: 1 when available, 0 otherwise, and compared with 0 further
            // down.
            healthConnectSupported = 1;
        } else {
            permissionsGranted = false;
            healthConnectSupported = 0;
        }
        composerImpl.startReplaceableGroup(-483455358);
        Modifier modifier = ModifierRoot.instance;
        MeasurePolicy columnPolicy = ColumnKt2.columnMeasurePolicy(Alignment2.verticalArrangement, AlignmentValues.contentColumnAlignment, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposeUiNode2.instance.getClass();
        NodeFactory nodeFactory = ComposeNodeFactories.nodeConstructor;
        Function3 columnContent = androidx.compose.ui.layout.a_2.g(modifier);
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
        InitCallback.set(composerImpl, columnPolicy, ComposeNodeFactories.setMeasurePolicy);
        InitCallback.set(composerImpl, columnLocals, ComposeNodeFactories.setLocalMap);
        NodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            MessageFormat.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        MessageFormat.materializeContent(0, columnContent, new ContentLambda(composerImpl), composerImpl, 2058660585);
        CoroutineUtils.screenHeader(InitCallback.stringResource(R.string.health_connect_menuName, composerImpl), new OpenHealthConnectSettings(activity, 0), accentColor, composerImpl, 0, 0);
        // Each branch opens a replaceable group with its own key. Moving from one branch to
        // another therefore replaces the previous body's slots instead of reusing them.
        if (permissionsGranted) {
            composerImpl.startReplaceableGroup(-693561393);
            Intrinsics.checkNotNull(activity);
            // Granted permissions take priority, so the stored status is never read in this
            // branch.
            drawHealthConnectCard(appData, activity, model, rowColor, accentColor, composerImpl, 584);
            composerImpl.endReplaceableGroup();
        } else {
            composerImpl.startReplaceableGroup(-693561137);
            if (healthConnectSupported != 0) {
                composerImpl.startReplaceableGroup(-693561094);
                SharedPreferences prefs = appData.prefs;
                Intrinsics.checkNotNull(prefs);
                // A stored status of 0 shows the permission request page again
                if (prefs.getInt("healthPermissionStatus", 0) == 0) {
                    composerImpl.startReplaceableGroup(-693560984);
                    Intrinsics.checkNotNull(activity);
                    drawHealthConnectPage(appData, model, activity, baseActivity, accentColor, composerImpl, 4680);
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(-693560835);
                    Intrinsics.checkNotNull(activity);
                    drawHealthConnectContent(appData, activity, rowColor, accentColor, composerImpl, 72);
                    composerImpl.endReplaceableGroup();
                }
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(-693560693);
                Intrinsics.checkNotNull(activity);
                // Without Health Connect the request page is drawn directly. The stored status
                // therefore matters only when Health Connect is available.
                drawHealthConnectPage(appData, model, activity, baseActivity, accentColor, composerImpl, 4680);
                composerImpl.endReplaceableGroup();
            }
            composerImpl.endReplaceableGroup();
        }
        // Closes the menu column and the restart group. The restart lambda passes appData and
        // baseActivity back with the original changed bits.
        ScopeUpdateScope scope = PreferenceStore.closeGroups(composerImpl, false, true, false, false);
        if (scope != null) {
            scope.updateScope(new AppScreenRestart(appData, baseActivity, changed, 6));
        }
    }

    /**
     * Draws a full-width lazy list whose items come from HealthConnectLazyLambda, built with
     * rowColor, accentColor, appdata and activity. The menu shows this body when permissions are
     * missing but a non-zero status is stored.
     */
    public static final void drawHealthConnectContent(CaloryApplication appdata, Activity activity, long rowColor, long accentColor, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appdata, "appdata");
        Intrinsics.checkNotNullParameter(activity, "activity");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-446269267);
        LazyListsKt.lazyColumn(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.b, 1.0F), null, null,
                false, null, null, null, false, new HealthConnectLazyLambda(15, rowColor, accentColor, appdata, activity), composerImpl, 6, 254);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsScreenLambda(appdata, activity, rowColor, accentColor, changed));
        }
    }

    /**
     * Draws the body for granted permissions: a full-width lazy list with 20 passed twice to its
     * modifier. Its items come from HealthConnectLazyListLambda, which, unlike the one in
     * drawHealthConnectContent, also receives the model.
     */
    public static final void drawHealthConnectCard(CaloryApplication appdata, Activity activity, HealthConnectModel hydrationObj, long rowColor,
            long accentColor, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appdata, "appdata");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(hydrationObj, "hydrationObj");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-422738082);
        Modifier fillWidth = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.b, 1.0F);
        float f = 20;
        LazyListsKt.lazyColumn(androidx.compose.foundation.layout.a_2.p(fillWidth, f, f), null, null, false, null, null, null, false,
                new HealthConnectLazyListLambda(15, rowColor, accentColor, hydrationObj, appdata, activity), composerImpl, 6, 254);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenLambda(appdata, activity, hydrationObj, rowColor, accentColor, changed));
        }
    }

    /**
     * Shows a dialog whose content is PermissionDialogContent, built with the theme's row colour,
     * backgroundColor and both callbacks. The dialog's own dismiss handler is a remembered wrapper
     * of onDismissRequest, while the content receives onDismissRequest itself.
     */
    public static final void drawPermissionDialog(Function0 onSubmitButtonClick, Function0 onDismissRequest, CaloryApplication appdata,
            BaseActivity activity, long backgroundColor, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onSubmitButtonClick, "onSubmitButtonClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(appdata, "appdata");
        Intrinsics.checkNotNullParameter(activity, "activity");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1650433809);
        // The row colour is resolved from the activity's theme here rather than passed in, the
        // same way drawHealthConnectMenu resolves its row colour.
        String rowColorString = ThemeModel.Companion.fetchRowBackgroundColorString(activity);
        int colorMarker = ChartValueUtils.defaultMarker;
        long rowColor = CoroutineUtils.parseColor(rowColorString);
        composerImpl.startReplaceableGroup(442047338);
        // Rebuild the dismiss callback only when onDismissRequest changed
        boolean dismissChanged = (changed & 0x70 ^ 0x30) > 32 && composerImpl.changed(onDismissRequest) || (changed & 0x30) == 32;
        Object remembered = composerImpl.rememberedValue();
        // The wrapper from rememberCallback is also built on first composition, when the slot
        // still holds the empty sentinel. Otherwise the stored wrapper is reused, so the dialog
        // keeps the same dismiss handler across recompositions.
        Function0 onDismiss = (Function0) (dismissChanged || remembered == ComposerDefaults.empty ? LocalizedStrings.rememberCallback(onDismissRequest, 9, composerImpl) : remembered);
        composerImpl.endReplaceableGroup();
        // The content lambda is registered through composableLambda under a fixed key. It receives
        // both callbacks, so the content can call submit or dismiss itself.
        DialogsKt.dialog(onDismiss, new DialogOptions(true, true, 4),
                CoroutineUtils.composableLambda(composerImpl, -1951440250, new PermissionDialogContent(rowColor, backgroundColor, onDismissRequest, onSubmitButtonClick)), composerImpl, 432, 0);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda repeats every argument together with changed, so the dialog can
            // be recomposed on its own.
            scope.updateScope(new ScreenContentWrapper(onSubmitButtonClick, onDismissRequest, appdata, activity, backgroundColor, changed));
        }
    }
}
