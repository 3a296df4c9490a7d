/*
 * Builds the ordered tab lists for two food screens, with each tab holding a label from string
 * resources and a selected flag. In both lists the first tab is preselected, and the tabs after it
 * depend on whether PlanRegistry.helper reports a purchase.
 */
package com.ralvotia.calory.model.foodmodel

import app.billing.PlanRegistry
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import java.util.ArrayList

class CommonTabMenuModel(var name: String, var isSelected: Boolean) {

    companion object {

        /**
         * A purchase adds two tabs after the three fixed ones, so the list has 3 or 5 entries and
         * the positions of the first three never change.
         */
        fun getTabMenu(appData: CaloryApplication): ArrayList<CommonTabMenuModel> {

            var tabMenu = ArrayList<CommonTabMenuModel>()
            tabMenu.add(CommonTabMenuModel(appData.getString(R.string.str_common), true))

            tabMenu.add(CommonTabMenuModel(appData.getString(R.string.str_recent), false))

            tabMenu.add(CommonTabMenuModel(appData.getString(R.string.str_plats), false))
            if (PlanRegistry.helper.isPurchased(appData)) {
                tabMenu.add(CommonTabMenuModel(appData.getString(R.string.str_myfoods), false))
                tabMenu.add(CommonTabMenuModel(appData.getString(R.string.str_recipe_capital), false))
            }
            return tabMenu
        }

        /**
         * Returns one tab without a purchase and two with one. Any code that reads the second tab
         * must check the list size first.
         */
        fun getTabMenuForAddFood(appData: CaloryApplication): ArrayList<CommonTabMenuModel> {

            var tabMenu = ArrayList<CommonTabMenuModel>()
            tabMenu.add(CommonTabMenuModel(appData.getString(R.string.str_common), true))

            if (PlanRegistry.helper.isPurchased(appData)) {
                tabMenu.add(CommonTabMenuModel(appData.getString(R.string.str_myfoods), false))
            }
            return tabMenu
        }
    }
}
