/*
 * Holds the views of one journal row for a RecyclerView. The constructor only passes the root view
 * on, so every public view field starts null and must be assigned by the code that builds the
 * holder.
 */
package app.calory.journal;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconFoodTextView;
import com.ralvotia.calory.view.IconTextView;

public final class MealViewHolder2 extends RecyclerView.ViewHolder {
    public IconTextView addIcon;
    public View divider;
    public RelativeLayout container;
    public CustomeTextView titleText;
    public CustomeTextView timeText;
    public CustomeTextView detailText;
    public CustomeTextView calorieText;
    public IconFoodTextView foodIcon;

    public MealViewHolder2(View view) {
        super(view);
    }
}
