/*
 * Animates a RecyclerView's layout height from startHeight to endHeight, and asks the adapter to
 * refresh its items on each frame that writes a new height.
 */
package app.analytics2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

import app.meals.MealTypeSelectAdapter;

public final class RecyclerExpandAnimation extends Animation {

    public final View view;

    public final int startHeight;

    public final int endHeight;

    public final MealTypeSelectAdapter refresher;

    public RecyclerExpandAnimation(RecyclerView recyclerView, int startHeight, int endHeight, MealTypeSelectAdapter refresher) {
        this.view = recyclerView;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.refresher = refresher;
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Runs on every frame, so a hidden list is shown from the first frame.
        this.view.setVisibility(View.VISIBLE);
        // Stops writing once the laid-out height equals endHeight. For example, start 100, end 300
        // and interpolatedTime 0.5 give 100 + 200 × 0.5 = 200, with the int cast dropping any
        // fraction.
        if (this.view.getHeight() != this.endHeight) {
            this.view.getLayoutParams().height = (int) (this.startHeight + ((this.endHeight - this.startHeight) * interpolatedTime));
            this.refresher.refreshItems();
        }
    }

    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    /**
     * Returning true tells the framework that this animation changes the view's bounds.
     */
    public boolean willChangeBounds() {
        return true;
    }
}
