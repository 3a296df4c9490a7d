package unnamed

/**
 * Why the food detail screen was opened; callers branch on the ordinal. 0-2 log the food, 3 and 4
 * hand the serving back to the plate screen, 5 updates a log, 6 saves to my foods, 7 is the demo
 * that offers the upgrade.
 */
enum class FoodDetailType {
    foodView,
    recentFood,
    barcodeScanning,
    plateCreation,
    plateEdit,
    logEdit,
    myFoodEdit,
    demo
}
