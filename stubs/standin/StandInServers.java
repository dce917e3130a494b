/*
 * Stand-in for the app's two outside servers, run on this machine (127.0.0.1): the ad-config server
 * (AdConfigHandler) and the OCR service (OcrHandler). The app reaches them when the system property
 * "rone.server" holds this server's address (see rxhttp.wrapper.param.RxHttp); without it the code's own addresses stay.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StandInServers {

    /** Starts both stand-ins on 127.0.0.1 at the port (0 = any free port) and returns the server. */
    public static HttpServer start(int port, File adConfigFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AdConfigHandler adConfig = new AdConfigHandler(adConfigFile);
        OcrHandler ocr = new OcrHandler();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try {
                if (path.endsWith("/api/queryAdIdByPackage")) {
                    adConfig.handle(exchange);
                } else if (path.endsWith("/oauth/2.0/token") || path.endsWith("/rest/2.0/ocr/v1/accurate_basic")) {
                    ocr.handle(exchange);
                } else {
                    answer(exchange, 404, "{\"error_msg\":\"not found\"}");
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    /** The address to put in the "rone.server" property. */
    public static String address(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Query and url-encoded form fields of a request. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-ins by hand: port and ad-config file as arguments. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stand-in servers at " + address(server));
    }
}
