/*
 * Lets the user reorder plate rows by dragging: each move swaps two entries in the adapter's list
 * and notifies the adapter. When the drag ends, the row's elevation and offsets are reset. The
 * whole list, with the application, is then handed to a LogSyncTask run through CoroutineUtils on
 * the plate dao.
 */
package worker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.settings.adapter.PlatesAdapter;

import async.CoroutineUtils;

import com.ralvotia.calory.utils.CaloryApplication;

import app.data.PlateDao;
import app.data.SharedInstances;
import app.data.LogSyncTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;

import androidx.core.view.ViewCompat;


public final class SwipeCallback extends ItemTouchHelper.Callback {
    /**
     * Declared as ItemMoveListener but always a PlatesAdapter, since that is the constructor's
     * only parameter, and the methods below cast it back.
     */
    public final ItemMoveListener adapter;

    public SwipeCallback(PlatesAdapter platesAdapter) {
        this.adapter = platesAdapter;
    }

    // Restores the dragged item's elevation and hands the current list to the plate store
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        // ItemTouchHelper stores the row's pre-drag elevation under this tag; restoring it and
        // clearing the tag and translations returns the reused view to its resting state.
        Object tag = view.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float elevation = ((Float) tag).floatValue();
            ViewCompat.setElevation(view, elevation);
        }
        view.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        PlatesAdapter platesAdapter = (PlatesAdapter) this.adapter;
        platesAdapter.getClass();
        PlateDao dao = SharedInstances.settings;
        // The full list in its current order is handed off once per drag, not once per move;
        // getApp must be non-null or checkNotNull throws.
        ArrayList arrayList = platesAdapter.getItems();
        CaloryApplication caloryApplication = platesAdapter.getApp();
        Intrinsics.checkNotNull(caloryApplication);
        Intrinsics.checkNotNullParameter(arrayList, "list");
        CoroutineUtils.doAsync(dao, new LogSyncTask(caloryApplication, arrayList, 1));
    }

    // Dragging left/right is allowed, swiping is not
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The same fixed flag set is returned for every row, whatever its position.
        return 786444;
    }

    // A dragged row takes the place of the row under it
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        PlatesAdapter platesAdapter = (PlatesAdapter) this.adapter;
        // When the drag passes one row at a time, each call swaps neighbours: dragging A in order
        // A, B, C down twice swaps 0 with 1, then 1 with 2, leaving B, C, A.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        Collections.swap(platesAdapter.getItems(), from, to);
        // notifyItemMoved animates the change without rebinding, and returning true tells
        // ItemTouchHelper the move took place.
        platesAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
