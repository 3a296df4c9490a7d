/*
 * RecyclerView holder for a food row with name, calorie, carb, protein and fat texts, header and
 * footer layouts, an ad frame and two icon views.
 */
package app.adapter2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconFoodTextView;
import com.ralvotia.calory.view.IconTextView;

public final class MacroRowHolder extends RecyclerView.ViewHolder {
    public LinearLayout headerLayout;
    public CustomeTextView nameView;
    public CustomeTextView caloriesView;
    public CustomeTextView carbsView;
    public CustomeTextView proteinView;
    public CustomeTextView fatView;
    public LinearLayout footerLayout;
    public FrameLayout adFrame;
    public IconTextView iconView;
    public IconFoodTextView iconFoodView;

    /**
     * Nothing is bound here, so every field is null until its user assigns it.
     */
    public MacroRowHolder(View view) {
        super(view);
    }
}
