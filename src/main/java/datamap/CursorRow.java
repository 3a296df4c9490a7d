package datamap;

import com.google.android.gms.wearable.DataMap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row of the snapshot sent to the watch: a Wear DataMap that the sender fills with the value
 * before the key for ints and doubles, and through values for floats and nested rows.
 */
public final class CursorRow extends DataMap {
    /** Puts go into the row itself. */
    public final HashMap<String, Object> values = new HashMap<String, Object>() {
        @Override
        public Object put(String key, Object value) {
            if (value instanceof DataMap) {
                putDataMap(key, (DataMap) value);
            } else {
                putFloat(key, (Float) value);
            }
            return super.put(key, value);
        }
    };

    public void putInt(int value, String key) {
        putInt(key, value);
    }

    public void putDouble(double value, String key) {
        putDouble(key, value);
    }

    public void putList(String key, ArrayList<DataMap> rows) {
        putDataMapArrayList(key, rows);
    }
}
