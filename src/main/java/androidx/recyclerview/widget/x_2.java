package androidx.recyclerview.widget;

/**
 * RecyclerView helper: one recover animation of a swipe-and-drag helper ({@link c0_2}), for the item of [e]:
 * [k] is set when a newer gesture took the item over, [l] once the animation has ended.
 */
public class x_2 {
    public final RecyclerView.ViewHolder e;
    public boolean k;
    public boolean l;

    public x_2(RecyclerView.ViewHolder viewHolder) {
        this.e = viewHolder;
    }
}
