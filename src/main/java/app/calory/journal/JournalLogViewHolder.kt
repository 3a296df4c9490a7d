package app.calory.journal

/** The journal's log row holder: MealViewHolder2 holds exactly the views the adapter binds. */
typealias JournalLogViewHolder = MealViewHolder2
