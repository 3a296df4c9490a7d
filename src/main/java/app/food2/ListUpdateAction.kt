/*
 * Fills the my-food list in two steps. An action of nonzero kind loads the stored items on the
 * scope it is given and keeps them on the fragment. It then hands a kind-0 action to lf.a_2.o1,
 * which puts the items into the adapter or shows the empty view.
 */
package app.food2

import android.view.View

import app.data.MyFoodStore
import app.myfood.ui.MyFoodMenuAdapter

class ListUpdateAction(val owner: MyFoodFragment, val adapter: MyFoodMenuAdapter, val kind: Int) : (Any?) -> Any? {
    // 0: show the loaded items (or the empty view), else: load the items and post kind 0 back
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                val fr = p1 as MyFoodFragment
                if (owner!!.items.size > 0) {
                    val items = owner!!.items
                    adapter.dataList.clear()
                    adapter.dataList.addAll(items)
                    adapter.notifyDataSetChanged()
                    owner!!.emptyView!!.visibility = View.GONE
                }else{
                    owner!!.emptyView!!.visibility = View.VISIBLE
                }
            }
            else -> {
                var asyncScope = p1 as bo.a_2
                val list = MyFoodStore.loadItems()

                // This must be stored before the kind-0 action is created, because that action
                // reads owner.items rather than receiving the list.
                owner.items = list
                lf.a_2.o1(asyncScope, ListUpdateAction(owner, adapter, 0))
            }
        }

        return Unit
    }
}

/** The adapter's rows. */
private val MyFoodMenuAdapter.dataList get() = list
