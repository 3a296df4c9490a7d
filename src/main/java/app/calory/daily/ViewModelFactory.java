/*
 * Builds HistoryViewModel instances for the lifecycle library, handing each new one the
 * application object stored at construction.
 */
package app.calory.daily;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final CaloryApplication appData;

    public ViewModelFactory(CaloryApplication caloryApplication) {
        this.appData = caloryApplication;
    }

    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Passes when HistoryViewModel can be assigned to the requested type, so asking for
        // HistoryViewModel, or for ViewModel itself, yields a new HistoryViewModel. Any other type
        // throws.
        if (cls.isAssignableFrom(HistoryViewModel.class)) {
            return new HistoryViewModel(this.appData);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
