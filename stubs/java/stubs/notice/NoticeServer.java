/*
 * A stand-in for the app maker's notice/update/verification server. It serves files from a folder on 127.0.0.1:
 * A request for /a/b.json answers the file a/b.json (the query is ignored), with Content-Length; 404 when there is none.
 * The app's server addresses (AppConfig overlayKey, fileName, noticeKey, updateKey, lastUrl) point at it, e.g.
 * http://127.0.0.1:PORT/update.json; each flow's JSON is one file (see stubs/notice-data). In .json files the text
 * {base} is answered as http://127.0.0.1:PORT, so they can name other files of the folder (a page, an .apk).
 */
package stubs.notice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class NoticeServer implements HttpHandler {
    private final File dir;

    NoticeServer(File dir) {
        this.dir = dir;
    }

    /** Starts serving dir on 127.0.0.1:port (0 = any free port); server.getAddress().getPort() tells the port. */
    public static HttpServer start(File dir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new NoticeServer(dir));
        server.start();
        return server;
    }

    /** args: folder [port]; prints the port. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.getAddress().getPort());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            File file = new File(dir, exchange.getRequestURI().getPath());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".json")) {
                String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        } finally {
            exchange.close();
        }
    }
}
