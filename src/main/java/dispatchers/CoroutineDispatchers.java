/*
 * Holds kotlinx.coroutines' main and IO dispatchers in static fields, read once when the class
 * initialises. dispatcher and background are second names for the same Main and IO instances.
 */
package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines' dispatchers under the names that compiled callers read. */
public final class CoroutineDispatchers {
    public static final MainCoroutineDispatcher Main = Dispatchers.getMain();
    public static final MainCoroutineDispatcher dispatcher = Main;
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher background = IO;

    private CoroutineDispatchers() {
    }
}
