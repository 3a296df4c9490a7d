// Stand-in for Cloud Firestore's Supplier (Firebase is not served): makes a value when asked.
package concurrency;

public interface ValueSupplier {
    Object get();
}
