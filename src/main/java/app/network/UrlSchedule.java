/*
 * Immutable record of a code, a URL and a time in milliseconds.
 */
package app.network;

import java.net.URL;

public final class UrlSchedule {

    public final int code;

    public final URL url;

    public final long timeMillis;

    public UrlSchedule(int code, URL url, long timeMillis) {
        this.code = code;
        this.url = url;
        this.timeMillis = timeMillis;
    }
}
