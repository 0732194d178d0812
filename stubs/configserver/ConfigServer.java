// Stand-in for the app's remote config server: a local HTTP server on 127.0.0.1 serving the JSON
// files and flag images kept in stubs/config-server/ (path relative to the working directory).
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfigServer {
    static final Path DATA = Paths.get("stubs/config-server");
    private static final Map<String, String> JSON = Map.of(
            "/base_server", "base_server.json",
            "/auth_data", "auth_data.json",
            "/server_list", "server_list.json",
            "/ads", "ads.json");

    private final HttpServer server;
    private final ExecutorService executor;

    private ConfigServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    public static ConfigServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "config-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", ConfigServer::handle);
        server.start();
        return new ConfigServer(server, executor);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("config server on http://127.0.0.1:" + port + "/ serving " + DATA.toAbsolutePath());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Path file = null;
            String type = null;
            if (JSON.containsKey(path)) {
                file = DATA.resolve(JSON.get(path));
                type = "application/json";
            } else if (path.matches("/flags/[A-Za-z0-9_-]+\\.png")) {
                file = DATA.resolve(path.substring(1));
                type = "image/png";
            }
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
            } else if (file == null || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }
}
