package ke

/** The native ad that the history shows among its rows; null while none has loaded (or for premium users). */
typealias HistoryFilter = com.google.android.gms.ads.nativead.NativeAd?
