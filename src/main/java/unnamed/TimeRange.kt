package unnamed

/** The span the history screen shows and its chart draws; HistoryViewModel loads by the ordinal (0 day to 3 year). */
enum class TimeRange {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
