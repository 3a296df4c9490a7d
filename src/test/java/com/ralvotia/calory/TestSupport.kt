package com.ralvotia.calory

import app.checks.PreferenceStore
import app.ui.compose.UploadTask
import com.ralvotia.calory.model.profile.ProfileModel
import com.ralvotia.calory.utils.CaloryApplication

/** A user past the tutorial whose profile is stored, as the tutorial's last step leaves them. */
fun tutorialDoneWithProfile(app: CaloryApplication) {
    PreferenceStore.putBoolean(app.prefs, "tutorial_finish", true)
    val profile = ProfileModel().apply { name = "Anna"; weight = 70f; weightTarget = 65f; height = 170f; birthdate = "1990-01-01"; calculatedGoal = 1800.0 }
    UploadTask(app, false, profile, 3).invoke(null)
}
