/*
 * RecyclerView holder for an icon-and-label row. The constructor sets none of its public fields,
 * so they stay null until other code fills them.
 */
package app.settings.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.IconTextView;

public final class IconTextHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;

    public AppCompatImageView icon;

    public IconTextView label;

    public IconTextHolder(View view) {
        super(view);
    }
}
