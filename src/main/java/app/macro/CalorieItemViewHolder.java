/*
 * Holds a list row's root view and its container, title, subtitle and icon views; the constructor
 * sets none of these fields, so they stay null until assigned elsewhere.
 */
package app.macro;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

public final class CalorieItemViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public CustomeTextView subtitleText;
    public CustomeTextView titleText;
    public IconTextView iconView;
    public View rootView;

    public CalorieItemViewHolder(View view) {
        super(view);
    }
}
