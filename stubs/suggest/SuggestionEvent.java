/*
 * Stand-in for one of the Facebook SDK's on-device model events (the SDK is not served): keeps the
 * subscribers that run when the model is ready. No model is downloaded, so none runs.
 */
package suggest;

import java.util.ArrayList;

public final class SuggestionEvent {
    public final ArrayList<Runnable> subscribers = new ArrayList<>();

    public void subscribe(Runnable subscriber) {
        subscribers.add(subscriber);
    }
}
