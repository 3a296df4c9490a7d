/*
 * Holds one shared 16:9 Rational, built once in the static initializer.
 */
package app.camera;

import android.util.Rational;

public abstract class AspectRatios {
    public static final Rational RATIO_16_9;

    static {
        RATIO_16_9 = new Rational(16, 9);
    }
}
