/*
 * Fakes the delivery of one changed data item for tests. A single object serves as both the event
 * buffer and its only event, and a nested item carries a DataMap's bytes under a path that can be
 * changed. Instances are built only through the factory methods, which allocate the object without
 * running any constructor and then attach the item. Iterating yields the object itself once,
 * always typed as changed.
 */
package run;

import android.net.Uri;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataMap;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import sun.misc.Unsafe;

/** One changed data item on /data, as the phone's data client delivers it. */
public class PhoneEvents extends DataEventBuffer implements DataEvent {
    private Item item;

    private PhoneEvents() {
        super(null);
    }

    /** The buffer is made without its constructor, which reads a DataHolder that Robolectric cannot load. */
    public static PhoneEvents of(DataMap map) throws Exception {
        Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        // allocateInstance runs no constructor at all, not even DataEventBuffer's, so item stays
        // null until the next line sets it.
        PhoneEvents events = (PhoneEvents) ((Unsafe) unsafe.get(null)).allocateInstance(PhoneEvents.class);
        events.item = new Item(map.toByteArray());
        return events;
    }

    /** The same on another path, such as the watch's "/dataWear" that the phone's listener reads. */
    public static PhoneEvents of(DataMap map, String path) throws Exception {
        PhoneEvents events = of(map);
        events.item.path = path;
        return events;
    }

    /**
     * The buffer is its own single event, which matches a count of 1.
     */
    @Override public Iterator<DataEvent> iterator() { return Collections.<DataEvent>singletonList(this).iterator(); }
    @Override public int getCount() { return 1; }
    @Override public int getType() { return DataEvent.TYPE_CHANGED; }
    @Override public DataItem getDataItem() { return item; }
    @Override public PhoneEvents freeze() { return this; }
    @Override public boolean isDataValid() { return true; }

    static class Item implements DataItem {
        private final byte[] data;
        private String path = "/data";
        Item(byte[] data) { this.data = data; }
        @Override public Item freeze() { return this; }
        @Override public boolean isDataValid() { return true; }
        @Override public Uri getUri() { return Uri.parse("wear://phone" + path); }
        @Override public byte[] getData() { return data; }
        /**
         * The bytes are ignored, so getData keeps returning what of() serialised.
         */
        @Override public DataItem setData(byte[] bytes) { return this; }
        @Override public Map<String, DataItemAsset> getAssets() { return Collections.emptyMap(); }
    }
}
