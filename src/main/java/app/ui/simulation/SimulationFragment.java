/*
 * Hosts the simulation surface and starts or stops its render thread together with the fragment.
 * onCreateView inflates the layout and keeps the CustomSurfaceView. onPause clears the running
 * flag on that view's RenderThread, and onResume sets it again.
 */
package app.ui.simulation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.billing.FatSecretUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.homecircleview.CustomSurfaceView;
import com.ralvotia.calory.utils.CaloryApplication;

import surface.RenderThread;

import kotlin.jvm.internal.Intrinsics;

public final class SimulationFragment extends Fragment {
    public CustomSurfaceView simulationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_custom_view, container, false);

        CaloryApplication application = CaloryApplication.instance;
        FatSecretUtils.getAppInstance();

        // Stays null if inflation returned no view; onPause and onResume would then fail their
        // checkNotNull.
        simulationView = view != null ? (CustomSurfaceView) view.findViewById(R.id.simulationSurfaceView) : null;

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        CustomSurfaceView customSurfaceView = simulationView;
        Intrinsics.checkNotNull(customSurfaceView);
        RenderThread surfaceHelper = customSurfaceView.surfaceHelper;
        // The view's render thread must already exist; if it is null the call throws an
        // uninitialized-property error naming "thread" rather than skipping.
        if (surfaceHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thread");
            throw null;
        }
        surfaceHelper.running = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        CustomSurfaceView customSurfaceView = simulationView;
        Intrinsics.checkNotNull(customSurfaceView);
        RenderThread surfaceHelper = customSurfaceView.surfaceHelper;
        if (surfaceHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thread");
            throw null;
        }
        // The fragment lifecycle runs onCreateView before onResume, so simulationView is set by
        // the time the flag is raised.
        surfaceHelper.running = true;
    }
}
