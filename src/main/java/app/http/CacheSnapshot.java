package app.http;

import foodmenu.FoodMenuPopup;

/**
 * Pairs a cached response with the metadata kept for it.
 */
public final class CacheSnapshot {
    public final CacheEntry metadata;
    public final FoodMenuPopup response;

    public CacheSnapshot(FoodMenuPopup foodMenuPopup, CacheEntry cacheEntry) {
        this.response = foodMenuPopup;
        this.metadata = cacheEntry;
    }
}
