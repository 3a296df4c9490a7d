package app.settings.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconFoodTextView;

/**
 * Food entry row with five text slots. The constructor sets none of the fields, so the adapter
 * must assign all of them before use.
 */
public final class FoodEntryHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainLayout;

    public LinearLayout extraLayout;

    public FrameLayout frame;

    public IconFoodTextView foodIcon;

    public CustomeTextView firstText;

    public CustomeTextView secondText;

    public CustomeTextView thirdText;

    public CustomeTextView fourthText;

    public CustomeTextView fifthText;

    public FoodEntryHolder(View view) {
        super(view);
    }
}
