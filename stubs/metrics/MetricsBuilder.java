// Stand-in for the transport runtime's client-metrics builder: adds up dropped events per log source and
// reason.
package metrics;

import java.util.LinkedHashMap;
import java.util.Map;

import reports.MetricsReport;

public final class MetricsBuilder {
    private final Map<String, Map<Integer, Long>> dropped = new LinkedHashMap<>();

    public void addDropped(String source, int reason, long count) {
        Map<Integer, Long> byReason = dropped.computeIfAbsent(source, key -> new LinkedHashMap<>());
        byReason.merge(reason, count, Long::sum);
    }

    public MetricsReport build() {
        return new MetricsReport(dropped);
    }
}
