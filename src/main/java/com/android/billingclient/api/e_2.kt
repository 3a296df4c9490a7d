package com.android.billingclient.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

// Billing helpers: Play Billing's BillingClient under the name e_2 and its members under the letters
// the app and the billing stats call them by. a is the connection state (0 disconnected, 1 connecting,
// 2 connected, 3 closed), d() whether it is ready, b the library version, f its logger, n() runs a
// service call off the main thread with a time limit. With no Play Store here it never connects.

typealias e_2 = BillingClient

/** The client as the stats code's checks take it. */
typealias d_2 = BillingClient

/** A client that hands purchase updates to listener, with pending one-time purchases enabled. */
fun e_2(context: Context, listener: PurchasesUpdatedListener): BillingClient =
    BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases(pendingPurchases()).build()

/** A client without a purchase-update listener: the library refuses to build one. */
fun e_2(context: Context): BillingClient =
    BillingClient.newBuilder(context).enablePendingPurchases(pendingPurchases()).build()

private fun pendingPurchases(): PendingPurchasesParams =
    PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()

private val serviceCalls = Executors.newSingleThreadExecutor()

val BillingClient.a: Int get() = connectionState

val BillingClient.b: String get() = "7.1.1"

val BillingClient.f: g0_2 get() = g0_2()

/**
 * Whether the billing config may be asked for: the served client checks the Play service's support
 * itself and answers FEATURE_NOT_SUPPORTED where it lacks it.
 */
val BillingClient.t: Boolean get() = true

fun BillingClient.d(): Boolean = isReady

/** Ends the connection. */
fun BillingClient.b() = endConnection()

fun BillingClient.i(listener: BillingClientStateListener) = startConnection(listener)

fun BillingClient.h(params: QueryPurchasesParams, listener: PurchasesResponseListener) = queryPurchasesAsync(params, listener)

fun BillingClient.g(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
    queryPurchaseHistoryAsync(params, listener)

fun BillingClient.f(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
    queryProductDetailsAsync(params, listener)

/** The main thread's handler, where time-outs are watched. */
fun BillingClient.j(): Handler = Handler(Looper.getMainLooper())

/** The result for a call that could not be started: disconnected, unless the client is connecting. */
fun BillingClient.l(): BillingResult = if (a == 0 || a == 3) h0_2.j else h0_2.h

/**
 * Runs task off the main thread; if it has not finished within the time limit, it is cancelled and
 * onTimeout runs. Null when the task can't be started.
 */
fun BillingClient.n(task: Callable<*>, timeoutMillis: Long, onTimeout: Runnable, handler: Handler): Future<*>? {
    val future = try {
        serviceCalls.submit(task)
    } catch (e: Exception) {
        return null
    }
    handler.postDelayed({
        if (!future.isDone && !future.isCancelled) {
            future.cancel(true)
            onTimeout.run()
        }
    }, (timeoutMillis * 0.95).toLong())
    return future
}
