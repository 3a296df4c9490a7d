/*
 * Factory whose zzb() returns a new EmptyObject on every call, with no shared state.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzhiv;

public final class EmptyObjectFactory implements zzhiv {
    @Override
    public final Object zzb() {
        EmptyObject emptyObject = new EmptyObject();
        return emptyObject;
    }
}
