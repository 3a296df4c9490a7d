/*
 * Holds the views of one summary row for a RecyclerView: title, amount and target texts, a
 * progress bar and the main layout, all left null by the constructor.
 */
package app.home.progress;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public CustomeTextView titleView;
    public CustomeTextView amountView;
    public CustomeTextView targetView;
    public ProgressBar progressBar;
    public RelativeLayout mainLayout;
    public SummaryViewHolder(View itemView) {
        super(itemView);
    }
}
