package com.android.billingclient.api;

import com.google.android.datatransport.Transformer;

import java.nio.charset.StandardCharsets;

/**
 * Billing helper: turns a billing log event (f0_2) into UTF-8 text, the event type, the operation
 * and the response code, comma-separated; not a proto, though its transport declares Encoding.of("proto").
 */
public final class i0_2 {
    public static final Transformer<f0_2.Event, byte[]> a = event ->
            (event.getType() + "," + event.getOperation() + "," + event.getResult().getResponseCode()).getBytes(StandardCharsets.UTF_8);

    private i0_2() {
    }
}
