// Stand-in for Cloud Firestore's LocalStore under the name its batch rejection uses (Firebase is not served):
// the mutation queue, the overlays and the documents view. The stand-in's local store, DocumentStore, is one.
package local;

public abstract class MutationQueue {
    public final BatchStore batchStore;
    public final OverlayStore overlayCache;
    public final DocumentsView documentsView;

    protected MutationQueue(BatchStore batchStore, OverlayStore overlayCache, DocumentsView documentsView) {
        this.batchStore = batchStore;
        this.overlayCache = overlayCache;
        this.documentsView = documentsView;
    }
}
