package listeners;

/**
 * Told the reply of one of the app's HTTP requests: the parsed body and the HTTP status code.
 */
public interface ResponseListener {
    void onResponse(Object body, int responseCode);
}
