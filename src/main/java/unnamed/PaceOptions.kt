package unnamed

import app.dialog.DialogTypeResolver
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The user's weight goal. title is the key that the settings keep ("Lose", "Maintain", "Gain"), code
 * the index that the profile table and the cloud copy keep.
 */
enum class PaceOptions(val code: Int, val title: String) {
    Lose(0, "Lose"),
    Maintain(1, "Maintain"),
    Gain(2, "Gain");

    val pace: Int get() = code

    val label: String get() = title

    /** The index that the profile table keeps ([code]), under the name that the profile update reads. */
    @JvmField val value: Int = code

    companion object {
        @JvmField
        val resolver = DialogTypeResolver()

        @JvmField
        val defaultResolver = resolver

        /** The goal stored under index code; an unknown index gives Maintain, the default. */
        fun getDialogType(code: Int): PaceOptions = entries.firstOrNull { it.code == code } ?: Maintain

        /** The weekly targets offered in kg and in lbs, by pace level. */
        val kgPaces: List<String>
            get() = CaloryApplication.getInstance().resources.getStringArray(R.array.kg_weekly_target).toList()

        val lbsPaces: List<String>
            get() = CaloryApplication.getInstance().resources.getStringArray(R.array.lbs_weekly_target).toList()

        val paceValuesKg: List<String> get() = kgPaces

        val paceValuesLbs: List<String> get() = lbsPaces
    }
}
