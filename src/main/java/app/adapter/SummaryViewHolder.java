/*
 * Row holder for a summary card, keeping its text views, info icon and action layout in public
 * fields that the constructor leaves null for the creating code to set.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public CustomeTextView titleText;
    public CustomeTextView valueText;
    public CustomeTextView subtitleText;
    public IconTextView infoIcon;
    public RelativeLayout actionLayout;
    public SummaryViewHolder(View view) {
        super(view);
    }
}
