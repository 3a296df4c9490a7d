/*
 * BaseRequest subclass that only passes a string, a BatchTaskCallback and a RequestListener to its
 * parent constructor.
 */
package firebase.auth.tasks;

import listeners.RequestListener;

import requests.BaseRequest;

public final class NamedRequest extends BaseRequest {
    public NamedRequest(String str, BatchTaskCallback batchTaskCallback, RequestListener requestListener) {
        super(str, batchTaskCallback, requestListener);
    }
}
