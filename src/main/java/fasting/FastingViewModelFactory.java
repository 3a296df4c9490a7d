/*
 * Creates FastingViewModel2 instances from the appData and initial status given to the factory,
 * and rejects any other requested class.
 */
package fasting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics2.BodyStatusEvent;

import com.ralvotia.calory.utils.CaloryApplication;

import uh.q_2;

public final class FastingViewModelFactory implements ViewModelProvider.Factory {
    public final CaloryApplication appData;
    public final BodyStatusEvent selectedStatus;

    public FastingViewModelFactory(CaloryApplication appData, BodyStatusEvent initialStatus) {
        q_2.l(initialStatus, "selectedStatus");
        this.appData = appData;
        this.selectedStatus = initialStatus;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        q_2.l(modelClass, "modelClass");
        // isAssignableFrom also accepts a supertype request such as ViewModel itself, which still
        // yields a FastingViewModel2.
        if (modelClass.isAssignableFrom(FastingViewModel2.class)) {
            return new FastingViewModel2(this.appData, this.selectedStatus);
        }
        // Any other class ends in this exception, so no other view model is ever built here.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
