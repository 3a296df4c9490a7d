/*
 * Suspend entry points, one for each kind of stats send. Ad clicks and views run an AdEventTask
 * inside their own coroutineScope. Impressions, purchases, plain events and custom revenue go
 * straight to their sender or recording function.
 */
package com.pelririx.android.stats

import android.content.Context
import app.stats.billing.AdEventTask
import app.stats.billing.AdImpressionEventSender
import app.stats.billing.CustomRevenueSender
import app.stats.billing.eventInsertionCoroutine
import app.stats.billing.recordBillingAction
import com.pelririx.android.stats.ads.AdImpressionProvider
import com.pelririx.android.stats.billing.BillingProvider
import com.pelririx.android.stats.events.Event
import kotlinx.coroutines.coroutineScope

// The sends that PelririxStats starts on its IO scope, each through the task that stores and sends that event.

internal suspend fun sendAdClickedEvent(event: Event) = coroutineScope { AdEventTask(1, event).run(this) }

/**
 * The view send passes 0 where the click send passes 1; coroutineScope returns only after every
 * child launched in it has finished.
 */
internal suspend fun sendAdViewedEvent(event: Event) = coroutineScope { AdEventTask(0, event).run(this) }

internal suspend fun sendCustomImpression(provider: AdImpressionProvider) = AdImpressionEventSender(provider).send()

internal suspend fun sendBilling(provider: BillingProvider) = recordBillingAction(provider)

internal suspend fun sendEvent(context: Context, event: Event, isCustom: Boolean?) =
    eventInsertionCoroutine(context, event, isCustom)

/**
 * Value and currency default to null, so a caller can send a custom event with only its name.
 */
internal suspend fun extSendCustomEvent(event: Event, name: String, value: Double? = null, currency: String? = null) =
    CustomRevenueSender(event, name, value, currency).send()
