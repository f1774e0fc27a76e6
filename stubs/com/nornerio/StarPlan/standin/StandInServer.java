// Stands in for the app's backend server, which cannot be had here: answers each path with JSON
// that the person running it supplies (a data folder, or put() from a test) and keeps what it received.
package com.nornerio.StarPlan.standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain HTTP server on 127.0.0.1. A request to "/name" is answered with the JSON put() for that
 * path, else with the file name.json in the data folder, else 404.
 */
public class StandInServer {

    /** One request as it arrived. */
    public static class Received {
        public final String method;
        public final Headers headers;
        public final byte[] body;

        Received(String method, Headers headers, byte[] body) {
            this.method = method;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private final File dataDir;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, List<Received>> received = new ConcurrentHashMap<>();
    private HttpServer server;

    /** dataDir may be null: then only put() answers. */
    public StandInServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1:port; port 0 takes any free port (see port()). */
    public StandInServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL for the app's setting EnvConfig.SERVER_URL. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Answers path (e.g. "/latestReadPlan") with this JSON from now on. */
    public void put(String path, String json) {
        answers.put(path, json);
    }

    /** What arrived at path, oldest first. */
    public List<Received> received(String path) {
        List<Received> list = received.get(path);
        return list == null ? new ArrayList<Received>() : new ArrayList<>(list);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        Headers headers = new Headers();
        headers.putAll(exchange.getRequestHeaders());
        received.computeIfAbsent(path, p -> new java.util.concurrent.CopyOnWriteArrayList<>())
                .add(new Received(exchange.getRequestMethod(), headers, body.toByteArray()));

        String json = answers.get(path);
        File file = dataDir == null ? null : new File(dataDir, path.substring(1) + ".json");
        if (json == null && file != null && file.isFile()) {
            json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        byte[] out = (json != null ? json : "{\"error\":\"no answer for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(json != null ? 200 : 404, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " -> " + (json != null ? 200 : 404));
    }

    /** Usage: StandInServer DATA_FOLDER [PORT]  (PORT defaults to -Dstarplan.port or 8080; 0 = any free port). */
    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("starplan.port", 8080);
        StandInServer s = new StandInServer(dir).start(port);
        System.out.println("Stand-in server on " + s.url() + " answering from " + dir.getAbsolutePath());
    }
}
