package unnamed

/** Where a food opened in the details screen comes from; CommonFoodMenuActivity.openFoodDetails branches on the ordinal. */
enum class MyFoodSource {
    SEARCH_VIEW_RECENT,
    RECENT_LOG,
    MYFOOD
}
