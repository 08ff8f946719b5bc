// Stand-in for the courier platform server (the real one commands the parcel lockers and is not
// rebuilt): answers the app's HTTP API on this machine with the {code, message, data} envelope,
// each answer computed from the request and the state held in Store.
package platform;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class PlatformServer {
    private static PlatformServer shared;

    public final Store store = new Store();
    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    /** Starts the stand-in: {@code main [port]} (default 8080). */
    public static void main(String[] args) throws IOException {
        PlatformServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Platform stand-in at " + server.url() + " (site domainUrl; agent hosts: " + server.url() + "/agent/)");
    }

    /** One server for the whole test JVM, on a free port: the app's helpers keep their first base URL. */
    public static synchronized PlatformServer shared() throws IOException {
        if (shared == null) shared = start(0);
        return shared;
    }

    public static PlatformServer start(int port) throws IOException {
        return new PlatformServer(port);
    }

    private PlatformServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        SignInApi.register(this);
        LockerApi.register(this);
        MailApi.register(this);
        UpdateApi.register(this);
        MessageApi.register(this);
        WalletApi.register(this);
        AccountApi.register(this);
        HomeApi.register(this);
        http.start();
        store.siteUrl = url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A handler's return value becomes the envelope's data (a byte[] is sent as a file); a thrown Reply the error answer. */
    public interface Handler {
        Object handle(Call call) throws Reply;
    }

    /** Registers a route; the path is relative to "api/" and may hold {name} segments. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        int api = path.indexOf("/api/");
        String[] parts = api < 0 ? new String[0] : path.substring(api + 5).split("/");
        int status;
        Object body;
        try {
            for (Route route : routes) {
                Map<String, String> params = route.match(exchange.getRequestMethod(), parts);
                if (params != null) {
                    body = route.handler.handle(new Call(this, exchange, params));
                    send(exchange, 200, body instanceof byte[] ? body : envelope(200, "成功", body));
                    return;
                }
            }
            status = 404;
            body = envelope(404, "没有此接口: " + path, null);
        } catch (Reply reply) {
            status = reply.httpStatus;
            body = envelope(reply.code, reply.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            body = envelope(500, String.valueOf(e), null);
        }
        send(exchange, status, body);
    }

    private Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        boolean file = body instanceof byte[];
        byte[] bytes = file ? (byte[]) body : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json; charset=utf-8");
        // The app's client does not retry, so a kept-alive link this server drops when idle would fail its next call.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An error answer: an envelope with this code and message, sent with this HTTP status. */
    public static class Reply extends Exception {
        final int code;
        final int httpStatus;

        public Reply(int code, String message) {
            this(code, message, 200);
        }

        public Reply(int code, String message, int httpStatus) {
            super(message);
            this.code = code;
            this.httpStatus = httpStatus;
        }
    }

    /** One request: path parameters, query, form or JSON body, and the signed-in account. */
    public static class Call {
        public final Map<String, String> path;
        public final Map<String, String> query;
        public final String body;
        /** The body as received (e.g. a multipart upload). */
        public final byte[] bytes;
        private final PlatformServer server;
        private final HttpExchange exchange;

        Call(PlatformServer server, HttpExchange exchange, Map<String, String> path) throws IOException {
            this.server = server;
            this.exchange = exchange;
            this.path = path;
            this.query = decode(exchange.getRequestURI().getRawQuery());
            this.bytes = exchange.getRequestBody().readAllBytes();
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        public JsonElement json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }

        public Map<String, String> form() {
            return decode(body);
        }

        /** The query's page (from 1) of the list, sizeName giving the page size (default defaultSize). */
        public <T> List<T> page(List<T> all, String sizeName, int defaultSize) {
            int size = Integer.parseInt(query.getOrDefault(sizeName, String.valueOf(defaultSize)));
            int from = Math.min(all.size(), Math.max(Integer.parseInt(query.getOrDefault("page", "1")) - 1, 0) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }

        /** The account of the request's token; HTTP 401 when there is none. */
        public Store.Account account() throws Reply {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            String token = header == null ? "" : header.replaceFirst("^Bearer ", "");
            Store.Account account = server.store.byToken(token);
            if (account == null) throw new Reply(401, "登录状态过期,请重新登录", 401);
            return account;
        }

        private static Map<String, String> decode(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String[] parts, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.handler = handler;
        }

        Map<String, String> match(String requestMethod, String[] request) {
            if (!method.equals(requestMethod) || request.length != parts.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String value = URLDecoder.decode(request[i], StandardCharsets.UTF_8);
                if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), value);
                else if (!parts[i].equals(value)) return null;
            }
            return params;
        }
    }
}
