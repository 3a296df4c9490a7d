/*
 * Builds two shared d2.c_2 instances once, at class load; InfoRow in PremiumScreenKt passes
 * footerLambda into its row.
 */
package app.offer.ui;

public abstract class PaywallLambdas {
    public static final d2.c_2 headerLambda;
    public static final d2.c_2 footerLambda;

    static {
        headerLambda = new d2.c_2(ListItemComposable.ITEM_HEADER, false, -980922590);
        footerLambda = new d2.c_2(ListItemComposable.ITEM_CHECKMARK, false, 2145278353);
    }
}
