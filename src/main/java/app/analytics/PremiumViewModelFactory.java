/*
 * Lets the lifecycle library create PremiumViewModel with the application object it needs: create
 * returns a new instance when the requested class is assignable from PremiumViewModel and throws
 * IllegalArgumentException for any other class.
 */
package app.analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.calory.utils.CaloryApplication;

public final class PremiumViewModelFactory implements ViewModelProvider.Factory {
    public final CaloryApplication appData;

    public PremiumViewModelFactory(CaloryApplication caloryApplication) {
        this.appData = caloryApplication;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(PremiumViewModel.class)) {
            return new PremiumViewModel(this.appData);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
