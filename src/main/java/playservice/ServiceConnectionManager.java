package playservice;

import android.os.Handler;
import android.os.HandlerThread;

import com.android.billingclient.api.l_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Play Core's connection to a Play Store service: the requests still waiting for an answer, a count
 * of connection requests and the thread that the requests run on.
 */
public final class ServiceConnectionManager {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingSources = new HashSet<>();
    public final AtomicInteger connectionRequests = new AtomicInteger();
    public final l_2 logger;
    private Handler handler;

    public ServiceConnectionManager(l_2 logger) {
        this.logger = logger;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PlayCore-" + logger.a);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
