package unnamed

/** The kind of cell a home bottom row draws, under the name the home list builder gives it. */
typealias HomeBottomType = NutritionWeightAdapter
