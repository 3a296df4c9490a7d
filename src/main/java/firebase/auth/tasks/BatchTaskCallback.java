/*
 * Implements four callback interfaces, and the stored target and int mean something different for
 * each one. As a ViewCommand, it sets a SideSheetBehavior to the int as its state. As a Mapper, it
 * reads column 0 of a Cursor as bytes and hands them with the int to the target's m method. As a
 * ValueSupplier, it removes the mutation batch whose id is the int and returns the refreshed
 * documents. As a task Continuation, it checks that a finished token request still matches the
 * provider's token version.
 */
package firebase.auth.tasks;

import android.database.Cursor;
import android.view.View;

import accessibility.ViewCommand;

import androidx.appcompat.widget.u_2;

import auth.TokenResult;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;

import credentials.FirebaseTokenProvider;

import functional.Mapper;
import concurrency.ValueSupplier;

import java.util.HashSet;

import local.BatchStore;
import local.DocumentsView;
import local.MutationQueue;

import model.MutationBatch;

import kotlin.jvm.internal.Intrinsics;

public final class BatchTaskCallback implements ViewCommand, Continuation, Mapper, ValueSupplier {
    /**
     * Its meaning depends on the interface used: a sheet state, an argument for m, a batch id or a
     * token version.
     */
    public final int mode;

    public final Object target;

    public BatchTaskCallback(Object obj, int i) {
        this.target = obj;
        this.mode = i;
    }

    @Override // accessibility.ViewCommand
    public final boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        sideSheetBehavior.setState(this.mode);
        // Always reports the action as handled once the state is set.
        return true;
    }

    @Override // functional.Mapper
    public final Object apply(Object obj) {
        u_2 decoder = (u_2) this.target;
        Cursor cursor = (Cursor) obj;
        // getClass only forces a NullPointerException when the target is null.
        decoder.getClass();
        // Only the first column is read, so the query must select the blob first.
        byte[] blob = cursor.getBlob(0);
        return decoder.m(this.mode, blob);
    }

    @Override // concurrency.ValueSupplier
    public final Object get() {
        MutationQueue mutationQueue = (MutationQueue) this.target;
        BatchStore batchStore = mutationQueue.batchStore;
        int batchId = this.mode;
        MutationBatch batch = batchStore.lookupBatch(batchId);
        // A missing batch fails here with this message, before anything is removed.
        Intrinsics.checkNotNull(batch, "Attempt to reject nonexistent batch!");
        mutationQueue.batchStore.removeBatch(batch);
        mutationQueue.batchStore.performConsistencyCheck();
        // The batch is removed and checked for consistency first; only then are its overlays
        // cleared by id.
        mutationQueue.overlayCache.removeOverlaysForBatch(batchId);
        DocumentsView documentsView = mutationQueue.documentsView;
        HashSet keys = batch.getKeys();
        // Documents for the batch's keys are recomputed from the remote documents, and the same
        // keys are read back as the result.
        documentsView.recalculate(documentsView.remoteDocuments.getAll(keys));
        return mutationQueue.documentsView.getDocuments(batch.getKeys());
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Task result;
        FirebaseTokenProvider firebaseTokenProvider = (FirebaseTokenProvider) this.target;
        int i = this.mode;
        // Holding the provider's lock keeps the version compare and the chosen result consistent
        // with token changes made at the same time.
        synchronized (firebaseTokenProvider) {
            // The int is the version when the request started. If it has changed, for example
            // captured 3 against current 4, this result is dropped and a new getToken task is
            // returned.
            if (i != firebaseTokenProvider.tokenVersion) {
                androidx.camera.extensions.internal.sessionprocessor.d_2.u("FirebaseAuthCredentialsProvider",
                        "getToken aborted due to token change");
                result = firebaseTokenProvider.getToken();
            } else if (task.isSuccessful()) {
                // On success, only the token string is taken from the result.
                result = Tasks.forResult(((TokenResult) task.getResult()).token);
            } else {
                result = Tasks.forException(task.getException());
            }
        }
        return result;
    }
}
