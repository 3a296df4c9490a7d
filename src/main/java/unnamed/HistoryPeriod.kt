package unnamed

/** The spans the history screen reports over, in the order of its calendar interval (0 week, 1 month, 2 year). */
enum class HistoryPeriod {
    week,
    month,
    year
}
