package billing;

import jobs.ReloadTask;

/**
 * The shared signal that asks the open screens to reload their data.
 */
public final class RefreshSignal {
    public static final Runnable instance = new ReloadTask(9);

    private RefreshSignal() {
    }
}
