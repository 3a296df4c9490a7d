/*
 * Builds a fixed list of six premium benefit strings and sets it as the new value of the view
 * model's productDetailsFlow. Each string is read from a string resource through CaloryUtils.
 * PremiumViewModel launches this loader once from its constructor. create makes a fresh instance
 * for each run, and invoke runs the body straight away, so the loader finishes without suspending.
 */
package app.analytics;

import app.billing.AppConstants;

import com.ralvotia.calory.R;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.calory.util.CaloryUtils;

public final class BenefitsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumViewModel viewModel;

    public BenefitsLoader(PremiumViewModel premiumViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = premiumViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PremiumViewModel premiumViewModel = this.viewModel;
        return new BenefitsLoader(premiumViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The coroutine machinery calls invoke with a scope and a continuation. A new instance
        // gives this launch its own state, and returning Unit marks the work as already complete.
        BenefitsLoader benefitsLoader = (BenefitsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        benefitsLoader.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);
        ArrayList benefits = new ArrayList();
        CaloryUtils formatter = AppConstants.formatter;
        benefits.add(CaloryUtils.getResourceString(R.string.no_ads));
        benefits.add(CaloryUtils.getResourceString(R.string.str_unlimited_access_to_the_premium_food_database_with_millions_of_foods));
        benefits.add(CaloryUtils.getResourceString(R.string.str_track_macro_nutrients_assign_goals));
        benefits.add(CaloryUtils.getResourceString(R.string.str_hydration_tracking));
        benefits.add(CaloryUtils.getResourceString(R.string.str_create_custom_foods));
        benefits.add(CaloryUtils.getResourceString(R.string.str_get_inspired_what_to_prepare_for_your_meal_with_thousands_of_recipes_to_choose_from));
        // The list keeps the order of the add calls and replaces the flow's starting value, which
        // is an empty list.
        this.viewModel.productDetailsFlow.setValue(benefits);
        return Unit.INSTANCE;
    }
}
