/*
 * RecyclerView holder for an icon row with a container, icon and divider; the fields are public
 * and remain null until assigned from outside.
 */
package app.settings.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class IconRowHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;

    public AppCompatImageView icon;

    public View divider;

    public IconRowHolder(View view) {
        super(view);
    }
}
