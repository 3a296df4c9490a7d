/*
 * Holds two shared composable lambdas that wrap the default and the alternate ListItemLambda
 * instances. Both are built in the static block, so they exist before any caller reads them.
 */
package app.fasting;

import composelambda.ComposeLambda;

public abstract class ColorConfigHolder {
    public static final ComposeLambda primaryConfig;
    public static final ComposeLambda secondaryConfig;

    static {
        ListItemLambda defaultInstance = ListItemLambda.defaultInstance;
        primaryConfig = new ComposeLambda(defaultInstance, false, 522809016);

        ListItemLambda alternateInstance = ListItemLambda.alternateInstance;
        secondaryConfig = new ComposeLambda(alternateInstance, false, 503475809);
    }
}
