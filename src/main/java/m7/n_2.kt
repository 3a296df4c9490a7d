package m7

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

/** The WebView provider's factory as webkit reaches it (androidx.webkit's internal WebViewProviderFactory): [t] lists the features it supports. */
interface n_2 {
    fun createWebView(view: WebView): WebViewProviderBoundaryInterface

    fun getStatics(): StaticsBoundaryInterface

    fun t(): Array<String>
}
