// Stand-in for the Google Mobile Ads SDK's ad request builder (obfuscated td.g_2; the ads SDK is not served).
package td;

/** Collects what an ad request carries; the int is the request's kind as the app passes it. */
public class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }
}
