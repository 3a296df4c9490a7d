/*
 * Builds one shared d2.c_2 from ListItemComposable.ITEM_FOOTER once, at class load.
 */
package app.offer.ui;

public abstract class ManageLambdas {
    public static final d2.c_2 rowLambda;

    static {
        rowLambda = new d2.c_2(ListItemComposable.ITEM_FOOTER, false, 1643327141);
    }
}
