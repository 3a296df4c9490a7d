@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import android.content.Intent
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.unit.Density
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.calory.sheet.HealthConnectSheet
import app.calory.sheet.WeightLogSheet
import app.calory.util.CaloryUtils
import app.healthconnect.HealthConnectSyncManager
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import continuations.PendingContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import utils.AppUtils

// The members that CallbackDispatcher's branches call, under the names that they call them by.

/** A request that waits on a suspended caller (kind 0 cancels it when its job ends). */
class PendingRequest {
    @JvmField
    var continuation: PendingContinuation? = null
}

/** Publishes [value] as the flow's state. */
fun <T> MutableStateFlow<T>.update(value: T) {
    this.value = value
}

/** The Health Connect sheet, opened from another sheet, asks for the weight permission (its weight mode). */
var HealthConnectSheet.openedFromSettings: Boolean
    get() = syncDisabled
    set(value) {
        syncDisabled = value
    }

/** The tag the Health Connect sheet is shown under. */
val HealthConnectSheet.sheetTag: String?
    get() = D0

/** The application of the weight log sheet. */
val WeightLogSheet.appData: CaloryApplication?
    get() = app

/** The Health Connect sync's state ([CaloryUtils.getStateInstance]). */
fun AppUtils.getSyncState(): HealthConnectSyncManager? = CaloryUtils.getStateInstance()

/** Whether a Health Connect sync runs. */
var HealthConnectSyncManager.active: Boolean
    get() = syncing
    set(value) {
        syncing = value
    }

/**
 * Health Connect permissions were granted: they are stored as granted, so that the sync may use
 * them, and today's weight goes there (weight mode) or the sync starts ([BaseActivity.syncHealthData]).
 */
fun BaseActivity.onPermissionsGranted(weightOnly: Boolean) {
    executor?.saveHealthPermissionStatus(2)
    syncHealthData(weightOnly)
}

/** After a change of the user's data the sync starts ([BaseActivity.Companion.startSyncFromActivity]). */
fun BaseActivity.Companion.resetSyncState() = startSyncFromActivity()

/** Whether the Health Connect sheet is still due, for weight and height or for the logs. */
fun CaloryApplication.shouldRequestPermissions(isWeightHeight: Boolean): Boolean = isHealthDialogNeeded(isWeightHeight)

/** The answer to the Health Connect permission request: 1 denied, 2 granted. */
fun CaloryApplication.setSyncStatus(status: Int) = saveHealthPermissionStatus(status)

/** LocalBroadcastManager's sendBroadcast. */
fun LocalBroadcastManager.send(intent: Intent): Boolean = sendBroadcast(intent)

/** FragmentManager's findFragmentById and isStateSaved. */
fun FragmentManager.B(id: Int): Fragment? = findFragmentById(id)

fun FragmentManager.M(): Boolean = isStateSaved

/** Runs [transaction] at once (FragmentTransaction.commitNow). */
fun FragmentManager.z(transaction: androidx.fragment.app.a_2, allowStateLoss: Boolean) = transaction.commitNow(allowStateLoss)

/** Sets a layout node's density. */
internal fun LayoutNode.V(density: Density) {
    this.density = density
}

/** The typeface request's weight, style, synthesis and loader cache key. */
internal val TypefaceRequest.weight: FontWeight
    get() = fontWeight

internal val TypefaceRequest.style: FontStyle
    get() = fontStyle

internal val TypefaceRequest.synthesis: FontSynthesis
    get() = fontSynthesis

internal val TypefaceRequest.cacheKey: Any?
    get() = resourceLoaderCacheKey

/** Resolves a typeface request through the resolver's public resolve. */
internal fun FontFamily.Resolver.resolve(request: TypefaceRequest): androidx.compose.runtime.State<Any> =
    resolve(request.fontFamily, request.fontWeight, request.fontStyle, request.fontSynthesis)

/** Whether a layout node is attached to an owner. */
internal fun LayoutNode.isAttached(): Boolean = isAttached
