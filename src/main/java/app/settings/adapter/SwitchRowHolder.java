package app.settings.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The constructor leaves every field null, so the adapter must assign the views of a switch row.
 */
public final class SwitchRowHolder extends RecyclerView.ViewHolder {

    public RelativeLayout container;

    public CustomeTextView label;

    public SwitchMaterial toggle;

    public View separator;

    public SwitchRowHolder(View view) {
        super(view);
    }

    /** The row's text (its label), as the reminder list names it. */
    public CustomeTextView getTitle() {
        return label;
    }

    public void setTitle(CustomeTextView title) {
        this.label = title;
    }

    /** The row's divider (its separator), as the reminder list names it. */
    public View getDivider() {
        return separator;
    }

    public void setDivider(View divider) {
        this.separator = divider;
    }
}
