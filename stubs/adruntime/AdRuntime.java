// Stand-in for the Google Mobile Ads SDK's runtime holder (the ads SDK is not served): the one runtime,
// with the overlay launcher and the activity starter that an ad overlay is opened through.
package adruntime;

public final class AdRuntime {
    public static final AdRuntime current = new AdRuntime();

    public final app.billing.PhysicsMath overlayLauncher = null;
    public final launch.ActivityStarter activityStarter = new launch.ActivityStarter();
}
