// Stand-in for Cloud Firestore's MutationBatch as the local store's batch rejection reads it (Firebase is not
// served): the keys of the documents a batch changes. The stand-in's batch, mutation.ChangeBatch, is one.
package model;

import java.util.HashSet;

public interface MutationBatch {
    HashSet<DocumentId> getKeys();
}
