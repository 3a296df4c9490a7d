/*
 * Sets up the app when it is created: it stores itself as a static instance, opens the private
 * preference file, creates the database manager, runs the food-log migration and then builds the
 * phone sync helper. getInstance, dbManager and phoneSync are lateinit, so using them before
 * onCreate has run throws.
 */
package com.ralvotia.calory.presentation.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.ralvotia.calory.presentation.helper.FoodLogMigration
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerCreateTable
import com.ralvotia.calory.presentation.helper.phone.PhoneSyncHelper
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class CaloryApplication : Hilt_CaloryApplication() {

    companion object {
        private lateinit var instance: CaloryApplication

        fun getInstance(): CaloryApplication {
            return instance
        }
    }

    // shared preferences
    private var prefsStore: SharedPreferences? = null
    /**
     * Opens the same named file if onCreate has not yet set the store, so callers get a store
     * either way.
     */
    fun getPrefs() : SharedPreferences{
        if (prefsStore == null)
            prefsStore = getSharedPreferences(
                "com.ralvotia.calory.pref", Context.MODE_PRIVATE
            )

        return prefsStore!!
    }

    // data base manager
    lateinit var dbManager: DatabaseManagerCreateTable

    // phone sync
    lateinit var phoneSync: PhoneSyncHelper


    override fun onCreate() {
        super.onCreate()
        instance = this
        prefsStore = getSharedPreferences(
            "com.ralvotia.calory.pref",
            Context.MODE_PRIVATE
        )
        dbManager = DatabaseManagerCreateTable(this)

        // Runs after dbManager is assigned and before phone sync exists, so the migration finishes
        // before any sync can start.
        FoodLogMigration.migrateIfNeeded(this)

        // Gives the helper a reference back to this application.
        phoneSync = PhoneSyncHelper().apply { appData = this@CaloryApplication }

    }

    fun syncPhone(){
        phoneSync.startSyncThread()
    }

}
