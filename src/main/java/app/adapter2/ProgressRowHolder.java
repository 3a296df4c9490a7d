/*
 * RecyclerView holder for a row showing a label, a linear progress bar, and a value with its unit.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressRowHolder extends RecyclerView.ViewHolder {
    public CustomeTextView labelView;
    public LinearProgressIndicator progressBar;
    public CustomeTextView valueView;
    public CustomeTextView unitView;

    /**
     * Leaves all fields null for outside code to set.
     */
    public ProgressRowHolder(View view) {
        super(view);
    }
}
