/*
 * Exposes a single shared Object, created once when the class loads.
 */
package app.sync;

public abstract class HolderDefaults {

    public static final Object database = new Object();

}
