/*
 * Cache key builder for Uri values. Most URIs key on their string form, while android.resource
 * URIs also carry masked UI-mode bits from the request context's configuration. The same resource
 * therefore gets separate entries when that mode differs.
 */
package cache;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import request.SyncRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class UriCacheKey implements AppDatabase {
    @Override // cache.AppDatabase
    public final String toKey(Object obj, SyncRunnable syncRunnable) {
        Uri uri = (Uri) obj;
        // areEqual accepts a null scheme, so such a URI takes the plain-string path.
        if (!Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            return uri.toString();
        }
        String valueOf = String.valueOf(uri);
        // syncRunnable and its context must be non-null, but only for resource URIs; other URIs
        // never touch them.
        Configuration configuration = syncRunnable.context.getResources().getConfiguration();
        StringBuilder sb = new StringBuilder();
        sb.append(valueOf);
        sb.append('-');
        // night-mode bits of the ui mode
        sb.append(configuration.uiMode & 48);
        // Example: when the masked value is 32, the key is the URI string followed by -32.
        return sb.toString();
    }
}
