package app.network;

/** Receives the body of a REST request (null when the request failed) with the code the request was sent with. */
public interface ResponseCallback extends listeners.ResponseListener {
    void onResponse(Object response, int requestCode);
}
