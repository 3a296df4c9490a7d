/*
 * One class serves as the callback for five interfaces. Each overridden method casts host and the
 * three captured fields to the types its own caller stored there. The billing callback filters
 * product details to one id and reports them to a listener. apply runs a raw query into a metrics
 * report, and onValue fulfils a first-user task once, then queues later users. get writes a local
 * batch and saves overlays, and attachCompleter swaps a session's surfaces and installs its
 * completer.
 */
@file:Suppress("UNCHECKED_CAST")

package billing

import com.android.billingclient.api.a
import com.android.billingclient.api.c
import android.database.sqlite.SQLiteDatabase
import auth.UserInfo
import callbacks.SessionCallback
import checks.Checks
import client.DataClient
import collections.CollectionUtils
import com.pelririx.android.stats.logging.logd
import com.pelririx.android.stats.logging.loge
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import concurrency.TaskQueue
import concurrency.ValueListener
import concurrency.ValueSupplier
import core.Ordinals
import core.SessionController
import app.dispatch2.DispatchRunnable
import app.log.ErrorMessageProvider
import eventstore.LocalEventStore
import eventstore.StoreFunction
import functions.CursorReader
import futures.CompleterResolver
import futures.ResultCompleter
import handles.SessionHandle
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import local.DocumentStore
import local.DocumentsView
import local.OverlaidEntry
import local.OverlayStore
import local.WriteResult
import metrics.MetricsBuilder
import model.DocumentId
import model.FieldMap
import model.FieldRef
import model.ReadableDocument
import model.StoredDocument
import model.Version
import mutation.ChangeBatch
import mutation.Condition
import mutation.DocumentChange
import mutation.FieldEdit
import mutation.FieldSet
import mutation.PatchChange
import org.json.JSONObject
import reports.MetricsReport
import session.CallbackHolder
import shared.StateChecks
import shared.ValueMessage
import surface.ClosedSurfaceException
import surface.ManagedSurface
import app.text.regex.StringUtils
import billing.PurchaseLogMessage2 as ProductListLogMessage

// One callback object for several interfaces; which captured values the four fields hold
// depends on the interface method that is used.
class PurchaseTask(
    val host: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : com.android.billingclient.api.s_2, CompleterResolver, StoreFunction, ValueListener, ValueSupplier {

    /**
     * Stores mutations in first and keys in second, which is the order get reads them back.
     */
    constructor(localStore: DocumentStore, keys: HashSet<*>, mutations: List<*>, localWriteTime: Timestamp) :
        this(localStore, mutations, keys, localWriteTime)

    // product details
    override fun a(
        billingResult: com.android.billingclient.api.k_2,
        list: MutableList<com.android.billingclient.api.r_2>
    ) {
        // host is fetchProductDetails' listener, first an empty JSON list it fills, second a
        // holder for the matching details, and third the wanted product id.
        val onCompleteListener = host as Function2<List<JSONObject>?, com.android.billingclient.api.r_2?, Unit>
        val listOfProductsJson = first as MutableList<JSONObject>
        val validProductDetails = second as Ref.ObjectRef<com.android.billingclient.api.r_2?>
        val productId = third as String
        if (billingResult.a == 0) {
            for (productDetails in list) {
                // The log line is emitted once per returned entry, not once per call.
                logd { ProductListLogMessage(1, list).invoke() }
                // When several entries share the id, the last one wins.
                if (productDetails.c == productId) {
                    validProductDetails.element = productDetails
                }
                try {
                    // the parsed JSON is cut out of the text form of the product details
                    val text = productDetails.toString()
                    val json = StringUtils.replace(
                        StringUtils.substringBefore(StringUtils.substringAfter(text, "', parsedJson="), ", productId='"),
                        "\u00a0",
                        ""
                    )
                    val jsonObject = JSONObject(json)
                    // Only JSON whose own productId equals the wanted id is collected.
                    if (jsonObject.getString("productId") == productId) {
                        listOfProductsJson.add(jsonObject)
                    }
                } catch (e: Exception) {
                    // A parse failure skips this entry; other entries are still processed.
                    loge(e, ErrorMessageProvider(e, 3))
                }
            }
            // With no matches the listener receives an empty list and null details.
            onCompleteListener.invoke(CollectionUtils.toList(listOfProductsJson), validProductDetails.element)
        } else {
            // Any nonzero response code answers with two nulls.
            onCompleteListener.invoke(null, null)
        }
    }

    override fun apply(o: Any?): Any? {
        // o must be the open SQLiteDatabase; the query runs with no arguments and each row is read
        // into builder, using metricsByName.
        val eventStore = host as LocalEventStore
        val query = third as String
        val metricsByName = first as Map<*, *>
        val builder = second as MetricsBuilder
        val database = o as SQLiteDatabase
        return LocalEventStore.withCursor(
            database.rawQuery(query, arrayOf<String>()),
            CursorReader(eventStore, metricsByName, builder, 8)
        ) as MetricsReport
    }

    override fun onValue(user: UserInfo) {
        val client = host as DataClient
        val initialized = first as AtomicBoolean
        val firstUser = second as TaskCompletionSource<UserInfo>
        val queue = third as TaskQueue
        // compareAndSet lets only the first delivered user resolve firstUser; checkState throws if
        // that task was already completed elsewhere.
        if (initialized.compareAndSet(false, true)) {
            Checks.checkState(!firstUser.task.isComplete, "Already fulfilled first user task")
            firstUser.setResult(user)
        } else {
            // Every later user is handed to the queue instead.
            queue.enqueue(DispatchRunnable(24, client, user))
        }
    }

    override fun get(): Any {
        val localStore = host as DocumentStore
        val keys = second as Set<DocumentId>
        val mutations = first as List<DocumentChange>
        val localWriteTime = third as Timestamp
        // Loads the stored remote documents for all keys; every mutation key must be among them,
        // or the later !! lookups throw.
        val remoteDocs: Map<DocumentId, StoredDocument> = localStore.remoteDocuments.getAll(keys)
        val docsWithoutRemoteVersion = HashSet<DocumentId>()
        for (entry in remoteDocs.entries) {
            // Keys whose document type matches ordinal 1 are remembered; their mutated-field mask
            // is dropped later.
            if (Ordinals.matches(entry.value.type, 1)) {
                docsWithoutRemoteVersion.add(entry.key)
            }
        }
        val documentsView: DocumentsView = localStore.documentsView
        val overlays = HashMap<DocumentId, Any?>()
        documentsView.populateOverlays(remoteDocs.keys, overlays)
        // Views combine remote documents with existing overlays; each entry also carries the
        // fields already changed.
        val overlayedDocs: HashMap<DocumentId, OverlaidEntry> =
            documentsView.computeViews(remoteDocs, overlays, HashSet<DocumentId>())
        val baseMutations = ArrayList<DocumentChange>()
        for (mutation in mutations) {
            val baseDocument: ReadableDocument = overlayedDocs[mutation.key]!!.document
            var baseObject: FieldMap? = null
            for (edit in mutation.transforms as List<FieldEdit>) {
                val fieldPath: FieldRef = edit.field
                val existingValue: ValueMessage? = (baseDocument as StoredDocument).data.get(fieldPath)
                // A transform with no base value adds nothing. A mutation gets a base patch only
                // if at least one of its transforms yields one.
                val coercedValue: ValueMessage? = edit.operation.baseValue(existingValue)
                if (coercedValue != null) {
                    if (baseObject == null) {
                        baseObject = FieldMap()
                    }
                    baseObject.set(edit.field, coercedValue)
                }
            }
            if (baseObject != null) {
                // The patch mask lists exactly the fields that received base values, so the patch
                // touches no others.
                val mask: FieldSet = FieldMap.extractMask(baseObject.toProto().mapValue())
                val precondition = Condition(null, true)
                val key = mutation.key
                baseMutations.add(PatchChange(key, baseObject, mask, precondition))
            }
        }
        // The batch holds both the base patches and the original mutations, all at localWriteTime.
        val batch: ChangeBatch = localStore.mutationQueue.addBatch(localWriteTime, baseMutations, mutations)
        val overlaysByKey = HashMap<DocumentId, DocumentChange>()
        for (key in batch.keys()) {
            val document = overlayedDocs[key]!!.document as StoredDocument
            // Applying the batch to the overlaid document returns the fields it changed, building
            // on the fields changed before.
            var mutatedFields: FieldSet? = batch.applyTo(document, overlayedDocs[key]!!.changedFields)
            if (docsWithoutRemoteVersion.contains(key)) {
                mutatedFields = null
            }
            // A null overlay means nothing is stored for this key.
            val overlay = DocumentChange.overlayFor(document, mutatedFields)
            if (overlay != null) {
                overlaysByKey[key] = overlay
            }
            // Documents whose type still matches ordinal 1 after applying are marked missing with
            // no version.
            if (Ordinals.matches(document.type, 1)) {
                document.markMissing(Version.NONE)
            }
        }
        val overlayStore: OverlayStore = localStore.overlayCache
        val batchId = batch.batchId
        // Overlays are saved under the new batch id, which is returned with the overlaid
        // documents.
        overlayStore.saveOverlays(batchId, overlaysByKey)
        return WriteResult.of(batchId, overlayedDocs)
    }

    override fun attachCompleter(completer: ResultCompleter): Any {
        val session = host as SessionController
        val surfaces = first as List<ManagedSurface>
        val callbackHolder = second as CallbackHolder
        val handle = third as SessionHandle
        // Previously configured surfaces are released and cleared before the new ones are
        // acquired.
        synchronized(session.lock) {
            synchronized(session.lock) {
                synchronized(session.lock) {
                    val configured = session.configuredSurfaces
                    if (configured != null) {
                        for (surface in configured) {
                            (surface as ManagedSurface).release()
                        }
                        session.configuredSurfaces = null
                    }
                }
                // Surfaces are acquired in list order. If the third of three is closed, index is
                // 2, so surfaces 1 and 0 are released and the exception is rethrown, leaving
                // configuredSurfaces null.
                if (!surfaces.isEmpty()) {
                    var index = 0
                    try {
                        do {
                            surfaces[index].acquire()
                            index++
                        } while (index < surfaces.size)
                    } catch (e: ClosedSurfaceException) {
                        // release the surfaces acquired so far before rethrowing
                        for (i in index - 1 downTo 0) {
                            surfaces[i].release()
                        }
                        throw e
                    }
                }
                // Set only once every surface has been acquired.
                session.configuredSurfaces = surfaces
            }
            // A second call finds a completer already set and fails this check.
            StateChecks.require("The openCaptureSessionCompleter can only set once!", session.sessionCompleter == null)
            session.sessionCompleter = completer
            (callbackHolder.callback as SessionCallback).dispatch(handle)
            // Returns a label naming the session.
            return "openCaptureSession[session=$session]"
        }
    }
}
