/*
 * Holds the views of one nutrient row for a RecyclerView: a container, a linear progress indicator
 * and four text views for name, value, unit and percent; the constructor leaves all of them null.
 */
package app.home.progress;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class NutrientViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public LinearProgressIndicator progress;
    public CustomeTextView nameView;
    public CustomeTextView valueView;
    public CustomeTextView unitView;
    public CustomeTextView percentView;
    public NutrientViewHolder(View itemView) {
        super(itemView);
    }
}
