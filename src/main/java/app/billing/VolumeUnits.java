package app.billing;

/**
 * The water volume units (US fl oz, UK fl oz, ml, L); the conversions live on FatSecretUtils, the
 * units' companion.
 */
public final class VolumeUnits {
    public static final FatSecretUtils Companion = new FatSecretUtils(0);

    private VolumeUnits() {
    }
}
