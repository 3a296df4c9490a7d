package app.analytics2;

/** The funnel event logged when a locked user taps to export the CSV files. */
public enum ExportCsvEvent {
    exportCSV_Lock_Tap("exportCSV_Lock_Tap");

    public final String eventName;

    ExportCsvEvent(String eventName) {
        this.eventName = eventName;
    }
}
