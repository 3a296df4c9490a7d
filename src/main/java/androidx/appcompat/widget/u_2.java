package androidx.appcompat.widget;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/** Reads a stored mutation batch back from the bytes of its row (the mutation queue's row reader). */
public final class u_2 {
    /** The batch with id batchId that blob holds in serialized form. */
    public Object m(int batchId, byte[] blob) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(blob))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read mutation batch " + batchId, e);
        }
    }
}
