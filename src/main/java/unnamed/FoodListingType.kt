package unnamed

/** The screen a food list sits on; ActionClickListener and CommonFoodMenuActivity branch on the first three ordinals. */
enum class FoodListingType {
    CommonFoodActivity,
    FoodListing,
    PremiumDemoAcitivty,
    MainActivity,
    HistoryActivity
}
