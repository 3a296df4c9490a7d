package worker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.z_2;

import app.settings.adapter.PlatesAdapter;

import async.CoroutineUtils;

import com.ralvotia.calory.utils.CaloryApplication;

import app.data.PlateDao;
import app.data.SharedInstances;
import data.SyncRunnable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.WeakHashMap;

import resources.ViewIds;

import app.ui.util.ElevationHelper;
import app.ui.util.LabelUpdater;

/**
 * Drag callback for PlatesAdapter. Each finished drag stores the adapter's full item list.
 */
public final class SwipeCallback extends z_2 {
    public final ItemTouchListener adapter;

    public SwipeCallback(PlatesAdapter platesAdapter) {
        this.a = -1;
        this.adapter = platesAdapter;
    }

    // Restores the dragged item's elevation and hands the current list to the plate store
    @Override
    public final void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.a;
        // The saved elevation is restored only if the tag holds a Float. The tag is cleared either
        // way, so the next drag records a fresh elevation.
        Object tag = view.getTag(ViewIds.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float elevation = ((Float) tag).floatValue();
            WeakHashMap weakHashMap = LabelUpdater.viewMap;
            ElevationHelper.setElevation(view, elevation);
        }
        view.setTag(ViewIds.item_touch_helper_previous_elevation, null);
        // Leftover drag translation is reset so the view sits in its layout slot.
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        PlatesAdapter platesAdapter = (PlatesAdapter) this.adapter;
        platesAdapter.getClass();
        PlateDao dao = SharedInstances.plateDao;
        ArrayList arrayList = platesAdapter.items;
        CaloryApplication caloryApplication = platesAdapter.application;
        // The adapter's application must be non-null here, or checkNotNull throws.
        Intrinsics.checkNotNull(caloryApplication);
        Intrinsics.checkNotNullParameter(arrayList, "list");
        // The whole list is written on every drop, not just the moved item.
        CoroutineUtils.doAsync(dao, new SyncRunnable(caloryApplication, arrayList, 1));
    }

    // Dragging left/right is allowed, swiping is not
    @Override
    public final int d(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return 786444;
    }
}
