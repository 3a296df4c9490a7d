package requests;

import concurrency.ValueSupplier;

import listeners.RequestListener;

/** A request under a name (what it is for), the operation that it runs and the listener that follows it. */
public class BaseRequest {
    public final String name;
    public final ValueSupplier operation;
    public final RequestListener listener;

    public BaseRequest(String name, ValueSupplier operation, RequestListener listener) {
        this.name = name;
        this.operation = operation;
        this.listener = listener;
    }
}
