/*
 * Builds one shared composable lambda around the alternate ContentLambda instance when the class
 * loads.
 */
package app.fasting;

import composelambda.ComposeLambda;

public abstract class FastingConfigHolder {
    public static final ComposeLambda config;

    static {
        ContentLambda alternateInstance = ContentLambda.alternateInstance;
        config = new ComposeLambda(alternateInstance, false, -1155693867);
    }
}
