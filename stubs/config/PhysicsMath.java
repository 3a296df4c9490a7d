// Stand-in for the Google Mobile Ads SDK's client singletons (the ads SDK is not served): the flag store
// that AdLoader reads. No flag is sent from a server here, so each flag reads as its default.
package config;

public final class PhysicsMath {
    public static final PhysicsMath instance = new PhysicsMath();

    public final Flags flags = new Flags();

    /** The SDK's flag store. */
    public static final class Flags {
        /** The value of the flag: here always its default, which the flag itself is. */
        public Object zza(Object flag) {
            return flag;
        }
    }
}
