/*
 * CreationExtras whose map starts with the entries of another extras object and whose get reads
 * straight from that map. The int constructor ignores its argument and starts from the empty
 * extras.
 */
package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends CreationExtras {
    public MutableExtras(int i) {
        this(CreationExtras.Empty.INSTANCE);
    }

    public MutableExtras(CreationExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // The given extras must be non-null; its entries are added to this object's own map.
        getMap$lifecycle_viewmodel_release().putAll(initialExtras.getMap$lifecycle_viewmodel_release());
    }

    @Override // extras.ComponentList
    @SuppressWarnings("unchecked")
    public final <T> T get(CreationExtras.Key<T> key) {
        // Unchecked cast: an absent key returns null, and the value's type is not checked against
        // T here.
        return (T) getMap$lifecycle_viewmodel_release().get(key);
    }
}
