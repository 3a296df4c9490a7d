// Stand-in names for the Google Mobile Ads SDK (the ads SDK is not served): its ad listener and load error, under
// the obfuscated names td.c_2 and td.o_2 that the app was compiled to.
package td

typealias c_2 = com.google.android.gms.ads.AdListener

typealias o_2 = com.google.android.gms.ads.LoadAdError
