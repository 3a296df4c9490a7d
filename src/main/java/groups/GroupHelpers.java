package groups;

import androidx.compose.runtime.Composer;

import d4.c_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Compose helper: the steps that compiled layouts repeat around a layout node (key hash, modifier
 * materializing, group ends), over d4.c_2.
 */
public final class GroupHelpers {
    private GroupHelpers() {
    }

    /** Remembers the compound key hash and hands it to the node. */
    public static void updateKeyHash(int hash, Composer composer, int key, Function2 setter) {
        c_2.r(hash, composer, key, setter);
    }

    public static void updateHash(int hash, Composer composer, int key, Function2 setter) {
        c_2.r(hash, composer, key, setter);
    }

    /** Applies the modifier through the materializer, then opens the content group. */
    public static void startContent(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        c_2.p(changed, materializer, updater, composer, key);
    }

    public static void invokeContent(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        c_2.p(changed, materializer, updater, composer, key);
    }

    /** Closes four levels in order: a node where the flag is true, a group where it is false. */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        c_2.t(composer, first, second, third, fourth);
    }
}
