/*
 * A dimension made of a whole, positive number of pixels. Equality, hashCode and toString all
 * depend on that count alone.
 */
package display.size;

import sizing.Dimension;

public final class Pixels extends Dimension {
    public final int pixels;

    public Pixels(int pixels) {
        this.pixels = pixels;
        // Zero and negative counts make the constructor throw IllegalArgumentException.
        if (pixels <= 0) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Pixels) && this.pixels == ((Pixels) obj).pixels;
    }

    public final int hashCode() {
        return this.pixels;
    }

    public final String toString() {
        return String.valueOf(this.pixels);
    }
}
