package androidx.recyclerview.widget;

import java.util.ArrayList;

/**
 * RecyclerView helper: a swipe-and-drag helper's state (as RecyclerView's ItemTouchHelper): [q] the list it is
 * attached to (null once detached), [p] its running recover animations ({@link x_2}), which bring a released item
 * back to its place or out of the list.
 */
public class c0_2 {
    public RecyclerView q;
    public final ArrayList<x_2> p = new ArrayList<>();
}
