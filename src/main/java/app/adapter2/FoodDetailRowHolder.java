/*
 * RecyclerView row holder exposing a detail row's title, subtitle, summary, name, value and unit
 * texts, two icon views, a divider, and several layouts and frames, all as public mutable fields.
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

public final class FoodDetailRowHolder extends RecyclerView.ViewHolder {
    public CustomeTextView titleView;
    public CustomeTextView subtitleView;
    public LinearLayout infoLayout;
    public CustomeTextView summaryView;
    public View divider;
    public CustomeTextView nameView;
    public CustomeTextView valueView;
    public CustomeTextView unitView;
    public LinearLayout extraLayout;
    public IconFoodTextView iconFoodView;
    public IconTextView iconView;
    public RelativeLayout actionLayout;
    public CustomeTextView adFrame;
    public FrameLayout mainFrame;

    /**
     * The constructor binds nothing, so each field is null until assigned from outside.
     */
    public FoodDetailRowHolder(View view) {
        super(view);
    }
}
