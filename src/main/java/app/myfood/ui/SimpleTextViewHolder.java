/*
 * Holds one row's single title view. The constructor leaves the view null, and the binding code
 * assigns it.
 */
package app.myfood.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class SimpleTextViewHolder extends RecyclerView.ViewHolder {
    public CustomeTextView titleText;

    public SimpleTextViewHolder(View view) {
        super(view);
    }
}
