// Stand-in for the Google Mobile Ads SDK's AdRequest (obfuscated td.h_2; the ads SDK is not served).
package td;

/** An ad request built from its builder. */
public class h_2 {
    public final g_2 builder;

    public h_2(g_2 builder) {
        this.builder = builder;
    }
}
