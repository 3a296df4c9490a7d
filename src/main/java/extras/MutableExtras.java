package extras;

import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends ComponentList {
    public MutableExtras(int i) {
        // The int argument is ignored; this always starts from EmptyExtras.INSTANCE.
        this(EmptyExtras.INSTANCE);
    }

    public MutableExtras(ComponentList initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        super();
        this.values.putAll(initialExtras.values);
    }

    @Override // extras.ComponentList
    public final Object get(AppDatabase key) {
        return this.values.get(key);
    }
}
