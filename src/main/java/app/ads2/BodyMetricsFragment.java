package app.ads2;

/**
 * The date (yyyy-MM-dd) an app-open ad is being shown on; it is stored as the last shown date once
 * the ad is dismissed.
 */
public final class BodyMetricsFragment {
    public final String date;

    public BodyMetricsFragment(String date) {
        this.date = date;
    }
}
