package app.http;

import android.graphics.Bitmap;

import httpclient.HeaderValues;
import httpclient.NetworkResponse;

import imaging.ConfigUtil;

import java.util.ArrayList;

import lang.ComponentFactory;

import lazyinit.LazyUtil;

import stream.DataSink;
import stream.DataSource;

import app.text.regex.StringUtils;

import validation.HeaderValidator;

/**
 * Cache metadata for one response: request and response timestamps, whether a handshake existed,
 * and the headers. writeTo and the stream constructor share one line-based format.
 */
public final class CacheEntry {
    public final ComponentFactory cacheControl;
    public final boolean isTls;
    public final long receivedResponseAtMillis;
    public final HeaderValues responseHeaders;
    public final long sentRequestAtMillis;
    public final ComponentFactory varyFields;

    /**
     * Reads the format writeTo produces: sent time, received time, TLS flag, header count, then
     * that many "name: value" lines. A non-numeric line throws NumberFormatException.
     */
    public CacheEntry(DataSource bufferedSource) {
        this.cacheControl = LazyUtil.lazy(new MediaTypeLookup(this, 0));
        this.varyFields = LazyUtil.lazy(new MediaTypeLookup(this, 1));
        this.sentRequestAtMillis = Long.parseLong(bufferedSource.readLine(Long.MAX_VALUE));
        this.receivedResponseAtMillis = Long.parseLong(bufferedSource.readLine(Long.MAX_VALUE));
        // Any positive value counts as TLS; writeTo only writes 1 or 0.
        this.isTls = Integer.parseInt(bufferedSource.readLine(Long.MAX_VALUE)) > 0;
        int parseInt = Integer.parseInt(bufferedSource.readLine(Long.MAX_VALUE));
        ArrayList arrayList = new ArrayList(20);
        for (int i = 0; i < parseInt; i++) {
            String line = bufferedSource.readLine(Long.MAX_VALUE);
            Bitmap.Config[] configArr = ConfigUtil.configs;
            int colon = StringUtils.indexOf(line, ':', 0, false, 6);
            // A header line without a colon aborts the whole read.
            if (colon == -1) {
                throw new IllegalArgumentException("Unexpected header: ".concat(line).toString());
            }
            String substring = line.substring(0, colon);
            String name = StringUtils.trim(substring).toString();
            String substring2 = line.substring(colon + 1);
            HeaderValidator.checkName(name);
            // Names and values go into one list alternately, the layout HeaderValues is built
            // from.
            arrayList.add(name);
            arrayList.add(StringUtils.trim(substring2).toString());
        }
        this.responseHeaders = new HeaderValues((String[]) arrayList.toArray(new String[0]));
    }

    /**
     * Every field ends with byte 10 (newline) so the stream constructor can read it back with
     * readLine. The field order must match that constructor.
     */
    public final void writeTo(DataSink bufferedSink) {
        bufferedSink.writeDecimal(this.sentRequestAtMillis);
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimal(this.receivedResponseAtMillis);
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimal(this.isTls ? 1 : 0);
        bufferedSink.writeByte(10);
        HeaderValues headers = this.responseHeaders;
        bufferedSink.writeDecimal((long) headers.size());
        bufferedSink.writeByte(10);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            bufferedSink.writeText(headers.name(i));
            bufferedSink.writeText(": ");
            bufferedSink.writeText(headers.value(i));
            bufferedSink.writeByte(10);
        }
    }

    public CacheEntry(NetworkResponse response) {
        this.cacheControl = LazyUtil.lazy(new MediaTypeLookup(this, 0));
        this.varyFields = LazyUtil.lazy(new MediaTypeLookup(this, 1));
        this.sentRequestAtMillis = response.sentRequestAtMillis;
        this.receivedResponseAtMillis = response.receivedResponseAtMillis;
        // A response counts as TLS exactly when it carries a handshake.
        this.isTls = response.handshake != null;
        this.responseHeaders = response.headers;
    }
}
