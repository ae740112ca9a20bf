// Stand-in for the app's own server, which can't be had: a small working replacement on 127.0.0.1 (an ephemeral
// port). It undoes what EncryptInterceptor does, keeps its state in memory (ServerState) and answers each endpoint
// (Endpoints) from that state and the request, in the app's envelope {code, msg, data}: code 0 is success.
package com.syririo.linahu.aliuser.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppServer {

    /** One endpoint: answers from the request and the state, or throws ServerError. */
    public interface Handler {
        Object handle(Call call);
    }

    /** An answer with a code other than 0 (401: not logged in). */
    public static class ServerError extends RuntimeException {
        final int code;

        public ServerError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request as the server reads it once decrypted. */
    public static class Call {
        public final String method;
        public final String path;
        public final JsonObject params;
        public final String token;
        public final String remoteIp;
        /** The file parts of a multipart request, in order. */
        public final List<Upload> uploads;
        final ServerState state;
        final String baseUrl;

        Call(String method, String path, JsonObject params, String token, String remoteIp, ServerState state,
                List<Upload> uploads, String baseUrl) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.token = token;
            this.remoteIp = remoteIp;
            this.state = state;
            this.uploads = uploads;
            this.baseUrl = baseUrl;
        }

        /** Keeps an uploaded file on this server and gives its URL. */
        public String store(Upload upload) {
            String path = "files/" + state.nextId() + "_" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            state.files.put(path, upload.bytes);
            return baseUrl + path;
        }

        /** The logged-in user, else 401. */
        public ServerState.UserRecord user() {
            ServerState.UserRecord user = token == null ? null : state.sessions.get(token);
            if (user == null) {
                throw new ServerError(401, "登录已过期，请重新登录");
            }
            return user;
        }

        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int integer(String key, int def) {
            String s = str(key);
            return s == null || s.isEmpty() ? def : Integer.parseInt(s);
        }
    }

    /** One file part of a multipart request. */
    public static class Upload {
        public final String name;
        public final String filename;
        public final byte[] bytes;

        Upload(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** A request as it arrived: what went over the wire, and what the server read from it. */
    public static class Recorded {
        public final String path;
        public final String rawBody;
        public final String rawQuery;
        public final JsonObject params;

        Recorded(String path, String rawBody, String rawQuery, JsonObject params) {
            this.path = path;
            this.rawBody = rawBody;
            this.rawQuery = rawQuery;
            this.params = params;
        }
    }

    public volatile ServerState state = new ServerState();
    public final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());
    private final java.util.Set<String> retired = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final Map<String, Handler> routes = new HashMap<>();
    final String secret;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;

    public AppServer(String secret) throws IOException {
        this.secret = secret;
        Endpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A fresh server state (the seed only), and no recorded requests. */
    public void reset() {
        retired.addAll(state.sessions.keySet());
        state = new ServerState();
        requests.clear();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String rawQuery = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String rawBody = new String(body, StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (state.files.containsKey(path)) {
            byte[] file = state.files.get(path);
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        int status = 200;
        String answer;
        try {
            JsonObject params = readParams(rawQuery, rawBody, contentType);
            List<Upload> uploads = new ArrayList<>();
            if (contentType != null && contentType.startsWith("multipart")) {
                readParts(body, contentType.substring(contentType.indexOf("boundary=") + 9), params, uploads);
            }
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token == null && params.has("token")) {
                token = params.get("token").getAsString();
            }
            if (token != null && retired.contains(token)) {
                // 上一次运行（已重置）的会话发来的请求：不作答，不让它注销这一次的用户
                exchange.close();
                return;
            }
            requests.add(new Recorded(path, rawBody, rawQuery, params));
            Handler handler = routes.get(path);
            if (handler == null && path.contains("/")) {
                // 路径参数：".../{id}"
                handler = routes.get(path.substring(0, path.lastIndexOf('/')) + "/{id}");
                params.addProperty("id", path.substring(path.lastIndexOf('/') + 1));
            }
            if (handler == null) {
                status = 404;
                answer = "{\"code\":404,\"msg\":\"no such endpoint: " + path + "\"}";
            } else {
                ServerState current = state;
                Call call = new Call(exchange.getRequestMethod(), path, params, token,
                        exchange.getRemoteAddress().getAddress().getHostAddress(), current, uploads, url());
                Object data;
                synchronized (current) {
                    data = handler.handle(call);
                }
                answer = data instanceof RawPage ? ((RawPage) data).html : envelope(0, "成功", data);
            }
        } catch (ServerError e) {
            answer = envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            answer = envelope(500, String.valueOf(e.getMessage()), null);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String envelope(int code, String msg, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.add("data", gson.toJsonTree(data));
        return gson.toJson(json);
    }

    /** GET/DELETE carry "params=<encrypted query>", a JSON body is encrypted whole; multipart and form stay as sent. */
    private JsonObject readParams(String rawQuery, String rawBody, String contentType) throws Exception {
        JsonObject params = new JsonObject();
        Map<String, String> query = parseQuery(rawQuery);
        if (query.containsKey("params")) {
            query = parseQuery(ServerCrypto.decrypt(query.get("params"), secret));
        }
        query.forEach(params::addProperty);
        if (!rawBody.isEmpty() && (contentType == null || !contentType.startsWith("multipart"))) {
            String body = rawBody.trim().startsWith("{") ? rawBody : ServerCrypto.decrypt(rawBody.trim(), secret);
            JsonElement json = new JsonParser().parse(body);
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            } else if (json.isJsonArray()) {
                // 整个 body 是数组时（如一组 id）放在 "list" 下
                params.add("list", json);
            }
        }
        return params;
    }

    /** Splits a multipart body: text parts become params, file parts uploads. */
    private static void readParts(byte[] body, String boundary, JsonObject params, List<Upload> uploads) {
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String part : latin.split(java.util.regex.Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String key = name.find() ? name.group(1) : "";
            if (file.find()) {
                uploads.add(new Upload(key, file.group(1), content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                params.addProperty(key, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, String> parseQuery(String query) throws Exception {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /** A page that is not in the envelope (the IP lookup). */
    static class RawPage {
        final String html;

        RawPage(String html) {
            this.html = html;
        }
    }
}
