package app.food.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import lc.d_2;

/**
 * Scroll listener over a {@link LinearLayoutManager}, holding its owner and a kind value.
 */
public final class LinearScrollListener extends d_2 {
    public final Object owner;
    public final int position;
    public LinearScrollListener(LinearLayoutManager lm, Object owner, int position) {
        // position is stored as given and is not checked against the layout manager.
        this.a = lm;
        this.owner = owner;
        this.position = position;
    }
}
