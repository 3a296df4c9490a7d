/*
 * A RecyclerView holder for a text-only row. The label and container fields start null and are set
 * by the code that builds the holder.
 */
package app.meals;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class TextRowViewHolder extends RecyclerView.ViewHolder {
    public CustomeTextView label;
    public RelativeLayout container;


    public TextRowViewHolder(View itemView) {
        super(itemView);
    }
}
