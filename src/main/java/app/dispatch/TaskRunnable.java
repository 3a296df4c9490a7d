package app.dispatch;

import android.app.Application;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.health.platform.client.impl.permission.token.PermissionTokenManager;
import androidx.health.platform.client.impl.sdkservice.ISetPermissionTokenCallback;
import androidx.lifecycle.d0_2;

import analytics.AnalyticsLogger;
import analytics.AnalyticsProvider;
import billing.PurchaseTask;
import callbacks.MutationCallback;
import camera.CaptureListener;
import camera.ViewState;
import kotlin.jvm.internal.Intrinsics;
import com.ralvotia.calory.model.macro.MacroObject;
import com.ralvotia.calory.utils.CaloryApplication;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.Timestamp;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher;
import config.ArmConfig;
import config.ExperimentConfigs;
import core.CaptureCallbackResult;
import core.ComposeStateFactory;
import core.SurfaceRequest;
import ui.shape.AppDispatchers;
import app.ui.util.IdCounter;
import app.data.MacroDao;
import emoji.EmojiInitCallback;
import emoji.EmojiProcessor;
import emoji.FontRequestResult;
import entries.MapEntryConsumer;
import experiments.ExperimentAssigner;
import app.calory.daily.HistoryViewModel;
import app.calory.daily.ViewModelHolder;
import inject.ProviderFactory;
import jobs.JobInfo;
import jobs.JobListener;
import jobs.JobScheduler;
import pelririx.config.StatsConfigHandler;
import local.MutationBatchResult;
import local.MutationQueue;
import local.QueryPurpose;
import local.QueryTargetState;
import logging.CameraLogger;
import model.Mutation;
import preview.SurfaceViewHolder;
import preview.SurfaceViewImpl;
import report.HistoryBuilder;
import report.HistoryItem;
import runtime.CallbackHolder;
import runtime.EntryHolder;
import runtime.ResultHolder;
import runtime.ScheduledRunner;
import session.CaptureSessionHolder;
import session.CaptureSessionUtils;
import app.billing.ConfigHolder;
import app.billing.FatSecretUtils;
import shared.ExperimentConfigHolder;
import shared.InitCallback;
import shared.LiveDataUpdater;
import shared.WorkSpec;
import sync.LocalStore;
import sync.LocalWriteTransaction;
import sync.QueryTargetData;
import sync.RemoteWriter;
import unnamed.HistoryPeriod;
import unnamed.MacroType;
import app.work.Logger2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Runs one of many unrelated tasks. The kind field picks the task, and first, second and third
 * carry its arguments, whose types depend on kind. If a kind is paired with arguments of the wrong
 * types, run throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // Only kind 12 reads this. It stays true when the future fails or the wait is interrupted,
        // so a job whose result cannot be read is reported with reschedule true.
        boolean reschedule = true;
        // A kind with no case here, such as 3 or 11, falls to default and runs the
        // device-identifier fetch.
        switch (kind) {
            case 0:
                ListenerOwner listenerOwner = (ListenerOwner) this.first;
                Executor executor = (Executor) this.second;
                CaptureListener captureListener = (CaptureListener) this.third;
                // The listener goes into the set and is mapped to its executor, so the two
                // collections stay in step. Adding the same listener again keeps one set entry and
                // replaces its executor.
                ListenerStore listenerStore = listenerOwner.listenerStore;
                ((Set) listenerStore.listeners).add(captureListener);
                ((Map) listenerStore.executors).put(captureListener, executor);
                return;
            case 1:
                FlashCapturePipeline flashCapturePipeline = (FlashCapturePipeline) this.first;
                AtomicReference atomicReference = (AtomicReference) this.second;
                int taskId = FlashCapturePipeline.taskId;
                flashCapturePipeline.getClass();
                CameraLogger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                System.currentTimeMillis();
                TimeUnit.SECONDS.toMillis(3L);
                CaptureCallbackResult captureCallbackResult = (CaptureCallbackResult) atomicReference.get();
                flashCapturePipeline.getClass();
                throw null;
            case 2:
                CaptureSessionHolder captureSessionHolder = (CaptureSessionHolder) this.first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.second;
                Surface surface = (Surface) this.third;
                CaptureSessionUtils.applySession(captureSessionHolder.target, cameraCaptureSession, surface);
                return;
            case 4:
                LiveDataUpdater liveDataUpdater = (LiveDataUpdater) this.first;
                ViewState viewState = (ViewState) this.second;
                ViewState newViewState = (ViewState) this.third;
                // A non-null old state is passed to i before f receives the new one. A null old
                // state skips that step.
                if (viewState != null) {
                    ((d0_2) liveDataUpdater.liveData).i(viewState);
                }
                ((d0_2) liveDataUpdater.liveData).f(newViewState);
                return;
            case 5:
                ScheduledRunner scheduledRunner = (ScheduledRunner) this.first;
                Runnable runnable = (Runnable) this.second;
                Runnable fallbackRunnable = (Runnable) this.third;
                // runNow is read when the task runs, not when it was built, so the flag's value at
                // that moment decides which runnable executes.
                if (scheduledRunner.runNow) {
                    runnable.run();
                    return;
                } else {
                    fallbackRunnable.run();
                    return;
                }
            case 6:
                com.google.android.gms.internal.ads.a_2.n(((com.facebook.y_2) this.first).c);
                throw null;
            case 7:
                ((MapEntryConsumer) this.first).accept((EntryHolder) this.second, (Map.Entry) this.third);
                return;
            case 8:
                SurfaceViewHolder surfaceViewHolder = (SurfaceViewHolder) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                CallbackHolder callbackHolder = (CallbackHolder) this.third;
                SurfaceViewImpl surfaceViewImpl = surfaceViewHolder.impl;
                // prepare runs before the pending-release check, so it happens even for a request
                // that is released at once.
                surfaceViewImpl.prepare();
                // A release was asked for before this request arrived. The flag is consumed, the
                // request is released and its completer finished with null, and the request is
                // never attached.
                if (surfaceViewImpl.pendingRelease) {
                    surfaceViewImpl.pendingRelease = false;
                    surfaceRequest.release();
                    surfaceRequest.completer.complete(null);
                    return;
                }
                surfaceViewImpl.request = surfaceRequest;
                surfaceViewImpl.callback = callbackHolder;
                Size size = surfaceRequest.resolution;
                surfaceViewImpl.surfaceSize = size;
                // This is reset so a ready flag left from an earlier request does not count for
                // this one.
                surfaceViewImpl.surfaceReady = false;
                if (surfaceViewImpl.isSurfaceReady()) {
                    return;
                }
                CameraLogger.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                // The holder is fixed to the request's resolution, for example 1280x720, and the
                // method waits for a surface of that size.
                surfaceViewImpl.owner.view.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                return;
            case 9:
                StatsConfigHandler statsConfigHandler = (StatsConfigHandler) this.first;
                InitCallback initCallback = (InitCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                statsConfigHandler.getClass();
                try {
                    // Any failure here, including a missing font provider, goes to initCallback
                    // and shuts the pool down. On success the pool is handed to EmojiInitCallback
                    // instead.
                    FontRequestResult fontResult = CameraLogger.fetchFontProvider(statsConfigHandler.context);
                    if (fontResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    EmojiProcessor emojiProcessor = (EmojiProcessor) fontResult.provider;
                    // The executor is set under the processor's lock, so code that reads it under
                    // the same lock sees this value.
                    synchronized (emojiProcessor.lock) {
                        emojiProcessor.executor = threadPoolExecutor;
                    }
                    fontResult.provider.load(new EmojiInitCallback(initCallback, threadPoolExecutor));
                    return;
                } catch (Throwable error) {
                    initCallback.fail(error);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 10:
                androidx.health.platform.client.impl.sdkservice.a_2 sdkService = (androidx.health.platform.client.impl.sdkservice.a_2) this.first;
                String token = (String) this.second;
                ISetPermissionTokenCallback tokenCallback = (ISetPermissionTokenCallback) this.third;
                // The token is stored before the callback runs. A RemoteException from the
                // callback is only logged, and the token stays set.
                PermissionTokenManager.setCurrentToken(sdkService.a, token);
                try {
                    tokenCallback.onSuccess();
                    return;
                } catch (RemoteException remoteException) {
                    Log.e("a", String.format("HealthDataSdkService#setPermissionToken failed: %s", remoteException.getMessage()));
                    return;
                }
            case 12:
                JobScheduler jobScheduler = (JobScheduler) this.first;
                Future future = (ListenableFuture) this.second;
                JobInfo jobInfo = (JobInfo) this.third;
                String tag = JobScheduler.TAG;
                jobScheduler.getClass();
                try {
                    // This blocks until the future completes.
                    reschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                synchronized (jobScheduler.lock) {
                    WorkSpec workSpec = ComposeStateFactory.findSpec(jobInfo.jobId);
                    String workId = workSpec.id;
                    // The job is removed only if the mapped job is this exact instance (reference
                    // compare). A different job registered under the same work id stays.
                    if (jobScheduler.getJob(workId) == jobInfo) {
                        jobScheduler.removeJob(workId);
                    }
                    Logger2.getInstance().log(JobScheduler.TAG, JobScheduler.class.getSimpleName() + " " + workId + " executed; reschedule = " + reschedule);
                    // Listeners are called while the lock is held.
                    Iterator listenerIterator = jobScheduler.listeners.iterator();
                    while (listenerIterator.hasNext()) {
                        ((JobListener) listenerIterator.next()).onJobFinished(workSpec, reschedule);
                    }
                }
                return;
            case 13:
                ArrayList monthList = (ArrayList) this.first;
                CaloryApplication monthAppData = (CaloryApplication) this.second;
                Intrinsics.checkNotNullParameter(monthList, "$monthList");
                Intrinsics.checkNotNullParameter(monthAppData, "$appdata");
                Intrinsics.checkNotNullParameter((ViewModelHolder) this.third, "$historyMonthCompletionListener");
                // The list must not be empty, or get(0) throws. Its first and last entries bound
                // the range, and a one-entry list gives the same start and end.
                Object monthFirst = monthList.get(0);
                Intrinsics.checkNotNullExpressionValue(monthFirst, "get(...)");
                String monthStart = (String) monthFirst;
                Object monthLast = monthList.get(monthList.size() - 1);
                Intrinsics.checkNotNullExpressionValue(monthLast, "get(...)");
                String monthEnd = (String) monthLast;
                ArrayList monthItems = new ArrayList();
                AppDispatchers monthDispatchers = MacroType.dispatchers;
                // These two items always lead the list, whatever the macro settings.
                monthItems.add(new HistoryItem(9, null));
                monthItems.add(new HistoryItem(11, null));
                ArrayList<MacroObject> monthMacros = MacroDao.getAllMacros(monthAppData);
                // With macro tracking on, there is one item per enabled macro, in the order
                // getAllMacros returns. Otherwise at most one extra item is added, and only when
                // isMacroEnabled holds.
                if (MacroObject.Companion.isMacroTrackingEnabled(monthAppData)) {
                    for (MacroObject macroObject : monthMacros) {
                        if (macroObject.isEnabled()) {
                            monthItems.add(new HistoryItem(macroObject.getMacroType(), macroObject.getColor()));
                        }
                    }
                } else {
                    FatSecretUtils monthConfig = ConfigHolder.defaults;
                    if (FatSecretUtils.isMacroEnabled(monthAppData)) {
                        monthItems.add(new HistoryItem(10, null));
                    }
                }
                HistoryPeriod[] monthPeriods = HistoryPeriod.$VALUES;
                // This case passes 1 here, the week case passes 0 and the year case passes 2. The
                // other arguments are built the same way in all three.
                ArrayList monthRows = HistoryBuilder.build(monthAppData, monthStart, monthEnd, monthList, 1, monthItems, monthMacros);
                HistoryViewModel monthViewModel = ((ViewModelHolder) this.third).viewModel;
                // Rows are published before loading is cleared, so observers never see loading end
                // with the old rows.
                monthViewModel.logRowsFlow.k(monthRows);
                monthViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 14:
                ArrayList weekList = (ArrayList) this.first;
                CaloryApplication weekAppData = (CaloryApplication) this.second;
                Intrinsics.checkNotNullParameter(weekList, "$weekDatelist");
                Intrinsics.checkNotNullParameter(weekAppData, "$appdata");
                Intrinsics.checkNotNullParameter((ViewModelHolder) this.third, "$historyWeekHelper");
                // This is the same as the month case, but with period argument 0. An empty week
                // list throws at get(0).
                Object weekFirst = weekList.get(0);
                Intrinsics.checkNotNullExpressionValue(weekFirst, "get(...)");
                String weekStart = (String) weekFirst;
                Object weekLast = weekList.get(weekList.size() - 1);
                Intrinsics.checkNotNullExpressionValue(weekLast, "get(...)");
                String weekEnd = (String) weekLast;
                ArrayList weekItems = new ArrayList();
                AppDispatchers weekDispatchers = MacroType.dispatchers;
                weekItems.add(new HistoryItem(9, null));
                weekItems.add(new HistoryItem(11, null));
                ArrayList<MacroObject> weekMacros = MacroDao.getAllMacros(weekAppData);
                if (MacroObject.Companion.isMacroTrackingEnabled(weekAppData)) {
                    for (MacroObject weekMacro : weekMacros) {
                        if (weekMacro.isEnabled()) {
                            weekItems.add(new HistoryItem(weekMacro.getMacroType(), weekMacro.getColor()));
                        }
                    }
                } else {
                    FatSecretUtils weekConfig = ConfigHolder.defaults;
                    if (FatSecretUtils.isMacroEnabled(weekAppData)) {
                        weekItems.add(new HistoryItem(10, null));
                    }
                }
                HistoryPeriod[] weekPeriods = HistoryPeriod.$VALUES;
                ArrayList weekRows = HistoryBuilder.build(weekAppData, weekStart, weekEnd, weekList, 0, weekItems, weekMacros);
                HistoryViewModel weekViewModel = ((ViewModelHolder) this.third).viewModel;
                weekViewModel.logRowsFlow.k(weekRows);
                weekViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 15:
                ArrayList yearList = (ArrayList) this.first;
                CaloryApplication yearAppData = (CaloryApplication) this.second;
                Intrinsics.checkNotNullParameter(yearList, "$yearDatelist");
                Intrinsics.checkNotNullParameter(yearAppData, "$appdata");
                Intrinsics.checkNotNullParameter((ViewModelHolder) this.third, "$historyYearCompletionListener");
                // This is the same as the month case, but with period argument 2. An empty year
                // list throws at get(0).
                Object yearFirst = yearList.get(0);
                Intrinsics.checkNotNullExpressionValue(yearFirst, "get(...)");
                String yearStart = (String) yearFirst;
                Object yearLast = yearList.get(yearList.size() - 1);
                Intrinsics.checkNotNullExpressionValue(yearLast, "get(...)");
                String yearEnd = (String) yearLast;
                ArrayList yearItems = new ArrayList();
                AppDispatchers yearDispatchers = MacroType.dispatchers;
                yearItems.add(new HistoryItem(9, null));
                yearItems.add(new HistoryItem(11, null));
                ArrayList<MacroObject> yearMacros = MacroDao.getAllMacros(yearAppData);
                if (MacroObject.Companion.isMacroTrackingEnabled(yearAppData)) {
                    for (MacroObject yearMacro : yearMacros) {
                        if (yearMacro.isEnabled()) {
                            yearItems.add(new HistoryItem(yearMacro.getMacroType(), yearMacro.getColor()));
                        }
                    }
                } else {
                    FatSecretUtils yearConfig = ConfigHolder.defaults;
                    if (FatSecretUtils.isMacroEnabled(yearAppData)) {
                        yearItems.add(new HistoryItem(10, null));
                    }
                }
                HistoryPeriod[] yearPeriods = HistoryPeriod.$VALUES;
                ArrayList yearRows = HistoryBuilder.build(yearAppData, yearStart, yearEnd, yearList, 2, yearItems, yearMacros);
                HistoryViewModel yearViewModel = ((ViewModelHolder) this.third).viewModel;
                yearViewModel.logRowsFlow.k(yearRows);
                yearViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 16:
                Utils.e((Callable) this.first, (Executor) this.second, (TaskCompletionSource) this.third);
                return;
            case 17:
                RemoteWriter remoteWriter = (RemoteWriter) this.first;
                Object payload = this.second;
                MutationCallback mutationCallback = (MutationCallback) this.third;
                // Once the writer is closed, the payload is dropped and mutationCallback is never
                // called.
                if (!remoteWriter.closed) {
                    remoteWriter.sender.send(payload, mutationCallback);
                    return;
                }
                return;
            case 18:
                LocalStore localStore = (LocalStore) this.first;
                List mutations = (List) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                LocalWriteTransaction localWriteTransaction = localStore.transaction;
                localWriteTransaction.begin("writeMutations");
                MutationQueue mutationQueue = localWriteTransaction.queue;
                mutationQueue.getClass();
                // One timestamp is shared by every mutation in the batch.
                Timestamp timestamp = new Timestamp(new Date());
                // A set, so two mutations on the same key add that key only once.
                HashSet keys = new HashSet();
                Iterator mutationIterator = mutations.iterator();
                while (mutationIterator.hasNext()) {
                    keys.add(((Mutation) mutationIterator.next()).key);
                }
                PurchaseTask purchaseTask = new PurchaseTask(mutationQueue, keys, mutations, timestamp);
                // All mutations are written in a single persistence transaction and get one batch
                // id.
                MutationBatchResult mutationBatchResult = (MutationBatchResult) mutationQueue.persistence.runTransaction("Locally write mutations", purchaseTask);
                int batchId = mutationBatchResult.batchId;
                HashMap pendingCallbacks = localWriteTransaction.pendingCallbacks;
                Map callbacksByBatch = (Map) pendingCallbacks.get(localWriteTransaction.currentUser);
                // The per-user map is created on first use. Callbacks are grouped by the current
                // user, then by batch id.
                if (callbacksByBatch == null) {
                    callbacksByBatch = new HashMap();
                    pendingCallbacks.put(localWriteTransaction.currentUser, callbacksByBatch);
                }
                // The source is stored here and left pending. Nothing in this method completes it.
                callbacksByBatch.put(batchId, taskCompletionSource);
                localWriteTransaction.recordResult(mutationBatchResult.value, null);
                // Commit runs only after the result is recorded.
                localWriteTransaction.sink.commit();
                return;
            case 19:
                MutationQueue targetQueue = (MutationQueue) this.first;
                ResultHolder resultHolder = (ResultHolder) this.second;
                QueryTargetData queryTargetData = (QueryTargetData) this.third;
                IdCounter idCounter = targetQueue.idCounter;
                int targetId = idCounter.next;
                // Ids step by 2, for example 2, 4, 6, so every id from this counter keeps the
                // parity of its start value.
                idCounter.next = targetId + 2;
                resultHolder.targetId = targetId;
                // The creation time comes from the persistence clock, not the system clock.
                QueryTargetState queryTargetState = new QueryTargetState(queryTargetData, targetId, targetQueue.persistence.getClock().nowMillis(), QueryPurpose.LISTEN);
                resultHolder.state = queryTargetState;
                targetQueue.queryCache.track(queryTargetState);
                return;
            case 20:
                ExperimentAssigner experimentAssigner = (ExperimentAssigner) this.first;
                String armKey = (String) this.second;
                ArmConfig armConfig = (ArmConfig) this.third;
                Pattern pattern = ExperimentConfigs.pattern;
                ExperimentConfigHolder experimentConfigHolder = experimentAssigner.holder;
                // With no provider, nothing is logged and no assignment is recorded.
                AnalyticsProvider analyticsProvider = (AnalyticsProvider) ((ProviderFactory) experimentConfigHolder.providerFactory).get();
                if (analyticsProvider != null) {
                    JSONObject choices = armConfig.choices;
                    // An empty choices or armValues object also ends the task with nothing
                    // recorded.
                    if (choices.length() >= 1) {
                        JSONObject armValues = armConfig.armValues;
                        if (armValues.length() >= 1) {
                            JSONObject choice = choices.optJSONObject(armKey);
                            if (choice != null) {
                                String choiceId = choice.optString("choiceId");
                                // optString returns an empty string when choiceId is absent, and
                                // that case is skipped.
                                if (!choiceId.isEmpty()) {
                                    Map assignments = (Map) experimentConfigHolder.assignments;
                                    // The check and the put share one lock, so concurrent runs log
                                    // at most once for each change of an arm's choice id. A repeat
                                    // of the stored id returns early and logs nothing.
                                    synchronized (assignments) {
                                        if (choiceId.equals(((Map) experimentConfigHolder.assignments).get(armKey))) {
                                            return;
                                        }
                                        ((Map) experimentConfigHolder.assignments).put(armKey, choiceId);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", armKey);
                                    bundle.putString("arm_value", armValues.optString(armKey));
                                    bundle.putString("personalization_id", choice.optString("personalizationId"));
                                    // A missing armIndex is logged as -1.
                                    bundle.putInt("arm_index", choice.optInt("armIndex", -1));
                                    bundle.putString("group", choice.optString("group"));
                                    AnalyticsLogger analyticsLogger = (AnalyticsLogger) analyticsProvider;
                                    analyticsLogger.logEvent(bundle, "fp", "personalization_assignment");
                                    // A second event carries only the choice id. It is logged
                                    // after the assignment event.
                                    Bundle choiceBundle = new Bundle();
                                    choiceBundle.putString("_fpid", choiceId);
                                    analyticsLogger.logEvent(choiceBundle, "fp", "_fpc");
                                }
                            }
                        }
                    }
                }
                return;
            default:
                GoogleDeviceIdentifiersFetcher.a((GoogleDeviceIdentifiersFetcher) this.first, (Application) this.second, (Function1) this.third);
                return;
        }
    }
}
