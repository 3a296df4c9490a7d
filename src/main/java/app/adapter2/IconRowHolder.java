/*
 * RecyclerView holder for a row layout with one label and one icon.
 */
package app.adapter2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

public final class IconRowHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rowLayout;
    public CustomeTextView labelView;
    public IconTextView iconView;

    /**
     * Fields are left null here and must be assigned externally.
     */
    public IconRowHolder(View view) {
        super(view);
    }
}
