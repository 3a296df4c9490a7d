/*
 * Builds the fixed list of premium features shown to the user, each entry pairing an icon string,
 * a title and a description read from the app's string resources. PremiumFeatureModel holds those
 * values plus a flag telling whether the icon is a font glyph. The companion factory fills ten
 * entries in a set order and hands back the list.
 */
package com.ralvotia.calory.model.common

import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication

import java.util.ArrayList

/**
 * All four properties are mutable; isFontIcon defaults to true, so callers only pass it to mark an
 * icon that is not a font glyph.
 */
class PremiumFeatureModel(
    var fontIcon: String,
    var title: String,
    var description: String,
    var isFontIcon: Boolean = true
) {
    companion object {
        /**
         * Every call reads the strings afresh through appData and returns a new list, so the texts
         * follow whatever resources are current at that moment, and callers may change the list
         * without affecting later calls.
         */
        fun createPremiumFeaturelist(appData: CaloryApplication): ArrayList<PremiumFeatureModel> {
            val contactsList = ArrayList<PremiumFeatureModel>()

            // The three locals are reassigned for each entry, and each constructor call receives
            // the values current at that point, so each block must set all three before its add.
            var icon = appData.getString(R.string.icon_macro)
            var title = appData.getString(R.string.removeads)
            var desc = appData.getString(R.string.str_no_ads_description)

            // The first entry is the only one built with isFontIcon false; every later one keeps
            // the default true.
            contactsList.add(PremiumFeatureModel(icon, title, desc, false))

            icon = appData.getString(R.string.icon_macro)
            title = appData.getString(R.string.str_macro_tracking)
            desc = appData.getString(R.string.str_macro_traking_notes)

            contactsList.add(PremiumFeatureModel(fontIcon = icon, title = title, description = desc))

            icon = appData.getString(R.string.icon_premium_food)
            title = appData.getString(R.string.str_premium_food_database)
            desc = appData.getString(R.string.str_premium_food_database_notes)

            contactsList.add(PremiumFeatureModel(fontIcon = icon, title = title, description = desc))

            icon = appData.getString(R.string.icon_water)
            title = appData.getString(R.string.str_water_tracking)
            desc = appData.getString(R.string.str_waterTraking_note)

            contactsList.add(PremiumFeatureModel(fontIcon = icon, title = title, description = desc))

            icon = appData.getString(R.string.icon_barcode)
            title = appData.getString(R.string.str_log_with_barcode)
            desc = appData.getString(R.string.str_log_with_barcode_notes)

            contactsList.add(PremiumFeatureModel(fontIcon = icon, title = title, description = desc))

            icon = appData.getString(R.string.icon_widgets)
            title = appData.getString(R.string.str_today_widget)
            desc = appData.getString(R.string.str_today_widget_notes)

            contactsList.add(PremiumFeatureModel(fontIcon = icon, title = title, description = desc))

            icon = appData.getString(R.string.icon_food_plate2)
            title = appData.getString(R.string.str_unlimited_plates)
            desc = appData.getString(R.string.str_unlimited_plates_notes)

            contactsList.add(PremiumFeatureModel(fontIcon = icon, title = title, description = desc))

            icon = appData.getString(R.string.icon_notification)
            title = appData.getString(R.string.str_custome_reminders)
            desc = appData.getString(R.string.str_custome_reminders_notes)

            contactsList.add(PremiumFeatureModel(fontIcon = icon, title = title, description = desc))

            icon = appData.getString(R.string.icon_custome_food)
            title = appData.getString(R.string.str_custome_foods)
            desc = appData.getString(R.string.str_custome_foods_notes)

            contactsList.add(PremiumFeatureModel(fontIcon = icon, title = title, description = desc))

            icon = appData.getString(R.string.icon_cookingbook)
            title = appData.getString(R.string.str_recipes)
            desc = appData.getString(R.string.str_recipes_notes)

            contactsList.add(PremiumFeatureModel(fontIcon = icon, title = title, description = desc))

            // The result holds ten entries, in the order added above.
            return contactsList
        }
    }
}
