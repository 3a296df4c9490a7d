package app.calory.daily;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.ViewModel;

import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements b1_2 {
    public final CaloryApplication appData;

    public ViewModelFactory(CaloryApplication caloryApplication) {
        this.appData = caloryApplication;
    }

    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        if (cls.isAssignableFrom(HistoryViewModel.class)) {
            return new HistoryViewModel(this.appData);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
