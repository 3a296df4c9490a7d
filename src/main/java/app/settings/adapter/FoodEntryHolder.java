/*
 * RecyclerView holder for a food row: its row, footer and frame layouts, an icon, and the name,
 * protein, calories, fat and carbs text views. The constructor only hands the root view to the
 * superclass, so every field stays null until other code assigns it.
 */
package app.settings.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconFoodTextView;

public final class FoodEntryHolder extends RecyclerView.ViewHolder {

    public LinearLayout row;

    public LinearLayout footer;

    public FrameLayout frame;

    public IconFoodTextView icon;

    public CustomeTextView name;

    public CustomeTextView protein;

    public CustomeTextView calories;

    public CustomeTextView fat;

    public CustomeTextView carbs;

    public FoodEntryHolder(View view) {
        super(view);
    }
}
