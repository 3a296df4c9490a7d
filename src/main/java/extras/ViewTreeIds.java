/*
 * Holds a single int id constant; being static final, it is inlined by callers and usable in
 * switch labels.
 */
package extras;

public abstract class ViewTreeIds {
    public static final int view_tree_view_model_store_owner = 2131363088;
}
