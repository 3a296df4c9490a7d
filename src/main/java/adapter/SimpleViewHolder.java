/*
 * RecyclerView row holder like the detail one but without an icon frame. Its three public view
 * fields stay null until a caller assigns them.
 */
package adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public CustomeTextView titleView;
    public CustomeTextView subtitleView;
    public LinearLayout rowLayout;

    public SimpleViewHolder(View view) {
        super(view);
    }
}
