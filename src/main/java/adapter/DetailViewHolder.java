/*
 * RecyclerView row holder that exposes a title, a subtitle, a row layout and an icon frame as
 * public fields. The fields stay null until something assigns them, because the constructor only
 * passes the view up.
 */
package adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public CustomeTextView titleView;
    public CustomeTextView subtitleView;
    public LinearLayout rowLayout;
    public FrameLayout iconFrame;

    public DetailViewHolder(View view) {
        super(view);
    }
}
