package ads.loader

import admanager.AdManagerAdRequest
import android.os.Looper
import com.google.android.gms.ads.LoadAdError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import td.g_2

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {
    /** An Ad Manager request with every argument given loads like an ad request: here it ends in "no fill". */
    @Test
    fun adManagerLoadReachesTheCallback() {
        var code = -1
        AdLoader.load(RuntimeEnvironment.getApplication(), "unit", AdManagerAdRequest(g_2(0)), object : AdBase() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                code = error.code
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, code)
    }
}
