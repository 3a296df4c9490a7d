package fasting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralvotia.calory.utils.CaloryApplication;

public final class FastingPlanViewModelFactory implements ViewModelProvider.Factory {
    public final CaloryApplication appData;

    public FastingPlanViewModelFactory(CaloryApplication caloryApplication) {
        this.appData = caloryApplication;
    }

    /** The application, as the food data loader that holds this factory hands it its food list. */
    public final CaloryApplication getApplication() {
        return this.appData;
    }

    @Override
    public ViewModel create(Class cls) {
        // Only FastingPlanViewModel2 or a supertype is accepted; other classes throw.
        if (!cls.isAssignableFrom(FastingPlanViewModel2.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return new FastingPlanViewModel2(this.appData);
    }
}
