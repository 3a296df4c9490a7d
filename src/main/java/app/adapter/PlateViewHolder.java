/*
 * Row holder with a container layout and an icon text view, both public and left null by the
 * constructor.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.IconTextView;

public final class PlateViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public IconTextView iconText;
    public PlateViewHolder(View view) {
        super(view);
    }
}
