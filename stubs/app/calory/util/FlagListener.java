/*
 * Stand-in for one of the Facebook SDK's feature-check callbacks (the SDK is not served): it keeps
 * whether its feature was reported on.
 */
package app.calory.util;

import callbacks.Versioned;

public final class FlagListener implements Versioned {
    public final int kind;
    public boolean enabled;

    public FlagListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void applyFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
