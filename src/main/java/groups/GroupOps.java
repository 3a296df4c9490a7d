/*
 * Each method hands its arguments unchanged to d4.c_2, and the private constructor leaves only the
 * static calls.
 */
package groups;

import androidx.compose.runtime.Composer;

import d4.c_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The steps that hand-driven layouts repeat around a layout node, over d4.c_2. */
public final class GroupOps {
    private GroupOps() {
    }

    public static void updateKeyHash(int hash, Composer composer, int key, Function2 setter) {
        c_2.r(hash, composer, key, setter);
    }

    public static void invokeContent(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        c_2.p(changed, materializer, updater, composer, key);
    }

    /**
     * Callers may pass any number of flags, or none; they reach c_2.t as one boolean array.
     */
    public static void endGroups(Composer composer, boolean... nodes) {
        c_2.t(composer, nodes);
    }
}
