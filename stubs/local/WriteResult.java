// Stand-in for Cloud Firestore's LocalDocumentsResult (Firebase is not served): a local write's batch id
// and the documents as it left them.
package local;

import java.util.Map;

public final class WriteResult {
    public final int batchId;
    public final Map<?, ?> documents;

    private WriteResult(int batchId, Map<?, ?> documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static WriteResult of(int batchId, Map<?, ?> documents) {
        return new WriteResult(batchId, documents);
    }
}
