package model

/** A log entry as a list row shows it: its [amount]. */
class EntrySummary(@JvmField val amount: Double)
