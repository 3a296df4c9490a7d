// Stand-in for one of the Google Mobile Ads SDK's listener interfaces that its mediation adapter's ad listener
// implements (obfuscated wd.j_2; the ads SDK is not served). Its callbacks are the AdListener's; no ad ever loads.
package wd;

public interface j_2 {
}
