/*
 * Holds the views of one recent log row: title, subtitle, calories, carbs, protein and fat text,
 * two icons, layout containers and a divider. The constructor stores only the root view, so each
 * field stays null until it is assigned.
 */
package app.foodlog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconFoodTextView;
import com.ralvotia.calory.view.IconTextView;

public final class RecentLogViewHolder extends RecyclerView.ViewHolder {
    public CustomeTextView calories;
    public CustomeTextView carbs;
    public RelativeLayout content;
    public FrameLayout frame;
    public LinearLayout footer;
    public IconFoodTextView foodIcon;
    public IconTextView icon;
    public LinearLayout row;
    public CustomeTextView subtitle;
    public CustomeTextView title;
    public CustomeTextView protein;
    public CustomeTextView fat;
    public View divider;

    public RecentLogViewHolder(View view) {
        super(view);
    }
}
