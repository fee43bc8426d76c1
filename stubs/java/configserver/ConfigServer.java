/*
 * Stand-in for the app's config server, which can't be had here: a small HTTP server on the JDK
 * alone, on 127.0.0.1. POST /api/v1/hello?pkg=…&cc=… answers the config of that package, read from
 * <config dir>/<pkg>.json, URL-encoded as UTF-8, encrypted with AES/CBC/PKCS5Padding under the
 * config protocol's key and IV, as hex text; an unknown package gets 404. It prints each request's
 * pkg and cc. Run: ConfigServer <port> [config dir, default stubs/config].
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ConfigServer {
    private static final String KEY = "Ud5Pq8Xr2Lw7Nc4T";
    private static final String IV = "h3Vz9Km6Bq1Rt8Ys";

    private ConfigServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path configDir = Paths.get(args.length > 1 ? args[1] : "stubs/config");
        HttpServer server = start(port, configDir, System.out);
        System.out.println("config server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1 at that port (0: a free one); each request is printed to log. */
    public static HttpServer start(int port, final Path configDir, final PrintStream log) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v1/hello", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                String pkg = query.get("pkg");
                log.println("hello pkg=" + pkg + " cc=" + query.get("cc"));
                Path file = pkg == null || !pkg.matches("[\\w.]+") ? null : configDir.resolve(pkg + ".json");
                if (!"POST".equals(exchange.getRequestMethod()))
                    reply(exchange, 405, "POST only");
                else if (file == null || !Files.isRegularFile(file))
                    reply(exchange, 404, "unknown package");
                else
                    reply(exchange, 200, encrypt(URLEncoder.encode(Files.readString(file), StandardCharsets.UTF_8)));
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null)
            return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String encrypt(String text) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
