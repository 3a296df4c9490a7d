/*
 * Chooses how to load food details from the view model's food source code, launches the matching
 * loader on the IO dispatcher in the view model's scope, and returns without waiting for it. Codes
 * 6 and 8 fetch by food identifier and need a network connection. Code 7 uses
 * LoadAlternateFoodDetails, and every other code uses LoadServingsAndSelectIndex.
 */
package app.nutrition.ui;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import com.ralvotia.calory.model.foodmodel.FoodBasicInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.billing.AppConstants;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dispatchers.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import source.FoodSourceInfo;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.FoodSourceHolder;

public final class LoadFoodDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodLogViewModel $viewModel;

    public LoadFoodDetailsCoroutine(FoodLogViewModel foodDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = foodDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFoodDetailsCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFoodDetailsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        FoodLogViewModel foodDetailViewModel = this.$viewModel;
        int foodSourceCode = foodDetailViewModel.getFoodSourceCode();
        FoodSourceInfo foodSourceInfo = FoodSourceHolder.info;
        if (foodSourceCode == 6 || foodSourceCode == 8) {
            FoodBasicInfo foodBasicInfo = foodDetailViewModel.foodInfo;
            // With no food info, codes 6 and 8 launch nothing and show no message.
            if (foodBasicInfo != null) {
                String foodIdentifier = foodBasicInfo.getFoodIdentifier();
                // A null identifier throws out of invokeSuspend instead of launching a fetch.
                Intrinsics.checkNotNull(foodIdentifier);
                // The connection is checked before launching, so when offline the user gets a
                // toast and no request is made.
                if (AppConstants.helper.isConnected(foodDetailViewModel.appData)) {
                    CoroutineLauncher.launch(d_2.C(foodDetailViewModel), CoroutineDispatchers.IO, null, new ShowMessageAfterDelay(foodDetailViewModel, foodIdentifier, null), 2);
                } else {
                    AppConstants.helper.showToast("No Internet connection");
                }
            }
        } else if (foodSourceCode == 7) {
            // Unlike codes 6 and 8, this branch and the one below launch without checking foodInfo
            // or the connection.
            CoroutineLauncher.launch(d_2.C(foodDetailViewModel), CoroutineDispatchers.IO, null, new LoadAlternateFoodDetails(foodDetailViewModel, null), 2);
        } else {
            CoroutineLauncher.launch(d_2.C(foodDetailViewModel), CoroutineDispatchers.IO, null, new LoadServingsAndSelectIndex(foodDetailViewModel, null), 2);
        }
        return Unit.INSTANCE;
    }
}
