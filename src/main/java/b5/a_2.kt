package b5

import android.view.View
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener

/** The pooling-container library's listeners of a view, as compiled code reaches them (a(view).a), over its public API. */
object a_2 {
    @JvmStatic
    fun a(view: View): Listeners = Listeners(view)

    class Listeners(private val view: View) {
        val a: Listeners get() = this

        /** Removes [listener] from the view's pooling-container listeners. */
        fun remove(listener: PoolingContainerListener) = view.removePoolingContainerListener(listener)
    }
}
