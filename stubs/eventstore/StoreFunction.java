// Stand-in for the transport runtime's SQLiteEventStore.Function (package-private there): one step over a
// database or a cursor.
package eventstore;

public interface StoreFunction {
    Object apply(Object input);
}
