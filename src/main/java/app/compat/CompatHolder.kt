/*
 * A multipurpose holder whose behavior depends on an integer kind and an untyped value. Most
 * methods cast value to the one type they expect: a ContentInfo, a ByteBuffer, a coroutine
 * dispatcher, a map, a CompletableDeferred, a WebView provider factory, a billing activity or
 * others. Each constructor fixes the kind and fills value, either from its argument or, for the
 * capacity constructor, from initialValue. A caller must call only the methods that match the
 * value it supplied, because a mismatched cast throws. The font methods share pickClosest to
 * choose a font by weight and italic, and createTypeface records the resulting native handles in
 * the map held in value. Only toString reads kind itself.
 */
package app.compat

import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.v_2
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener as m2_2
import androidx.appcompat.widget.v1_2
import androidx.profileinstaller.ProfileInstallReceiver
import callbacks.ErrorResultListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.u_2
import com.android.billingclient.api.x_2
import com.facebook.k_2
import com.ralvotia.calory.model.plateFood.Food
import com.ralvotia.calory.utils.CaloryApplication
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zze as zzb
import d0.o_2
import app.dispatch2.y_2
import i0.a1_2
import i0.c1_2
import i0.g1_2
import i0.h1_2
import i0.i0_2
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import m7.n_2
import app.migration.PendingPlateFoodsQuery
import app.migration.PlateFoodMigrationRequest
import n4.g_2
import o4.j_2
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import s.m_2
import app.ui.util.f_2
import app.ui.callbacks.f0_2
import app.ui.callbacks.t_2
import app.ui.callbacks.w_2

open class CompatHolder(
    @JvmField
    var value: Any?,
    // Selects which role this holder plays and what [value] holds.
    @JvmField
    var kind: Int
) : v1_2, m_2, h1_2, f_2, v6.c_2, n_2, u_2, l.a_2, kd.b_2 {
    /**
     * Kind 24 with value null, so any method that casts value fails until value is assigned.
     */
    constructor() : this(null, 24)

    /**
     * The same number serves as kind and as the selector in initialValue. For example, capacity 13
     * yields kind 13 with an empty ConcurrentHashMap, and capacity 2 yields an empty ArrayDeque.
     */
    constructor(capacity: Int) : this(initialValue(capacity), capacity)

    /**
     * Creates a new object holding a copy of the given list.
     */
    constructor(list: ArrayList<*>) : this(ArrayList<Any?>(list), 10)

    /**
     * fetchRemoteData and saveFood cast value to CoroutineDispatcher, so they work on this
     * instance only when the argument is one.
     */
    constructor(ioDispatcher: gn.d_2) : this(ioDispatcher, 28)

    /**
     * Creates a new object reading the given [ByteBuffer] in big-endian order.
     */
    constructor(buffer: ByteBuffer) : this(
        buffer.order(ByteOrder.BIG_ENDIAN),
        18
    )

    /**
     * Kind 14 makes toString print the wrapped ContentInfo, and A, g, y and z read from it.
     */
    constructor(contentInfo: ContentInfo) : this(
        contentInfo,
        14
    )

    /**
     * @return the data source of the wrapped [ContentInfo].
     */
    final override fun A(): Int {
        return (value as ContentInfo).source
    }

    /**
     * value must be an a1_2, the same type setCaptureRequestOption writes into. It goes through
     * c1_2.g before being wrapped.
     */
    fun createActionBar(): v_2 {
        return v_2(c1_2.g(value as a1_2))
    }

    /**
     * Matches subclasses as well through isAssignableFrom. An empty list gives false.
     */
    fun hasFeatureOf(androidPlayManagedFeature: Class<*>): Boolean {
        for (feature in (value as List<g1_2>)) {
            if (androidPlayManagedFeature.isAssignableFrom(feature.javaClass)) {
                return true
            }
        }
        return false
    }

    /**
     * Unlike hasFeatureOf, this requires the exact runtime class, so an instance of a subclass is
     * not returned. The first match wins, and null means no match.
     */
    fun findFeature(androidPlayManagedFeature: Class<*>): g1_2? {
        for (feature in (value as List<g1_2>)) {
            if (feature.javaClass == androidPlayManagedFeature) {
                return feature
            }
        }
        return null
    }

    open fun createTypeface(
        context: Context,
        familySpec: n4.f_2,
        resources: Resources,
        style: Int
    ): Typeface? {
        // An empty familySpec.a makes pickClosest return null, so no typeface is built.
        val fontFile = pickClosest(familySpec.a, style, jk.e_2(this, 7)) as g_2? ?: return null
        val resId = fontFile.f
        val path = fontFile.a
        // A typeface that is built is also put into j_2.b under the key j_2.b computes from
        // resources, resId, path, 0 and style.
        val font = j_2.a.createFromResources(context, resources, resId, path, style)
        if (font != null) {
            j_2.b.put(j_2.b(resources, resId, path, 0, style), font)
        }
        // Reads the native handle of the typeface so the family can be looked up from it later.
        var untypedFont: Long
        if (font != null) {
            try {
                // The private native_instance field is read by reflection. If it is missing or
                // inaccessible, the handle falls back to 0.
                val declaredField = Typeface::class.java.getDeclaredField("native_instance")
                declaredField.isAccessible = true
                untypedFont = (declaredField.get(font) as Number).toLong()
            } catch (e: NoSuchFieldException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                untypedFont = 0L
            } catch (e: IllegalAccessException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                untypedFont = 0L
            }
        } else {
            untypedFont = 0L
        }
        // A handle of 0 means no typeface or no readable handle, so only real handles are mapped
        // back to familySpec. This requires value to be a ConcurrentHashMap, as the capacity 13
        // constructor provides.
        if (untypedFont != 0L) {
            (value as ConcurrentHashMap<Long, n4.f_2>)[untypedFont] = familySpec
        }
        return font
    }

    open fun createFromFontInfo(
        context: Context,
        fonts: Array<s4.f_2>,
        style: Int
    ): Typeface? {
        // An empty array returns null before fetchFont is consulted.
        if (fonts.size < 1) {
            return null
        }

        // The entry fetchFont picks supplies the Uri opened through the content resolver. The
        // resulting stream is passed to createFromStream.
        val font = fetchFont(style, fonts)
        var inputStream: InputStream? = null

        var resultFont: Typeface?
        try {
            inputStream = context.contentResolver.openInputStream(font!!.a)
            resultFont = createFromStream(context, inputStream)
        } catch (e: IOException) {
            resultFont = null
        } finally {
            lf.a_2.i0(inputStream)
        }

        return resultFont
    }

    open fun createFromStream(
        context: Context,
        inputStream: InputStream?
    ): Typeface? {
        // No temporary file from lf.a_2.U0 means null. Typeface loads from the file's path only
        // when lf.a_2.u0, given the stream and the file, returns true. A RuntimeException from
        // loading also yields null, and the file is deleted in finally on every path.
        val tmpFile = lf.a_2.U0(context) ?: return null

        try {
            return if (lf.a_2.u0(inputStream, tmpFile)) {
                Typeface.createFromFile(tmpFile.path)
            } else {
                null
            }
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
    }

    open fun createFromResources(
        context: Context,
        resources: Resources,
        resId: Int,
        path: String,
        style: Int
    ): Typeface? {
        // Follows the same flow as createFromStream, except that lf.a_2.t0 receives the file,
        // resources and resId before the typeface is loaded.
        val tmpFile = lf.a_2.U0(context) ?: return null

        try {
            return if (lf.a_2.t0(tmpFile, resources, resId)) {
                Typeface.createFromFile(tmpFile.path)
            } else {
                null
            }
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
    }

    /**
     * @return the ClipData of the wrapped [ContentInfo].
     */
    final override fun g(): ClipData {
        return (value as ContentInfo).clip
    }

    /**
     * @return the flags of the wrapped [ContentInfo].
     */
    final override fun y(): Int {
        return (value as ContentInfo).flags
    }

    /**
     * @return the wrapped [ContentInfo].
     */
    final override fun z(): ContentInfo {
        return value as ContentInfo
    }

    // Runs the query on the stored dispatcher.
    suspend fun fetchRemoteData(): List<*> {
        // The block's result is cast to List, so a result of any other type throws
        // ClassCastException.
        return withContext(
            value as CoroutineDispatcher,
            PendingPlateFoodsQuery(2, null) as suspend CoroutineScope.() -> Any?
        ) as List<*>
    }

    open fun fetchFont(
        style: Int,
        fonts: Array<s4.f_2>
    ): s4.f_2? {
        // The scorer comes from bk.b_2 built with this and 9. An empty array returns null.
        return pickClosest(fonts, style, bk.b_2(this, 9)) as s4.f_2?
    }

    // Runs the request on the stored dispatcher and waits for the result it completes.
    suspend fun saveFood(food: Food, app: CaloryApplication): Any? {
        // The request receives this object, and saveFood returns whatever await yields from it.
        // The value the withContext block returns is discarded.
        val deferred = ErrorResultListener()
        withContext(value as CoroutineDispatcher, PlateFoodMigrationRequest(food, deferred, app, null) as suspend CoroutineScope.() -> Any?)
        return deferred.await()
    }

    // Pairs each incoming entry with the state stored for its id, then updates the stored state.
    fun mergeTrackers(first: x2.v_2, second: f0_2): x2.e_2 {
        // The output map is presized to the number of entries in first.a, and each entry is cast
        // to w_2.
        val events: List<*> = first.a
        val globalAdsAttemptStats = z0.m_2(events.size)
        for (index in events.indices) {
            val submission: w_2 = events[index] as w_2
            // Stored state for the entry's id is looked up in the z0.m_2 held in value. A null
            // result means there is none.
            val cta = (value as z0.m_2).c(submission.a_3) as x2.u_2?
            var hidePosition: Long
            var mediaPosition: Long
            var hideOnReenter: Boolean
            // Without stored state, the hide and media positions come from the entry's b and d,
            // and hideOnReenter is false. With stored state, they come from it, and the media
            // position is translated through second. second must therefore be a y_2 whenever any
            // id has stored state.
            if (cta == null) {
                hidePosition = submission.b
                mediaPosition = submission.d
                hideOnReenter = false
            } else {
                mediaPosition = (second as y_2).x(cta.b)
                hidePosition = cta.a
                hideOnReenter = cta.c
            }
            // The t_2 keeps every field of the entry and adds the three resolved values. It is
            // passed to the output with the entry's id.
            globalAdsAttemptStats.f(
                submission.a_3,
                t_2(
                    submission.a_3,
                    submission.b,
                    submission.d,
                    submission.e,
                    submission.f,
                    hidePosition,
                    mediaPosition,
                    hideOnReenter,
                    submission.g,
                    submission.i,
                    submission.j,
                    submission.k
                )
            )
            // When e is set, a new x2.u_2 built from b, c and e is passed to the stored map's f
            // under the id. The next call then finds that state.
            if (submission.e) {
                (value as z0.m_2).f(
                    submission.a_3, x2.u_2(
                        submission.b, submission.c, submission.e
                    )
                )
            } else {
                val staticMap = value as z0.m_2
                // Otherwise a1.a_2.b looks up the id in the map's b and d. A found slot whose c
                // entry is not yet z0.n_2.a gets that marker, and the map's a flag is set. The
                // flag therefore changes only when a slot actually changes.
                val index = a1.a_2.b(staticMap.b, staticMap.d, submission.a_3)
                if (index >= 0 && staticMap.c[index] !== z0.n_2.a) {
                    staticMap.c[index] = z0.n_2.a
                    staticMap.a = true
                }
            }
        }
        // The result pairs the new map with the original input.
        return x2.e_2(globalAdsAttemptStats, first)
    }

    /** Reads an unsigned integer.  */
    fun readUnsignedInt(): Long {
        // getInt sign-extends, and the mask keeps only the low 32 bits to restore the unsigned
        // value. For example, bytes FF FF FF FE read as -2 and become 4294967294. The buffer
        // advances four bytes in big-endian order.
        return (value as ByteBuffer).getInt().toLong() and 4294967295L
    }

    /**
     * For example, a key named android.control.aeMode gets the option id
     * camera2.captureRequest.option.android.control.aeMode. The option is typed as Any and written
     * with optionValue through o on the a1_2 in value.
     */
    fun setCaptureRequestOption(key: CaptureRequest.Key<*>, optionValue: Any?) {
        val name = key.name
        val optionClass = Any::class.java
        val optionId = "camera2.captureRequest.option." + name
        val option = i0.c_2(optionClass, key, optionId)
        (value as a1_2).o(option, optionValue)
    }

    fun setProductList(productList: List<*>) {
        // Checks run before value is replaced. An empty list throws, and so do two or more
        // distinct product types among the b values. play_pass_subs is skipped when counting, so
        // types X and play_pass_subs pass, while X and Y fail.
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<Any?>()
        for (product in productList as List<x_2>) {
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // toList stores a new list, so later changes to the caller's list do not reach value.
        value = productList.toList()
    }

    fun advancePosition(amount: Int) {
        // Moves the position by amount, and a negative amount moves it back. Buffer.position
        // throws IllegalArgumentException when the new position is negative or beyond the limit.
        val buffer: ByteBuffer = value as ByteBuffer
        (buffer as Buffer).position(buffer.position() + amount)
    }

    final override fun createWebView(
        view: WebView
    ): WebViewProviderBoundaryInterface {
        // The factory in value creates the provider for the view. ao.a_2.m receives it with the
        // boundary interface class, and its result is cast to that interface.
        return ao.a_2.m(
            WebViewProviderBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    final override fun get(): nd.a_2 {
        // The clock comes from the provider held in value and may be null here.
        val orDeviceSuperClass: qd.a_2? = (value as dm.a_2).get() as qd.a_2?
        val schemasInDirectory = x7.e_2(15, null)
        val concreteBackendRegistration = c9.j_2(2)
        val multFileLoc = Collections.emptySet<Any>()
        concreteBackendRegistration.d = multFileLoc
        concreteBackendRegistration.b = 30000L
        concreteBackendRegistration.c = 86400000L
        val directorySchemas = concreteBackendRegistration.C()
        (schemasInDirectory.c as MutableMap<Any, Any>).put(
            fd.d_2.DEFAULT,
            directorySchemas
        )
        val nsRequest1 = c9.j_2(2)
        val xFilenameEntry = Collections.emptySet<Any>()
        nsRequest1.d = xFilenameEntry
        nsRequest1.b = 1000L
        nsRequest1.c = 86400000L
        val forFieldColumn = nsRequest1.C()
        (schemasInDirectory.c as MutableMap<Any, Any>).put(
            fd.d_2.HIGHEST,
            forFieldColumn
        )
        val memberFiles = c9.j_2(2)
        val localMsgIDEntry = Collections.emptySet<Any>()
        memberFiles.d = localMsgIDEntry
        memberFiles.b = 86400000L
        memberFiles.c = 86400000L
        val pairsFromSyntaxPaths = arrayOf(nd.d_2.DEVICE_IDLE)
        val unmodifiableSet = Collections.unmodifiableSet(HashSet(Arrays.asList(*pairsFromSyntaxPaths)))
        // For VERY_LOW only, this replaces the empty set assigned above with an unmodifiable set
        // holding DEVICE_IDLE.
        memberFiles.d = unmodifiableSet
        val orProviderUrlLoc = memberFiles.C()
        (schemasInDirectory.c as MutableMap<Any, Any>).put(
            fd.d_2.VERY_LOW,
            orProviderUrlLoc
        )
        schemasInDirectory.b = orDeviceSuperClass
        // The clock is stored before the check, but a null clock still throws before any result is
        // built.
        if (orDeviceSuperClass == null) {
            throw NullPointerException("missing required property: clock")
        }
        // Every fd.d_2 value needs an entry. With the three entries put here, this throws whenever
        // that enum has more than three values.
        if ((schemasInDirectory.c as MutableMap<Any, Any>).keys.size < fd.d_2.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        } else {
            val orProvider = schemasInDirectory.c as MutableMap<Any, Any>
            // The configured map passes to the result, and the builder gets a fresh empty map, so
            // the result's map is no longer reachable through schemasInDirectory.c.
            schemasInDirectory.c = HashMap<Any, Any>()
            val forClo = schemasInDirectory.b as qd.a_2
            return nd.a_2(forClo, orProvider)
        }
    }

    final override fun getStatics(): StaticsBoundaryInterface {
        return ao.a_2.m(
            StaticsBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    final override fun j(result: Any?) {
        val activity = value as ProxyBillingActivityV2
        val activityResult = result as ActivityResult
        val data = activityResult.data
        // The response code that zzb.zzf derives from the result data goes, with the data's
        // extras, to the ResultReceiver the launching intent carried, if there is one.
        val responseCode = zzb.zzf(data, "ProxyBillingActivityV2").responseCode
        val receiver = activity.intent.getParcelableExtra<ResultReceiver>("external_payment_dialog_result_receiver")
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = activityResult.resultCode
        // zzb.zzk logs only when the activity result is not RESULT_OK (-1) or the response code is
        // not 0. finish runs on every path.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                String.format(
                    "External offer dialog finished with resultCode: %s and billing's responseCode: %s",
                    Integer.valueOf(resultCode), Integer.valueOf(responseCode)
                )
            )
        }
        activity.finish()
    }

    /**
     * value must be a CompletableDeferred. Once it has been completed, complete returns false, so
     * a second call leaves the first result in place.
     */
    final override fun k(result: com.android.billingclient.api.k_2, purchases: List<Purchase>) {
        (value as CompletableDeferred<Any?>).complete(
            com.android.billingclient.api.v_2(
                result,
                purchases
            )
        )
    }

    final override fun l(): i0_2 {
        return value as i0_2
    }

    final override fun n(item: s.o_2, menuItem: MenuItem): Boolean {
        // The listener is read from field f of the i9.g_2 in value. With no listener, the click is
        // reported as unhandled.
        val listener =
            (value as i9.g_2).f as m2_2?
        return listener?.onMenuItemClick(menuItem) ?: false
    }

    final override fun o() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with error cast to Throwable, so error must be a
     * Throwable or null for them. Other codes log at debug, and codes not listed, such as 9, log
     * messageId as initialized. Every code is then set as the result code of the
     * ProfileInstallReceiver in value.
     */
    final override fun p(resultCode: Int, error: Any?) {
        var messageId = ""
        when (resultCode) {
            1 -> {
                messageId = "RESULT_INSTALL_SUCCESS"
            }
            2 -> {
                messageId = "RESULT_ALREADY_INSTALLED"
            }
            3 -> {
                messageId = "RESULT_UNSUPPORTED_ART_VERSION"
            }
            4 -> {
                messageId = "RESULT_NOT_WRITABLE"
            }
            5 -> {
                messageId = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            6 -> {
                messageId = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            7 -> {
                messageId = "RESULT_IO_EXCEPTION"
            }
            8 -> {
                messageId = "RESULT_PARSE_EXCEPTION"
            }
            10 -> {
                messageId = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            11 -> {
                messageId = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", messageId, error as Throwable?)
        } else {
            Log.d("ProfileInstaller", messageId)
        }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    final override fun q(item: s.o_2) {}

    final override fun t(): Array<String> {
        return (value as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Only kind 14 prints the ContentInfoCompat form. Every other kind uses the inherited
     * toString.
     */
    final override fun toString(): String {
        return when (kind) {
            14 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Volatile, so a write made on one thread is visible to reads on others.
         */
        @JvmField
        @Volatile
        var instance: CompatHolder? = null

        // Chooses the most matching font for given parameters.
        @JvmStatic
        fun pickClosest(
            fonts: Array<out Any?>,
            style: Int,
            scorer: o4.o_2
        ): Any? {
            // Style bit 1 picks weight 700 over 400, and bit 2 asks for italic. The score is twice
            // the weight distance plus 1 for an italic mismatch, so weight dominates. For style 3
            // (700, italic), an upright 700 font scores 1 and an italic 600 scores 200. Only a
            // strictly lower score replaces the current pick, so ties keep the earlier font. An
            // empty array returns null.
            val targetWeight = if ((style and 1) == 0) 400 else 700
            val targetItalic = (style and 2) != 0

            var bestFont: Any? = null
            var bestScore = Int.MAX_VALUE
            for (font in fonts) {
                val score = abs(scorer.b(font) - targetWeight) * 2 +
                        if (scorer.c(font) == targetItalic) 0 else 1
                if (bestFont == null || bestScore > score) {
                    bestFont = font
                    bestScore = score
                }
            }
            return bestFont
        }

        /**
         * Returns the dynamic ranges supported by the camera, or the default when none are reported.
         * @param characteristics the [b0.q_2] which holds static camera information.
         */
        @JvmStatic
        fun fromCharacteristics(characteristics: b0.q_2): CompatHolder {
            // A kind 5 holder wrapping the profiles is returned only on API 33 or later when the
            // camera reports profiles. Every other case returns the shared c0.d_2.a.
            if (Build.VERSION.SDK_INT >= 33) {
                val profiles: DynamicRangeProfiles? =
                    characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    sj.u_2.u(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        Build.VERSION.SDK_INT >= 33
                    )
                    return CompatHolder(
                        c0.c_2(profiles),
                        5
                    )
                }
            }
            return c0.d_2.a
        }

        /**
         * Used only by the capacity constructor. Numbers not listed, such as 10, 14, 18, 24 or 28,
         * fall through to an empty HashSet.
         */
        private fun initialValue(capacity: Int): Any? {
            return when (capacity) {
                2 -> ArrayDeque<Any?>()
                12 -> z0.m_2(null)
                13 -> ConcurrentHashMap<Any?, Any?>()
                6 -> d0.k_2.a.L(o_2::class.java) as o_2
                7 -> d0.k_2.a.L(d0.m_2::class.java) as d0.m_2
                26 -> {
                    // Reads the SDK's static state before the initialization check.
                    val loggingBehaviors = k_2.a
                    s0.e_2.J()
                    // For kind 26, value becomes the SharedPreferences obtained from k_2.h with
                    // mode 0 (MODE_PRIVATE).
                    k_2.h.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                }
                27 -> Bundle()
                19 -> HashMap<Any?, Any?>()
                11 -> a1_2.j()
                else -> HashSet<Any?>()
            }
        }
    }
}
