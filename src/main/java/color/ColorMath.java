package color;

/**
 * The sRGB transfer curve's parameters: the exponent, the scale and offset of the curved segment,
 * the slope of the linear segment and the encoded value where the two meet.
 */
public final class ColorMath {
    public static final float[] coefficients = {2.4f, 1f / 1.055f, 0.055f / 1.055f, 1f / 12.92f, 0.04045f};

    private ColorMath() {
    }
}
