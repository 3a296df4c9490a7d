/*
 * Builds MainViewModel instances and hands each one the application object given to the factory.
 */
package app.macro2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModelFactory implements ViewModelProvider.Factory {

    public final CaloryApplication app;

    public MainViewModelFactory(CaloryApplication app) {
        this.app = app;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts a supertype such as ViewModel. Any other class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return new MainViewModel(this.app);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
