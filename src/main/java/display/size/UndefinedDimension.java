/*
 * Singleton dimension meaning no size is set; its text form is a fixed label.
 */
package display.size;

import sizing.Dimension;

public final class UndefinedDimension extends Dimension {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    public final String toString() {
        return "Dimension.Undefined";
    }
}
