/*
 * Loads the activity's foods and shows them in two passes, chosen by mode. Any mode other than 0
 * casts its argument to AsyncScope and reads the active foods from AppStore. It splits them into
 * custom and database foods, then passes a mode-0 loader to CoroutineUtils.uiThread. Mode 0 casts
 * its argument to MyFoodActivity and refills each adapter from its list. It hides empty sections
 * and sets the no-results text and the share icon. Both passes work on the same activity lists.
 */
package app.myfood

import android.view.View
import app.async.CoroutineUtils
import app.calory.util.AppStore
import app.error.AsyncScope
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.myfoods.MyFoodActivity

class MyFoodLoader(val activity: MyFoodActivity, val mode: Int): (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // The cast only checks the argument's type. Everything below uses the activity
                // field.
                it as MyFoodActivity
                if (activity.customFoods.size > 0) {
                    activity.customFoodLayout!!.visibility = View.VISIBLE
                    // With no adapter, the section is still made visible but its list is not
                    // refilled.
                    activity.myFoodAdapter?.let { myFoodAdapter ->
                        myFoodAdapter.items.clear()
                        myFoodAdapter.items.addAll(activity.customFoods)
                        myFoodAdapter.notifyDataSetChanged()
                    }
                } else {
                    activity.customFoodLayout!!.visibility = View.GONE
                }
                if (activity.databaseFoods.size > 0) {
                    activity.databaseFoodLayout!!.visibility = View.VISIBLE
                    activity.databaseAdapter?.let { databaseAdapter ->
                        databaseAdapter.items.clear()
                        databaseAdapter.items.addAll(activity.databaseFoods)
                        databaseAdapter.notifyDataSetChanged()
                    }
                } else {
                    activity.databaseFoodLayout!!.visibility = View.GONE
                }
                // If either list has items, the share icon shows the menu glyph; if both are
                // empty, it shows the add glyph.
                if (activity.customFoods.size > 0 || activity.databaseFoods.size > 0) {
                    activity.noResultsText!!.visibility = View.GONE
                    activity.shareIcon!!.text = activity.app!!.getSettingIconByName(activity.getString(R.string.icon_menu_vertical))
                } else {
                    activity.shareIcon!!.text = activity.app!!.getSettingIconByName(activity.getString(R.string.icon_add))
                    activity.noResultsText!!.visibility = View.VISIBLE
                }
            }
            else -> {
                it as AsyncScope
                activity.allFoods = AppStore.getActiveMyFoods()
                activity.databaseFoods = arrayListOf()
                // Through the customFoods extension, this replaces the activity's myFoods with a
                // new empty list.
                activity.customFoods = arrayListOf()
                activity.allFoods.forEach {
                    // Food source type 7 marks a custom food
                    if (it.foodSourceType!! == 7) {
                        activity.customFoods.add(it)
                    } else {
                        activity.databaseFoods.add(it)
                    }
                }

                // The scope given to this pass is passed on with a new loader in mode 0.
                CoroutineUtils.uiThread(it, MyFoodLoader(activity, 0))
            }
        }

    }
}

/** The custom foods (source type 7) are the activity's myFoods list. */
private var MyFoodActivity.customFoods: ArrayList<com.ralvotia.calory.model.myfood.MyFood>
    get() = myFoods
    set(value) { myFoods = value }
