/*
 * RecyclerView holder with one text view, which the constructor leaves null.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class SingleTextHolder extends RecyclerView.ViewHolder {
    public CustomeTextView textView;

    public SingleTextHolder(View view) {
        super(view);
    }
}
