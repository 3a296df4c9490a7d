/*
 * Compose UI for the fasting screen, written against the raw Composer API with explicit restart
 * and replace groups. fastingBox renders the fasting content inside an animated-visibility block.
 * The visibility flag starts false and is handed to a launched effect. While the reminder view
 * model reports busy, fastingBox also calls showReminderDialog. That function records in
 * preferences that the reminder was opened, remembers a composition scope and a flag, and shows a
 * modal bottom sheet driven by that scope and the sheet state. Both functions register a restart
 * lambda, so the runtime can recompose each one alone with the same arguments.
 */
package app.fasting;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import android.content.SharedPreferences;

import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.utils.CaloryApplication;

import animation.VisibilityAnimations;
import app.calory.tasks.ScreenLambda;
import androidx.compose.ui.platform.CompositionLocalsKt;
import app.flow.ComposerEffects;
import app.flow.ComposerMarkers;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import app.flow.ScopeCanceller;
import app.flow.SnapshotPolicy;
import app.theme2.ThemeColorsKt;
import app.ui.CommonMenuAdapter;
import composelambda.ComposeLambda;
import composeutil.CoroutineUtils;
import kotlin.Unit;
import coroutines.ColorOps;
import androidx.compose.ui.unit.Density;
import fasting.FastingReminderViewModel;
import fasting.FastingViewModel3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.flow.ComposerMarkers;
import androidx.compose.material3.SheetState;
import state.ComposeStateFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public abstract class FastingScreens {
    public static final void showReminderDialog(long containerColor, long backgroundColor,
                                                CaloryApplication caloryApplication,
                                                FastingReminderViewModel appViewModel, BaseActivity baseActivity, Composer composer, int changed) {
        // The group calls below belong to ComposerImpl, so any other Composer passed in makes this
        // cast throw.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This restart group must close with the endRestartGroup call at the bottom, or the
        // composer's group stack goes out of step.
        composerImpl.startRestartGroup(-10227626);
        Intrinsics.checkNotNullParameter(caloryApplication, "appData");
        SharedPreferences prefs = caloryApplication.prefs;
        Intrinsics.checkNotNull(prefs);
        // This write runs on every composition of the sheet, not only the first. apply commits in
        // the background, and FastingRunnable reads the flag later to choose the ad's follow-up.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isReminderDialogOpened", true);
        editor.apply();
        composerImpl.startReplaceGroup(773894976);
        composerImpl.startReplaceGroup(-492369756);
        // rememberedValue returns the EMPTY marker only on the first composition, so the scope is
        // created once and stored in a ScopeCanceller. Later compositions read the same scope back
        // from it.
        Object scopeHolder = composerImpl.rememberedValue();
        Object empty = ComposerMarkers.EMPTY;
        if (scopeHolder == empty) {
            CoroutineScope scope = ComposerEffects.createCompositionScope(composerImpl);
            ScopeCanceller canceller = new ScopeCanceller(scope);
            composerImpl.updateRememberedValue(canceller);
            scopeHolder = canceller;
        }
        // The two end calls close the nested replace groups in the reverse order of opening.
        composerImpl.endReplaceableGroup();
        CoroutineScope coroutineScope = ((ScopeCanceller) scopeHolder).coroutineScope;
        composerImpl.endReplaceableGroup();
        SheetState state = CoroutineUtils.rememberSheetState(composerImpl, 6, 2);
        composerImpl.startReplaceGroup(1755110456);
        // Same remember pattern: a boolean state created false once and kept across
        // recompositions.
        Object remembered = composerImpl.rememberedValue();
        if (remembered == empty) {
            remembered = ComposeStateFactory.createState(Boolean.FALSE, SnapshotPolicy.INSTANCE);
            composerImpl.updateRememberedValue(remembered);
        }
        State launchState = (MutableState) remembered;
        composerImpl.endReplaceableGroup();
        LaunchFlagJob dismissAction = new LaunchFlagJob(coroutineScope, state, appViewModel, 0);
        ComposeLambda dragHandle = DefaultCacheConfig.defaultCacheConfig;
        Object content = CoroutineUtils.composableLambda(composerImpl, 1237515737,
                new FastingPlanListContent2(caloryApplication, baseActivity, appViewModel, containerColor, backgroundColor, coroutineScope, state));
        // changed << 15 & 0x70000 moves bits of the caller's mask into the sheet's slot and ORs in
        // a fixed bit. For the 37376 passed by fastingBox, 37376 << 15 is 0x49000000, which has no
        // bits inside 0x70000, so the mask is just 0x30000000.
        CoroutineUtils.modalBottomSheet(dismissAction, null, state, 0.0F, null, containerColor, 0L, 0.0F, 0L, dragHandle, null, null, content,
                composerImpl, changed << 15 & 0x70000 | 0x30000000, 384, 3546);
        // The effect is composed only while the flag is true. Because it is keyed on Unit,
        // recompositions in which the flag stays true do not restart it.
        if ((Boolean) launchState.getValue()) {
            ComposerEffects.launchedEffect(Unit.INSTANCE, new ReminderDialogCoroutine(coroutineScope, state, appViewModel, null), composerImpl);
        }
        // A null scope means no restart is needed. Otherwise ScreenLambda re-enters this function
        // with the same colors, objects and mask.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ScreenLambda(containerColor, backgroundColor, caloryApplication, appViewModel, baseActivity, changed));
        }
    }

    public static final void fastingBox(Modifier mod, FastingViewModel3 viewModel, FastingReminderViewModel appViewModel, FastingActivity fastingActivity2, CaloryApplication caloryApplication2, Function0 red22, Function0 reminderTimeConfirmationDialog22, Function1 fastingStateText, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-451462769);
        Modifier mod2;
        // Bit 0 of defaults means mod was omitted; in that case Modifier.Companion is
        // used.
        if ((defaults & 1) != 0) {
            mod2 = Modifier.Companion;
        } else {
            mod2 = mod;
        }
        // Colors are read fresh on each composition from the theme helpers, using the application
        // and the activity.
        long defaultBackgroundColor = ThemeColorsKt.defaultBackgroundColor(caloryApplication2, fastingActivity2);
        ThemeModel.Companion companion = ThemeModel.Companion;
        // In dark mode the row color matches the food-details background that the reminder sheet
        // uses; otherwise it is the plain row color.
        long rowColor = companion.isDarkModeOn() ? ThemeColorsKt.foodDetailsBackgroundColor(fastingActivity2, caloryApplication2) : ThemeColorsKt.rowBackgroundColor(fastingActivity2);
        long foodDetailsBackgroundColor = ThemeColorsKt.foodDetailsBackgroundColor(fastingActivity2, caloryApplication2);
        long fastingBoxBgColor_vNxB06K = companion.fastingBoxBgColor_vNxB06k(fastingActivity2);

        // Reading the density composition local ties this group to it, so a density change
        // recomposes the content.
        Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());

        composerImpl.startReplaceGroup(-1137033915);
        // The visibility flag is remembered once and starts false, so the content starts hidden
        // and enters through the enter transition when the flag turns true.
        Object remembered = composerImpl.rememberedValue();
        if (remembered == ComposerMarkers.EMPTY) {
            remembered = ComposeStateFactory.createState(Boolean.FALSE, SnapshotPolicy.INSTANCE);
            composerImpl.updateRememberedValue(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        composerImpl.endReplaceableGroup();

        // The flag is read here, so any change to it recomposes this group. 196608 and 18 are the
        // change and default masks passed with the call.
        VisibilityAnimations.animatedVisibility((Boolean) mutableState.getValue(), null, ColorOps.enterTransition(0, composerImpl, 1), ColorOps.exitTransition(0, composerImpl, 1), null,
                CoroutineUtils.composableLambda(composerImpl, -182172569,
                        new FastingScreenContent(mod2, rowColor, viewModel, caloryApplication2, fastingActivity2, fastingBoxBgColor_vNxB06K, defaultBackgroundColor, density, fastingStateText, red22, reminderTimeConfirmationDialog22)),
                composerImpl, 196608, 18);

        // Keyed on Unit, the effect starts once each time this group enters composition, and it
        // receives the visibility state.
        ComposerEffects.launchedEffect(Unit.INSTANCE, new ShowAfterDelayCoroutine(mutableState), composerImpl);

        // appViewModel and its isBusy state must be non-null here. While the state is true the
        // sheet is composed under this composer, and when it turns false the sheet leaves
        // composition.
        if ((Boolean) appViewModel.isBusy.getValue()) {
            showReminderDialog(foodDetailsBackgroundColor, defaultBackgroundColor, caloryApplication2, appViewModel, fastingActivity2, composerImpl, 37376);
        }

        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda keeps the caller's original changed and defaults masks but gets
            // the resolved mod2.
            recomposeScope.updateScope(new CommonMenuAdapter(mod2, viewModel, appViewModel, fastingActivity2, caloryApplication2, red22, reminderTimeConfirmationDialog22, fastingStateText, changed, defaults));
        }
    }

    /** The fasting screen as the fasting activity's content names it: the fasting box. */
    public static final void FastingScreen(Modifier mod, FastingViewModel3 viewModel, FastingReminderViewModel appViewModel, FastingActivity fastingActivity, CaloryApplication caloryApplication, Function0 onDismiss, Function0 onConfirm, Function1 onPlanSelected, Composer composer, int changed, int defaults) {
        // Every argument is forwarded unchanged, so bit 0 of defaults still decides whether mod is
        // replaced.
        fastingBox(mod, viewModel, appViewModel, fastingActivity, caloryApplication, onDismiss, onConfirm, onPlanSelected, composer, changed, defaults);
    }
}
