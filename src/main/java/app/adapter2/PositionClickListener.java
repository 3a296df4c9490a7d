/*
 * Click listener that acts on a row position for one of several adapters, chosen by mode. Modes 0
 * to 2 mark the position as selected in a serving size or meal type adapter and redraw the list;
 * any other mode reports a like action to an IconAdapter's tracker and schedules a follow-up task.
 */
package app.adapter2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IconAdapter;
import app.billing.AppConstants;
import app.calory.util.CaloryUtils;
import app.meals.MealTypeSelectAdapter;
import app.meals.MealTypeSelectAdapter;
import app.work.dispatch.DispatchTask;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter target;
    public final int position;

    public PositionClickListener(RecyclerView.Adapter target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // The target must be of the class the mode expects, or the cast fails.
        switch (mode) {
            case 0:
                ServingSizeAdapter servingSizeAdapter = (ServingSizeAdapter) target;
                Intrinsics.checkNotNullParameter(servingSizeAdapter, "this$0");
                servingSizeAdapter.selectedPosition = this.position;
                // A full refresh rebinds every row, so rows drawn from the old selectedPosition
                // are redrawn with the new one.
                servingSizeAdapter.notifyDataSetChanged();
                break;
            case 1:
                MealTypeSelectAdapter mealTypeAdapter = (MealTypeSelectAdapter) target;
                Intrinsics.checkNotNullParameter(mealTypeAdapter, "this$0");
                mealTypeAdapter.selectedPosition = this.position;
                mealTypeAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Mode 2 targets the ServingSizeAdapter in app.meals, a different class from the
                // one in this package used by mode 0.
                app.meals.ServingSizeAdapter selectionAdapter = (app.meals.ServingSizeAdapter) target;
                Intrinsics.checkNotNullParameter(selectionAdapter, "this$0");
                selectionAdapter.selectedPosition = this.position;
                selectionAdapter.notifyDataSetChanged();
                break;
            default:
                IconAdapter iconAdapter = (IconAdapter) target;
                Intrinsics.checkNotNullParameter(iconAdapter, "this$0");
                iconAdapter.tracker.onItemAction(this.position, "action_like_image_button");
                CaloryUtils caloryUtils = AppConstants.formatter;
                // The DispatchTask runs on the main thread 500 ms after the click, with the same
                // adapter and position and mode value 1.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(iconAdapter, this.position, 1), 500);
                break;
        }
    }
}
