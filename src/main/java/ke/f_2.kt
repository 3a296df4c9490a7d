package ke

/** The screen's loaded native ad (the ads SDK's NativeAd under its compiled name). */
typealias f_2 = com.google.android.gms.ads.nativead.NativeAd
