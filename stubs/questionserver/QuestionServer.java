/*
 * Stand-in for the question server that takes the questions users submit. Start it with
 * `java stubs/questionserver/QuestionServer.java [port]` (8765 by default, as in the app's
 * question_server_url). It takes a form-encoded POST of question and type, keeps and prints each,
 * and answers 200, or 400 when the question is missing.
 */
package questionserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionServer {

    public final List<String> received = new ArrayList<>();
    private final HttpServer server;

    public QuestionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/submit", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        String question = form.get("question");
        int status = 400;
        if ("POST".equals(exchange.getRequestMethod()) && question != null && !question.isEmpty()) {
            String entry = form.getOrDefault("type", "") + ": " + question;
            synchronized (received) {
                received.add(entry);
            }
            System.out.println(entry);
            status = 200;
        }
        byte[] answer = (status == 200 ? "ok" : "question missing").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        new QuestionServer(port).start();
        System.out.println("Question server listening on http://localhost:" + port + "/submit");
    }
}
