// Stand-in for the Google Mobile Ads SDK's rewarded ad (obfuscated ge.a_2; the ads SDK is not served): no ad
// ever loads, so no instance is ever handed to the app.
package ge;

public abstract class a_2 {
}
