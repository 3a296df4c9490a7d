/*
 * RecyclerView holder for the custom weight row: a label, an icon and an editable weight input
 * inside a row layout.
 */
package app.adapter2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

public final class WeightInputHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rowLayout;
    public CustomeTextView labelView;
    public IconTextView iconView;
    public AppCompatEditText weightInput;

    /**
     * Fields are not bound here and start null.
     */
    public WeightInputHolder(View view) {
        super(view);
    }
}
