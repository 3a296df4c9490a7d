/*
 * Touch listener that selects a ServingSizeAdapter row as soon as a finger goes down on it, then
 * refreshes the whole list.
 */
package app.adapter2;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class WeightTouchListener implements View.OnTouchListener {
    public final ServingSizeAdapter owner;
    public final int position;

    public WeightTouchListener(ServingSizeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ServingSizeAdapter adapter = this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // 0 is ACTION_DOWN
        if (motionEvent.getAction() == 0) {
            adapter.selectedPosition = this.position;
            adapter.notifyDataSetChanged();
            // Returning false on every event leaves the touch unconsumed, so the view's own touch
            // handling still runs.
            return false;
        }
        return false;
    }
}
