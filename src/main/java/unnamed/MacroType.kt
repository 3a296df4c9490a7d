package unnamed

import com.ralvotia.calory.R
import ui.shape.AppDispatchers

/**
 * The tracked values; the ordinal is the macro type code stored with each macro (0 proteins ..
 * 16 calcium, 9 the energy and 11 the weight rows of the history). macroName is the stored
 * English name and unit the unit its goal is kept in.
 */
enum class MacroType(val code: Int, val macroName: String, private val unitText: String, private val colorHex: String) {
    proteins(0, "Protein", "g", "#E5533D"),
    carbohydrates(1, "Carbs", "g", "#F2A33A"),
    fat(2, "Fat", "g", "#F2D13A"),
    sodium(3, "Sodium", "mg", "#8E7CC3"),
    cholesterol(4, "Cholesterol", "mg", "#C27BA0"),
    fiber(5, "Fiber", "g", "#6AA84F"),
    netCarbohydrates(6, "Net Carbs", "g", "#E69138"),
    sugar(7, "Sugar", "g", "#E06666"),
    caffeine(8, "Caffeine", "mg", "#7F6000"),
    energy(9, "Calories", "kcal", "#45818E"),
    water(10, "Water", "ml", "#3D85C6"),
    weight(11, "Weight", "kg", "#674EA7"),
    potassium(12, "Potassium", "mg", "#93C47D"),
    iron(13, "Iron", "mg", "#A61C00"),
    VitaminC(14, "Vitamin C", "mg", "#FF9900"),
    VitaminD(15, "Vitamin D", "mcg", "#F1C232"),
    Calcium(16, "Calcium", "mg", "#9FC5E8");

    /** The id of the macro row that stands for this type, the same on every device. */
    fun uniqueId(): String = "MacroType.$name"

    fun getUniqueId(): String = uniqueId()

    fun key(): String = uniqueId()

    /** [key], read as a property. */
    val key: String get() = uniqueId()

    /** The type's name as a log row shows it for a manual entry. */
    fun getTitle(): String = macroName

    fun color(): String = colorHex

    fun getColor(): String = colorHex

    fun getUnit(): String = unitText

    fun displayName(): String = unitText

    fun iconRes(): Int = R.drawable.ic_macro

    companion object Companion : AppDispatchers() {

        @JvmField
        val dispatchers: AppDispatchers = Companion

        /** The type of a stored code; an unknown code gives energy. */
        @JvmStatic
        fun macroType(code: Int): MacroType = entries.firstOrNull { it.code == code } ?: energy

        @JvmStatic
        fun fromId(code: Int): MacroType = macroType(code)

        @JvmStatic
        fun macroName(code: Int): String = macroType(code).unitText

        @JvmStatic
        fun unitLabel(code: Int): String = macroType(code).unitText

        @JvmStatic
        fun iconFor(code: Int): Int = macroType(code).iconRes()

        // The names that the home rows' totals use.
        val Protein = proteins
        val Carbs = carbohydrates
        val Fat = fat
        val Sugar = sugar
        val Sodium = sodium
        val Cholesterol = cholesterol
        val Fibre = fiber
        val NetCarbs = netCarbohydrates
        val Caffeine = caffeine
        val Potassium = potassium
        val Iron = iron
    }
}
