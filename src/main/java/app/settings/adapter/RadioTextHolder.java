/*
 * RecyclerView holder for a radio row with a title, radio button and divider. Its public fields
 * start null and are assigned by code outside this class.
 */
package app.settings.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class RadioTextHolder extends RecyclerView.ViewHolder {

    public RelativeLayout container;

    public CustomeTextView title;

    public RadioButton radio;

    public View divider;

    public RadioTextHolder(View view) {
        super(view);
    }
}
