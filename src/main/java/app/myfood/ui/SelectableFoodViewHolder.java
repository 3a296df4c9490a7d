/*
 * Holds one food row's views for a RecyclerView, including a checkbox for selection. The
 * constructor leaves every field null, and the binding code assigns them.
 */
package app.myfood.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

public final class SelectableFoodViewHolder extends RecyclerView.ViewHolder {
    public CustomeTextView titleText;
    public CustomeTextView valueText;
    public CustomeTextView unitText;
    public CustomeTextView captionText;
    public IconTextView shareIcon;
    public AppCompatCheckBox selectBox;
    public View itemDivider;
    public RelativeLayout actionLayout;

    public SelectableFoodViewHolder(View view) {
        super(view);
    }
}
