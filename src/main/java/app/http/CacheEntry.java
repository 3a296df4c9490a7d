/*
 * Holds the HTTP metadata kept for a cached response: request and response timestamps, whether the
 * exchange used TLS, and the response headers. One constructor copies these from a live okhttp
 * Response; the other reads them back from the line-based record that writeTo produces. The record
 * has one value per line in this order: sent time, received time, TLS flag as 1 or 0, header
 * count, then one "name: value" line per header. The reader and writer must keep that order in
 * step. cacheControl and varyFields are computed lazily through MediaTypeLookup.
 */
package app.http;

import android.graphics.Bitmap;

import okhttp3.Headers;
import okhttp3.Response;

import imaging.ConfigUtil;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.Lazy;

import kotlin.LazyKt;

import okio.BufferedSink;
import okio.BufferedSource;

import app.text.regex.StringUtils;

import validation.HeaderValidator;

public final class CacheEntry {
    public final Lazy cacheControl;
    public final boolean isTls;
    public final long receivedResponseAtMillis;
    public final Headers responseHeaders;
    public final long sentRequestAtMillis;
    public final Lazy varyFields;

    public CacheEntry(BufferedSource bufferedSource) throws IOException {
        this.cacheControl = LazyKt.lazy(new MediaTypeLookup(this, 0));
        this.varyFields = LazyKt.lazy(new MediaTypeLookup(this, 1));
        // readUtf8LineStrict throws EOFException if the source ends before a newline, and
        // parseLong throws NumberFormatException on non-numeric text.
        this.sentRequestAtMillis = Long.parseLong(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE));
        this.receivedResponseAtMillis = Long.parseLong(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE));
        // Any positive number reads as TLS, which matches writeTo writing 1 or 0.
        this.isTls = Integer.parseInt(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE)) > 0;
        int parseInt = Integer.parseInt(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE));
        // The initial capacity of 20 fits ten headers at two slots each; the list grows past that.
        ArrayList arrayList = new ArrayList(20);
        for (int i = 0; i < parseInt; i++) {
            String line = bufferedSource.readUtf8LineStrict(Long.MAX_VALUE);
            Bitmap.Config[] configArr = ConfigUtil.configs;
            // Splits at the first colon only, so values may contain colons: "X-Time: 10:30" gives
            // name "X-Time" and value "10:30".
            int colon = StringUtils.indexOf(line, ':', 0, false, 6);
            if (colon == -1) {
                // A header line without any colon makes the whole entry unreadable.
                throw new IllegalArgumentException("Unexpected header: ".concat(line).toString());
            }
            String substring = line.substring(0, colon);
            String name = StringUtils.trim(substring).toString();
            String substring2 = line.substring(colon + 1);
            // The name is checked after trimming, so surrounding spaces never cause a rejection.
            HeaderValidator.checkName(name);
            // Names and values go into one list alternately, the layout Headers is built
            // from.
            arrayList.add(name);
            arrayList.add(StringUtils.trim(substring2).toString());
        }
        this.responseHeaders = HeaderValidator.headersOf((String[]) arrayList.toArray(new String[0]));
    }

    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        bufferedSink.writeDecimalLong(this.sentRequestAtMillis);
        // Byte 10 is the newline that readUtf8LineStrict expects at the end of each value.
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimalLong(this.receivedResponseAtMillis);
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimalLong(this.isTls ? 1 : 0);
        bufferedSink.writeByte(10);
        Headers headers = this.responseHeaders;
        // The count comes before the header lines so the reading constructor knows how many lines
        // to consume.
        bufferedSink.writeDecimalLong((long) headers.size());
        bufferedSink.writeByte(10);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            bufferedSink.writeUtf8(headers.name(i));
            // The space after the colon is removed again by the trim on the read side.
            bufferedSink.writeUtf8(": ");
            bufferedSink.writeUtf8(headers.value(i));
            bufferedSink.writeByte(10);
        }
    }

    public CacheEntry(Response response) {
        this.cacheControl = LazyKt.lazy(new MediaTypeLookup(this, 0));
        this.varyFields = LazyKt.lazy(new MediaTypeLookup(this, 1));
        this.sentRequestAtMillis = response.sentRequestAtMillis();
        this.receivedResponseAtMillis = response.receivedResponseAtMillis();
        // A non-null handshake means the response came over TLS.
        this.isTls = response.handshake() != null;
        this.responseHeaders = response.headers();
    }
}
