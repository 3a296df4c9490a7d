package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.n1_2;

import com.ralvotia.calory.view.CustomeTextView;

/**
 * Single title holder. titleView is null until it is assigned after construction.
 */
public final class TitleHolder extends n1_2 {
    public CustomeTextView titleView;

    public TitleHolder(View view) {
        super(view);
    }
}
