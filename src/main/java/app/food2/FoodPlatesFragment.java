/*
 * Lists plates in a vertical RecyclerView inside CommonFoodMenuActivity. onCreateView inflates the
 * layout and keeps the ad frame so getNativeAdContainer can return it. It then wires up a
 * PlateMenuAdapter whose items list starts empty, and launches a BackgroundTask through
 * CoroutineUtils, passing this fragment and that adapter. The host activity is cast to
 * CommonFoodMenuActivity, so any other host makes onCreateView throw ClassCastException.
 */
package app.food2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.PlateMenuAdapter;

import app.background.BackgroundTask;

import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.utils.CaloryApplication;

import app.coroutines.CoroutineUtils;

import app.billing.FatSecretUtils;

import java.util.ArrayList;

public final class FoodPlatesFragment extends Fragment {
    public CaloryApplication application;
    public FrameLayout adContainer;
    public boolean adLoaded;

    /** The native ad's frame, as the tab clicks read it. */
    public FrameLayout getNativeAdContainer() {
        return adContainer;
    }
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_plates_listing, viewGroup, false);
        this.application = FatSecretUtils.getAppInstance();
        Intrinsics.checkNotNull(inflate);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_habits);
        this.adContainer = (FrameLayout) inflate.findViewById(R.id.ad_frame);
        // The same activity instance serves as the adapter's activity, its menuActivity and its
        // inflater context.
        CommonFoodMenuActivity commonFoodMenuActivity = (CommonFoodMenuActivity) getActivity();
        // Orientation 1 is vertical and false means not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(commonFoodMenuActivity, 1, false);
        RecyclerView recyclerView2 = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView2);
        recyclerView2.setLayoutManager(linearLayoutManager);
        // This check runs after the activity has already been used for the layout manager, so a
        // detached fragment fails here with a null-pointer error.
        Intrinsics.checkNotNull(commonFoodMenuActivity);
        CaloryApplication caloryApplication = this.application;
        Intrinsics.checkNotNull(caloryApplication);
        PlateMenuAdapter plateMenuAdapter = new PlateMenuAdapter();
        // The adapter starts with no items; the background task launched below receives this
        // adapter instance.
        plateMenuAdapter.items = new ArrayList();
        plateMenuAdapter.activity = commonFoodMenuActivity;
        plateMenuAdapter.app = caloryApplication;
        plateMenuAdapter.menuActivity = commonFoodMenuActivity;
        plateMenuAdapter.inflater = LayoutInflater.from(commonFoodMenuActivity);
        RecyclerView recyclerView3 = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView3);
        recyclerView3.setAdapter(plateMenuAdapter);
        // Launched last, after the adapter is attached to the RecyclerView, so the list is already
        // showing when the task runs.
        CoroutineUtils.launch(this, new BackgroundTask(8, this, plateMenuAdapter));
        return inflate;
    }
}
