@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, androidx.compose.runtime.InternalComposeApi::class)

package androidx.camera.extensions.internal.sessionprocessor

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as Composer2
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletedExceptionally as CoroutineFailure
import kotlin.Result.Failure as ResultFailure
import kotlinx.coroutines.JobImpl
import an.PagerLayout
import android.app.Activity
import android.content.Context
import android.graphics.Matrix
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.ui.AnimateColorKt
import app.ui.CaloryFieldLambda
import app.ui.FieldCallback
import app.billing.FatSecretUtils
import app.analytics2.FastingPlan
import app.analytics2.FastingPlan as FastingPlanType
import fasting.FastingViewModel3

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import app.food.FloatAnimations
import app.tasks.ComposeNodeFactories
import kotlinx.coroutines.channels.ProducerScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.h0_2
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.fasting.FastingLogDataModel
import com.ralvotia.calory.model.fasting.FastingOtherSettings
import com.ralvotia.calory.model.macro.HomeBottomModel
import com.ralvotia.calory.utils.CaloryApplication
import com.google.android.gms.internal.firebase_auth_api.zzags
import com.google.android.gms.internal.play_billing.zze
import com.google.crypto.tink.internal.u_2
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.zzd
import app.ui.log.DispatchAction
import app.ui.log.SwipeBackgroundLambda
import androidx.compose.ui.platform.LocalDensity
import app.dispatch2.ScreenCallback
import d4.c_2
import kotlin.lazy as SynchronizedLazy
import en.StackFrameContinuation
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.properties.ReadOnlyProperty
import g0.RuntimeHelpers

import app.ui.layout.Arrangements
import app.ui.layout.BoxLayout
import app.flow.ComposeCalls as ColumnLayout
import app.ui.layout.RowKt2
import app.ui.layout.RowScopeImpl
import app.ui.layout.ThresholdLambda
import app.ui.layout.Alignment2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as Modifier2
import app.ui.actions.ActionLambda
import androidx.compose.ui.unit.sp

import j0.ColorResources
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState as PagerStateBase

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.core.app.ActivityCompat
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusManager as FocusManagerHolder
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHolder
import androidx.core.content.ContextCompat as PermissionChecker
import lf.ComposeShortcuts
import m1.ShapeKt
import app.theme2.ThemeColorsKt
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.graphics.Color
import app.callbacks2.PermissionRequestCallback
import app.ui2.CaloryText
import app.ui2.DefaultFocusChange
import app.ui2.MacroProgressLambda
import p0.ResultHolder
import kotlin.math.roundToInt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.suspendCancellableCoroutine
import q1.SliderCallback
import app.background.DoneActionLambda
import app.draw.AnimatedLogContent
import app.draw.ClickLambda as DispatchLambda
import app.draw.FastingLogCardRestart
import app.draw.DelayedItemSyncCoroutine
import app.draw.FastingProgressWrapperLambda
import app.draw.HomeCellListLambda
import app.calory.util.CaloryUtils
import app.calory.util.ImageLoaderOptions
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment as CutCorner
import com.google.android.material.shape.EdgeTreatment as DefaultEdge

import com.google.android.material.shape.MaterialShapeDrawable as ElevatedShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment as RoundedCorner
import androidx.compose.material3.SwipeToDismissBoxValue as DismissValue
import app.permission.ui.FastingPlanPagerLambda
import app.permission.ui.ProgressIndicators
import androidx.compose.material3.SwipeToDismissBoxState as SwipeItem

import sj.AnimatedVisibilityKt

import uh.ComposeScopes
import androidx.compose.runtime.Applier as Applier2
import app.flow.Effects
import app.flow.MutableState2
import app.flow.SkippableUpdater
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.Density as Density2
import androidx.core.view.ViewCompat
import app.pager.HorizontalPagerItem
import app.calory.tasks.ProgressCardRestart
import x7.ComposeUpdater
import app.background.task.MacroValueFormatter
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.Socket
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class d_2 {

    companion object {
        /**
         * Looks up the Job element by its key and throws when the context has none. Use it where a
         * missing Job means the caller is outside any coroutine structure.
         */
        @JvmStatic
        fun A(context: CoroutineContext): Job {
            val job = context[Job]
            if (job == null) {
                throw IllegalStateException("Current context doesn't contain Job in it: $context")
            }
            return job
        }

        @JvmStatic
        fun C(viewModel: ViewModel): CoroutineScope {
            return viewModel.viewModelScope
        }

        @JvmStatic
        fun D(receiver: Any?, method: Method, vararg args: Any?): Any? {
            try {
                return method.invoke(receiver, *args)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            }
        }

        @JvmStatic
        fun E(context: CoroutineContext): Boolean {
            val job = context[Job]
            return job?.isActive ?: true
        }

        @JvmStatic
        fun F(error: AssertionError): Boolean {
            val cause = error.cause
            var result = false
            if (cause != null) {
                val message = error.message
                if (message != null && message.contains("getsockname failed", false)) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun G(context1: CoroutineContext, context: CoroutineContext): CoroutineContext {
            return if (context !== EmptyCoroutineContext) context1.plus(context) else context1
        }

        /**
         * Builds a preferences DataStore property delegate with the given file name and corruption
         * handler. The migrations lambda always yields an empty list, so no data is carried over
         * from other stores.
         */
        @JvmStatic
        fun H(
            name: String,
            corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?
        ): ReadOnlyProperty<Context, DataStore<Preferences>> {
            val migrations = { _: Context -> listOf<DataMigration<Preferences>>() }
            val io = Dispatchers.IO
            // The scope for the store comes from Dispatchers.IO combined, through G, with the job
            // from u_2.h(), and is then passed to u_2.e.
            val job = u_2.h()
            val scope = u_2.e(G(io, job))
            return preferencesDataStore(name, corruptionHandler, migrations, scope)
        }

        @JvmStatic
        fun I(state: Any?): Any? {
            return if (state is CoroutineFailure) t(state.cause) else state
        }

        @JvmStatic
        fun J(context: Context): Boolean {
            val manager = context.getSystemService("connectivity") as? ConnectivityManager ?: return true
            // getNetworkCapabilities returns null when there is no active network; the null check
            // below then makes the result false.
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            return networkCapabilities != null && (networkCapabilities.hasTransport(0) ||
                networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3))
        }

        @JvmStatic
        fun K(view: View, drawable: ElevatedShapeDrawable) {
            if (drawable.isElevationOverlayEnabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // The walk stops at the first parent that is not a View, such as the view root, so
                // only View ancestors add to the total.
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                // The setter is only called when the sum has changed, which spares the drawable a
                // redundant update on every layout pass.
                if (drawable.parentAbsoluteElevation != elevation) {
                    drawable.setParentAbsoluteElevation(elevation)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun L(socket: Socket): Sink {
            return socket.sink()
        }

        @JvmStatic
        fun M(stream: InputStream): Source {
            return stream.source()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun N(socket: Socket): Source {
            return socket.source()
        }

        @JvmStatic
        fun O(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            var value = defaultValue
            var property: String? = null
            try {
                property = System.getProperty(name)
            } catch (e: SecurityException) {
                // property not readable: the default stays
            }
            if (property != null) {
                // toLongOrNull also rejects surrounding spaces and decimals, so " 5" or "5.0"
                // takes the unrecognized-value path.
                val parsed = property.toLongOrNull()
                    ?: throw IllegalStateException("System property '$name' has unrecognized value '$property'")
                value = parsed
                // The default is never range-checked; only a value that came from the property is
                // checked.
                if (minValue > value || value > maxValue) {
                    throw IllegalStateException(
                        "System property '$name' should be in range $minValue..$maxValue, but is '$value'"
                    )
                }
            }
            return value
        }

        @JvmStatic
        fun P(name: String, defaultValue: Int, minValue: Int, maxValue: Int, mask: Int): Int {
            return O(
                name,
                defaultValue.toLong(),
                if ((mask and 4) != 0) 1L else minValue.toLong(),
                if ((mask and 8) != 0) Int.MAX_VALUE.toLong() else maxValue.toLong()
            ).toInt()
        }

        @JvmStatic
        fun Q(result: Any?) {
            if (result is ResultFailure) {
                throw result.exception
            }
        }

        @JvmStatic
        fun R(list: ArrayList<*>): List<*> {
            val size = list.size
            return if (size != 0) {
                if (size != 1) Collections.unmodifiableList(ArrayList<Any?>(list))
                else Collections.singletonList(list.first())
            } else {
                emptyList<Any?>()
            }
        }

        @JvmStatic
        fun S(map: Map<*, *>): Map<*, *> {
            val size = map.size
            val result: Map<*, *>
            if (size != 0) {
                if (size != 1) {
                    result = Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(map))
                } else {
                    val entry = map.entries.first()
                    result = Collections.singletonMap(entry.key, entry.value)
                }
            } else {
                result = emptyMap<Any?, Any?>()
            }
            return result
        }

        @JvmStatic
        fun T(type: Int): String {
            return if (y(type, 1)) "Text"
            else if (y(type, 2)) "Ascii"
            else if (y(type, 3)) "Number"
            else if (y(type, 4)) "Phone"
            else if (y(type, 5)) "Uri"
            else if (y(type, 6)) "Email"
            else if (y(type, 7)) "Password"
            else if (y(type, 8)) "NumberPassword"
            else if (y(type, 9)) "Decimal"
            else "Invalid"
        }

        @JvmStatic
        fun U(points: Array<Point>, matrix: Matrix) {
            val length = points.size
            val coordinates = FloatArray(length + length)
            var index = 0
            for (i in points.indices) {
                val point = points[i]
                val offset = i + i
                coordinates[offset] = point.x.toFloat()
                coordinates[offset + 1] = point.y.toFloat()
            }
            // mapPoints overwrites the array with the transformed coordinates; a single call
            // handles all the points at once.
            matrix.mapPoints(coordinates)
            while (index < points.size) {
                val point = points[index]
                val offset = index + index
                // toInt() truncates toward zero, so a mapped 2.9 becomes 2 and -2.9 becomes -2,
                // not the nearest integer.
                point.set(coordinates[offset].toInt(), coordinates[offset + 1].toInt())
                index++
            }
        }

        @JvmStatic
        fun V(tag: String, format: String, vararg args: Any?) {
            w(2, tag, format, *args)
        }

        @JvmStatic
        fun W(
            context: CoroutineContext,
            receiver: Any?,
            countOrElement: Any?,
            block: Function2<Any?, Any?, Any?>,
            continuation: Continuation<Any?>
        ): Any? {
            val oldValue = updateThreadContext(context, countOrElement)
            val result: Any?
            try {
                // The continuation is wrapped with the context so that resumption after a
                // suspension can restore the same thread context.
                val frame = StackFrameContinuation(continuation, context)
                // Blocks that are not compiled suspend lambdas go through
                // startCoroutineUninterceptedOrReturn; those are invoked directly with the wrapped frame.
                result = if (block !is BaseContinuationImpl) {
                    (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, frame)
                } else {
                    block.invoke(receiver, frame)
                }
            } finally {
                restoreThreadContext(context, oldValue)
            }
            return result
        }

        @JvmStatic
        fun X(path: Path, text: String, charset: Charset, vararg options: OpenOption) {
            val stream = Files.newOutputStream(path, *options)
            val writer: Writer = OutputStreamWriter(stream, charset)
            writer.use { it.append(text) }
        }

        @JvmStatic
        fun Y(credential: AuthCredential, tenantId: String?): zzags {
            // A null credential fails here before any provider check runs.
            RuntimeHelpers.checkNotNull(credential)
            if (GoogleAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
                val googleCredential = credential as GoogleAuthCredential
                return zzags(googleCredential.idToken, googleCredential.accessToken, "google.com", null, null, null, tenantId, null, null)
            }
            if (FacebookAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
                val facebookCredential = credential as FacebookAuthCredential
                return zzags(null, facebookCredential.a, "facebook.com", null, null, null, tenantId, null, null)
            }
            if (TwitterAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
                val twitterCredential = credential as TwitterAuthCredential
                // Twitter is the only provider here that fills the fifth slot, with its second
                // field, in addition to the second slot.
                return zzags(null, twitterCredential.a, "twitter.com", null, twitterCredential.b, null, tenantId, null, null)
            }
            if (GithubAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
                val githubCredential = credential as GithubAuthCredential
                return zzags(null, githubCredential.a, "github.com", null, null, null, tenantId, null, null)
            }
            if (PlayGamesAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
                val playGamesCredential = credential as PlayGamesAuthCredential
                return zzags(null, null, "playgames.google.com", null, null, playGamesCredential.a, tenantId, null, null)
            }
            // Any credential that matches none of the known providers and is not a zzd is rejected
            // with IllegalArgumentException.
            if (!zzd::class.java.isAssignableFrom(credential.javaClass)) {
                throw IllegalArgumentException("Unsupported credential type.")
            }
            val genericCredential = credential as zzd
            val request = genericCredential.d
            // If the generic credential already carries a prepared request in d, that object is
            // returned as it is; otherwise one is built from the credential's own fields.
            return request ?: zzags(
                genericCredential.b, genericCredential.c, genericCredential.a, null, genericCredential.f, null,
                tenantId, genericCredential.e, genericCredential.X
            )
        }

        @JvmStatic
        fun Z(bundle: Bundle?, operation: String): ResultHolder {
            val errorResult = h0_2.h
            if (bundle == null) {
                zze.zzk("BillingClient", String.format("%s got null owned items list", operation))
                return ResultHolder(errorResult, 54, 3)
            }
            val responseCode = zze.zzb(bundle, "BillingClient")
            val debugMessage = zze.zzh(bundle, "BillingClient")
            val builder = BillingResult.newBuilder()
            builder.setResponseCode(responseCode)
            builder.setDebugMessage(debugMessage)
            val billingResult = builder.build()
            // On a non-zero response code, the result built from the bundle's own code and debug
            // message is returned, not the shared error result, so the caller sees the server's
            // code.
            if (responseCode != 0) {
                zze.zzk("BillingClient", String.format("%s failed. Response code: %s", operation, responseCode))
                return ResultHolder(billingResult, 23, 3)
            }
            // All three keys must be present before any list is read; if even one is missing, the
            // code falls through to reason 55 instead of reading anything.
            if (bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") && bundle.containsKey("INAPP_PURCHASE_DATA_LIST") &&
                bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")
            ) {
                val skuList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                val purchaseList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                val signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
                if (skuList == null) {
                    zze.zzk("BillingClient", String.format("Bundle returned from %s contains null SKUs list.", operation))
                    return ResultHolder(errorResult, 56, 3)
                }
                if (purchaseList == null) {
                    zze.zzk("BillingClient", String.format("Bundle returned from %s contains null purchases list.", operation))
                    return ResultHolder(errorResult, 57, 3)
                }
                if (signatureList == null) {
                    zze.zzk("BillingClient", String.format("Bundle returned from %s contains null signatures list.", operation))
                    return ResultHolder(errorResult, 58, 3)
                }
                return ResultHolder(h0_2.i, 1, 3)
            }
            zze.zzk("BillingClient", String.format("Bundle returned from %s doesn't contain required fields.", operation))
            return ResultHolder(errorResult, 55, 3)
        }

        @JvmStatic
        fun a0(bundle: Bundle?, other: Bundle?): Boolean {
            var otherValue: Any? = other
            var value: Any? = bundle
            if (bundle != null && other != null) {
                // With equal sizes, checking that each key in the first bundle exists in the
                // second is enough to prove the key sets are the same.
                if (bundle.size() != other.size()) {
                    return false
                }
                var completed = true
                for (key in bundle.keySet()) {
                    if (!other.containsKey(key)) {
                        return false
                    }
                    value = bundle.get(key)
                    otherValue = other.get(key)
                    // null on both sides matches; null on one side ends the comparison with the
                    // null check below
                    if (value == null && otherValue == null) {
                        continue
                    }
                    if (value == null || otherValue == null) {
                        completed = false
                        break
                    }
                    if (value is Bundle) {
                        if (otherValue is Bundle && a0(value, otherValue)) {
                            continue
                        }
                        return false
                    }
                    if (value.javaClass.isArray) {
                        val length = java.lang.reflect.Array.getLength(value)
                        // Arrays of different lengths, or an array paired with something that is
                        // not an array, make the bundles unequal. Elements are compared shallowly,
                        // so nested arrays count as equal only when equals says so.
                        if (otherValue.javaClass.isArray && length == java.lang.reflect.Array.getLength(otherValue)) {
                            for (i in 0 until length) {
                                if (java.lang.reflect.Array.get(value, i) != java.lang.reflect.Array.get(otherValue, i)) {
                                    return false
                                }
                            }
                            continue
                        }
                        return false
                    }
                    if (value != otherValue) {
                        return false
                    }
                }
                // After a break on a one-sided null, completed is false, and the final expression
                // returns false because one of the two held values is non-null.
                if (completed) {
                    return true
                }
            }
            return value == null && otherValue == null
        }

        @JvmStatic
        fun b(
            color: Long,
            activity: BaseActivity,
            application: CaloryApplication,
            modifier: Modifier2,
            model: HomeBottomModel,
            composer: Composer2,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl2
            // Compose group keys must be identical on every pass; changing them or the order of
            // start and end calls makes the runtime treat the content as new and drop remembered
            // state.
            composerImpl.startRestartGroup(-375201414)
            composerImpl.startReplaceableGroup(733328855)
            val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment2.topStart, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocalMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = ComposeNodeFactories.constructor
            val boxMaterializer = androidx.compose.ui.layout.a_2.g(modifier)
            // The shifts and masks always end at 6: (x shl 3) and 0x70 stays below 0x80, shifting
            // that left by 9 lands at 0xE000 or above, and masking with 0x1C00 clears it. As a
            // result, (boxFlags shr 3) and 0x70 below is always 0.
            val boxFlags = (((((changed shr 9) and 0xe) shl 3) and 0x70) shl 9) and 0x1c00 or 6
            // Nodes can only be emitted through the expected applier type. The check runs once
            // here, and the result is reused before each nested node.
            val validApplier = composerImpl.applier is Applier2<*>
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // On the first composition a new layout node is created; on later passes the existing
            // node is reused and only its properties are updated below.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
            ComposeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = ComposeNodeFactories.setLocalMap
            ComposeUpdater.set(composerImpl, boxLocalMap, setLocalMap)
            val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered one, which avoids rewriting it on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                c_2.r(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            c_2.p(
                (boxFlags shr 3) and 0x70, boxMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585
            )
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val emptyModifier = Modifier
            val columnModifier = androidx.compose.foundation.layout.a_2.q(boxScope.b(), 6f, 0.0f, 2)
            val center = Arrangements.center
            composerImpl.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnLayout.columnMeasurePolicy(center, Alignment2.start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocalMap = composerImpl.currentCompositionLocalMap
            val columnMaterializer = androidx.compose.ui.layout.a_2.g(columnModifier)
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
            ComposeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                c_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            c_2.p(0, columnMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // Animates toward the model's progress over 200 ms; the bar below reads the animated
            // value, not the raw progress.
            val progressState = FloatAnimations.animateFloat(
                model.progress, tween(200), "Progress", composerImpl, 3120, 20
            )
            val fullWidth = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
            val cornerRadius = 10f
            val rowModifier = androidx.compose.foundation.layout.a_2.q(fullWidth, cornerRadius, 0.0f, 2)
            val spaceBetween = Arrangements.spaceBetween
            val centerVertically = Alignment2.centerVertically
            composerImpl.startReplaceableGroup(693286680)
            val rowPolicy = RowKt2.rowMeasurePolicy(spaceBetween, centerVertically, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowMaterializer = androidx.compose.ui.layout.a_2.g(rowModifier)
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
            ComposeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                c_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            c_2.p(0, rowMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val consumeValue = model.consumeValue
            val progress = model.progress
            // Shows the formatted consumption followed by the rounded percentage; for example, a
            // progress of 0.756 shows as "76% ".
            CaloryText.text(
                CaloryUtils.formatNumber(consumeValue, application, true) + " \u2022 " +
                    (progress * 100).roundToInt() + "% ",
                null, 23, ColorResources.colorResource(R.color.color_black, composerImpl), 0, 0,
                CaloryUtils.boldFont(application), composerImpl, 2097536, 50
            )
            // The remaining amount is goal minus consumed, truncated toward zero: goal 2000 and
            // consumed 1500.7 give 499. It goes negative once consumption passes the goal.
            val remaining = (model.goalvalue - model.consumeValue).toInt()
            CaloryText.text(
                c_2.f(
                    CaloryUtils.getString(R.string.str_remaining), " ",
                    CaloryUtils.formatNumber(remaining.toDouble(), application, true)
                ),
                null, 18, ColorResources.colorResource(R.color.grayColor, composerImpl), 0, 0,
                CaloryUtils.regularFont(application), composerImpl, 2097536, 50
            )
            // Closes the Row's groups and node; the c_2.t call at the end of the method closes the
            // Column, and endAndRestart closes the Box and the restart group.
            c_2.t(composerImpl, false, true, false, false)
            ComposeShortcuts.verticalSpacer(6f, composerImpl, 6)
            val barModifier = androidx.compose.ui.draw.a_2.b(
                androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f), 13f),
                ShapeKt.roundedCorner(cornerRadius)
            )
            // The track uses the smoke color and the fill uses the color passed in; (changed shl
            // 6) and 0x380 moves that parameter's change bits into the slot the indicator expects.
            ProgressIndicators.linearProgress(
                (progressState.value as Number).toFloat(), 0, (changed shl 6) and 0x380, 16, color,
                ColorResources.colorResource(R.color.color_white_smokw, composerImpl), composerImpl, barModifier
            )
            c_2.t(composerImpl, false, true, false, false)
            val scope = ComposeScopes.endAndRestart(composerImpl, false, true, false, false)
            if (scope != null) {
                scope.updateScope(ProgressCardRestart(color, activity, application, modifier, model, changed))
            }
        }

        @JvmStatic
        fun c(dismissState: SwipeItem, modifier: Modifier2, composer: Composer2, changed: Int) {
            val composerImpl = composer as ComposerImpl2
            composerImpl.startRestartGroup(-1457088752)
            // Follows the Compose change-bit convention: when the low three bits for dismissState
            // are 0 (unknown), the composer is asked, and the answer is 4 for changed or 2 for
            // same.
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(dismissState)) 4 else 2) or changed
            } else {
                changed
            }
            // (dirty and 0xb) == 2 means the state is known to be unchanged and no forced
            // recomposition is pending, so the whole body can be skipped while the composer allows
            // it.
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val currentValue = dismissState.targetValue()
                composerImpl.startReplaceableGroup(-2074480753)
                val endToStart = DismissValue.EndToStart
                // The target value is read inside its own replaceable group because colorResource
                // is only called on the EndToStart branch, and the group keeps the slot layout the
                // same on both branches.
                val background = if (currentValue == endToStart) {
                    ColorResources.colorResource(R.color.colorPointRed, composerImpl)
                } else {
                    Color.Transparent.value.toLong()
                }
                composerImpl.endReplaceableGroup()
                val dismissValue = dismissState.targetValue()
                val emptyModifier = Modifier
                val paddedModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.b, 1.0f),
                    0.0f, 10f, 1
                )
                val corner = 16f
                val rowModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.a_2.e(paddedModifier, background, ShapeKt.roundedCorner(corner)),
                    corner, 0.0f, 2
                )
                val start = Arrangements.start
                val centerVertically = Alignment2.centerVertically
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = RowKt2.rowMeasurePolicy(start, centerVertically, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = ComposeNodeFactories.constructor
                val materializer = androidx.compose.ui.layout.a_2.g(rowModifier)
                if (composerImpl.applier !is Applier2<*>) {
                    RuntimeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUpdater.set(composerImpl, rowPolicy, ComposeNodeFactories.setMeasurePolicy)
                ComposeUpdater.set(composerImpl, localMap, ComposeNodeFactories.setLocalMap)
                val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    c_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                }
                c_2.p(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                composerImpl.startReplaceableGroup(-2074480167)
                if (dismissValue == endToStart) {
                    val iconModifier = androidx.compose.foundation.layout.d_2.h(emptyModifier, 20f)
                    val painter = ComposeShortcuts.painter(R.drawable.delete_icon, composerImpl)
                    androidx.compose.foundation.a_2.c(
                        painter, "", iconModifier, null, null, 0.0f, ColorFilter.tint(Color.White),
                        composerImpl, 1573304, 56
                    )
                }
                c_2.t(composerImpl, false, false, true, false)
                composerImpl.endReplaceableGroup()
            }
            // The restart scope is registered even when the body was skipped, so a later state
            // change can still recompose this function.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SwipeBackgroundLambda(dismissState, modifier, changed))
            }
        }

        @JvmStatic
        fun d(
            appData: CaloryApplication,
            textValue: String,
            onValueChanged: Function1<*, *>,
            onDoneClick: Function0<*>,
            focusRequester: FocusRequesterHolder,
            focusManager: FocusManagerHolder,
            function: Function1<*, *>,
            composer: Composer2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as ComposerImpl2
            composerImpl.startRestartGroup(-1786314800)
            val onFocusChanged: Function1<*, *> = if ((defaults and 0x40) != 0) {
                DefaultFocusChange.instance
            } else {
                function
            }
            val focusModifier = androidx.compose.ui.focus.a_2.j(
                androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f), focusRequester
            )
            composerImpl.startReplaceableGroup(-43293131)
            // The focus callback is rebuilt only when its parameter is known to have changed, or
            // its change state is uncertain and the composer reports a change; otherwise the
            // remembered FieldCallback is reused across recompositions.
            val focusChanged = ((0x380000 and changed) xor 0x180000) > 1048576 && composerImpl.changed(onFocusChanged) ||
                (changed and 0x180000) == 1048576
            var focusValue = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot that has never been written, so the first composition
            // always stores a callback here.
            if (focusChanged || focusValue === empty) {
                focusValue = FieldCallback(15, onFocusChanged)
                composerImpl.updateRememberedValue(focusValue)
            }
            val focusCallback = focusValue as Function1<*, *>
            composerImpl.endReplaceableGroup()
            val fieldModifier = androidx.compose.ui.focus.a_2.u(focusModifier, focusCallback)
            val fontFamily = u_2.f(CaloryUtils.mediumFont(appData))
            val fontSize = 16.sp
            val textColor = ColorResources.colorResource(R.color.color_black, composerImpl)
            val textStyle = TextStyle(
                color = Color(textColor.toULong()), fontSize = fontSize, fontFamily = fontFamily, textAlign = TextAlign.Start
            )
            val length = textValue.length
            // The selection is collapsed at the end of the text, so the cursor sits after the last
            // character; for "12.5" the range is 4..4. Because the value is rebuilt on every pass,
            // any cursor position the user set is not kept.
            val fieldValue = TextFieldValue(textValue, TextRange(length, length))
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
            // On Done, this action gets both the click callback and the focus manager;
            // DoneActionLambda is built anew on each pass, not remembered.
            val keyboardActions = KeyboardActions(onDone = DoneActionLambda(18, onDoneClick, focusManager))
            composerImpl.startReplaceableGroup(-43292683)
            // Same rule as for the focus callback, applied to the change bits of onValueChanged at
            // 0x380.
            val valueCallbackChanged = ((changed and 0x380) xor 0x180) > 256 && composerImpl.changed(onValueChanged) ||
                (changed and 0x180) == 256
            var valueCallback = composerImpl.rememberedValue()
            if (valueCallbackChanged || valueCallback === empty) {
                valueCallback = FieldCallback(16, onValueChanged)
                composerImpl.updateRememberedValue(valueCallback)
            }
            val onFieldChange = valueCallback as Function1<*, *>
            composerImpl.endReplaceableGroup()
            u_2.d(
                fieldValue, onFieldChange, fieldModifier, false, false, textStyle, keyboardOptions, keyboardActions, true,
                0, 0, null, null, null, null, null, composerImpl, 102236160, 0, 65048
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda gets the resolved focus callback, not the raw parameter,
                // together with the original defaults mask.
                scope.updateScope(CaloryFieldLambda(
                    appData, textValue, onValueChanged, onDoneClick, focusRequester, focusManager, onFocusChanged,
                    changed, defaults
                ))
            }
        }

        @JvmStatic
        fun e(
            modifier: Modifier2,
            activity: BaseActivity,
            it: FastingLogDataModel,
            viewModel: FastingViewModel3,
            appData: CaloryApplication,
            color: Long,
            composer: Composer2,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl2
            composerImpl.startRestartGroup(-1407219734)
            val emptyModifier = Modifier
            val paddedModifier = androidx.compose.foundation.layout.a_2.q(emptyModifier, 0.0f, 10f, 1)
            val corner = 16f
            // Modifiers apply from the inside out: padding, then a rounded background in the given
            // color, then a clip to the same shape, then click handling, then inner padding of the
            // corner size.
            val cardModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.a_2.j(
                    androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.a_2.e(paddedModifier, color, ShapeKt.roundedCorner(corner)),
                        ShapeKt.roundedCorner(corner)
                    ),
                    DispatchAction(27, viewModel, it)
                ),
                corner
            )
            composerImpl.startReplaceableGroup(-483455358)
            val top = Arrangements.top
            val start = Alignment2.start
            val columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocalMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = ComposeNodeFactories.constructor
            val columnMaterializer = androidx.compose.ui.layout.a_2.g(cardModifier)
            val validApplier = composerImpl.applier is Applier2<*>
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
            ComposeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeNodeFactories.setLocalMap
            ComposeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
            val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                c_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            c_2.p(0, columnMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val planType = it.planType
            val plan = FastingPlan.fromType(planType)
            val title: String
            // Custom plans take their hours from the JSON in otherSettings. An empty string skips
            // parsing and counts as 0 hours, and 0 hours leaves the number off the title; 18 hours
            // gives the custom title followed by " (18)".
            if (plan == FastingPlanType.Custom) {
                val customHours: Double = if (it.otherSettings.length > 0) {
                    (com.google.gson.j_2().b(FastingOtherSettings::class.java, it.otherSettings) as FastingOtherSettings)
                        .customHours.toDouble()
                } else {
                    0.0
                }
                title = if (customHours > 0.0) {
                    CaloryUtils.getString(R.string.str_fasting_custom) + " (" + customHours.toInt() + ")"
                } else {
                    CaloryUtils.getString(R.string.str_fasting_custom)
                }
            } else {
                // Predefined plans show their fasting and eating hours truncated to whole numbers;
                // if hours() returned 16.0 and 8.0, the title would end in " (16-8)".
                val hours = plan.hours()
                title = CaloryUtils.getString(R.string.str_fasting) + " (" + hours.fastingHours.toInt() + "-" +
                    hours.eatingHours.toInt() + ")"
            }
            CaloryText.text(
                title, null, 16, ColorResources.colorResource(R.color.color_black, composerImpl), 0, 0,
                CaloryUtils.mediumFont(appData), composerImpl, 2097536, 50
            )
            ComposeShortcuts.verticalSpacer(5f, composerImpl, 6)
            CaloryText.text(
                FatSecretUtils.formatDuration(it.fastDuration.toLong()), null, 22,
                ColorResources.colorResource(R.color.color_black, composerImpl), 0, 0,
                CaloryUtils.boldFont(appData), composerImpl, 2097536, 50
            )
            ComposeShortcuts.verticalSpacer(7f, composerImpl, 6)
            val rowModifier = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
            val centerVertically = Alignment2.centerVertically
            val spaceBetween = Arrangements.spaceBetween
            composerImpl.startReplaceableGroup(693286680)
            val rowPolicy = RowKt2.rowMeasurePolicy(spaceBetween, centerVertically, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowMaterializer = androidx.compose.ui.layout.a_2.g(rowModifier)
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
            ComposeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                c_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            c_2.p(0, rowMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val rowScope = RowScopeImpl.instance
            // Each of the two columns gets weight 0.5 with fill, so they split the row's width
            // equally, minus the 10 dp spacer between them.
            val startColumnModifier = androidx.compose.foundation.layout.d_2.m(rowScope.weight(0.5f, true))
            val center = Arrangements.center
            composerImpl.startReplaceableGroup(-483455358)
            val startPolicy = ColumnLayout.columnMeasurePolicy(center, start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val startKeyHash = composerImpl.compoundKeyHash
            val startLocalMap = composerImpl.currentCompositionLocalMap
            val startMaterializer = androidx.compose.ui.layout.a_2.g(startColumnModifier)
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.set(composerImpl, startPolicy, setMeasurePolicy)
            ComposeUpdater.set(composerImpl, startLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != startKeyHash) {
                c_2.r(startKeyHash, composerImpl, startKeyHash, setKeyHash)
            }
            c_2.p(0, startMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            CaloryText.text(
                ComposeUpdater.stringResource(R.string.str_start, composerImpl), null, 14,
                ColorResources.colorResource(R.color.detailTextColor, composerImpl), 0, 0,
                CaloryUtils.mediumFont(appData), composerImpl, 2097536, 50
            )
            ComposeShortcuts.verticalSpacer(2f, composerImpl, 6)
            CaloryText.text(
                FatSecretUtils.formatDate(activity, it.startTime), null, 16,
                ColorResources.colorResource(R.color.color_black, composerImpl), 0, 2,
                CaloryUtils.mediumFont(appData), composerImpl, 2294144, 18
            )
            c_2.t(composerImpl, false, true, false, false)
            ComposeShortcuts.horizontalSpacer(10f, composerImpl, 6)
            val endColumnModifier = androidx.compose.foundation.layout.d_2.m(rowScope.weight(0.5f, true))
            composerImpl.startReplaceableGroup(-483455358)
            val endPolicy = ColumnLayout.columnMeasurePolicy(center, start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val endKeyHash = composerImpl.compoundKeyHash
            val endLocalMap = composerImpl.currentCompositionLocalMap
            val endMaterializer = androidx.compose.ui.layout.a_2.g(endColumnModifier)
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.set(composerImpl, endPolicy, setMeasurePolicy)
            ComposeUpdater.set(composerImpl, endLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != endKeyHash) {
                c_2.r(endKeyHash, composerImpl, endKeyHash, setKeyHash)
            }
            c_2.p(0, endMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            CaloryText.text(
                ComposeUpdater.stringResource(R.string.str_end, composerImpl), null, 14,
                ColorResources.colorResource(R.color.detailTextColor, composerImpl), 0, 0,
                CaloryUtils.mediumFont(appData), composerImpl, 2097536, 50
            )
            ComposeShortcuts.verticalSpacer(2f, composerImpl, 6)
            // A log with no end time, because the fast is still running, shows the current time as
            // its end.
            val endTime = it.endTime
            CaloryText.text(
                FatSecretUtils.formatDate(activity, endTime ?: Date()), null, 16,
                ColorResources.colorResource(R.color.color_black, composerImpl), 0, 2,
                CaloryUtils.mediumFont(appData), composerImpl, 2294144, 18
            )
            // The two closing calls end the end column and then the outer row; endAndRestart then
            // closes the card column and the restart group.
            c_2.t(composerImpl, false, true, false, false)
            c_2.t(composerImpl, false, true, false, false)
            val scope = ComposeScopes.endAndRestart(composerImpl, false, true, false, false)
            if (scope != null) {
                scope.updateScope(FastingLogCardRestart(modifier, activity, it, viewModel, appData, color, changed))
            }
        }

        @JvmStatic
        fun f(
            modifier: Modifier2,
            it: FastingLogDataModel,
            viewModel: FastingViewModel3,
            activity: BaseActivity,
            appData: CaloryApplication,
            threshold: Float,
            color: Long,
            composer: Composer2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as ComposerImpl2
            composerImpl.startRestartGroup(831355021)
            // Bit 1 of defaults means the caller left out the modifier, so a plain Modifier is
            // used instead.
            val boxModifier: Modifier2 = if ((defaults and 1) != 0) {
                Modifier
            } else {
                modifier
            }
            composerImpl.startReplaceableGroup(-1592992820)
            var visibleValue = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (visibleValue === empty) {
                // This state lives in the slot table, so it outlives recompositions but resets
                // when the card leaves composition.
                visibleValue = RuntimeHelpers.mutableStateOf(true, structuralEqualityPolicy())
                composerImpl.updateRememberedValue(visibleValue)
            }
            val visible = visibleValue as MutableState2
            composerImpl.endReplaceableGroup()
            // rememberUpdatedState lets the long-running effect read the latest log entry without
            // restarting when only the entry changes.
            val latestLog = RuntimeHelpers.rememberUpdatedState(it, composerImpl)
            // Pixels depend on the current density, so a density change gives a new thresholdPx,
            // and the lambda below is rebuilt through the changed() check.
            val thresholdPx = (composerImpl.consume(LocalDensity) as Density2).toPx(threshold)
            composerImpl.startReplaceableGroup(-1592992591)
            var confirmValue = composerImpl.rememberedValue()
            // The confirm callback is created once and never rebuilt, which is safe because it
            // captures only the remembered state object.
            if (confirmValue === empty) {
                confirmValue = ScreenCallback(visible, 4)
                composerImpl.updateRememberedValue(confirmValue)
            }
            val confirmChange = confirmValue as Function1<*, *>
            composerImpl.endReplaceableGroup()
            composerImpl.startReplaceableGroup(-1592992414)
            val thresholdChanged = composerImpl.changed(thresholdPx)
            var thresholdValue = composerImpl.rememberedValue()
            if (thresholdChanged || thresholdValue === empty) {
                thresholdValue = ThresholdLambda(thresholdPx, 5)
                composerImpl.updateRememberedValue(thresholdValue)
            }
            val positionalThreshold = thresholdValue as Function1<*, *>
            composerImpl.endReplaceableGroup()
            val dismissState = androidx.compose.material3.a_2.b(confirmChange, positionalThreshold, composerImpl)
            composerImpl.startReplaceableGroup(733328855)
            val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment2.topStart, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = ComposeNodeFactories.constructor
            val materializer = androidx.compose.ui.layout.a_2.g(boxModifier)
            // The masks always evaluate to 6, so the first argument passed to c_2.p below is 0, as
            // in b.
            val boxFlags = ((((changed and 0xe) shl 3) and 0x70) shl 9) and 0x1c00 or 6
            if (composerImpl.applier !is Applier2<*>) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.set(composerImpl, boxPolicy, ComposeNodeFactories.setMeasurePolicy)
            ComposeUpdater.set(composerImpl, localMap, ComposeNodeFactories.setLocalMap)
            val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                c_2.r(keyHash, composerImpl, keyHash, setKeyHash)
            }
            c_2.p(
                (boxFlags shr 3) and 0x70, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585
            )
            // The fourth argument is given explicitly while the mask 22 tells the callee which
            // arguments to replace with its own defaults.
            AnimatedVisibilityKt.animatedVisibility(
                visible.value as Boolean, null, null,
                androidx.compose.animation.b_2.d(spring(), 2), null,
                ComposeShortcuts.composableLambda(
                    composerImpl, -1956201361,
                    AnimatedLogContent(dismissState, boxModifier, activity, it, viewModel, appData, color)
                ),
                composerImpl, 199680, 22
            )
            c_2.t(composerImpl, false, true, false, false)
            // The effect restarts each time visible changes value; the log is read through
            // latestLog, so it is current when the coroutine runs.
            Effects.launchedEffect(
                visible.value as Boolean, DelayedItemSyncCoroutine(viewModel, visible, latestLog) as Function2<*, *, *>, composerImpl
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FastingProgressWrapperLambda(
                    boxModifier, it, viewModel, activity, appData, threshold, color, changed, defaults
                ))
            }
        }

        @JvmStatic
        fun g(
            viewModel: FastingViewModel3,
            activity: BaseActivity,
            appData: CaloryApplication,
            onFastClick: Function0<*>,
            composer: Composer2,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl2
            composerImpl.startRestartGroup(-1714874666)
            val themeColor = ThemeColorsKt.defaultBackgroundColor(appData, activity)
            val plans = RuntimeHelpers.collectAsState(viewModel.plansFlow, composerImpl)
            composerImpl.startReplaceableGroup(-362870172)
            // The page-count lambda is rebuilt when the collected state object changes; it reads
            // plans, so later emissions from the flow also reach the pager through the state.
            val plansChanged = composerImpl.changed(plans)
            var pageCountValue = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (plansChanged || pageCountValue === empty) {
                pageCountValue = ActionLambda(plans, 5)
                composerImpl.updateRememberedValue(pageCountValue)
            }
            val pageCount = pageCountValue as Function0<*>
            composerImpl.endReplaceableGroup()
            // The saved pager state always reads the latest page-count lambda.
            val pager = PagerLayout.rememberPager(pageCount, composerImpl)
            val emptyModifier = Modifier
            val pageModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f), 90f
            )
            val boxModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f), 110f
            )
            composerImpl.startReplaceableGroup(733328855)
            val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment2.topStart, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocalMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = ComposeNodeFactories.constructor
            val boxMaterializer = androidx.compose.ui.layout.a_2.g(boxModifier)
            val validApplier = composerImpl.applier is Applier2<*>
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
            ComposeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = ComposeNodeFactories.setLocalMap
            ComposeUpdater.set(composerImpl, boxLocalMap, setLocalMap)
            val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
            val pagerState: PagerStateBase = pager
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                c_2.r(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            c_2.p(0, boxMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val columnModifier = androidx.compose.foundation.layout.b_2.a.b()
            val center = Arrangements.center
            composerImpl.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnLayout.columnMeasurePolicy(center, Alignment2.start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocalMap = composerImpl.currentCompositionLocalMap
            val columnMaterializer = androidx.compose.ui.layout.a_2.g(columnModifier)
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
            ComposeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                c_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            // The materializer is called directly here, without going through c_2.p, and the
            // 2058660585 group is opened by hand; the three closing calls at the end of the method
            // must match this order.
            columnMaterializer.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            PagerLayout.horizontalPager(
                pagerState,
                ComposeShortcuts.composableLambda(
                    composerImpl, -1314287561,
                    HorizontalPagerItem(pageModifier, plans, viewModel, appData, activity, themeColor, onFastClick)
                ),
                composerImpl
            )
            composerImpl.startReplaceableGroup(-1689482666)
            // The indicator row is left out for zero or one plan, since a single page needs no
            // indicator.
            if ((plans.value as HashMap<*, *>).size > 1) {
                ComposeShortcuts.verticalSpacer(2f, composerImpl, 6)
                val rowModifier = androidx.compose.foundation.layout.d_2.m(
                    androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
                )
                val centerVertically = Alignment2.centerVertically
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = RowKt2.rowMeasurePolicy(center, centerVertically, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowMaterializer = androidx.compose.ui.layout.a_2.g(rowModifier)
                if (!validApplier) {
                    RuntimeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
                ComposeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    c_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                c_2.p(0, rowMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                composerImpl.startReplaceableGroup(1161862637)
                val size = (plans.value as HashMap<*, *>).size
                for (index in 0 until size) {
                    composerImpl.startReplaceableGroup(-1769109809)
                    // The dot for the current page takes the theme color and the others take the
                    // smoke color; each dot animates to its new color over 200 ms when the page
                    // changes.
                    val dotColor = if (index == pagerState.currentPage) {
                        themeColor
                    } else {
                        ColorResources.colorResource(R.color.color_white_smokw, composerImpl)
                    }
                    composerImpl.endReplaceableGroup()
                    val animatedColor = AnimateColorKt.animateColor(
                        dotColor, tween(200, 0, FastOutSlowInEasing), "AnimateColor",
                        composerImpl, 384, 8
                    )
                    // While a fast is running, the first page shows the fasting icon in place of a
                    // dot, tinted with the same animated color.
                    if (viewModel.isFasting() && index == 0) {
                        composerImpl.startReplaceableGroup(338004036)
                        val iconModifier = androidx.compose.foundation.layout.d_2.h(emptyModifier, 20f)
                        val painter = ComposeShortcuts.painter(R.drawable.plan_fasting_svg, composerImpl)
                        androidx.compose.foundation.a_2.c(
                            painter, "Fasting", iconModifier, null, null, 0.0f,
                            ColorFilter.tint(animatedColor.value), composerImpl, 440, 56
                        )
                        composerImpl.endReplaceableGroup()
                    } else {
                        composerImpl.startReplaceableGroup(338004447)
                        BoxLayout.box(
                            androidx.compose.foundation.a_2.e(
                                androidx.compose.foundation.layout.d_2.h(emptyModifier, 8f),
                                animatedColor.value.value.toLong(), ShapeKt.circle
                            ),
                            composerImpl, 0
                        )
                        composerImpl.endReplaceableGroup()
                    }
                    ComposeShortcuts.horizontalSpacer(8f, composerImpl, 6)
                }
                c_2.t(composerImpl, false, false, true, false)
                composerImpl.endReplaceableGroup()
            }
            c_2.t(composerImpl, false, false, true, false)
            c_2.t(composerImpl, false, false, true, false)
            composerImpl.endReplaceableGroup()
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FastingPlanPagerLambda(viewModel, activity, appData, onFastClick, changed))
            }
        }

        @JvmStatic
        fun h(): JobImpl {
            return JobImpl(null)
        }

        @JvmStatic
        fun i(
            color: Long,
            activity: BaseActivity,
            application: CaloryApplication,
            model: HomeBottomModel,
            composer: Composer2,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl2
            composerImpl.startRestartGroup(-1760554567)
            val emptyModifier = Modifier
            val cardModifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(emptyModifier, 0.32f), 90f),
                if (application.isTablet()) 50f else 10f, 0.0f, 2
            )
            composerImpl.startReplaceableGroup(733328855)
            val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment2.topStart, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocalMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = ComposeNodeFactories.constructor
            val boxMaterializer = androidx.compose.ui.layout.a_2.g(cardModifier)
            val validApplier = composerImpl.applier is Applier2<*>
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
            ComposeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = ComposeNodeFactories.setLocalMap
            ComposeUpdater.set(composerImpl, boxLocalMap, setLocalMap)
            val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                c_2.r(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            c_2.p(0, boxMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val consumeValue = model.consumeValue
            val goalvalue = model.goalvalue
            // A goal of zero or below gives 0 instead of dividing; consumed 150 of a 200 goal
            // gives 0.75 and shows "75%". The fraction is not capped, so consumption above the
            // goal produces values above 1 and percentages above 100.
            val progressFraction = (if (!(goalvalue <= 0.0)) consumeValue / goalvalue else 0.0).toFloat()
            val columnModifier = boxScope.b()
            val centerHorizontally = Alignment2.centerHorizontally
            val center = Arrangements.center
            composerImpl.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnLayout.columnMeasurePolicy(center, centerHorizontally, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocalMap = composerImpl.currentCompositionLocalMap
            val columnMaterializer = androidx.compose.ui.layout.a_2.g(columnModifier)
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
            ComposeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                c_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            c_2.p(0, columnMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val rowModifier = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
            val centerVertically = Alignment2.centerVertically
            composerImpl.startReplaceableGroup(693286680)
            val rowPolicy = RowKt2.rowMeasurePolicy(center, centerVertically, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowMaterializer = androidx.compose.ui.layout.a_2.g(rowModifier)
            if (!validApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
            ComposeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                c_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            c_2.p(0, rowMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            CaloryText.text(
                MacroValueFormatter.format(model, false), null, 18,
                ColorResources.colorResource(R.color.color_black, composerImpl), 0, 1,
                CaloryUtils.boldFont(application), composerImpl, 2294144, 18
            )
            ComposeShortcuts.horizontalSpacer(4f, composerImpl, 6)
            val caloryType = model.caloryType
            // Calorie type 3 shows the energy unit; every other type shows the display name of the
            // model's macro type.
            val unitLabel: String = if (caloryType != 3) {
                model.macroType.displayName()
            } else {
                CaloryUtils.getEnergyUnit()
            }
            CaloryText.text(
                unitLabel, null, 15, ColorResources.colorResource(R.color.color_gray, composerImpl), 0, 1,
                CaloryUtils.mediumFont(application), composerImpl, 2294144, 18
            )
            c_2.t(composerImpl, false, true, false, false)
            ComposeShortcuts.verticalSpacer(1f, composerImpl, 6)
            // Locale.ROOT keeps uppercasing the same in every device language; the Turkish locale,
            // for example, would otherwise map a lowercase i to a dotted capital.
            val name = model.name.uppercase(Locale.ROOT)
            CaloryText.text(
                name, null, 14, ColorResources.colorResource(R.color.color_gray, composerImpl), 3, 1,
                CaloryUtils.regularFont(application), composerImpl, 2294144, 2
            )
            ComposeShortcuts.verticalSpacer(3f, composerImpl, 6)
            val barModifier = androidx.compose.ui.draw.a_2.b(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f),
                    if (application.isTablet()) 11f else 8f
                ),
                ShapeKt.roundedCorner(10f)
            )
            val trackColor = ColorResources.colorResource(R.color.color_white_smokw, composerImpl)
            composerImpl.startReplaceableGroup(-1120755149)
            // The provider lambda is rebuilt whenever the fraction changes, so the bar reads a
            // fresh value instead of an old captured one.
            val progressChanged = composerImpl.changed(progressFraction)
            var progressValue = composerImpl.rememberedValue()
            if (progressChanged || progressValue === Composer.Empty) {
                progressValue = SliderCallback(progressFraction, 2)
                composerImpl.updateRememberedValue(progressValue)
            }
            val progressProvider = progressValue as Function0<*>
            composerImpl.endReplaceableGroup()
            ProgressIndicators.linearProgressLambda(
                progressProvider, barModifier, color, trackColor, 0, composerImpl, (changed shl 6) and 0x380, 16
            )
            ComposeShortcuts.verticalSpacer(3f, composerImpl, 6)
            CaloryText.text(
                (progressFraction * 100).roundToInt().toString() + "%", null, 14,

                ColorResources.colorResource(R.color.color_gray, composerImpl), 3, 1,
                CaloryUtils.mediumFont(application), composerImpl, 2294144, 2
            )
            c_2.t(composerImpl, false, true, false, false)
            val scope = ComposeScopes.endAndRestart(composerImpl, false, true, false, false)
            if (scope != null) {
                scope.updateScope(MacroProgressLambda(color, activity, application, model, changed))
            }
        }

        @JvmStatic
        fun j(
            list: List<*>?,
            viewModel: FastingViewModel3,
            application: CaloryApplication,
            activity: BaseActivity,
            color: Long,
            modifier: Modifier2,
            onFastClick: Function0<*>,
            composer: Composer2,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl2
            composerImpl.startRestartGroup(-1691574516)
            list?.forEachIndexed { _, item ->
                val model = item as HomeBottomModel
                val ordinal = model.cellType.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        composerImpl.startReplaceableGroup(-2003175105)
                        // The change bits are moved from this function's parameter slots into the
                        // slots the callee expects; the fixed 0x1240 marks the parameters that are
                        // passed through unchanged.
                        i(color, activity, application, model, composerImpl, ((changed shr 12) and 0xe) or 0x1240)
                        composerImpl.endReplaceableGroup()
                    } else {
                        composerImpl.startReplaceableGroup(-2003175403)
                        b(
                            color, activity, application, modifier, model, composerImpl,
                            ((changed shr 12) and 0xe) or 0x8240 or ((changed shr 6) and 0x1c00)
                        )
                        composerImpl.endReplaceableGroup()
                    }
                } else {
                    composerImpl.startReplaceableGroup(-2003175788)
                    composerImpl.startReplaceableGroup(-2003175563)
                    // The click wrapper is remembered and rebuilt only when onFastClick's change
                    // bits, or the composer, report a change, so the card does not see a new
                    // lambda on every pass.
                    val clickChanged = ((changed and 0x380000) xor 0x180000) > 1048576 && composerImpl.changed(onFastClick) ||
                        (changed and 0x180000) == 1048576
                    var clickValue = composerImpl.rememberedValue()
                    if (clickChanged || clickValue === Composer.Empty) {
                        clickValue = DispatchLambda(onFastClick, 3)
                        composerImpl.updateRememberedValue(clickValue)
                    }
                    val onClick = clickValue as Function0<*>
                    composerImpl.endReplaceableGroup()
                    ComposeShortcuts.fastingCard(
                        viewModel, application, modifier, activity, onClick, false, composerImpl,
                        ((changed shr 9) and 0x380) or 0x1048, 32
                    )
                    composerImpl.endReplaceableGroup()
                }
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(HomeCellListLambda(list, viewModel, application, activity, color, modifier, onFastClick, changed))
            }
        }

        @JvmStatic
        suspend fun k(producer: ProducerScope<*>, block: DispatchAction) {
            if (coroutineContext[Job] !== producer) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // The continuation resumes when the producer's close handler fires; if the
                // coroutine is cancelled first, suspendCancellableCoroutine throws and finally
                // still runs the block.
                suspendCancellableCoroutine<Unit> { cancellable ->
                    producer.invokeOnClose { _: Throwable? -> cancellable.resumeWith(Result.success(Unit)) }
                }
            } finally {
                block.invoke()
            }
        }

        @JvmStatic
        fun l(sink: Sink): BufferedSink {
            return sink.buffer()
        }

        @JvmStatic
        fun m(source: Source): BufferedSource {
            return source.buffer()
        }

        @JvmStatic
        fun n(
            activity: Activity,
            application: CaloryApplication,
            permission: String,
            callback: PermissionRequestCallback,
            requestCode: Int
        ) {
            // 0 is the granted value of checkSelfPermission, so any other result means the
            // permission is not yet held.
            if (PermissionChecker.checkSelfPermission(application, permission) != 0) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    callback.onShowRationale()
                } else {
                    val preferences = application.prefs!!
                    // the first denial is remembered so later requests go to the fallback path
                    if (preferences.getBoolean(permission, true)) {
                        val editor = application.prefs!!.edit()
                        editor.putBoolean(permission, false)
                        editor.apply()
                        callback.onFirstRequest()
                    } else {
                        callback.requestPermissionIfNeeded()
                    }
                }
            } else {
                callback.onGranted(requestCode)
            }
        }

        @JvmStatic
        fun o(value: Int, min: Int): Int {
            if (min > 1073741823) {
                throw IllegalArgumentException(
                    String.format("min (%s) must be less than or equal to max (%s)", min, 1073741823)
                )
            }
            return Math.min(Math.max(value, min), 1073741823)
        }

        @JvmStatic
        fun p(rotation: Int): Int {
            if (rotation != 0) {
                if (rotation != 90) {
                    if (rotation != 180) {
                        if (rotation != 270) {
                            throw IllegalArgumentException("Invalid rotation: " + rotation)
                        }
                        return 3
                    }
                    return 2
                }
                return 1
            }
            return 0
        }

        @JvmStatic
        fun r(cornerFamily: Int): CornerTreatment {
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return RoundedCorner()
                }
                return CutCorner()
            }
            return RoundedCorner()
        }

        @JvmStatic
        fun s(): DefaultEdge {
            return DefaultEdge()
        }

        @JvmStatic
        fun t(exception: Throwable): Any {
            return Result.Failure(exception)
        }

        @JvmStatic
        fun u(tag: String, format: String, vararg args: Any?) {
            w(1, tag, format, *args)
        }

        @JvmStatic
        fun v(file: File): Boolean {
            if (file.isDirectory) {
                val files = file.listFiles() ?: return false
                var deleted = true
                for (child in files) {
                    // v(child) is evaluated before the && so that one failure does not stop the
                    // remaining children from being deleted.
                    deleted = v(child) && deleted
                }
                return deleted && file.delete()
            }
            return file.delete()
        }

        @JvmStatic
        fun w(level: Int, tag: String, format: String, vararg args: Any?) {
            if (level == 0) {
                throw NullPointerException()
            }
            val levelIndex = level - 1
            if (levelIndex >= 1) {
                val message = String.format("(%s) [%s]: ", "24.11.0", tag) + String.format(format, *args)
                if (level == 0) {
                    throw NullPointerException()
                }
                if (levelIndex == 0) {
                    Log.i("Firestore", message)
                    return
                }
                if (levelIndex == 1) {
                    Log.w("Firestore", message)
                    return
                }
                if (levelIndex == 2) {
                    throw IllegalStateException("Trying to log something on level NONE")
                }
            }
        }

        @JvmStatic
        fun x(context: CoroutineContext) {
            val job = context[Job]
            if (job != null && !job.isActive) {

                throw job.getCancellationException()
            }
        }

        @JvmStatic
        fun y(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun z(first: Double, second: Double): Int {
            if (first < second) {
                return -1
            }
            if (first > second) {
                return 1
            }
            if (first == second) {
                return 0
            }
            // Reaching this point means at least one operand is NaN; if the second is a number,
            // the first must be the NaN.
            if (!second.isNaN()) {
                return -1
            }
            if (!first.isNaN()) {
                return 1
            }
            return 0
        }
    }
}
