// Stand-in for the shop's server (the real one cannot be had), used by the tests and the start.
package com.velmevik.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The shop's server, in memory: one path per ShopApi method, form-urlencoded POST fields (or GET query,
 * or multipart with a part "file"), replies {code, message, data}.
 *
 * Adding handlers: write a class in this package with {@code static void register(ShopServer s)} that calls
 * {@code s.route("path", r -> ...)} for each of its paths, and call it from the constructor.
 * A handler gets a {@link Req}: {@code r.param("name")} ("" when absent), {@code r.intParam("name")},
 * {@code r.fileBytes()/r.fileName()} for an upload, {@code r.user()} (the logged-in user from the "token"
 * param; it answers code "37" for an unknown or missing token), {@code r.st()} the {@link State} of this
 * server, {@code r.server()} this server. It returns {@code ok(code, data)} / {@code fail(code, message)} /
 * {@code reply(code, message, data)}, or a byte[] sent as it is (a stored file); it may also
 * {@code throw new Reply(fail(...))} from deep inside. A path ending in "/" also takes every path under it.
 * Shared helpers: State.addRow/balance (the ledger), State.money/amount (amounts as text), State.now/date (times),
 * OrderHandlers.page(list, page, size) (paging).
 */
public class ShopServer {
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply thrown from inside a handler (e.g. code 37 for a bad token). */
    public static class Reply extends RuntimeException {
        public final Object body;

        public Reply(Object body) {
            super(String.valueOf(body));
            this.body = body;
        }
    }

    public static class Req {
        final ShopServer server;
        final String path;
        final Map<String, String> params = new HashMap<>();
        byte[] fileBytes;
        String fileName;

        Req(ShopServer server, String path) {
            this.server = server;
            this.path = path;
        }

        public String path() { return path; }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int intParam(String name) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public double numParam(String name) {
            try {
                return Double.parseDouble(param(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public byte[] fileBytes() { return fileBytes; }

        public String fileName() { return fileName; }

        public State st() { return server.state; }

        public ShopServer server() { return server; }

        /** The user of the "token" param; a missing or unknown token answers code 37. */
        public State.User user() {
            State.User u = server.state.userByToken(param("token"));
            if (u == null) throw new Reply(fail("37", "登录已失效，请重新登录"));
            return u;
        }
    }

    public static Map<String, Object> reply(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(String code, Object data) {
        return reply(code, "成功", data);
    }

    public static Map<String, Object> fail(String code, String message) {
        return reply(code, message, null);
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    public ShopServer() throws IOException {
        this(0);
    }

    public ShopServer(int port) throws IOException {
        state = new State();
        AccountHandlers.register(this);
        CatalogueHandlers.register(this);
        OrderHandlers.register(this);
        WalletHandlers.register(this);
        ReferralHandlers.register(this);
        MerchantHandlers.register(this);
        FileHandlers.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public State state() { return state; }

    public ShopServer start() {
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req r = new Req(this, path);
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            }
            Handler h = routes.get(path);
            if (h == null && path.contains("/")) h = routes.get(path.substring(0, path.indexOf('/') + 1));
            out = h == null ? fail("404", "no such path: " + path) : h.handle(r);
        } catch (Reply reply) {
            out = reply.body;
        } catch (Exception e) {
            out = fail("0", String.valueOf(e));
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        String range = ex.getRequestHeaders().getFirst("Range");
        if (out instanceof byte[] && range != null && range.matches("bytes=\\d+-")) {
            // a file asked from an offset on ("bytes=N-", as a resumed download asks) answers the rest of it
            bytes = Arrays.copyOfRange(bytes, Integer.parseInt(range.substring(6, range.length() - 1)), bytes.length);
        }
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "application/octet-stream"
                : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Multipart: text parts become params; a part with a filename (named "file") is the upload. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        String sep = "--" + boundary;
        int at = all.indexOf(sep);
        while (at >= 0) {
            int start = at + sep.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + sep, start);
            if (next < 0) break;
            String part = all.substring(start + 2, next);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = new String(part.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                byte[] content = part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                String name = headerValue(head, "name");
                String file = headerValue(head, "filename");
                if (file != null) {
                    r.fileBytes = content;
                    r.fileName = file;
                } else if (name != null) {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    private static String headerValue(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        i += key.length() + 4;
        return head.substring(i, head.indexOf('"', i));
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(s.baseUrl());
    }
}
