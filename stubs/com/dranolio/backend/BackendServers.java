// Stand-in for the app's two REST backends, which cannot be had: the gym server (string
// production_gym_backend_server, http://localhost:18080/) and the user/payment API (string
// production_api_server, http://localhost:18081/). A small working replacement kept in memory;
// this class starts and stops both servers (idempotent).
package com.dranolio.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Entry point: {@link #start()} / {@link #stop()} (idempotent, for tests and the start launcher),
 * {@link #reset()} for a clean state.
 */
public final class BackendServers {

    public static final int GYM_PORT = 18080;
    public static final int API_PORT = 18081;
    public static final String GYM_BASE_URL = "http://localhost:" + GYM_PORT + "/";
    public static final String API_BASE_URL = "http://localhost:" + API_PORT + "/";

    /**
     * The running servers are kept in the system properties, so a second copy of this class (one
     * more class loader, e.g. another Robolectric sandbox) finds them; it stops them and serves
     * its own state, which its reset() and sentMails() reach.
     */
    private static final String RUNNING_KEY = "com.dranolio.backend.running";

    /** Same naming as the app's Gson, so the JSON keys match its models. */
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    static Accounts accounts;
    private static GymBackend gym;

    private BackendServers() {
    }

    public static synchronized void start() throws IOException {
        Object[] running = (Object[]) System.getProperties().get(RUNNING_KEY);
        if (running != null && running[3] == BackendServers.class) {
            return;
        }
        stop();
        if (accounts == null) {
            reset();
        }
        ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            }
        });
        HttpServer gymServer = createServer(GYM_PORT, new Service() {
            @Override
            public Reply handle(Call call) {
                return gym.handle(call);
            }
        }, true, executor);
        HttpServer apiServer;
        try {
            apiServer = createServer(API_PORT, new Service() {
                @Override
                public Reply handle(Call call) {
                    return accounts.handle(call);
                }
            }, false, executor);
        } catch (IOException e) {
            gymServer.stop(0);
            throw e;
        }
        gymServer.start();
        apiServer.start();
        System.getProperties().put(RUNNING_KEY, new Object[]{gymServer, apiServer, executor, BackendServers.class});
    }

    public static synchronized void stop() {
        Object[] running = (Object[]) System.getProperties().remove(RUNNING_KEY);
        if (running == null) {
            return;
        }
        ((HttpServer) running[0]).stop(0);
        ((HttpServer) running[1]).stop(0);
        ((ExecutorService) running[2]).shutdownNow();
    }

    /**
     * Forgets every account, token and saved workout; the catalog is read again.
     */
    public static synchronized void reset() {
        Catalog catalog = Catalog.load(GYM_BASE_URL);
        accounts = new Accounts(API_BASE_URL, catalog);
        gym = new GymBackend(GYM_BASE_URL, catalog, accounts);
    }

    /**
     * Mails the user API has "sent" (confirmation links, temporary passwords), oldest first.
     */
    public static synchronized java.util.List<Accounts.Mail> sentMails() {
        if (accounts == null) {
            reset();
        }
        return accounts.sentMails();
    }

    /** For tests only: every id token given out so far counts as expired. */
    public static synchronized void expireIdTokens() {
        accounts.expireIdTokens();
    }

    private static HttpServer createServer(int port, final Service service, final boolean etags,
            ExecutorService executor) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange, service, etags);
            }
        });
        server.setExecutor(executor);
        return server;
    }

    private static void serve(HttpExchange exchange, Service service, boolean etags) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            synchronized (BackendServers.class) {
                reply = service.handle(call);
            }
            if (reply == null) {
                reply = Reply.error(404, "base", "not_found");
            }
            if (etags && reply.status == 200 && "GET".equals(call.method) && reply.body.length > 0) {
                // Lets the app's HTTP cache revalidate: an unchanged answer becomes 304.
                String etag = etag(reply.body);
                exchange.getResponseHeaders().set("ETag", etag);
                exchange.getResponseHeaders().set("Cache-Control", "no-cache");
                if (etag.equals(call.header("If-None-Match"))) {
                    reply = new Reply(304, null, new byte[0]);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "base", String.valueOf(e));
        }
        try {
            if (reply.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            }
            boolean empty = reply.body.length == 0;
            exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
            if (!empty) {
                OutputStream out = exchange.getResponseBody();
                out.write(reply.body);
            }
        } finally {
            exchange.close();
        }
    }

    private static String etag(byte[] body) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(body);
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    interface Service {
        /** @return the answer, or null for an unknown path */
        Reply handle(Call call);
    }

    /**
     * One request: method, path without the leading slash, query, headers and body.
     */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        private final HttpExchange exchange;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            String rawPath = exchange.getRequestURI().getRawPath();
            path = decode(rawPath.startsWith("/") ? rawPath.substring(1) : rawPath);
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    } else if (!pair.isEmpty()) {
                        query.put(decode(pair), "");
                    }
                }
            }
            body = readAll(exchange.getRequestBody());
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        boolean is(String method, String path) {
            return this.method.equals(method) && this.path.equals(path);
        }

        /** The path split at '/', e.g. "users/7/weights" gives [users, 7, weights]. */
        String[] segments() {
            return path.split("/");
        }

        /** The body as a JSON object; an empty or non-object body gives an empty object. */
        JsonObject json() {
            if (body.length == 0) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** The token of the Authorization header, without the "Bearer " prefix. */
        String bearerToken() {
            String value = header("Authorization");
            if (value == null) {
                return null;
            }
            value = value.trim();
            if (value.regionMatches(true, 0, "Bearer ", 0, 7)) {
                value = value.substring(7).trim();
            }
            return value.isEmpty() || "null".equals(value) ? null : value;
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(JsonElement json) {
            return json(200, json);
        }

        static Reply noContent() {
            return new Reply(204, null, new byte[0]);
        }

        /**
         * The error shape the app reads (ErrorDialogUtils):
         * {"errors": {"field": [{"error": "code"}]}}.
         */
        static Reply error(int status, String field, String code) {
            JsonObject detail = new JsonObject();
            detail.addProperty("error", code);
            JsonArray details = new JsonArray();
            details.add(detail);
            JsonObject errors = new JsonObject();
            errors.add(field, details);
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            return json(status, body);
        }

        static Reply unauthorized() {
            return error(401, "base", "unauthorized");
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
