// Stand-in for the transport runtime's client metrics as its event store reads them: the events dropped,
// counted per log source and reason.
package reports;

import java.util.Map;

public final class MetricsReport {
    public final Map<String, Map<Integer, Long>> droppedBySource;

    public MetricsReport(Map<String, Map<Integer, Long>> droppedBySource) {
        this.droppedBySource = droppedBySource;
    }
}
