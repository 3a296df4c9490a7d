/*
 * Clears a signed-in user's synced data from Firestore, one collection per sync type, and chains
 * the deletions together. initFirebase must run first: it sets firestore and, when a user is
 * signed in, userCollection, the per-user document that the named collections hang under.
 * deleteProcessData maps a SyncProcessType ordinal to a collection name. deleteCollection queries
 * that collection and hands the result to DeleteBatchListener. Every finish or failure returns to
 * onDeleteFinished, which either starts the next type or clears isResetting to end the reset.
 */
package app.firebasesync;

import android.util.Log;

import app.billing.FatSecretUtils;
import app.http.method.StringFormatter;

import com.ralvotia.calory.utils.CaloryApplication;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;

import kotlin.jvm.internal.Intrinsics;

public final class CloudSyncManager extends SyncStateBase {
    public CaloryApplication application;
    public FirebaseAuth auth;
    /**
     * DeleteBatchListener reads this field directly to create its delete batch, so it must be set
     * before any deletion query completes.
     */
    public FirebaseFirestore firestore;
    public DocumentReference userCollection;

    /**
     * Only ordinals 7, 8 and 9 start a deletion. Any other ordinal does nothing and never reaches
     * onDeleteFinished, so isResetting stays as it was.
     */
    public final void deleteProcessData(SyncProcessType syncProcessType) {
        int i = syncProcessType.ordinal();

        if (i == 7) {
            deleteCollection("weightLog", syncProcessType);
        } else if (i == 8) {
            deleteCollection("logFoodTable", syncProcessType);
        } else if (i == 9) {
            deleteCollection("recentLog", syncProcessType);
        }
    }

    public final void deleteCollection(String str, SyncProcessType syncProcessType) {
        DocumentReference userDocument = this.userCollection;
        // initFirebase sets userCollection only when auth and getUid() are non-null; otherwise this
        // check throws.
        Intrinsics.checkNotNull(userDocument);
        // The complete listener runs on success and failure alike but acts only on success. The
        // failure listener is what keeps the chain going when the query fails, so both listeners
        // are needed.
        userDocument.collection(str).get().addOnCompleteListener(new DeleteBatchListener(this, syncProcessType, 0)).addOnFailureListener(new ResetFailureListener(this, syncProcessType));
    }

    public static CloudSyncManager instance;

    public final void initFirebase() {
        if (this.application == null) {
            CaloryApplication application = CaloryApplication.instance;
            // This is filled only when application is unset, so a repeat call keeps the first
            // value.
            this.application = FatSecretUtils.getAppInstance();
        }
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        // auth is assigned only when getUid() is non-null; otherwise it keeps whatever value it had
        // before.
        if (instance.getUid() != null) {
            this.auth = instance;
        }
        this.firestore = FirebaseFirestore.getInstance();
        FirebaseFirestoreSettings.Builder settingsBuilder = new FirebaseFirestoreSettings.Builder();
        // With persistence off, Firestore keeps no on-disk copy of the user's documents on the
        // device.
        settingsBuilder.setPersistenceEnabled(false);
        FirebaseFirestoreSettings settings = settingsBuilder.build();
        FirebaseFirestore firebaseFirestore = this.firestore;
        Intrinsics.checkNotNull(firebaseFirestore);
        firebaseFirestore.setFirestoreSettings(settings);
        FirebaseAuth currentAuth = this.auth;
        // Without a signed-in user this block is skipped, and userCollection keeps whatever value
        // it held before.
        if (!(currentAuth == null || currentAuth.getUid() == null)) {
            FirebaseFirestore firebaseFirestore2 = this.firestore;
            Intrinsics.checkNotNull(firebaseFirestore2);
            FirebaseAuth signedInAuth = this.auth;
            Intrinsics.checkNotNull(signedInAuth);
            // Per-user document path: "calory/" followed by the value of getUid().
            String documentPath = StringFormatter.concat("calory/", signedInAuth.getUid());
            if (documentPath != null) {
                this.userCollection = firebaseFirestore2.document(documentPath);
            } else {
                throw new NullPointerException("Provided document path must not be null.");
            }
        }
        FirebaseFirestore firebaseFirestore3 = this.firestore;
        Intrinsics.checkNotNull(firebaseFirestore3);
        FirebaseApp app = firebaseFirestore3.getApp();
        Log.d("Calory FirebaseDatabaseURL: ", "DeleteURL: " + app.getOptions().getDatabaseUrl());
    }

    /**
     * Runs after each collection is handled, whether it was emptied, was already empty or its
     * query failed. Ordinal 7 is the last step. Ordinals 8 and 9 hand on to recentLogProcess and
     * weightLogProcess. Any other ordinal ends the chain without clearing isResetting.
     */
    public final void onDeleteFinished(SyncProcessType syncProcessType) {
        int i = syncProcessType.ordinal();

        if (i == 7) {
            isResetting = false;
            Log.d("Calory: ", "ResetAll Process Completed");
            return;
        }
        if (i == 8) {
            deleteProcessData(SyncProcessType.recentLogProcess);
        } else if (i == 9) {
            deleteProcessData(SyncProcessType.weightLogProcess);
        }
    }
}
