/*
 * RecyclerView holder for a single text view, which the constructor does not set.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class TextRowHolder extends RecyclerView.ViewHolder {
    public CustomeTextView textView;

    public TextRowHolder(View view) {
        super(view);
    }
}
