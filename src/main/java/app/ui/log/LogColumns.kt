package app.ui.log

import app.data.CaloryDatabaseHelper

/** The log table's last-updated column, by the name that the log update (ActionDispatcher) writes it under. */
val CaloryDatabaseHelper.lastUpdatedDateColumn: String
    get() = logLastUpdatedDate
