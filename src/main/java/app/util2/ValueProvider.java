/*
 * Single-method interface that yields one value typed only as Object.
 */
package app.util2;

public interface ValueProvider {
    Object getValue();
}
