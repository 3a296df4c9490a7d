package an

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Pager state and HorizontalPager for code that drives the composer by hand. */
object PagerLayout {
    @JvmStatic
    fun rememberPager(pageCount: Function0<*>, composer: Composer): PagerState =
        composer.call { rememberPagerState(0, 0.0f) { (pageCount.invoke() as Number).toInt() } }

    @JvmStatic
    fun horizontalPager(state: PagerState, content: Function4<PagerScope, Int, Composer, Int, Unit>, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        val page = content as @Composable PagerScope.(Int) -> Unit
        composer.call { HorizontalPager(state, pageContent = page) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
