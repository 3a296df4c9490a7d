/*
 * RecyclerView holder for a row with a title and an image. The container, title and icon fields
 * stay null until code outside this class assigns them.
 */
package app.settings.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class LinearTextImageHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;

    public CustomeTextView title;

    public AppCompatImageView icon;

    public LinearTextImageHolder(View view) {
        super(view);
    }
}
