/*
 * Builds one shared composable lambda around the default ContentLambda at class load; the reminder
 * sheet uses it as its drag handle.
 */
package app.fasting;

import composelambda.ComposeLambda;

public abstract class DefaultCacheConfig {
    public static final ComposeLambda defaultCacheConfig;

    static {
        ContentLambda defaultInstance = ContentLambda.defaultInstance;
        defaultCacheConfig = new ComposeLambda(defaultInstance, false, -958084967);
    }
}
