package app.dispatch2;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;

import androidx.health.platform.client.impl.ipc.internal.DefaultExecutionTracker;
import androidx.health.platform.client.impl.permission.token.PermissionTokenManager;
import androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback;
import androidx.room.InvalidationTracker;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.ralvotia.calory.model.caloryLog.CaloryLog;
import com.ralvotia.calory.utils.CaloryApplication;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import auth.UserIdentity;
import collections.PersistentSortedSet;
import app.calory.util.CaloryUtils;
import components.LazyProvider;
import components.LazyProviderSet;
import concurrent.ResultFuture;
import app.data.CaloryDatabaseHelper;
import app.data.CaloryLogDb;
import app.data.MacroDao;
import errors.DatabaseException;
import errors.ErrorCode;
import executors.ScheduledResultFuture;
import executors.ThreadSettings;
import firestore.DatabaseClient;
import firestore.StopObserverFragment;
import firestore.StopObserverSupportFragment;
import firestore.SyncManager;
import fonts.FontCallback;
import foreground.ForegroundInfoRequest;
import futures.TrackedTask;
import futurestate.CancelledState;
import handlers.AsyncHandlers;
import holders.FutureHolder;
import inject.ProviderHandler;
import inject.ValueProvider;
import listeners.StateListener;
import local.KeyReference;
import local.LocalCache;
import local.StartupStep;
import local.TargetRecord;
import local.ViewChanges;
import app.billing.MacroUtils;
import marshal.AsciiMarshaller;
import model.ResourceKey;
import model.VersionStamp;
import mutations.WriteBatch;
import mutations.WriteOperation;
import remote.BaseStream;
import remote.RemoteApi;
import remote.RemoteSync;
import remote.StreamState;
import results.RetryResult;
import rpc.CallStatus;
import rpc.HeaderKey;
import rpc.Headers;
import scheduling.WorkTimeouts;
import shared.ReferenceIndex;
import shared.StreamCallbacks;
import strictmode.PolicyViolation;
import trackers.StateTracker;
import unnamed.MacroType;
import util.Checks;
import work.WorkLauncher;
import work.WorkRunner;
import work.WorkToken;

/**
 * Runs one task chosen by taskType; payload and target are cast to whatever that case expects, so
 * a mismatched pair fails with ClassCastException only when run. Any taskType without its own
 * case, such as 2 or 19, falls to the header-logging default.
 */
public final class DispatchRunnable implements Runnable {
    public final int taskType;
    public final Object payload;
    public final Object target;

    public DispatchRunnable(int taskType, Object payload, Object target) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                SparseArrayDispatcher.dispatch((SparseArrayTarget) this.payload, (LongSparseArray) this.target);
                return;
            }
            case 1: {
                ((FontCallback) this.payload).onTypefaceReady((Typeface) this.target);
                return;
            }
            case 3: {
                String fragmentName = (String) this.payload;
                PolicyViolation violation = (PolicyViolation) this.target;
                // Logged first so the fragment name is recorded; rethrowing the violation then
                // crashes the thread, as PENALTY_DEATH requires.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            }
            case 4: {
                DefaultExecutionTracker.a((DefaultExecutionTracker) this.payload, (TrackedTask) this.target);
                return;
            }
            case 5: {
                androidx.health.platform.client.impl.sdkservice.a_2 service = (androidx.health.platform.client.impl.sdkservice.a_2) this.payload;
                IGetPermissionTokenCallback callback = (IGetPermissionTokenCallback) this.target;
                try {
                    String currentToken = PermissionTokenManager.getCurrentToken(service.a);
                    // A null token is passed to the callback as an empty string.
                    callback.onSuccess(currentToken == null ? "" : currentToken);
                } catch (RemoteException exception) {
                    // On RemoteException the failure is only logged; the callback gets nothing.
                    Log.e("a", String.format("HealthDataSdkService#getPermissionToken failed: %s", exception.getMessage()));
                }
                return;
            }
            case 6: {
                Context context = (Context) this.target;
                // On API 28 and later the handler is built by AsyncHandlers.createAsync; older
                // versions get a plain main-looper handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Wait 5 seconds plus a random extra of up to one second
                int delay = new Random().nextInt(Math.max(1000, 1));
                // Total delay is 5000 to 5999 ms; for example, a draw of 250 gives 5250 ms.
                handler.postDelayed(new androidx.appcompat.app.n_2(context, 1), delay + 5000);
                return;
            }
            case 7: {
                androidx.room.s_2 client = (androidx.room.s_2) this.payload;
                String[] tables = (String[]) this.target;
                InvalidationTracker invalidationTracker = client.b;
                String[] tableNames = Arrays.copyOf(tables, tables.length);
                synchronized (invalidationTracker.j) {
                    Iterator iterator = invalidationTracker.j.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        androidx.room.p_2 observer = (androidx.room.p_2) entry.getKey();
                        androidx.room.n_2 wrapper = (androidx.room.n_2) entry.getValue();
                    }
                }
                return;
            }
            case 8: {
                Runnable command = (Runnable) this.payload;
                androidx.appcompat.app.q_2 executor = (androidx.appcompat.app.q_2) this.target;
                try {
                    // executor.a() runs even when the command throws; the exception still
                    // propagates after it.
                    command.run();
                } finally {
                    executor.a();
                }
                return;
            }
            case 9: {
                WorkRunner runner = (WorkRunner) this.payload;
                Future future = (ListenableFuture) this.target;
                // A cancelled result future is passed on to the target future, with interruption.
                if (runner.resultFuture.a instanceof CancelledState) {
                    future.cancel(true);
                }
                return;
            }
            case 10: {
                WorkTimeouts timeouts = (WorkTimeouts) this.payload;
                WorkToken token = (WorkToken) this.target;
                ((WorkLauncher) timeouts.launcher).stopWork(token, 3);
                return;
            }
            case 11: {
                List listenersList = (List) this.payload;
                StateTracker tracker = (StateTracker) this.target;
                // currentState is read again for each listener, so a state change during the loop
                // reaches later listeners.
                for (StateListener listener : (List<StateListener>) listenersList) {
                    listener.onStateChanged(tracker.currentState);
                }
                return;
            }
            case 12: {
                ForegroundInfoRequest request = (ForegroundInfoRequest) this.payload;
                SettableFuture future = (SettableFuture) this.target;
                // Foreground info is requested only while the request's future is live; otherwise
                // the target is cancelled.
                if (!(request.future.a instanceof CancelledState)) {
                    future.k(request.worker.getForegroundInfoAsync());
                } else {
                    future.cancel(true);
                }
                return;
            }
            case 13: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.payload;
                ListenableFuture innerFuture = (ListenableFuture) this.target;
                // Decided under worker.b so the flag and the result future are read and set
                // together; when worker.c is set the result is a retry instead of the inner
                // future.
                synchronized (worker.b) {
                    if (worker.c) {
                        SettableFuture future = worker.d;
                        future.i(new RetryResult());
                    } else {
                        worker.d.k(innerFuture);
                    }
                }
                return;
            }
            case 14: {
                CaloryApplication appData = (CaloryApplication) this.payload;
                MacroType macro = (MacroType) this.target;
                ArrayList macroInformation = MacroDao.getMacroInformation(appData);
                SQLiteDatabase queryDatabase = appData.getDatabaseHelper().getWritableDatabase();
                CaloryDatabaseHelper caloryDatabaseHelper = appData.getDatabaseHelper();
                String today = CaloryUtils.getTodayDate();
                StringBuilder query = new StringBuilder();
                query.append("SELECT * from ");
                query.append(caloryDatabaseHelper.logTable);
                // Only today's rows with the deleted flag at 0 are picked up.
                query.append(" WHERE  ");
                query.append(caloryDatabaseHelper.dateColumn);
                query.append(" = '");
                query.append(today);
                query.append("' AND ");
                query.append(caloryDatabaseHelper.isDeletedColumn);
                query.append(" = 0");
                ArrayList logs = CaloryLogDb.queryLogs(queryDatabase, caloryDatabaseHelper, query.toString());
                // One value is computed before the loop and written to every one of today's logs.
                double macroValue = MacroUtils.calculateMacroValue(macroInformation, macro);
                SQLiteDatabase database = appData.getDatabaseHelper().getWritableDatabase();
                CaloryDatabaseHelper helper = appData.getDatabaseHelper();
                database.beginTransaction();
                try {
                    // The same ContentValues is reused for every row; each pass puts the same keys
                    // again, so the earlier values are replaced.
                    ContentValues values = new ContentValues();
                    for (CaloryLog log : (ArrayList<CaloryLog>) logs) {
                        // Ordinals without a case, such as 11, set no macro column; the row still
                        // gets a new timestamp and the sync flag.
                        switch (macro.ordinal()) {
                            case 16: {
                                values.put(helper.macroColumn16, Double.valueOf(macroValue));
                                break;
                            }
                            case 15: {
                                values.put(helper.macroColumn15, Double.valueOf(macroValue));
                                break;
                            }
                            case 14: {
                                values.put(helper.macroColumn14, Double.valueOf(macroValue));
                                break;
                            }
                            case 13: {
                                values.put(helper.macroColumn13, Double.valueOf(macroValue));
                                break;
                            }
                            case 12: {
                                values.put(helper.macroColumn12, Double.valueOf(macroValue));
                                break;
                            }
                            case 10: {
                                values.put(helper.macroColumn10, Double.valueOf(macroValue));
                                break;
                            }
                            case 9: {
                                values.put(helper.macroColumn9, Double.valueOf(macroValue));
                                break;
                            }
                            case 8: {
                                values.put(helper.macroColumn8, Double.valueOf(macroValue));
                                break;
                            }
                            case 7: {
                                values.put(helper.macroColumn7, Double.valueOf(macroValue));
                                break;
                            }
                            case 6: {
                                values.put(helper.macroColumn6, Double.valueOf(macroValue));
                                break;
                            }
                            case 5: {
                                values.put(helper.macroColumn5, Double.valueOf(macroValue));
                                break;
                            }
                            case 4: {
                                values.put(helper.macroColumn4, Double.valueOf(macroValue));
                                break;
                            }
                            case 3: {
                                values.put(helper.macroColumn3, Double.valueOf(macroValue));
                                break;
                            }
                            case 2: {
                                values.put(helper.macroColumn2, Double.valueOf(macroValue));
                                break;
                            }
                            case 1: {
                                values.put(helper.macroColumn1, Double.valueOf(macroValue));
                                break;
                            }
                            case 0: {
                                values.put(helper.macroColumn0, Double.valueOf(macroValue));
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        values.put(helper.updatedAtColumn, CaloryUtils.getCurrentTimestamp());
                        values.put(helper.syncColumn, 1);
                        database.update(helper.logTable, values, helper.uniqueIdColumn + " = ?", new String[]{log.getUniqueId()});
                    }
                    // Any exception skips this line, so endTransaction rolls back every update
                    // made so far in the loop.
                    database.setTransactionSuccessful();
                } catch (Exception exception) {
                } finally {
                    database.endTransaction();
                }
                return;
            }
            case 15: {
                JobService service = (JobInfoSchedulerService) this.payload;
                JobParameters parameters = (JobParameters) this.target;
                // Passing false tells JobScheduler the job is finished and must not be
                // rescheduled.
                service.jobFinished(parameters, false);
                return;
            }
            case 16: {
                com.google.android.material.datepicker.h_2 formatWatcher = (com.google.android.material.datepicker.h_2) this.payload;
                String pattern = (String) this.target;
                TextInputLayout textInputLayout = formatWatcher.a;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                String useFormatTemplate = context.getString(R.string.mtrl_picker_invalid_format_use);
                // Spaces become no-break spaces so the pattern and the example each stay on one
                // line in the error text.
                String useFormat = String.format(useFormatTemplate, pattern.replace(' ', '\u00a0'));
                String exampleTemplate = context.getString(R.string.mtrl_picker_invalid_format_example);
                Date date = new Date(com.google.android.material.datepicker.h0_2.f().getTimeInMillis());
                String example = formatWatcher.c.format(date).replace(' ', '\u00a0');
                // The error text is three lines: invalid format, the expected pattern, and an
                // example built from the current date.
                textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n" + String.format(exampleTemplate, example));
                formatWatcher.a();
                return;
            }
            case 17: {
                LazyProvider provider = (LazyProvider) this.payload;
                ValueProvider newProvider = (ValueProvider) this.target;
                // The check runs outside the lock; once a delegate other than EMPTY is set, any
                // later call throws.
                if (provider.delegate != LazyProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler handler;
                // The handler is taken and cleared under the lock, but invoked outside it.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = newProvider;
                }
                handler.handle(newProvider);
                return;
            }
            case 18: {
                LazyProviderSet providerSet = (LazyProviderSet) this.payload;
                ValueProvider provider = (ValueProvider) this.target;
                synchronized (providerSet) {
                    // While values is null the provider is queued for later; afterwards its value
                    // is fetched at once and added, all under the set's lock.
                    if (providerSet.values == null) {
                        providerSet.providers.add(provider);
                    } else {
                        providerSet.values.add(provider.get());
                    }
                }
                return;
            }
            case 20: {
                ThreadSettings settings = (ThreadSettings) this.payload;
                Runnable runnable = (Runnable) this.target;
                // Priority and policy apply to the calling thread and stay in place after the
                // runnable finishes; a null policy leaves the current one.
                android.os.Process.setThreadPriority(settings.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 21: {
                Callable callable = (Callable) this.payload;
                FutureHolder holder = (FutureHolder) this.target;
                // Any Exception from the call completes the future exceptionally; an Error escapes
                // and leaves the future unset.
                try {
                    Object result = callable.call();
                    ResultFuture future = (ScheduledResultFuture) holder.future;
                    future.set(result);
                } catch (Exception exception) {
                    ResultFuture future = (ScheduledResultFuture) holder.future;
                    future.setException(exception);
                }
                return;
            }
            case 22: {
                Activity activity = (Activity) this.payload;
                Runnable callback = (Runnable) this.target;
                StopObserverFragment fragment = (StopObserverFragment) Checks.castFragment(StopObserverFragment.class,
                        activity.getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment"),
                        "FirestoreOnStopObserverFragment");
                // An existing observer is reused unless it is missing or being removed.
                if (fragment == null || fragment.isRemoving()) {
                    fragment = new StopObserverFragment();
                    // commitAllowingStateLoss lets this run after state has been saved;
                    // executePendingTransactions adds the fragment at once, so a second call finds
                    // it by tag.
                    activity.getFragmentManager().beginTransaction().add(fragment, "FirestoreOnStopObserverFragment")
                            .commitAllowingStateLoss();
                    activity.getFragmentManager().executePendingTransactions();
                }
                com.android.billingclient.api.p_2 callbacks = fragment.callbacks;
                // Callbacks are added under the list's own lock.
                synchronized (callbacks) {
                    callbacks.a.add(callback);
                }
                return;
            }
            case 23: {
                androidx.fragment.app.b0_2 activity = (androidx.fragment.app.b0_2) this.payload;
                Runnable callback = (Runnable) this.target;
                // Same as the case above, for the support fragment manager.
                StopObserverSupportFragment fragment = (StopObserverSupportFragment) Checks.castFragment(StopObserverSupportFragment.class,
                        activity.y0.p().C("FirestoreOnStopObserverSupportFragment"),
                        "FirestoreOnStopObserverSupportFragment");
                if (fragment == null || fragment.r0) {
                    fragment = new StopObserverSupportFragment();
                    androidx.fragment.app.m_2 host = activity.y0;
                    androidx.fragment.app.n0_2 fragmentManager = host.p();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                    transaction.f(0, fragment, "FirestoreOnStopObserverSupportFragment", 1);
                    transaction.d(true);
                    androidx.fragment.app.n0_2 manager = host.p();
                    // The transaction is executed at once so a later lookup by tag finds the new
                    // fragment.
                    manager.y(true);
                    manager.D();
                }
                com.android.billingclient.api.p_2 callbacks = fragment.callbacks;
                synchronized (callbacks) {
                    callbacks.a.add(callback);
                }
                return;
            }
            case 24: {
                DatabaseClient client = (DatabaseClient) this.payload;
                UserIdentity user = (UserIdentity) this.target;
                // The sync engine must exist before a credential change can be handled.
                Checks.hardAssert(client.syncEngine != null, "SyncEngine not yet initialized");
                androidx.camera.extensions.internal.sessionprocessor.d_2.w(1, "FirestoreClient",
                        "Credential changed. Current user: %s", user.uid);
                SyncManager syncEngine = client.syncEngine;
                // Compared before currentUser is overwritten; the local switch only happens on a
                // real change, but enabled streams restart for any new credential.
                boolean userChanged = !syncEngine.currentUser.equals(user);
                syncEngine.currentUser = user;
                if (userChanged) {
                    // Each waiting task fails with CANCELLED before the map is cleared, so no
                    // caller is left waiting after the user switch.
                    HashMap pendingWriteTasks = syncEngine.pendingWriteTasks;
                    Iterator iterator = pendingWriteTasks.entrySet().iterator();
                    while (iterator.hasNext()) {
                        for (TaskCompletionSource source : (List<TaskCompletionSource>) ((Map.Entry) iterator.next())
                                .getValue()) {
                            source.setException(new DatabaseException("'waitForPendingWrites' task is cancelled due to User change.",
                                    ErrorCode.CANCELLED));
                        }
                    }
                    pendingWriteTasks.clear();
                    LocalCache localStore = syncEngine.localStore;
                    // The old user's batches must be read before switchUser, and the new ones only
                    // after both startup steps have run, or one side's pending writes would be
                    // missed.
                    List oldBatches = localStore.mutationQueue.getAllBatches();
                    localStore.switchUser(user);
                    StartupStep indexStep = new StartupStep(localStore, 0);
                    localStore.persistence.runTask("Start IndexManager", indexStep);
                    StartupStep mutationStep = new StartupStep(localStore, 1);
                    localStore.persistence.runTask("Start MutationQueue", mutationStep);
                    List newBatches = localStore.mutationQueue.getAllBatches();
                    // Collect the keys touched by the batches of both users
                    PersistentSortedSet changedKeys = ResourceKey.EMPTY_KEY_SET;
                    for (Iterator batchLists = Arrays.asList(new List[]{oldBatches, newBatches}).iterator(); batchLists.hasNext();) {
                        List batches = (List) batchLists.next();
                        Iterator batchIterator = batches.iterator();
                        while (batchIterator.hasNext()) {
                            for (WriteOperation operation : (List<WriteOperation>) ((WriteBatch) batchIterator.next()).operations) {
                                changedKeys = changedKeys.insert(operation.key);
                            }
                        }
                    }
                    syncEngine.emitChanges(localStore.documentsView.getDocuments(changedKeys), null);
                }
                RemoteSync remoteStore = syncEngine.remoteStore;
                if (remoteStore.enabled) {
                    androidx.camera.extensions.internal.sessionprocessor.d_2.w(1, "RemoteStore",
                            "Restarting streams for new credential.");
                    remoteStore.restartStreams();
                }
                return;
            }
            case 25: {
                LocalCache localStore = (LocalCache) this.payload;
                List changes = (List) this.target;
                for (ViewChanges viewChanges : (List<ViewChanges>) changes) {
                    int targetId = viewChanges.targetId;
                    ReferenceIndex references = localStore.referenceIndex;
                    PersistentSortedSet addedKeys = viewChanges.addedKeys;
                    Iterator addedIterator = addedKeys.iterator();
                    while (addedIterator.hasNext()) {
                        ResourceKey key = (ResourceKey) addedIterator.next();
                        KeyReference reference = new KeyReference(targetId, key);
                        // Both sets are persistent, so each insert returns a new set that has to
                        // be stored back; byKey and byTarget must always hold the same pairs.
                        references.byKey = ((PersistentSortedSet) references.byKey).insert(reference);
                        references.byTarget = ((PersistentSortedSet) references.byTarget).insert(reference);
                    }
                    PersistentSortedSet removedKeys = viewChanges.removedKeys;
                    Iterator removedIterator = removedKeys.iterator();
                    // The reference delegate is told about every removed key first, and only then
                    // are the pairs unlinked from both indexes.
                    while (removedIterator.hasNext()) {
                        ResourceKey key = (ResourceKey) removedIterator.next();
                        localStore.persistence.referenceDelegate().removeReference(key);
                    }
                    Iterator unlinkIterator = removedKeys.iterator();
                    while (unlinkIterator.hasNext()) {
                        ResourceKey key = (ResourceKey) unlinkIterator.next();
                        KeyReference reference = new KeyReference(targetId, key);
                        references.byKey = ((PersistentSortedSet) references.byKey).remove(reference);
                        references.byTarget = ((PersistentSortedSet) references.byTarget).remove(reference);
                    }
                    // Only results not served from cache move the limbo-free version up to the
                    // target's snapshot version; an unknown target id fails the assertion.
                    if (!viewChanges.fromCache) {
                        SparseArray targetDataById = localStore.targetDataById;
                        TargetRecord oldRecord = (TargetRecord) targetDataById.get(targetId);
                        Checks.hardAssert(oldRecord != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        VersionStamp snapshotVersion = oldRecord.snapshotVersion;
                        TargetRecord newRecord = new TargetRecord(oldRecord.target, oldRecord.targetId, oldRecord.sequenceNumber,
                                oldRecord.purpose, snapshotVersion, snapshotVersion, oldRecord.resumeToken, oldRecord.expectedCount);
                        targetDataById.put(targetId, newRecord);
                        // The new record is always kept in memory, but written to the target cache
                        // only when shouldPersist allows it.
                        if (LocalCache.shouldPersist(oldRecord, newRecord, null)) {
                            localStore.targetCache.updateTarget(newRecord);
                        }
                    }
                }
                return;
            }
            case 26: {
                LocalCache localStore = (LocalCache) this.payload;
                com.google.protobuf.m_2 streamToken = (com.google.protobuf.m_2) this.target;
                localStore.mutationQueue.setStreamToken(streamToken);
                return;
            }
            case 27: {
                StreamCallbacks callbacks = (StreamCallbacks) this.payload;
                CallStatus status = (CallStatus) this.target;
                if (status.isOk()) {
                    // An OK close is logged at level 1, any other status at level 2.
                    androidx.camera.extensions.internal.sessionprocessor.d_2.w(1,
                            ((BaseStream) callbacks.stream).getClass().getSimpleName(), "(%x) Stream closed.",
                            System.identityHashCode((BaseStream) callbacks.stream));
                } else {
                    androidx.camera.extensions.internal.sessionprocessor.d_2.w(2,
                            ((BaseStream) callbacks.stream).getClass().getSimpleName(), "(%x) Stream closed with status: %s.",
                            System.identityHashCode((BaseStream) callbacks.stream), status);
                }
                BaseStream stream = (BaseStream) callbacks.stream;
                Checks.hardAssert(stream.isStarted(), "Can't handle server close on non-started stream!");
                // The stream is closed in the Error state even when the status is OK; the status
                // is only passed along.
                stream.close(StreamState.Error, status);
                return;
            }
            case 28: {
                StreamCallbacks callbacks = (StreamCallbacks) this.payload;
                String simpleName = ((BaseStream) callbacks.stream).getClass().getSimpleName();
                Object message = this.target;
                androidx.camera.extensions.internal.sessionprocessor.d_2.w(1, simpleName,
                        "(%x) Stream received: %s", System.identityHashCode((BaseStream) callbacks.stream), message);
                ((BaseStream) callbacks.stream).onMessage(message);
                return;
            }
            default: {
                StreamCallbacks callbacks = (StreamCallbacks) this.payload;
                Headers headers = (Headers) this.target;
                HashMap map = new HashMap<>();
                Set keys;
                if (headers.size == 0) {
                    keys = Collections.emptySet();
                } else {
                    HashSet keySet = new HashSet<>(headers.size);
                    for (int i = 0; i < headers.size; i++) {
                        // Each key byte becomes one char with the high byte 0, so ASCII header
                        // names come through unchanged.
                        keySet.add(new String(headers.keyAt(i), 0));
                    }
                    keys = Collections.unmodifiableSet(keySet);
                }
                // Only whitelisted headers are logged
                for (String key : (Set<String>) keys) {
                    // Lowercased with Locale.ENGLISH so the lookup does not depend on the device
                    // locale's case rules.
                    if (RemoteApi.WHITELISTED_HEADERS.contains(key.toLowerCase(Locale.ENGLISH))) {
                        AsciiMarshaller marshaller = Headers.ASCII_MARSHALLER;
                        map.put(key, (String) headers.get(new HeaderKey(key, marshaller)));
                    }
                }
                // Nothing is logged when no received header is on the whitelist.
                if (!map.isEmpty()) {
                    androidx.camera.extensions.internal.sessionprocessor.d_2.w(1,
                            ((BaseStream) callbacks.stream).getClass().getSimpleName(), "(%x) Stream received headers: %s",
                            System.identityHashCode((BaseStream) callbacks.stream), map);
                }
                return;
            }
        }
    }
}
