/*
 * RecyclerView holder for a card row with an image and a text label inside a row layout.
 */
package app.adapter2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class ImageCardHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rowLayout;
    public CardView cardView;
    public AppCompatImageView imageView;
    public CustomeTextView textView;

    /**
     * Only passes the view up; all four fields start null.
     */
    public ImageCardHolder(View view) {
        super(view);
    }
}
