package billing;

import app.billing.TickCounter;

/**
 * The home circle's tick task that AppStore.computeSteps starts once the steps are counted: it moves
 * the shown steps on one a tick (app.billing.TickCounter).
 */
public final class RefreshSignal {
    public static final TickCounter instance = new TickCounter();

    private RefreshSignal() {
    }
}
