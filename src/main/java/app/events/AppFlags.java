/*
 * Holds one process-wide AtomicBoolean flag, busy, which starts false.
 */
package app.events;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AppFlags {
    public static final AtomicBoolean busy = new AtomicBoolean(false);
}
