package app.foodlog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.n1_2;

public final class FrameViewHolder extends n1_2 {
    /**
     * Not set by the constructor. It stays null until assigned.
     */
    public FrameLayout container;

    public FrameViewHolder(View view) {
        super(view);
    }
}
