/*
 * RecyclerView holder for a nutrition detail row: title, summary, name, value, note and extra
 * texts, a divider, top and bottom layouts, a frame and two icon views.
 */
package app.adapter2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconFoodTextView;
import com.ralvotia.calory.view.IconTextView;

public final class NutritionDetailHolder extends RecyclerView.ViewHolder {
    public LinearLayout topLayout;
    public CustomeTextView titleView;
    public CustomeTextView summaryView;
    public RelativeLayout relativeLayout;
    public View divider;
    public CustomeTextView nameView;
    public CustomeTextView valueView;
    public IconFoodTextView iconFoodView;
    public LinearLayout bottomLayout;
    public CustomeTextView noteView;
    public CustomeTextView extraView;
    public FrameLayout frameLayout;
    public IconTextView iconView;

    /**
     * The constructor binds no views; each field is null until assigned elsewhere.
     */
    public NutritionDetailHolder(View view) {
        super(view);
    }
}
