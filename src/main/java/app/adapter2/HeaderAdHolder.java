/*
 * RecyclerView holder shared by the food, ad and header rows of FoodListAdapter2.
 */
package app.adapter2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.R;
import com.ralvotia.calory.view.CustomeTextView;

public final class HeaderAdHolder extends RecyclerView.ViewHolder {
    public final CustomeTextView headerView;
    public final AppCompatImageView foodImage;
    public final FrameLayout adFrame;

    /**
     * Looks up all three views in whatever layout was inflated; findViewById returns null for ids
     * the layout lacks, so each row type can rely only on its own view.
     */
    public HeaderAdHolder(View view) {
        super(view);
        this.headerView = view.findViewById(R.id.tv_header);
        this.foodImage = view.findViewById(R.id.food_image);
        LinearLayout linearLayout = view.findViewById(R.id.ll_habit);
        this.adFrame = view.findViewById(R.id.ad_frame);
    }
}
