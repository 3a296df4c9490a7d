// Stand-in for the transport runtime's metrics cursor step (kind 8): reads the rows of dropped-event counts
// (log source, reason, count) into the builder and hands back the report.
package functions;

import android.database.Cursor;

import java.util.Map;

import eventstore.LocalEventStore;
import eventstore.StoreFunction;
import metrics.MetricsBuilder;

public final class CursorReader implements StoreFunction {
    private final MetricsBuilder builder;

    public CursorReader(LocalEventStore store, Map<?, ?> metricsByName, MetricsBuilder builder, int kind) {
        this.builder = builder;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            builder.addDropped(cursor.getString(0), cursor.getInt(1), cursor.getLong(2));
        }
        return builder.build();
    }
}
