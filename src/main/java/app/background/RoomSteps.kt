package app.background

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * SupportSQLiteDatabase.compileStatement under the short name that Room's auto-closing statement
 * step (BackgroundTask kind 2: the statement's SQL compiled on the opened database) calls.
 */
fun SupportSQLiteDatabase.r(sql: String?): SupportSQLiteStatement = compileStatement(sql!!)
