/*
 * Stand-in for the Facebook SDK's crash handler (the SDK is not served). It sits before the
 * previous default handler and passes every uncaught exception on to it; the crash report that the
 * SDK would send to Facebook's server is not made.
 */
package crash;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static CrashReporter handler;

    private final Thread.UncaughtExceptionHandler previous;

    public CrashReporter(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    /** Sends stored crash reports: there is no server, so there is nothing to do. */
    public static void install() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
