/*
 * Creates FoodLogViewModel for a ViewModelProvider and hands each new instance the application
 * given to this factory; any other requested class is rejected with IllegalArgumentException.
 */
package app.nutrition.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.jvm.internal.Intrinsics;

public final class FoodLogViewModelFactory implements ViewModelProvider.Factory {

    public final CaloryApplication application;

    // Touches CaloryApplication so its static state is initialized.
    static {
        CaloryApplication application = CaloryApplication.instance;
    }

    /**
     * A null application is not rejected here; it only fails when create builds the view model,
     * whose constructor checks it.
     */
    public FoodLogViewModelFactory(CaloryApplication application) {
        this.application = application;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself also gets a
        // FoodLogViewModel.
        if (modelClass.isAssignableFrom(FoodLogViewModel.class)) {
            return new FoodLogViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
