/*
 * Holds one shared helper instance, built with arguments 0 and 0.
 */
package app.billing;

public abstract class ConfigHolder {
    public static final FatSecretUtils defaults = new FatSecretUtils(0, 0);
}
