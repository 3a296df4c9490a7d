/*
 * Holds one calorie log row's views for a RecyclerView. The constructor only passes the view up
 * and leaves every field null, so the binding code must assign them.
 */
package app.myfood.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

public final class CalorieLogViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView editIcon;
    public CustomeTextView titleText;
    public CustomeTextView valueText;
    public CustomeTextView unitText;
    public CustomeTextView captionText;
    public IconTextView shareIcon;
    public View itemDivider;
    public RelativeLayout actionLayout;

    public CalorieLogViewHolder(View view) {
        super(view);
    }
}
