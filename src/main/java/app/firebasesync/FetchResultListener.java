/*
 * Handles completed Firestore queries for a SettingsHolder sync, in two modes chosen by kind. With
 * kind 0 it stores a DocumentSnapshot from a non-empty result into the state field tied to the
 * process type's ordinal, then always calls fetchProcess for that type. With any other kind it
 * reads one page of weight, food or recent logs into the holder's list for that type and sets
 * hasMore from the page size. It then merges the page through mergeLocalRecords or, when the page
 * is empty, moves to uploadProcess. Failures in the paging mode go to handleSyncError; in kind 0
 * they only skip the store.
 */
package app.firebasesync;

import java.util.Iterator;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import com.ralvotia.calory.model.caloryLog.CaloryLog;
import com.ralvotia.calory.model.recentlog.RecentCaloryLog;
import com.ralvotia.calory.model.weightLog.WeightLog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import strings.LocalizedStrings;

public final class FetchResultListener implements OnCompleteListener<QuerySnapshot> {
    /**
     * 0 selects the snapshot-storing mode; every other value selects the paging mode.
     */
    public final int kind;
    public final SettingsHolder owner;
    /**
     * Fixed at construction. Both modes branch on it and pass it to the next SettingsHolder call.
     */
    public final SyncProcessType processType;

    public FetchResultListener(SettingsHolder owner, SyncProcessType processType, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.processType = processType;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> it) {
        int kind = this.kind;
        // Starts true and is cleared when the page is not exactly full; it then becomes hasMore.
        boolean z2 = true;
        SyncProcessType processType = this.processType;
        SettingsHolder fetchDataFromFirebase = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fetchDataFromFirebase, "this$0");
                Intrinsics.checkNotNullParameter(processType, "$processType");
                Intrinsics.checkNotNullParameter(it, "task");
                // getResult is read only after success, because it throws on a failed Task. An
                // empty or failed result leaves both the loading flag and the state field as they were.
                if (it.isSuccessful() && ((QuerySnapshot) it.getResult()).size() > 0) {
                    // Reached only when the result holds at least one document, so elementFromEnd
                    // below always gets a non-empty document list.
                    fetchDataFromFirebase.loading = false;
                    // Ordinals 0 to 11 each own one state field. Other ordinals store nothing but
                    // still reach fetchProcess.
                    switch (processType.ordinal()) {
                        case 0:
                            // Every case calls LocalizedStrings.elementFromEnd with the same
                            // result and differs only in the target field. The paging branches
                            // below write to the same fields that ordinals 7, 8 and 9 fill here:
                            // emptyState, progressState and retryState.
                            fetchDataFromFirebase.loadState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            break;
                        case 1:
                            fetchDataFromFirebase.rootState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            break;
                        case 2:
                            fetchDataFromFirebase.saveState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            break;
                        case 3:
                            fetchDataFromFirebase.deleteState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            break;
                        case 4:
                            fetchDataFromFirebase.syncState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            break;
                        case 5:
                            fetchDataFromFirebase.refreshState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            break;
                        case 6:
                            fetchDataFromFirebase.errorState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            break;
                        case 7:
                            fetchDataFromFirebase.emptyState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            break;
                        case 8:
                            fetchDataFromFirebase.progressState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            break;
                        case 9:
                            fetchDataFromFirebase.retryState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            break;
                        case 10:
                            fetchDataFromFirebase.cancelState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            break;
                        case 11:
                            fetchDataFromFirebase.resultState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            break;
                        default:
                            break;
                    }
                }
                // Reached on success, on an empty result and on failure alike, so kind 0 never
                // stops the process by itself and never calls handleSyncError.
                fetchDataFromFirebase.fetchProcess(processType);
                return;
            default:
                Intrinsics.checkNotNullParameter(fetchDataFromFirebase, "this$0");
                Intrinsics.checkNotNullParameter(processType, "$processType");
                Intrinsics.checkNotNullParameter(it, "task");
                // Loading is cleared only on success. Failures go to handleSyncError with the loading
                // flag unchanged.
                if (it.isSuccessful()) {
                    fetchDataFromFirebase.loading = false;
                    if (processType == SyncProcessType.weightLogProcess) {
                        // A fresh list is made for each page, so the holder only ever has the
                        // current page here, not earlier ones.
                        fetchDataFromFirebase.waterItems = new ArrayList<>();
                        // A full page of 50 means more documents may follow.
                        if (it.getResult() == null || ((QuerySnapshot) it.getResult()).size() != 50) {
                            z2 = false;
                        }
                        fetchDataFromFirebase.hasMore = z2;
                        // Documents are read in the order the query returned them, and the list
                        // keeps that order.
                        Iterator iterator = (Iterator) ((QuerySnapshot) it.getResult()).iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            // toObject maps the document's fields onto WeightLog. The checkNotNull
                            // two lines below throws if it returns null, which stops this page
                            // partway through.
                            WeightLog weightLog = (WeightLog) ((DocumentSnapshot) next).toObject(WeightLog.class);

                            // The arguments depend only on the page, not on the current document,
                            // so every pass stores the same snapshot. emptyState is also the field
                            // kind 0 fills for ordinal 7.
                            fetchDataFromFirebase.emptyState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            Intrinsics.checkNotNull(weightLog);
                            fetchDataFromFirebase.waterItems.add(weightLog);
                        }
                        // A non-empty page continues the process; an empty page ends the fetch (upload next).
                        if (fetchDataFromFirebase.waterItems.size() > 0) {
                            // mergeLocalRecords is reached only when this type's list holds at
                            // least one document.
                            SettingsHolder.mergeLocalRecords(fetchDataFromFirebase, processType);
                        } else {
                            fetchDataFromFirebase.uploadProcess(processType);
                        }
                    } else if (processType == SyncProcessType.foodLogProcess) {
                        // Same steps as the weight branch, with CaloryLog documents going into
                        // caloryLogItems. The snapshot goes into progressState, the field kind 0
                        // fills for ordinal 8.
                        fetchDataFromFirebase.caloryLogItems = new ArrayList<>();
                        if (it.getResult() == null || ((QuerySnapshot) it.getResult()).size() != 50) {
                            z2 = false;
                        }
                        fetchDataFromFirebase.hasMore = z2;
                        Iterator iterator = (Iterator) ((QuerySnapshot) it.getResult()).iterator();
                        while (iterator.hasNext()) {
                            Object next2 = iterator.next();
                            Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                            CaloryLog caloryLog = (CaloryLog) ((DocumentSnapshot) next2).toObject(CaloryLog.class);

                            fetchDataFromFirebase.progressState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            Intrinsics.checkNotNull(caloryLog);
                            fetchDataFromFirebase.caloryLogItems.add(caloryLog);
                        }
                        if (fetchDataFromFirebase.caloryLogItems.size() > 0) {
                            SettingsHolder.mergeLocalRecords(fetchDataFromFirebase, processType);
                        } else {
                            fetchDataFromFirebase.uploadProcess(processType);
                        }
                    } else if (processType == SyncProcessType.recentLogProcess) {
                        // RecentCaloryLog documents go into historyItems, and their snapshot goes
                        // into retryState, the field kind 0 fills for ordinal 9.
                        fetchDataFromFirebase.historyItems = new ArrayList<>();
                        // Same test as the other branches, written out in full: a null result or a
                        // page size other than 50 gives hasMore false.
                        if (it.getResult() != null) {
                            if (((QuerySnapshot) it.getResult()).size() != 50) {
                                z2 = false;
                            }
                            fetchDataFromFirebase.hasMore = z2;
                        } else {
                            fetchDataFromFirebase.hasMore = false;
                        }
                        Iterator iterator = (Iterator) ((QuerySnapshot) it.getResult()).iterator();
                        while (iterator.hasNext()) {
                            Object next3 = iterator.next();
                            Intrinsics.checkNotNullExpressionValue(next3, "next(...)");
                            RecentCaloryLog recentCaloryLog = (RecentCaloryLog) ((DocumentSnapshot) next3).toObject(RecentCaloryLog.class);

                            fetchDataFromFirebase.retryState = (DocumentSnapshot) LocalizedStrings.elementFromEnd((QuerySnapshot) it.getResult(), 1, ((QuerySnapshot) it.getResult()).getDocuments());
                            Intrinsics.checkNotNull(recentCaloryLog);
                            fetchDataFromFirebase.historyItems.add(recentCaloryLog);
                        }
                        if (fetchDataFromFirebase.historyItems.size() > 0) {
                            SettingsHolder.mergeLocalRecords(fetchDataFromFirebase, processType);
                        } else {
                            fetchDataFromFirebase.uploadProcess(processType);
                        }
                    } else {
                        // Any other process type stops here with loading cleared. No list is
                        // filled, and neither mergeLocalRecords nor onProcessCompleted runs.
                        return;
                    }
                    return;
                }
                Exception exception = it.getException();
                // A failed Task carries its exception. requireNonNull throws if it is absent, so
                // handleSyncError never receives null.
                Objects.requireNonNull(exception);
                fetchDataFromFirebase.handleSyncError(exception);
                return;
        }
    }
}
