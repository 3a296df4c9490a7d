package common;

/** The chart's top value: the tallest bar (plus headroom) rounded up to a whole number. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static int roundUp(double value) {
        return (int) Math.ceil(value);
    }
}
