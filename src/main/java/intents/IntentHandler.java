package intents;

import android.content.Intent;

/** Takes the intents that a service is started with, each under its start id (as WorkManager's alarm dispatcher). */
public interface IntentHandler {
    void handle(int startId, Intent intent);
}
