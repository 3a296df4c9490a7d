package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.n1_2;

import com.ralvotia.calory.view.CustomeTextView;

/**
 * One text view, which stays null until the creating code assigns it.
 */
public final class SingleTextHolder extends n1_2 {
    public CustomeTextView textView;

    public SingleTextHolder(View view) {
        super(view);
    }
}
