/*
 * Factory that creates a new FastingReminderViewModel, bound to the stored application, on each
 * create call.
 */
package fasting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralvotia.calory.utils.CaloryApplication;

public final class FastingReminderViewModelFactory implements ViewModelProvider.Factory {
    public final CaloryApplication appData;

    public FastingReminderViewModelFactory(CaloryApplication caloryApplication) {
        this.appData = caloryApplication;
    }

    @Override
    public final ViewModel create(Class cls) {
        // isAssignableFrom accepts FastingReminderViewModel or any supertype of it, such as
        // ViewModel; any other requested class throws IllegalArgumentException.
        if (!cls.isAssignableFrom(FastingReminderViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return new FastingReminderViewModel(this.appData);
    }
}
