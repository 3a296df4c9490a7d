package listutil;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The standard library's collection functions as the decompiled callers call them. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The smallest element of a list of comparable values (such as Floats), or null when it is empty. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object minOrNull(List list) {
        return CollectionsKt.minOrNull((Iterable<Comparable>) list);
    }
}
