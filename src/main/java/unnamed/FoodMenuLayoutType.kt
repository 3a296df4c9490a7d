package unnamed

/** Where a food menu row comes from: the food database, the user's own foods or the recent logs. */
enum class FoodMenuLayoutType {
    FOODDATABASE,
    MYFOOD,
    RECENT
}
