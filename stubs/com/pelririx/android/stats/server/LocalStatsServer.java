/*
 * Stand-in for the stats service, which can't be had here: a small HTTP server on this machine with its two
 * endpoints. POST /stats keeps each body that the app posts (gzip bodies are unpacked) and answers with what it
 * kept, so the app sees which events arrived; /config keeps what is posted too and answers with the config that the
 * server was given. Point the app at it through the system
 * property "stats.server" (StatsUtils.serverUrl), e.g. System.setProperty("stats.server", server.url()).
 */
package com.pelririx.android.stats.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class LocalStatsServer {
    private final HttpServer server;
    private final List<String> stats = new ArrayList<>();
    private final List<String> configRequests = new ArrayList<>();

    /** Starts the server on a free port of the loopback address; /config answers with [config] (JSON). */
    public LocalStatsServer(String config) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/stats", exchange -> answer(exchange, stats, null));
        server.createContext("/config", exchange -> answer(exchange, configRequests, config));
        server.start();
    }

    /** The base address to put in the "stats.server" property. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The bodies posted to /stats, oldest first. */
    public synchronized List<String> stats() {
        return new ArrayList<>(stats);
    }

    /** What each config request carried (its query and body), oldest first. */
    public synchronized List<String> configRequests() {
        return new ArrayList<>(configRequests);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, List<String> kept, String reply) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        String query = exchange.getRequestURI().getRawQuery();
        String text = body.toString(StandardCharsets.UTF_8);
        synchronized (this) {
            kept.add(query == null ? text : query + (text.isEmpty() ? "" : "\n" + text));
        }
        byte[] bytes = (reply == null ? text : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
