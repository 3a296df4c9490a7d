/*
 * Asks PremiumFeatureModel's companion to build the premium feature list from the view model's
 * application object, then sets that list as the value of benefitsFlow. Like BenefitsLoader, it is
 * launched from PremiumViewModel's constructor. create gives it a fresh instance for each run, and
 * it finishes inside invoke without suspending.
 */
package app.analytics;

import com.ralvotia.calory.model.common.PremiumFeatureModel;
import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PremiumFeaturesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumViewModel viewModel;

    public PremiumFeaturesLoader(PremiumViewModel premiumViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = premiumViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PremiumViewModel premiumViewModel = this.viewModel;
        return new PremiumFeaturesLoader(premiumViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PremiumFeaturesLoader premiumFeaturesLoader = (PremiumFeaturesLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        premiumFeaturesLoader.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);
        PremiumFeatureModel.Companion companion = PremiumFeatureModel.Companion;
        PremiumViewModel premiumViewModel = this.viewModel;
        CaloryApplication caloryApplication = premiumViewModel.appData;
        ArrayList<PremiumFeatureModel> premiumFeatures = companion.createPremiumFeaturelist(caloryApplication);
        // benefitsFlow starts as an empty list, so collectors see that empty value until this
        // assignment replaces it.
        premiumViewModel.benefitsFlow.setValue(premiumFeatures);
        return Unit.INSTANCE;
    }
}
