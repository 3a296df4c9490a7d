/*
 * RecyclerView holder for one title text view, which the constructor does not set.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public CustomeTextView titleView;

    public TitleHolder(View view) {
        super(view);
    }
}
