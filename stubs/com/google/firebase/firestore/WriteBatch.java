// Stand-in for Cloud Firestore's WriteBatch (Firebase is not served): collects writes and applies
// them together to the in-memory FirebaseFirestore stand-in on commit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Runnable> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /**
     * Null data is not rejected here, unlike Firestore.
     */
    public WriteBatch set(final DocumentReference documentRef, final Object data) {
        check(documentRef);
        writes.add(() -> firestore.write(documentRef.path, data));
        return this;
    }

    public WriteBatch delete(final DocumentReference documentRef) {
        check(documentRef);
        writes.add(() -> firestore.delete(documentRef.path));
        return this;
    }

    public Task<Void> commit() {
        check(null);
        committed = true;
        synchronized (firestore) {
            for (Runnable write : writes) {
                write.run();
            }
        }
        // The task is already complete; Firestore's completes only when the backend confirms the
        // writes.
        return Tasks.forResult(null);
    }

    private void check(DocumentReference documentRef) {
        if (documentRef != null && documentRef.firestore != firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }
}
