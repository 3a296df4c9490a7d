/*
 * Factory that creates a FastingViewModel3 from the stored application and the two flags on each
 * create call.
 */
package fasting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralvotia.calory.utils.CaloryApplication;

public final class FastingViewModelFactory2 implements ViewModelProvider.Factory {
    public final CaloryApplication appData;
    public final boolean skipInitialLoad;
    public final boolean showDialog;

    public FastingViewModelFactory2(CaloryApplication caloryApplication, boolean z, boolean z2, int i) {
        this.appData = caloryApplication;
        // Bit 2 of i forces skipInitialLoad to false and bit 4 forces showDialog to false; with i
        // = 0 both flags are taken as passed.
        this.skipInitialLoad = (i & 2) != 0 ? false : z;
        this.showDialog = (i & 4) != 0 ? false : z2;
    }

    @Override
    public final ViewModel create(Class cls) {
        // Any class other than FastingViewModel3 or one of its supertypes throws
        // IllegalArgumentException.
        if (!cls.isAssignableFrom(FastingViewModel3.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return new FastingViewModel3(this.appData, this.skipInitialLoad, this.showDialog);
    }
}
