/*
 * Draws the nutrition sections of a food log screen as Compose content: time, macros, meal type,
 * nutrients, quantity and serving size, each opening with a title from sectionTitle above a card
 * or a run of nutrient cards. Every section reads its data from FoodLogViewModel: the macros
 * section uses extraItems, the nutrients section loadedItems, the meal type section mealTypes and
 * the serving size section weights, and a section whose list is empty emits no layout. The macros
 * and nutrients sections build one nutritionRow per list entry, and nutritionRow turns a
 * NutritionProcessValue into name, amount, unit, percent text and a progress bar. Each function
 * opens a restart group and, when the runtime returns a scope, registers a lambda that captures
 * its arguments so the section can be recomposed with the same inputs. All functions cast the
 * given Composer to ComposerImpl, so they only work with the runtime's own composer.
 */
package app.nutrition.compose;

import androidx.compose.ui.layout.MeasurePolicy;

import app.nutrition.ui.FoodLogViewModel;

import android.graphics.Typeface;

import androidx.compose.foundation.layout.WithAlignmentLineElement;

import app.billing.AppConstants;
import app.billing.ConfigHolder;

import app.tasks.DispatchLambda;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.common.Nutrition;
import com.ralvotia.calory.model.databasemodel.NutritionProcessValue;
import com.ralvotia.calory.utils.CaloryApplication;

import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function3;
import app.ui.layout.j1_2;
import androidx.compose.foundation.layout.Arrangement;
import app.flow.ComposeCalls;

import java.util.ArrayList;

import app.fasting.FastingLogSection;

import app.ui2.CaloryTextStyles;

import app.permission.ui.ProgressIndicators;
import q1.a1_2;

import app.offer.ui.DeferredComposable;

import uh.q_2;

import unnamed.MacroType;

import app.flow.e2_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import app.calory.tasks.ScreenLambda;
import app.calory.util.CaloryUtils;

/**
 * Holds only static composable functions and no state; everything a section shows comes from its
 * arguments and the view model fields it reads during composition.
 */
public abstract class NutritionSectionsKt {

    /**
     * Time section with a settings row
     */
    public static final void timeSection(
            FoodLogViewModel viewModel,
            CaloryApplication appData,
            long primaryColor,
            BaseActivity activity,
            long surfaceColor,
            androidx.compose.runtime.Composer composer,
            int changed
    ) {
        // The reference parameters viewModel, appData and activity are each passed to q_2.l with
        // their own name, while the long color parameters are primitives and are not.
        q_2.l(viewModel, "viewModel");
        q_2.l(appData, "appData");
        q_2.l(activity, "activity");
        // This cast is why callers must pass the runtime's ComposerImpl; any other Composer
        // implementation fails here with a ClassCastException before anything is emitted.
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // The constant key identifies this call site in the slot table, so changing it makes
        // Compose treat state stored under the old key as belonging to a different group.
        composerImpl.startRestartGroup(-1433253600);
        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0F));
        // Compose requires each startReplaceableGroup to be matched by a group end in reverse
        // order before the restart group ends, so adding or removing a layout level in this
        // sequence means adjusting the matching ends as well.
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy = ComposeCalls.columnMeasurePolicy(h1.j_2.c, h2.b_2.q0, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        // The compound key hash and the composition local map are captured before the node is
        // emitted, because both are written onto that node further down.
        int groupKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap slotTable = composerImpl.getCurrentCompositionLocalMap();
        c3.l_2.j.getClass();
        c3.j_2 constructor = c3.k_2.b;
        Function3 constraintAlignment = androidx.compose.ui.layout.a_2.g(modifier);
        // Emitting a layout node needs an androidx.compose.runtime.Applier on the composer;
        // without one invalidApplier is called and node creation is never reached.
        if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // On the first composition the node is built from the constructor; on later passes the
        // node already at this slot position is reused instead of being rebuilt.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        // The measure policy and then the composition local map are written onto the new or reused
        // node, so a later pass with different values updates the existing node in place.
        x7.f_2.t(composerImpl, measurePolicy, c3.k_2.e);
        x7.f_2.t(composerImpl, slotTable, c3.k_2.d);
        c3.i_2 setCompositeKeyHash = c3.k_2.f;
        // The key hash is written only when inserting or when the remembered value differs: on a
        // first pass getInserting() is true and the write always runs, while a later pass whose
        // stored hash equals groupKey skips it.
        if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey)) {
            d4.c_2.r(groupKey, composerImpl, groupKey, setCompositeKeyHash);
        }
        d4.c_2.p(0, constraintAlignment, new e2_2(composerImpl), composerImpl, 2058660585);
        // Moves bits 7 to 9 of changed down to bits 4 to 6 and sets bit 3; for example changed 384
        // gives 384 >> 3 = 48, 48 & 112 = 48, and 48 | 8 = 56, which becomes sectionTitle's
        // changed.
        int titleSize = (changed >> 3 & 112) | 8;
        // The title string is resolved from a string resource inside composition and passed as the
        // last argument, after the composer and appData.
        sectionTitle(titleSize, primaryColor, composerImpl, appData, x7.f_2.u(R.string.str_time, composerImpl));
        // The card body is a SettingsRowComposables built from appData, surfaceColor, viewModel
        // and activity and handed over with key 1265368108; the other card sections call the same
        // g0.d_2.j with the same spacing values 12, 16 and 2.
        g0.d_2.j(null, activity, 12, 16, 2, 0, 0, 0L,
                lf.a_2.j0(composerImpl, 1265368108, new SettingsRowComposables(appData, surfaceColor, viewModel, activity, 1)),
                composerImpl, 100888000, 193);
        // Unlike sectionTitle, this method takes its recompose scope from uh.p_2.f instead of
        // endRestartGroup; when a scope comes back, ScreenLambda captures all six arguments
        // including changed, so the runtime has the same inputs when it invokes the block.
        ScopeUpdateScope recomposeScope = uh.p_2.f(composerImpl, false, true, false, false);
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ScreenLambda(viewModel, appData, primaryColor, activity, surfaceColor, changed));
        }
    }

    /** sectionTitle under the name its restart lambda (DeferredComposable) calls. */
    public static final void nutritionLabel(int changed, long primaryColor, androidx.compose.runtime.Composer composer, CaloryApplication application, String title) {
        // Forwards every argument unchanged, so both entry points draw the same title and register
        // the same DeferredComposable scope.
        sectionTitle(changed, primaryColor, composer, application, title);
    }

    /**
     * Section title text
     */
    public static final void sectionTitle(int changed, long primaryColor, androidx.compose.runtime.Composer composer, CaloryApplication application, String title) {
        // sectionTitle's argument order starts with changed and ends with the title, which differs
        // from the order DeferredComposable takes below.
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(1271186922);
        // The text flag is built from changed: bits 7 to 9 move to 1 to 3, bits 4 to 6 move to 10
        // to 12, and 33200 is always set; with changed 56 from timeSection this is 0 | 33200 |
        // (3584 & 7168 = 3072) = 36272.
        g0.d_2.k(title, 20, 16, primaryColor, application,
                composerImpl, (changed >> 6 & 14) | 33200 | (changed << 6 & 7168), 0);
        // endRestartGroup returns null when the runtime has no need to restart this group, and in
        // that case no lambda is registered.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // DeferredComposable captures application, primaryColor, title and changed, which is
            // all sectionTitle needs to run again.
            recomposeScope.updateScope(new DeferredComposable(application, primaryColor, title, changed));
        }
    }

    /**
     * Macros section - a card for each macro value of the view model
     */
    public static final void macrosSection(
            FoodLogViewModel viewModel,
            CaloryApplication appData,
            long primaryColor,
            long surfaceColor,
            androidx.compose.runtime.Composer composer,
            int changed
    ) {
        q_2.l(viewModel, "viewModel");
        q_2.l(appData, "appData");
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(-346824);
        // extraItems is read by reference from the view model; its size is checked here and read
        // again right before the loop that builds the rows.
        ArrayList<NutritionProcessValue> foods = viewModel.extraItems;
        int entryType = viewModel.getEntryType();
        kotlin.enums.EnumEntries entries = MacroType.getEntries();
        // Entry type 6 becomes the isServing argument of every row; in nutritionRow that flag
        // stops the times-1000 conversion for macro ordinal 15.
        boolean isCustom = entryType == 6;
        // An empty list emits neither the title nor any layout node, yet the restart scope below
        // is still registered, so recomposition can reach this section later.
        if (foods.size() > 0) {
            androidx.compose.ui.Modifier modifierCompanion = h2.n_2.b;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F));
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ComposeCalls.columnMeasurePolicy(h1.j_2.c, h2.b_2.q0, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int groupKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap slotTable = composerImpl.getCurrentCompositionLocalMap();
            c3.l_2.j.getClass();
            c3.j_2 constructor = c3.k_2.b;
            Function3 constraintAlignment = androidx.compose.ui.layout.a_2.g(modifier);
            if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            x7.f_2.t(composerImpl, measurePolicy, c3.k_2.e);
            x7.f_2.t(composerImpl, slotTable, c3.k_2.d);
            c3.i_2 setCompositeKeyHash = c3.k_2.f;
            if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey)) {
                d4.c_2.r(groupKey, composerImpl, groupKey, setCompositeKeyHash);
            }
            d4.c_2.p(0, constraintAlignment, new e2_2(composerImpl), composerImpl, 2058660585);
            // Same bit move as in timeSection: changed 896 gives 896 >> 3 = 112, 112 & 112 = 112,
            // and 112 | 8 = 120.
            int titleSize = (changed >> 3 & 112) | 8;
            sectionTitle(titleSize, primaryColor, composerImpl, appData, x7.f_2.u(R.string.str_macros, composerImpl));
            androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.a_2.q(modifier2, 10, 0.0F, 2), 0, -5);
            Arrangement.HorizontalOrVertical verticalArrangement = h1.j_2.g;
            composerImpl.startReplaceableGroup(1098475987);
            // The inner node gets its measure policy from ComposeCalls.flowRowMeasurePolicy with
            // the h1.j_2.g arrangement and 2, not the column policy used by the outer node.
            MeasurePolicy columnMeasurePolicy = ComposeCalls.flowRowMeasurePolicy(verticalArrangement, 2, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int groupKey2 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap slotTable2 = composerImpl.getCurrentCompositionLocalMap();
            Function3 constraintAlignment2 = androidx.compose.ui.layout.a_2.g(paddedModifier);
            if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                // The inner node reuses the constructor and setCompositeKeyHash taken for the
                // outer node, since both are the same kind of layout node.
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            x7.f_2.t(composerImpl, columnMeasurePolicy, c3.k_2.e);
            x7.f_2.t(composerImpl, slotTable2, c3.k_2.d);
            if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey2)) {
                d4.c_2.r(groupKey2, composerImpl, groupKey2, setCompositeKeyHash);
            }
            d4.c_2.p(0, constraintAlignment2, new e2_2(composerImpl), composerImpl, 2058660585);
            // The loop runs inside its own replaceable group with a fixed key, so the rows stay
            // under one group whatever their count is.
            composerImpl.startReplaceableGroup(1185385313);
            // The count is read once, so each pass emits exactly as many rows as the list held at
            // this point, in list order.
            int count = foods.size();
            for (int i = 0; i < count; i++) {
                // The row flag keeps bits 7 to 9 and 10 to 12 of changed unchanged and adds 72
                // (bits 3 and 6); with changed 1152 that is 128 | 72 | 1024 = 1224. changedExt 16
                // makes nutritionRow replace the false showStar with true, so macro cards show
                // their icon.
                nutritionRow(foods.get(i), appData, primaryColor, surfaceColor, false, isCustom, composerImpl, (changed & 896) | 72 | (changed & 7168), 16);
            }
            d4.c_2.t(composerImpl, false, false, true, false);
            d4.c_2.t(composerImpl, false, false, true, false);
            composerImpl.endReplaceableGroup();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // SettingsScreenLambda is shared with nutrientsSection; this section passes 0 as its
            // last argument and nutrientsSection passes 1, with the other arguments in the same
            // order.
            recomposeScope.updateScope(new SettingsScreenLambda(viewModel, appData, primaryColor, surfaceColor, changed, 0));
        }
    }

    /**
     * Meal type section
     */
    public static final void mealTypeSection(
            FoodLogViewModel viewModel,
            CaloryApplication appData,
            long primaryColor,
            BaseActivity activity,
            androidx.compose.runtime.Composer composer,
            int changed
    ) {
        q_2.l(viewModel, "viewModel");
        q_2.l(appData, "appData");
        q_2.l(activity, "activity");
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(-1801846709);
        // Only a non-empty mealTypes list produces output; with no meal types only the restart
        // scope is registered.
        int itemCount = viewModel.mealTypes.size();
        if (itemCount > 0) {
            ArrayList mealTypes = viewModel.mealTypes;
            // The card height grows linearly with the item count: if cornerRadius were 40, three
            // meal types would give 120.
            float containerHeight = AppConstants.cornerRadius * mealTypes.size();
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0F));
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ComposeCalls.columnMeasurePolicy(h1.j_2.c, h2.b_2.q0, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int groupKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap slotTable = composerImpl.getCurrentCompositionLocalMap();
            c3.l_2.j.getClass();
            c3.j_2 constructor = c3.k_2.b;
            Function3 constraintAlignment = androidx.compose.ui.layout.a_2.g(modifier);
            if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            x7.f_2.t(composerImpl, measurePolicy, c3.k_2.e);
            x7.f_2.t(composerImpl, slotTable, c3.k_2.d);
            c3.i_2 setCompositeKeyHash = c3.k_2.f;
            if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey)) {
                d4.c_2.r(groupKey, composerImpl, groupKey, setCompositeKeyHash);
            }
            d4.c_2.p(0, constraintAlignment, new e2_2(composerImpl), composerImpl, 2058660585);
            int titleSize = (changed >> 3 & 112) | 8;
            sectionTitle(titleSize, primaryColor, composerImpl, appData, x7.f_2.u(R.string.str_meal_type, composerImpl));
            // MealSettingsBoxContent receives the precomputed height and the same mealTypes list
            // reference, so it works on the list whose size produced that height.
            g0.d_2.j(null, activity, 12, 16, 2, 0, 0, 0L,
                    lf.a_2.j0(composerImpl, 397458012, new MealSettingsBoxContent(containerHeight, mealTypes, viewModel, appData, primaryColor)),
                    composerImpl, 100888000, 193);
            d4.c_2.t(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // VariantRenderer is shared by three sections with the same argument order; this one
            // passes 0, quantitySection 1 and servingSizeSection 2 as the last argument.
            recomposeScope.updateScope(new VariantRenderer(viewModel, appData, primaryColor, activity, changed, 0));
        }
    }

    /**
     * Nutrients section - a card for each nutrient value of the view model
     */
    public static final void nutrientsSection(
            FoodLogViewModel viewModel,
            CaloryApplication appData,
            long primaryColor,
            long surfaceColor,
            androidx.compose.runtime.Composer composer,
            int changed
    ) {
        q_2.l(viewModel, "viewModel");
        q_2.l(appData, "appData");
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(480979567);
        // Same structure as macrosSection, but the rows come from loadedItems, and the row flags
        // differ so these cards are drawn without an icon.
        ArrayList<NutritionProcessValue> items = viewModel.loadedItems;
        int entryType = viewModel.getEntryType();
        kotlin.enums.EnumEntries entries = MacroType.getEntries();
        // As in macrosSection, entry type 6 is the only value that sets isServing for the rows.
        boolean isCustom = entryType == 6;
        // With an empty loadedItems list nothing is drawn; SettingsScreenLambda is still
        // registered with variant 1.
        if (items.size() > 0) {
            androidx.compose.ui.Modifier modifierCompanion = h2.n_2.b;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F));
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ComposeCalls.columnMeasurePolicy(h1.j_2.c, h2.b_2.q0, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int groupKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap slotTable = composerImpl.getCurrentCompositionLocalMap();
            c3.l_2.j.getClass();
            c3.j_2 constructor = c3.k_2.b;
            Function3 constraintAlignment = androidx.compose.ui.layout.a_2.g(modifier);
            if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            x7.f_2.t(composerImpl, measurePolicy, c3.k_2.e);
            x7.f_2.t(composerImpl, slotTable, c3.k_2.d);
            c3.i_2 setCompositeKeyHash = c3.k_2.f;
            if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey)) {
                d4.c_2.r(groupKey, composerImpl, groupKey, setCompositeKeyHash);
            }
            d4.c_2.p(0, constraintAlignment, new e2_2(composerImpl), composerImpl, 2058660585);
            int titleSize = (changed >> 3 & 112) | 8;
            sectionTitle(titleSize, primaryColor, composerImpl, appData, x7.f_2.u(R.string.str_nutrients, composerImpl));
            androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.a_2.q(modifier2, 10, 0.0F, 2), 0, -5);
            Arrangement.HorizontalOrVertical verticalArrangement = h1.j_2.g;
            composerImpl.startReplaceableGroup(1098475987);
            MeasurePolicy columnMeasurePolicy = ComposeCalls.flowRowMeasurePolicy(verticalArrangement, 2, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int groupKey2 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap slotTable2 = composerImpl.getCurrentCompositionLocalMap();
            Function3 constraintAlignment2 = androidx.compose.ui.layout.a_2.g(paddedModifier);
            if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            x7.f_2.t(composerImpl, columnMeasurePolicy, c3.k_2.e);
            x7.f_2.t(composerImpl, slotTable2, c3.k_2.d);
            if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey2)) {
                d4.c_2.r(groupKey2, composerImpl, groupKey2, setCompositeKeyHash);
            }
            d4.c_2.p(0, constraintAlignment2, new e2_2(composerImpl), composerImpl, 2058660585);
            // This loop group has its own key, different from the one in macrosSection, so the two
            // lists of rows keep separate slot table groups.
            composerImpl.startReplaceableGroup(892585092);
            int count = items.size();
            for (int i = 0; i < count; i++) {
                // Compared with macrosSection the flag adds 24576 (bits 13 and 14) and changedExt
                // is 0, so showStar stays false as passed and no icon is drawn; with changed 1152
                // the flag is 1224 | 24576 = 25800.
                nutritionRow(items.get(i), appData, primaryColor, surfaceColor, false, isCustom, composerImpl, (changed & 896) | 72 | 24576 | (changed & 7168), 0);
            }
            d4.c_2.t(composerImpl, false, false, true, false);
            d4.c_2.t(composerImpl, false, false, true, false);
            composerImpl.endReplaceableGroup();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Variant 1 of SettingsScreenLambda; the arguments match the macros registration
            // except for that last value.
            recomposeScope.updateScope(new SettingsScreenLambda(viewModel, appData, primaryColor, surfaceColor, changed, 1));
        }
    }

    /**
     * Nutrition row - card item with nutrient name, amount, and progress bar
     */
    public static final void nutritionRow(
            NutritionProcessValue processValue,
            CaloryApplication application,
            long primaryColor,
            long surfaceColor,
            boolean showStar,
            boolean isServing,
            androidx.compose.runtime.Composer composer,
            int changed,
            int changedExt
    ) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(1864210667);
        // changedExt overrides two parameters regardless of what the caller passed: bit 16 forces
        // showStar to true and bit 32 forces isServing to false, so a value of 48 does both and 0
        // keeps both arguments.
        if ((changedExt & 16) != 0) {
            showStar = true;
        }
        if ((changedExt & 32) != 0) {
            isServing = false;
        }
        // A null amount counts as 0.0, so a value with no amount still renders with "0.0" as its
        // figure.
        Double amount = processValue.getAmountValue();
        double value = amount != null ? amount : 0.0;

        MacroType macroType = processValue.getMacroType();
        // macroType is passed to q_2.l before the switch reads its ordinal.
        q_2.l(macroType, "macroType");
        // Some macro types are displayed in a converted unit
        switch (macroType.ordinal()) {
            // The switch depends on MacroType's declaration order; reordering or inserting
            // constants changes which type gets the volume conversion and which gets scaled.
            case 10:
                value = ConfigHolder.defaults.convertVolume(value);
                break;
            // For ordinal 15 outside serving mode the value is multiplied by 1000, so 0.25 is
            // shown as 250.0; with isServing true it stays 0.25.
            case 15:
                if (!isServing) {
                    value *= 1000.0;
                }
                break;
        }

        CaloryUtils formatter = AppConstants.formatter;
        // A null result from rounding also falls back to 0.0; the text shown later is
        // String.valueOf of this double, so a whole number such as 250 is displayed as "250.0".
        Double roundedValue = CaloryUtils.roundToTwoDecimals(value);
        double roundedAmount = roundedValue != null ? roundedValue : 0.0;

        // The progress fraction is multiplied by 100 before s0.e_2.G produces the int used in the
        // percent text; a progress of 0.456 enters as 45.6.
        int percent = s0.e_2.G(processValue.getProgress() * 100);

        androidx.compose.ui.Modifier modifierCompanion = h2.n_2.b;
        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 0.5F);
        // Tablets use 4.3 instead of 2.1 for the value passed into the outer modifier chain; the
        // text and icon sizes below follow the same tablet versus phone split.
        float height = application.isTablet() ? 4.3F : 2.1F;
        androidx.compose.ui.Modifier barModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.e(modifier, height), 6);
        // This value of 10 is used three times: as the argument to m1.f_2.a for the outer
        // modifier, as the column's padding argument, and again with m1.f_2.a for the progress
        // bar.
        float padding = 10;
        androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.a_2.e(barModifier, surfaceColor, m1.f_2.a(padding));

        // The outer node (key 733328855) holds a column (key -483455358), which holds the name
        // row, then the row with amount, unit and percent, and last the progress indicator.
        composerImpl.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicy = h1.p_2.c(h2.b_2.a, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int groupKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap slotTable = composerImpl.getCurrentCompositionLocalMap();
        c3.l_2.j.getClass();
        c3.j_2 constructor = c3.k_2.b;
        Function3 constraintAlignment = androidx.compose.ui.layout.a_2.g(modifier2);
        if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, measurePolicy, c3.k_2.e);
        x7.f_2.t(composerImpl, slotTable, c3.k_2.d);
        c3.i_2 setCompositeKeyHash = c3.k_2.f;
        if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey)) {
            d4.c_2.r(groupKey, composerImpl, groupKey, setCompositeKeyHash);
        }
        d4.c_2.p(0, constraintAlignment, new e2_2(composerImpl), composerImpl, 2058660585);
        // The column takes the shared padding value and its arrangement comes from h1.j_2.h, not
        // from the h1.j_2.c used by the section columns.
        androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F), padding);
        androidx.compose.ui.Alignment.Horizontal columnAlignment = h2.b_2.q0;
        Arrangement.HorizontalOrVertical verticalArrangement = h1.j_2.h;
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy2 = ComposeCalls.columnMeasurePolicy(verticalArrangement, columnAlignment, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int groupKey2 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap slotTable2 = composerImpl.getCurrentCompositionLocalMap();
        Function3 constraintAlignment2 = androidx.compose.ui.layout.a_2.g(columnModifier);
        if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, measurePolicy2, c3.k_2.e);
        x7.f_2.t(composerImpl, slotTable2, c3.k_2.d);
        if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey2)) {
            d4.c_2.r(groupKey2, composerImpl, groupKey2, setCompositeKeyHash);
        }
        d4.c_2.p(0, constraintAlignment2, new e2_2(composerImpl), composerImpl, 2058660585);
        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
        androidx.compose.ui.Alignment.Vertical rowAlignment = h2.b_2.o0;
        // First row: the optional icon followed by the nutrient name, laid out with the
        // rowArrangement and rowAlignment values.
        composerImpl.startReplaceableGroup(693286680);
        Arrangement.Horizontal rowArrangement = h1.j_2.a;
        MeasurePolicy measurePolicy3 = j1_2.a(rowArrangement, rowAlignment, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int groupKey3 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap slotTable3 = composerImpl.getCurrentCompositionLocalMap();
        Function3 constraintAlignment3 = androidx.compose.ui.layout.a_2.g(rowModifier);
        if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, measurePolicy3, c3.k_2.e);
        x7.f_2.t(composerImpl, slotTable3, c3.k_2.d);
        if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey3)) {
            d4.c_2.r(groupKey3, composerImpl, groupKey3, setCompositeKeyHash);
        }
        d4.c_2.p(0, constraintAlignment3, new e2_2(composerImpl), composerImpl, 2058660585);
        // The optional icon sits in its own replaceable group, so the slot table keeps a group
        // here whether or not showStar is set and the positions of later content stay stable when
        // showStar changes.
        composerImpl.startReplaceableGroup(1969256460);
        if (showStar) {
            androidx.compose.ui.Modifier modifier3 = androidx.compose.foundation.layout.d_2.h(modifierCompanion, application.isTablet() ? 17 : 15);
            // The icon painter is loaded from the macro type's iconRes(), and the color passed
            // along is converted from processValue.getColor().
            androidx.compose.ui.graphics.painter.Painter icon1 = lf.a_2.D1(processValue.getMacroType().iconRes(), composerImpl);
            String text = processValue.getNutrition();
            int tint = n2.s_2.m;
            a1_2.a(icon1, text, modifier3, lf.a_2.E1(processValue.getColor()), composerImpl, 8, 0);
            lf.a_2.B(5, composerImpl, 6);
        }
        composerImpl.endReplaceableGroup();
        String name = processValue.getNutrition();
        // String.valueOf turns a null nutrition name into the text "null" before the lookup, and a
        // null lookup result becomes an empty string, so the name text never receives null.
        String returnedName = Nutrition.Companion.returnNutritionName(String.valueOf(name));
        String nutritionName = returnedName == null ? "" : returnedName;
        int textSize = application.isTablet() ? 16 : 14;
        long color3 = j0.q_2.y(R.color.color_black, composerImpl);
        int maxLines = 1;
        Typeface typeface2 = CaloryUtils.mediumFont(application);
        // The name is limited to one line and uses the medium font at 16 on tablets and 14 on
        // phones.
        CaloryTextStyles.CaloryText(nutritionName, null, textSize, color3, 0, maxLines, typeface2, composerImpl, 2293760, 18);
        d4.c_2.t(composerImpl, false, true, false, false);
        androidx.compose.ui.Modifier rowModifier2 = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F));
        // Second row, spanning the full width: the amount and unit group comes first, followed by
        // the percent box.
        androidx.compose.ui.Modifier rightSideModifier = androidx.compose.foundation.layout.a_2.q(rowModifier2, 0.0F, 5, 1);
        Arrangement.HorizontalOrVertical rowArrangement2 = h1.j_2.g;
        androidx.compose.ui.Alignment.Vertical rowAlignment2 = h2.b_2.p0;
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy4 = j1_2.a(rowArrangement2, rowAlignment2, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int groupKey4 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap slotTable4 = composerImpl.getCurrentCompositionLocalMap();
        Function3 constraintAlignment4 = androidx.compose.ui.layout.a_2.g(rightSideModifier);
        if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, measurePolicy4, c3.k_2.e);
        x7.f_2.t(composerImpl, slotTable4, c3.k_2.d);
        if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey4)) {
            d4.c_2.r(groupKey4, composerImpl, groupKey4, setCompositeKeyHash);
        }
        d4.c_2.p(0, constraintAlignment4, new e2_2(composerImpl), composerImpl, 2058660585);
        // The amount and unit sit in an inner row built with the first row's arrangement and the
        // second row's vertical alignment.
        androidx.compose.ui.Modifier amountColumnModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion);
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy5 = j1_2.a(rowArrangement, rowAlignment2, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int groupKey5 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap slotTable5 = composerImpl.getCurrentCompositionLocalMap();
        Function3 constraintAlignment5 = androidx.compose.ui.layout.a_2.g(amountColumnModifier);
        if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, measurePolicy5, c3.k_2.e);
        x7.f_2.t(composerImpl, slotTable5, c3.k_2.d);
        if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey5)) {
            d4.c_2.r(groupKey5, composerImpl, groupKey5, setCompositeKeyHash);
        }
        d4.c_2.p(0, constraintAlignment5, new e2_2(composerImpl), composerImpl, 2058660585);
        String amountStr = String.valueOf(roundedAmount);
        int amountSize = application.isTablet() ? 20 : 18;
        long amountColor = j0.q_2.y(R.color.color_black, composerImpl);
        Typeface amountBoldTypeface = CaloryUtils.getBoldTypeface(application);
        // Amount and unit both carry a first-baseline alignment element, so the larger bold amount
        // and the smaller gray unit line up on their text baseline rather than on their top edges.
        androidx.compose.ui.layout.AlignmentLine baseline = androidx.compose.ui.layout.AlignmentLineKt.getFirstBaseline();
        CaloryTextStyles.CaloryText(amountStr, new WithAlignmentLineElement(baseline), amountSize, amountColor, 1, 1, amountBoldTypeface, composerImpl, 2293760, 0);
        lf.a_2.B(2, composerImpl, 6);
        // The unit string is shown exactly as getUnit returns it; it is not converted along with
        // the value above, so units of ordinal 10 and 15 types must already match the converted
        // figures.
        String unit = processValue.getUnit();
        int unitSize = application.isTablet() ? 16 : 14;
        long unitColor = j0.q_2.y(R.color.grayColor, composerImpl);
        Typeface unitTypeface = CaloryUtils.loadRegularTypeface(application);
        CaloryTextStyles.CaloryText(unit, new WithAlignmentLineElement(baseline), unitSize, unitColor, 1, 1, unitTypeface, composerImpl, 2293760, 0);
        d4.c_2.t(composerImpl, false, true, false, false);
        androidx.compose.ui.Modifier percentModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, null, 3);
        androidx.compose.ui.Alignment percentAlignment = h2.b_2.Y;
        composerImpl.startReplaceableGroup(733328855);
        // The percent text gets its own node, aligned with h2.b_2.Y and sized by d_2.n with null
        // and 3.
        MeasurePolicy measurePolicy6 = h1.p_2.c(percentAlignment, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int groupKey6 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap slotTable6 = composerImpl.getCurrentCompositionLocalMap();
        Function3 constraintAlignment6 = androidx.compose.ui.layout.a_2.g(percentModifier);
        if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, measurePolicy6, c3.k_2.e);
        x7.f_2.t(composerImpl, slotTable6, c3.k_2.d);
        if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey6)) {
            d4.c_2.r(groupKey6, composerImpl, groupKey6, setCompositeKeyHash);
        }
        d4.c_2.p(0, constraintAlignment6, new e2_2(composerImpl), composerImpl, 2058660585);
        // With percent 46 the text reads "(46% " followed by the str_dv resource and ")".
        String percentText = "(" + percent + "% " + x7.f_2.u(R.string.str_dv, composerImpl) + ")";
        int percentTextSize = application.isTablet() ? 16 : 14;
        long percentColor = j0.q_2.y(R.color.grayColor, composerImpl);
        Typeface percentTypeface = CaloryUtils.loadRegularTypeface(application);
        CaloryTextStyles.CaloryText(percentText, null, percentTextSize, percentColor, 6, 1, percentTypeface, composerImpl, 2293760, 2);
        d4.c_2.t(composerImpl, false, true, false, false);
        d4.c_2.t(composerImpl, false, true, false, false);

        // The track color comes from primaryColor and 0.1 through n2.s_2.b, so it follows the
        // section's primary color.
        long trackColor = n2.s_2.b(primaryColor, 0.1F);
        androidx.compose.ui.Modifier progressModifier = androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F), 8), m1.f_2.a(padding));
        // The indicator gets its progress through a DispatchLambda built on processValue rather
        // than from the percent computed above, and only bits 7 to 9 of changed are passed on to
        // it.
        ProgressIndicators.linearProgressLambda(new DispatchLambda(processValue, 24), progressModifier, primaryColor, trackColor, 0, composerImpl, changed & 896, 16);
        d4.c_2.t(composerImpl, false, true, false, false);

        // As in timeSection, the scope comes from uh.p_2.f rather than from endRestartGroup.
        ScopeUpdateScope recomposeScope = uh.p_2.f(composerImpl, false, true, false, false);
        if (recomposeScope != null) {
            // The lambda captures showStar and isServing after the changedExt overrides together
            // with changedExt itself, so applying the overrides a second time gives the same
            // values.
            recomposeScope.updateScope(new ProcessValueRenderer(processValue, application, primaryColor, surfaceColor, showStar, isServing, changed, changedExt));
        }
    }

    /**
     * Quantity section
     */
    public static final void quantitySection(
            FoodLogViewModel viewModel,
            CaloryApplication appData,
            long primaryColor,
            BaseActivity activity,
            androidx.compose.runtime.Composer composer,
            int changed
    ) {
        q_2.l(viewModel, "viewModel");
        q_2.l(appData, "appData");
        q_2.l(activity, "activity");
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(571611577);
        // The remembered holder lives in its own replaceable group, so its slot stays in the same
        // place on every pass.
        composerImpl.startReplaceableGroup(519753056);
        // The slot holds Composer.Companion.getEmpty() until a value is stored;
        // updateRememberedValue writes the new FocusRequester into the slot read here.
        Object holder = composerImpl.rememberedValue();
        // A new holder is created only when the stored slot value is androidx.compose.runtime.Composer.Companion.getEmpty(). After that the
        // stored instance is reused, so SettingRowContent gets the same holder on every pass.
        if (holder == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            holder = new androidx.compose.ui.focus.FocusRequester();
            composerImpl.updateRememberedValue(holder);
        }
        // The cast relies on this slot only ever receiving the FocusRequester created above.
        androidx.compose.ui.focus.FocusRequester holderWrapper = (androidx.compose.ui.focus.FocusRequester) holder;
        composerImpl.endReplaceableGroup();

        // Reading LocalDensity through consume makes this section depend on it, so a density
        // change recomposes the section and SettingRowContent receives the new density.
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());

        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0F));
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy = ComposeCalls.columnMeasurePolicy(h1.j_2.c, h2.b_2.q0, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int groupKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap slotTable = composerImpl.getCurrentCompositionLocalMap();
        c3.l_2.j.getClass();
        c3.j_2 constructor = c3.k_2.b;
        Function3 constraintAlignment = androidx.compose.ui.layout.a_2.g(modifier);
        if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        x7.f_2.t(composerImpl, measurePolicy, c3.k_2.e);
        x7.f_2.t(composerImpl, slotTable, c3.k_2.d);
        c3.i_2 setCompositeKeyHash = c3.k_2.f;
        if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey)) {
            d4.c_2.r(groupKey, composerImpl, groupKey, setCompositeKeyHash);
        }
        d4.c_2.p(0, constraintAlignment, new e2_2(composerImpl), composerImpl, 2058660585);
        // Despite its name this is the same title flag as in the other sections: changed 384 gives
        // 56.
        int containerWidth = (changed >> 3 & 112) | 8;
        sectionTitle(containerWidth, primaryColor, composerImpl, appData, x7.f_2.u(R.string.str_quantity, composerImpl));
        // SettingRowContent receives the same FocusRequester on every pass together with density
        // and activity; this card is passed the flags 102460864 and 129 where the other cards pass
        // 100888000 and 193.
        g0.d_2.j(null, activity, 12, 16, 2, 0, 0, 0L,
                lf.a_2.j0(composerImpl, 146933189, new SettingRowContent(appData, viewModel, holderWrapper, density, activity, 1)),
                composerImpl, 102460864, 129);
        ScopeUpdateScope recomposeScope = uh.p_2.f(composerImpl, false, true, false, false);
        if (recomposeScope != null) {
            // Variant 1 of VariantRenderer; the argument order is the same as in mealTypeSection.
            recomposeScope.updateScope(new VariantRenderer(viewModel, appData, primaryColor, activity, changed, 1));
        }
    }

    /**
     * Serving size section
     */
    public static final void servingSizeSection(
            FoodLogViewModel viewModel,
            CaloryApplication appData,
            long primaryColor,
            BaseActivity activity,
            androidx.compose.runtime.Composer composer,
            int changed
    ) {
        q_2.l(viewModel, "viewModel");
        q_2.l(appData, "appData");
        q_2.l(activity, "activity");
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(-738658369);
        // weights is read by reference, and containerHeight is computed before the emptiness
        // check; for an empty list it is 0 and never used.
        ArrayList items = viewModel.weights;
        float containerHeight = AppConstants.cornerRadius * items.size();
        int itemCount = items.size();
        // Only a non-empty weights list produces a title and a card.
        if (itemCount > 0) {
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0F));
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ComposeCalls.columnMeasurePolicy(h1.j_2.c, h2.b_2.q0, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int groupKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap slotTable = composerImpl.getCurrentCompositionLocalMap();
            c3.l_2.j.getClass();
            c3.j_2 constructor = c3.k_2.b;
            Function3 constraintAlignment = androidx.compose.ui.layout.a_2.g(modifier);
            if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            x7.f_2.t(composerImpl, measurePolicy, c3.k_2.e);
            x7.f_2.t(composerImpl, slotTable, c3.k_2.d);
            c3.i_2 setCompositeKeyHash = c3.k_2.f;
            if (composerImpl.getInserting() || !q_2.d(composerImpl.rememberedValue(), groupKey)) {
                d4.c_2.r(groupKey, composerImpl, groupKey, setCompositeKeyHash);
            }
            d4.c_2.p(0, constraintAlignment, new e2_2(composerImpl), composerImpl, 2058660585);
            int titleSize = (changed >> 3 & 112) | 8;
            sectionTitle(titleSize, primaryColor, composerImpl, appData, x7.f_2.u(R.string.str_serving_size, composerImpl));
            g0.d_2.j(null, activity, 12, 16, 2, 0, 0, 0L,
                    lf.a_2.j0(composerImpl, -977815538, new FastingLogSection(containerHeight, items, viewModel, appData, primaryColor, activity)),
                    composerImpl, 100888000, 193);
            d4.c_2.t(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Variant 2 of VariantRenderer, with the same captured arguments as the meal type and
            // quantity registrations.
            recomposeScope.updateScope(new VariantRenderer(viewModel, appData, primaryColor, activity, changed, 2));
        }
    }
}
