package app.data

import app.calory.util.AppStore
import com.ralvotia.calory.model.myfood.MyFood

/** The food menu's my-foods tab: the stored foods that are not archived, in their sort order. */
object MyFoodStore {
    @JvmStatic
    fun loadItems(): ArrayList<MyFood> = AppStore.getActiveMyFoods()
}
