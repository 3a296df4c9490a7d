package unnamed

/** Where in the app an ad is placed; each placement has its own ad unit (AdHelper.getAdUnitId). */
enum class AdPlacement {
    FOOD_DATABASE_NATIVE,
    MORE_PLATS_REWARD,
    HISTORY_NATIVE,
    SETTING_NATIVE_ADS,
    OPEN_APP_ADS
}
