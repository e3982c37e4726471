/*
 * Stand-in for the app's two servers on this machine (localhost only): GET answers the remote ad
 * config from the data file stubs/server/config.json ("{}" while it does not exist); POST (an event
 * upload) is recorded in posts and answered 200 {"code":0}, which the event uploader takes as
 * success. Point the app at it with -Dads.config.url=URL -Devent.base.url=URL.
 * Standalone: java stubs/server/StandInServer.java [port] prints its URL and serves until killed.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInServer {
    /** Bodies of the POST requests received, in order. */
    public final List<String> posts = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving on port (0 = a free one). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        if ("POST".equals(exchange.getRequestMethod())) {
            posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer = "{\"code\":0}";
        } else {
            Path config = Paths.get("stubs", "server", "config.json");
            answer = Files.exists(config) ? new String(Files.readAllBytes(config), StandardCharsets.UTF_8) : "{}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }
}
