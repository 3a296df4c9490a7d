/*
 * RecyclerView holder for a row layout with one text label; the constructor assigns neither field.
 */
package app.adapter2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class SimpleRowHolder extends RecyclerView.ViewHolder {
    public CustomeTextView labelView;
    public RelativeLayout rowLayout;

    public SimpleRowHolder(View view) {
        super(view);
    }
}
