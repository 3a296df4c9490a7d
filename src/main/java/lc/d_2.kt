package lc

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A paging scroll listener over a LinearLayoutManager ([a]): when a downward scroll shows the last
 * rows and no page is loading ([b]) and the last page is not reached yet ([c]), the next page is
 * asked for ([d]).
 */
abstract class d_2 : RecyclerView.OnScrollListener() {
    @JvmField
    var a: LinearLayoutManager? = null

    /** Whether a page is loading. */
    abstract fun b(): Boolean

    /** Whether the last page is shown. */
    abstract fun c(): Boolean

    /** Asks for the next page. */
    abstract fun d()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = a ?: return
        if (dy <= 0 || b() || c()) return
        if (manager.childCount + manager.findFirstVisibleItemPosition() >= manager.itemCount && manager.findFirstVisibleItemPosition() >= 0) {
            d()
        }
    }
}
