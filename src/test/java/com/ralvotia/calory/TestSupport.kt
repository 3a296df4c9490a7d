package com.ralvotia.calory

import android.os.Looper
import app.billing.PlanRegistry
import app.billing.syncPurchasesCoroutine
import app.checks.PreferenceStore
import com.android.billingclient.api.Purchase
import app.ui.compose.UploadTask
import com.ralvotia.calory.model.profile.ProfileModel
import com.ralvotia.calory.utils.CaloryApplication
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A user past the tutorial whose profile is stored, as the tutorial's last step leaves them. */
fun tutorialDoneWithProfile(app: CaloryApplication) {
    PreferenceStore.putBoolean(app.prefs, "tutorial_finish", true)
    val profile = ProfileModel().apply { name = "Anna"; weight = 70f; weightTarget = 65f; height = 170f; birthdate = "1990-01-01"; calculatedGoal = 1800.0 }
    UploadTask(app, false, profile, 3).invoke(null)
}

/** Lets the app's worker threads run, handing their results to the main looper, until [done] (at most ~15 s). */
fun until(done: () -> Boolean) {
    for (step in 1..100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("not done in time")
}

/** Makes the app paid as a purchase that the store reports does: handed to the app's own purchase sync (tests only). */
fun paid() {
    PlanRegistry.pendingOffers.add(Purchase("{\"productId\":\"calory.yearly\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "s"))
    syncPurchasesCoroutine { }
    PlanRegistry.pendingOffers.clear()
}
