/*
 * Process-wide static state: an enabled flag, initially false, and one shared entry list.
 */
package store;

import java.util.ArrayList;

public abstract class SharedState {
    public static boolean enabled = false;
    public static final ArrayList entries = new ArrayList();
}
