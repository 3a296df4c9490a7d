/*
 * RecyclerView row holder for a card row with title, calorie, protein, carb and extra texts, a
 * thumbnail image and a footer layout.
 */
package app.adapter2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class CardRowHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public CustomeTextView titleView;
    public CustomeTextView caloriesView;
    public CustomeTextView proteinView;
    public CustomeTextView carbsView;
    public CustomeTextView extraView;
    public AppCompatImageView thumbnailView;
    public LinearLayout footerLayout;

    /**
     * Only hands the row view to the superclass; every field stays null until code outside this
     * class assigns it.
     */
    public CardRowHolder(View view) {
        super(view);
    }
}
