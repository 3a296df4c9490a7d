/*
 * Row holder for a food item, with public view slots for its icon, its texts and its unit row. The
 * constructor assigns none of them, so the creating code must set them before they are read.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconFoodTextView;

public final class MealViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout frame;
    public LinearLayout detailsLayout;
    public IconFoodTextView foodIcon;
    public CustomeTextView nameText;
    public CustomeTextView calorieText;
    public CustomeTextView proteinText;
    public CustomeTextView fatText;
    public LinearLayout unitLayout;
    public CustomeTextView unitText;
    public MealViewHolder(View view) {
        super(view);
    }
}
