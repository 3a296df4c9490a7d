/*
 * Runs one of many unrelated jobs, picked by the integer kind, against a single target object that
 * each branch casts to the type it needs. The two secondary constructors fix the kind for a
 * FoodMenuPopup (24) and a WebSocketClient (21); other kinds must be passed explicitly with a
 * matching target. Kind 24 is the only path that uses the private helpers: buildConnection opens
 * and sends a POST, then readResponse drains the reply and reports it through the popup's
 * onResult. Any kind not listed falls through to the TransportConnection branch.
 */
package app.calory.tasks

import unnamed.ThemeColor
import app.adapter.PlatesAdapter
import adlog.Logger2
import ads.AdCompleteNotifier
import ads.AdLoadNotifier
import ads.AdLoaderNotifier as LogMessageSupplier
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import auth.AuthProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastManager2
import callback.CallbackHolder
import com.pelririx.android.stats.logging.logd
import com.pelririx.android.stats.logging.loge
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.settings.NotificationPermissionActivity
import com.ralvotia.calory.activity.settings.SettingActivity
import com.ralvotia.calory.jetpack.activity.history.HistoryJetpackActivity
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightLogActivity
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightTrackingActivity
import com.google.android.gms.common.api.internal.x_2
import com.google.android.gms.internal.ads.a_2
import com.google.android.gms.internal.ads.zzbyq
import com.google.android.gms.internal.measurement.zzqe
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.L
import com.google.android.material.bottomsheet.M
import com.google.android.material.bottomsheet.N
import com.google.android.material.bottomsheet.isSettling
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.internal.e_2
import app.billing.AppConstants
import common.setPremium
import config.RefreshCallback
import config.TokenRefresher
import events.SyncTrigger
import app.http2.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logger.DebugLog
import measurement.BackgroundEvent
import measurement.MeasurementFlags
import measurement.MeasurementService
import measurement.TriggerHandler
import measurement.TriggerTask
import network.FoodMenuPopup
import app.analytics.PremiumViewModel
import reporting.Reporter
import sheet.AddLogAction
import app.calory.sheet.AddLogDialog
import sync.SyncController
import sync.SyncState
import transport.AsyncSink
import transport.TransportConnection
import util.FragmentUtils
import websocket.WebSocketClient
import worker.Flusher
import worker.ThreadWorker

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.Date
import java.util.TreeMap

/**
 * target is held as Any? and cast inside run, so a kind paired with the wrong target type fails
 * only when run executes, with a ClassCastException; kind is a var and can be changed before the
 * task runs.
 */
class DispatchTask(val target: Any?, var kind: Int) : Runnable {

    /**
     * Pairs a FoodMenuPopup with kind 24, the POST request path that reports its outcome through
     * onResult.
     */
    constructor(req: FoodMenuPopup) : this(req, 24)
    /**
     * Pairs a WebSocketClient with kind 21, the loop that drains the connection's out queue into
     * the output stream.
     */
    constructor(client: WebSocketClient) : this(client, 21)

    /**
     * Exactly one branch runs per call; negative kinds and kinds above 25 reach the else branch
     * and treat target as a TransportConnection.
     */
    override fun run() {


        when (kind) {
            0 -> {
                val activity = target as NotificationPermissionActivity
                val composeView =
                    activity.findViewById<ComposeView>(R.id.heal_connect_composeView)
                // Each run replaces the view's composition with the activity's HealConnectContent.
                composeView.setContent {
                    activity.HealConnectContent()
                }
            }

            1 -> {
                (target as SettingActivity).applyTheme(ThemeColor.blue)
            }

            // A null view model makes the safe call do nothing; otherwise loading is switched off.
            2 -> {
                (target as HistoryJetpackActivity).viewModel?.setLoading(false)
            }

            3 -> {
                // Kinds 3 and 4 do nothing when the activity has no view model; kind 3 loads the
                // logs on Dispatchers.IO in the scope returned by d_2.C.
                val vm = (target as WeightLogActivity).viewModel
                if (vm != null) {
                    d_2.C(vm).launch(Dispatchers.IO) {
                        vm.loadWeightLogs()
                    }
                }
            }

            4 -> {
                val vm = (target as WeightTrackingActivity).viewModel
                if (vm != null) {
                    // No dispatcher is passed here, so the coroutine runs on whatever the scope's
                    // context supplies.
                    d_2.C(vm).launch {
                        vm.loadWeightHistory()
                    }
                }
            }

            // The premium flag is set before the local broadcast, so receivers that read it on
            // receipt see true.
            5 -> {
                (target as PremiumViewModel).context.setPremium(true)
                LocalBroadcastManager2.getInstance((target as PremiumViewModel).context)
                    .sendBroadcast(Intent(AppConstants.BROADCAST_ACTION))
            }

            6 -> {
                (target as AddLogDialog).apply {
                    // Both lists scroll horizontally
                    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // With a null context the dialog is left untouched; otherwise each list gets
                    // its own manager, because a LayoutManager can be attached to only one
                    // RecyclerView at a time.
                    if (context != null) {
                        platesRecyclerView!!.layoutManager = layoutManager
                        adapter = PlatesAdapter(requireActivity(), application!!)
                        platesRecyclerView!!.adapter = adapter
                        // The dialog itself becomes the adapter's listener, so plate events come
                        // back to it.
                        adapter!!.listener = this

                        val layoutManager1 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        foodsRecyclerView!!.layoutManager = layoutManager1

                        // The rest of the setup, AddLogAction with kind 1, is deferred until
                        // FragmentUtils finds the fragment attached.
                        FragmentUtils.runWhenAttached(this, AddLogAction(this, 1))
                    }
                }

            }

            7 -> {
                // Kinds 7, 8 and 10 report a load failure with code 1 through zze; a missing
                // listener means nothing is sent, and a RemoteException is logged rather than
                // rethrown, so run returns normally.
                val it = (target as LogMessageSupplier).loader.listener
                if (it != null) {
                    try {
                        it.zze(1)
                    } catch (e: RemoteException) {
                        Logger2.warn(("Could not notify onAdFailedToLoad event."), e)
                    }
                }
            }

            8 -> {
                // Same failure notice as kind 7, with the listener read from an AdLoadNotifier
                // instead.
                val it = (target as AdLoadNotifier).listener
                if (it != null) {
                    try {
                        it.zze(1)
                    } catch (e: RemoteException) {
                        Logger2.warn(
                            ("Could not notify onAdFailedToLoad event."), e
                        )
                    }
                }
            }

            9 -> {
                // Completion is reported with an empty list; a RemoteException is logged and
                // swallowed.
                val it = (target as AdCompleteNotifier).listener
                if (it != null) {
                    try {
                        it.zzb(emptyList())
                    } catch (e: RemoteException) {
                        Logger2.warn(("Could not notify onComplete event."), e)
                    }
                }
            }

            10 -> {
                // Here the target itself is the listener and may be null, in which case no call is
                // made.
                val listener = target as zzbyq?
                if (listener != null) {
                    try {
                        listener.zze(1)
                    } catch (e: RemoteException) {
                        Logger2.error("#007 Could not call remote method.", e)
                    }
                }
            }

            11 -> {
                (target as Reporter).zzc()
            }

            12 -> {
                val container = target as ThreadWorker
                // The current thread is passed to the worker before zza runs on it.
                ThreadWorker.zzc(container, Thread.currentThread())
                container.zza()
            }

            13 -> {
                (target as Flusher).flush()
            }

            // Background path: logs the transition, sets the settings background flag and the
            // service's backgrounded field, updates the session tracker when session control is
            // off, then records the timestamp.
            14 -> {
                val event = target as BackgroundEvent
                val tracker = event.tracker
                val timestamp = event.timestampMillis
                (tracker.service as MeasurementService).prepare()
                (tracker.service as MeasurementService).zzj().verboseLog.log("Application going to the background")
                (tracker.service as MeasurementService).settings().backgroundFlag.set(true)
                val service = tracker.service as MeasurementService
                service.prepare()
                service.backgrounded = true
                // Only when session control is disabled is the pending timer cancelled and the
                // tracker updated with the event's elapsed millis and two false flags.
                if (!(tracker.service as MeasurementService).config().isSessionControlEnabled()) {
                    val sessionTracker = (tracker.service as MeasurementService).sessionTracker
                    val elapsed = event.elapsedMillis
                    sessionTracker.timer.cancel()
                    (tracker.service as MeasurementService).sessionTracker.update(
                        elapsed,
                        false,
                        false
                    )
                }
                // When zzqe.zza() and the BACKGROUND_LOGGING flag are both true, the timestamp is
                // only written to the debug log; otherwise an _ab event with an empty Bundle is
                // logged under origin auto at that timestamp.
                if (zzqe.zza() && (tracker.service as MeasurementService).config().isEnabled(
                        null as String?,
                        MeasurementFlags.BACKGROUND_LOGGING
                    )
                ) {
                    val logger = (tracker.service as MeasurementService).zzj()
                    logger.debugLog.logValue("Application backgrounded at: timestamp_millis", timestamp)
                } else {
                    (tracker.service as MeasurementService).analytics().logEvent("auto", "_ab", Bundle(), timestamp)
                }
            }

            15 -> {
                val triggerHandler: TriggerHandler = target as TriggerHandler
                val store = triggerHandler.store
                // Each dependency goes through its require helper before first use.
                TriggerHandler.requireStore(store)
                store.prepare()
                // Only an eligibility of exactly 1 starts a TriggerTask of kind 3 on a new thread;
                // 0, 2 or any other value logs a warning and starts nothing.
                if (store.eligibility() == 1L) {
                    val scheduler = triggerHandler.scheduler
                    TriggerHandler.requireScheduler(scheduler)
                    Thread(TriggerTask(scheduler, 3)).start()
                } else {
                    val logger = triggerHandler.logger
                    TriggerHandler.requireLogger(logger)
                    logger.warningLog.log("registerTrigger called but app not eligible")
                }
            }

            16 -> {
                val tracker = target as x_2
                // c is cleared first; then either b is called again with field b while M is
                // non-null and settling, or, once settling has stopped, N is called with b only
                // when L equals 2.
                tracker.c = false
                // Keep posting while the drag helper is still settling
                val dragHelper = (tracker.e as BottomSheetBehavior<*>).M
                if (dragHelper != null && dragHelper.isSettling()) {
                    val settlingTracker = target as x_2
                    settlingTracker.b(settlingTracker.b)
                } else {
                    val settlingTracker: x_2 = target as x_2
                    val behavior = settlingTracker.e as BottomSheetBehavior<*>
                    if (behavior.L == 2) {
                        behavior.N(settlingTracker.b)
                    }
                }
            }

            17 -> {
                val endIconView: View = (target as TextInputLayout).c.o0
                // The click is followed by jumpDrawablesToCurrentState, so the icon shows its
                // final drawable state without animating.
                endIconView.performClick()
                endIconView.jumpDrawablesToCurrentState()
            }

            18 -> {
                val iterator = (target as FirebaseAuth).d.iterator()
                if (iterator.hasNext()) {
                    a_2.n(iterator.next())
                    throw NullPointerException()
                }
            }

            19 -> {
                val controller = target as SyncController
                // A controller that is not running is left in its current state; only a running
                // one is reset to Initial.
                if (controller.isRunning()) {
                    controller.transition(SyncState.Initial, SyncTrigger.RESET)
                }
            }

            20 -> {
                val tokenRefresher = target as TokenRefresher
                // Nothing happens unless canFetch is true; a token that is still valid
                // reschedules, while one whose expiresAt equals the current instant fails the
                // strict before check and is fetched again.
                if (tokenRefresher.canFetch()) {
                    val tokenInfo = tokenRefresher.tokenStore.getTokenInfo()
                    if (Date(System.currentTimeMillis()).before(tokenInfo.expiresAt)) {
                        tokenRefresher.scheduleNextRefresh()
                    } else {
                        val authProvider = tokenRefresher.authProvider as AuthProvider
                        val idTask = authProvider.fetchId()
                        val tokenTask = authProvider.fetchToken()
                        // whenAllComplete waits for both fetches whether they succeed or fail;
                        // CallbackHolder kind 12 then builds the refresh task on the refresher's
                        // executor.
                        val refreshTask = Tasks.whenAllComplete(idTask, tokenTask)
                            .continueWithTask(
                                tokenRefresher.executor,
                                CallbackHolder(tokenRefresher, idTask, tokenTask, 12)
                            )
                        // RefreshCallback runs on the same executor after the refresh task
                        // finishes, whatever its outcome.
                        Tasks.whenAllComplete(refreshTask)
                            .continueWith(
                                tokenRefresher.executor,
                                RefreshCallback(1, tokenRefresher, refreshTask)
                            )
                    }
                }
            }

            21 -> {
                val currentThread = Thread.currentThread()
                currentThread.name = "WebsocketWriteThread"
                // An IOException hands off to handleWriteError and ends the loop; an interrupt,
                // including one raised while take is blocked, ends it with no further action.
                try {
                    while (!Thread.interrupted()) {
                        val client = target as WebSocketClient
                        // take blocks until a buffer is queued; bytes 0 up to limit of the backing
                        // array are sent, so a buffer with limit 10 writes 10 bytes whatever its
                        // capacity, and each write is flushed at once.
                        val byteBuffer = client.connection.outQueue.take() as ByteBuffer
                        client.outputStream.write(byteBuffer.array(), 0, byteBuffer.limit())
                        client.outputStream.flush()
                    }
                } catch (e: IOException) {
                    (target as WebSocketClient).connection.handleWriteError()
                } catch (ex: InterruptedException) {
                }
            }

            22 -> {
                try {
                    // Mixpanel hosts resolving to a local address mean an ad blocker is active
                    val inetAddress = InetAddress.getByName("api.mixpanel.com")
                    val inetAddress2 = InetAddress.getByName("decide.mixpanel.com")
                    // Either host resolving to a loopback or any-local address makes z true; a
                    // failed lookup throws before e_2.b is assigned, so the flag keeps its
                    // previous value.
                    val z =
                        inetAddress.isLoopbackAddress || inetAddress.isAnyLocalAddress || inetAddress2.isLoopbackAddress || inetAddress2.isAnyLocalAddress
                    e_2.b = z
                    if (z) {
                        DebugLog.warn(
                            "MixpanelAPI.Message",
                            "AdBlocker is enabled. Won't be able to use Mixpanel services."
                        )
                    }
                } catch (e: Exception) {
                }
            }

            23 -> {
                val message = (target as StringBuilder).toString()
                throw NullPointerException(message)
            }

            24 -> {
                try {
                    // readResponse catches its own exceptions, so this handler receives
                    // IOExceptions raised while building the connection.
                    readResponse(buildConnection())
                } catch (e: IOException) {
                    (target as FoodMenuPopup).onResult(null, e)
                    loge(e) { "Request failed" }
                }
            }

            25 -> {
                val writer = target as AsyncSink
                try {
                    // Buffered bytes are written only when a sink exists and the buffer holds at
                    // least one byte.
                    if (writer.sink != null && writer.buffer.size > 0L) {
                        writer.sink?.write(writer.buffer, writer.buffer.size)
                    }
                } catch (e: IOException) {
                    (writer.owner as TransportConnection).onException(e)
                }


                // The write, the sink close and the socket close each have their own try, so a
                // failure in one is reported to the owner and the later closes still run.
                try {
                    if (writer.sink != null) {
                        writer.sink?.close()
                    }
                } catch (e: IOException) {
                    (writer.owner as TransportConnection).onException(e)
                }
                try {
                    if (writer.socket != null) {
                        writer.socket?.close()
                    }
                } catch (e: IOException) {
                    (writer.owner as TransportConnection).onException(e)
                }
            }


            else -> {
                val connection = target as TransportConnection
                // The reader task is submitted before the lock is taken; under the lock the stream
                // limit is raised to Integer.MAX_VALUE before shutdownIfIdle checks the
                // connection.
                connection.executor.execute(connection.readerTask)
                synchronized(connection.lock) {
                    connection.streamLimit = Integer.MAX_VALUE
                    connection.shutdownIfIdle()
                }
            }

        }


    }


    /**
     * Parameters go into the URL query string, not the body; for params a=1 and b=x y the query is
     * ?a=1&b=x+y, since URLEncoder encodes a space as a plus, and HashMap iteration means pair
     * order is not fixed.
     */
    private fun buildConnection(): HttpURLConnection {
        val request = target as FoodMenuPopup
        val url = request.url as String
        val query: String
        // Empty params give an empty query string.
        if ((request.params as HashMap<*, *>).isEmpty()) {
            query = ""
        } else {
            val postParams = StringBuilder("?")
            for ((key, value) in request.params as HashMap<String, String>) {
                try {
                    // The builder starts with only the question mark, so an ampersand goes before
                    // every pair except the first.
                    if (postParams.length > 1) {
                        postParams.append("&")
                    }
                    postParams.append(URLEncoder.encode(key, "UTF-8"))
                    postParams.append("=")
                    postParams.append(URLEncoder.encode(value, "UTF-8"))
                } catch (e: Exception) {
                    // A pair that fails to encode is logged and the loop continues with the next
                    // one.
                    loge(e) { "Failed to encode request parameter" }
                }
            }
            query = postParams.toString()
        }

        val purl = URL(a_2.g(url, query))
        val urlConnection =
            purl.openConnection() as HttpURLConnection
        urlConnection.requestMethod = "POST"
        // Only a 30000 ms connect timeout is set; reads use the connection's default timeout.
        urlConnection.connectTimeout = 30000
        urlConnection.doInput = true

        logd { "URL: ${purl.host}${purl.path}" }
        logd { "Method: POST" }
        // Header names and the body length are logged, never header values or body bytes.
        logd { "Request headers: ${(request.headers as HashMap<*, *>).keys}" }

        if (request.body != null) {
            logd { "Request body: ${(request.body as ByteArray).size} bytes" }
        }

        for ((key, value) in request.headers as HashMap<String, String>) {
            urlConnection.setRequestProperty(key, value)
        }

        // The body is written before connect and the stream is closed by use; a write failure
        // disconnects and rethrows, so kind 24 reports it through onResult.
        if (request.body != null) {
            urlConnection.doOutput = true
            try {
                urlConnection.outputStream.use { it.write(request.body as ByteArray) }
            } catch (e: IOException) {
                urlConnection.disconnect()
                throw e
            }
        }

        urlConnection.connect()
        return urlConnection
    }


    /**
     * Reads the whole response into memory and delivers it once through onResult; delivered
     * prevents a second, error callback when onResult itself throws after the response was handed
     * over.
     */
    private fun readResponse(
        urlConnection: HttpURLConnection
    ) {
        var delivered = false
        try {
            val baos = ByteArrayOutputStream()
            val responseCode = urlConnection.responseCode

            if (responseCode in 200..300) {
                logd { "Response code: $responseCode" }
            } else {
                loge { "Unexpected response code: $responseCode" }
            }

            val responseMessage = urlConnection.responseMessage
            // Headers go into a case-insensitive map, so a lookup such as Content-Length matches
            // any casing.
            val headers = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER)
            val urlConnectionHeaders = HashMap<String?, List<String>>(urlConnection.headerFields)
            // HttpURLConnection keys the status line under null, and a TreeMap with this
            // comparator cannot hold a null key, so it is removed before putAll.
            urlConnectionHeaders.remove(null)
            headers.putAll(urlConnectionHeaders as Map<String, List<String>>)

            // Codes 200 to 399 read the body from inputStream and all others from errorStream; a
            // 404 body therefore comes from errorStream.
            val isSuccess = responseCode in 200..399

            val inputStream: InputStream = if (isSuccess) {
                urlConnection.inputStream
            } else {
                urlConnection.errorStream
            }

            val contentLength: Int = if (headers.containsKey("Content-Length")) {
                Integer.parseInt(headers["Content-Length"]!!.get(0))
            } else {
                -1
            }

            val buffer = ByteArray(4096)
            var read: Int

            // Each read takes at most 4096 bytes, so a 10000-byte body needs at least three reads
            // before end of stream returns -1.
            while (inputStream.read(buffer).also { read = it } != -1) {
                baos.write(buffer, 0, read)
            }

            // An HttpResponse is built for error codes as well, so onResult receives status,
            // message, headers and body either way.
            val successResponse = HttpResponse(baos.toByteArray(), responseCode, responseMessage, headers)

            if (!isSuccess) {
                logd { "Error response received: $responseCode" }
            }

            delivered = true
            (target as FoodMenuPopup).onResult(successResponse, null)
        } catch (e: Exception) {
            loge(e) { "Failed to read response" }
            // Exceptions that are not IOExceptions are wrapped, so onResult's error argument is
            // always an IOException.
            if (!delivered) {
                (target as FoodMenuPopup).onResult(null, e as? IOException ?: IOException(e))
            }
        } finally {
            // The connection is disconnected on every path, after delivery or failure.
            urlConnection.disconnect()
        }
    }

}
