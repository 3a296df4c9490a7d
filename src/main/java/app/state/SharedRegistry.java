/*
 * Static shared state: an ordered entry list, a key set and a flag.
 */
package app.state;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class SharedRegistry {
    public static final ArrayList entries = new ArrayList();
    public static final HashSet uniqueKeys = new HashSet();
    public static boolean enabled;
}
