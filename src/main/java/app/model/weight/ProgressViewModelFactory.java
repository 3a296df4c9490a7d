/*
 * Lets ViewModelProvider build a ProgressViewModel bound to the given CaloryApplication.
 */
package app.model.weight;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.calory.utils.CaloryApplication;

public final class ProgressViewModelFactory implements ViewModelProvider.Factory {
    public final CaloryApplication appData;

    public ProgressViewModelFactory(CaloryApplication caloryApp) {
        this.appData = caloryApp;
    }

    @Override
    public final ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");

        // isAssignableFrom accepts ProgressViewModel and any of its supertypes, so asking for
        // ViewModel.class also yields a ProgressViewModel. Unrelated classes throw.
        if (!cls.isAssignableFrom(ProgressViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        return new ProgressViewModel(this.appData);
    }
}
