/*
 * Pairs a Response with the CacheEntry metadata kept for it; both are fixed at construction.
 */
package app.http;

import okhttp3.Response;

public final class CacheSnapshot {
    public final CacheEntry metadata;
    public final Response response;

    public CacheSnapshot(Response foodMenuPopup, CacheEntry cacheEntry) {
        this.response = foodMenuPopup;
        this.metadata = cacheEntry;
    }
}
