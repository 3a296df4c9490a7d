package an

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Pager state and HorizontalPager for code that drives the composer by hand. */
object PagerLayout {
    @JvmStatic
    fun rememberPager(pageCount: Function0<*>, composer: Composer): PagerState =
        composer.call { rememberPagerState(0, 0.0f) { (pageCount.invoke() as Number).toInt() } }

    /** content: the page's composable lambda (scope, page), as the hand-driven code makes it. */
    @JvmStatic
    fun horizontalPager(state: PagerState, content: ComposableLambda, composer: Composer) {
        composer.call { HorizontalPager(state) { page -> content(this, page, currentComposer, 0) } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
