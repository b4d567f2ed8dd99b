package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, a server that can't be had. It answers the app's {@code /?ct=...&ac=...}
 * calls on this machine, over http (port 80) and https (port 443), in the JSON shapes the app reads, and keeps
 * its state (users, codes, favourites, points ...) for as long as it runs. stubs/hosts points every host name
 * the app's code uses at this machine. Each part of the API is a class of this package that registers its calls
 * in {@link #start()}; seed data comes from stubs/data. Calls are answered one at a time (under the lock of this
 * class, which the parts' methods for the tests take too).
 */
public final class Backend {
    /** One call of the API. */
    public interface Api {
        /** The answer: an object sent as JSON, or a {@link Reply} as it is. */
        Object answer(Request request) throws Exception;
    }

    /** A raw answer: bytes with their content type. */
    public static final class Reply {
        final String type;
        final byte[] body;

        public Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** The merged query and form parameters of a call. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        /** The parameter's value, "" when it is absent. */
        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private static final Map<String, Api> calls = new HashMap<>();
    private static final Map<String, Api> files = new TreeMap<>();
    private static final Gson gson = new Gson();
    private static boolean started;
    /** For each call ("ct/ac"), whether it came over https the last time it was made. */
    public static final Map<String, Boolean> overTls = new ConcurrentHashMap<>();
    /** A 2x2 blue PNG. */
    private static final byte[] PICTURE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGMImfIPiBggFAAyjgeZwAvOSQAAAABJRU5ErkJggg==");

    private Backend() {
    }

    /** Starts the server once in this class loader, with every part of the API. */
    public static synchronized void start() {
        if (started) return;
        // Pictures (icons, banners, screenshots): a small solid square for any name.
        file("/img/", request -> new Reply("image/png", PICTURE));
        // Each part of the API registers its calls here.
        Games.register();
        Accounts.register();
        Trade.register();
        Pay.register();
        Info.register();
        Mall.register();
        Gifts.register();
        Favourites.register();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            for (HttpServer server : new HttpServer[]{http, https}) {
                server.createContext("/", Backend::serve);
                server.setExecutor(Executors.newCachedThreadPool(task -> {
                    Thread thread = new Thread(task, "backend");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException("the backend stand-in could not start", e);
        }
        started = true;
    }

    /** Registers a call: {@code ac} "" is the call without an ac parameter. */
    public static void call(String ct, String ac, Api api) {
        calls.put(ct + "/" + ac, api);
    }

    /** Registers the answer for every path that starts with the prefix (images, packages, pages). */
    public static void file(String prefix, Api api) {
        files.put(prefix, api);
    }

    /** The usual JSON answer: code, message and, when there is one, data. */
    public static Map<String, Object> result(String code, String message, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("message", message);
        if (data != null) result.put("data", data);
        return result;
    }

    public static Map<String, Object> ok(String message, Object data) {
        return result("1", message, data);
    }

    public static Map<String, Object> fail(String message) {
        return result("0", message, null);
    }

    /** A seed file of stubs/data, parsed. */
    public static JsonElement seed(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/" + name)) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        // Some callers append their parameters with a second '?': read it like '&'.
        String query = exchange.getRequestURI().getRawQuery();
        decode(query == null ? "" : query.replace('?', '&'), params);
        decode(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(path, params);
        Api api = null;
        if (path.equals("/") || path.isEmpty()) {
            String call = request.get("ct") + "/" + request.get("ac");
            api = calls.get(call);
            overTls.put(call, exchange instanceof HttpsExchange);
        } else {
            for (Map.Entry<String, Api> file : files.entrySet()) {
                if (path.startsWith(file.getKey())) api = file.getValue();
            }
        }
        int status = 200;
        Object answer;
        try {
            // One call at a time: the parts keep their state in plain collections.
            synchronized (Backend.class) {
                answer = api == null ? null : api.answer(request);
            }
        } catch (Exception e) {
            status = 500;
            answer = fail(e.toString());
        }
        if (api == null) {
            status = 404;
            answer = fail("no such call");
        }
        Reply reply = answer instanceof Reply ? (Reply) answer
                : new Reply("application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static void decode(String form, Map<String, String> into) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            // A value in the body fills the empty placeholder the URL carries (e.g. "&uid=").
            if (!value.isEmpty() || !into.containsKey(key)) into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Backend.class.getResourceAsStream("/backend.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }
}
