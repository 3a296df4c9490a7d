/*
 * RecyclerView holder for a radio row with a title, radio button and divider. The constructor
 * assigns no fields, so each stays null until set from outside.
 */
package app.settings.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class RadioTextAltHolder extends RecyclerView.ViewHolder {

    public RelativeLayout container;

    public CustomeTextView title;

    public RadioButton radio;

    public View divider;

    public RadioTextAltHolder(View view) {
        super(view);
    }
}
