/*
 * Holds one shared integer, set to 0 in the static initializer.
 */
package app.billing;

public abstract class DefaultValues {
    public static final int defaultValue;

    static  {
        defaultValue = 0;
    }
}
