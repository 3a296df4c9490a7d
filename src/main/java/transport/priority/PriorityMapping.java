/*
 * Gives three Priority constants fixed int codes and converts between them in either direction,
 * throwing on anything outside that set.
 */
package transport.priority;

import android.util.SparseArray;

import app.http.method.StringFormatter;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Set;

/** Two-way mapping between a Priority and its int value. */
public abstract class PriorityMapping {
    public static final HashMap valueByPriority = new HashMap<>();
    public static final SparseArray priorityByValue = new SparseArray<>();

    static {
        // Only these three entries exist: DEFAULT is 0, VERY_LOW is 1, HIGHEST is 2.
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // The reverse table is filled from the forward map, so a pair added above is enough to
        // keep both directions in step.
        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            priorityByValue.append((Integer) valueByPriority.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Any Priority not put above, null included, ends here.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority toPriority(int i) {
        Priority priority = (Priority) priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        // For example, toPriority(3) or toPriority(-1) throws, because only the codes 0 to 2 were
        // appended.
        throw new IllegalArgumentException(StringFormatter.concatInt("Unknown Priority for value ", i));
    }
}
