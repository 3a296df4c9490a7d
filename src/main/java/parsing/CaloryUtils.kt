package parsing

import app.nutrition.scan.AppDatabase

/** The label scan's helpers. */
object CaloryUtils {
    /** Every nutrient a label scan looks for, in the order they are tried. */
    @JvmStatic
    fun nutrientList(): ArrayList<AppDatabase> = ArrayList(AppDatabase.entries)
}
