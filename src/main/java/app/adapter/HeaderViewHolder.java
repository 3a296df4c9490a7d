/*
 * Row holder for a header item with a layout and an icon, both public fields the constructor
 * leaves null.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.IconFoodTextView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout headerLayout;
    public IconFoodTextView headerIcon;
    public HeaderViewHolder(View view) {
        super(view);
    }
}
