/*
 * Holds the icon, name and package name of another app to promote, and builds the fixed list of
 * these entries.
 */
package com.ralvotia.calory.model.common

import com.ralvotia.calory.R
import java.util.ArrayList

/**
 * The constructor values are copied into mutable properties, so each entry can be changed after
 * creation.
 */
class MoreAppsModel(icon: Int, name: String, packageName: String) {
    var icon: Int
    var name: String
    var packageName: String


    init {
        this.icon = icon
        this.name = name
        this.packageName = packageName
    }

    companion object {


        /**
         * Builds a new list on each call with three entries in a fixed order, so callers can
         * change the result without affecting later calls.
         */
        fun getMoreAppList(): ArrayList<MoreAppsModel> {

            val moreAppsModelArrayList = ArrayList<MoreAppsModel>()

            moreAppsModelArrayList.add(
                MoreAppsModel(
                    R.drawable.water_minder_icon,
                    "WaterMinder",
                    "com.example.waterminder"
                )
            )
            moreAppsModelArrayList.add(
                MoreAppsModel(
                    R.drawable.fitnessview_icon,
                    "FitnessView",
                    "com.example.fitnessview"
                )
            )
            moreAppsModelArrayList.add(
                MoreAppsModel(
                    R.drawable.hit_the_island_icon,
                    "Hit The Island",
                    "com.example.hit_the_island"
                )
            )
            return moreAppsModelArrayList
        }
    }
}
