// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ixsanex.frame.parser.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shop backend as the app sees it, on 127.0.0.1: every call is a POST to
 * BASE + "/umer/webService/" + path, answered with HTTP 200 and the envelope JsonParser reads,
 * {"state":"1","desc":..,"data":..} or {"state":"-1","desc":..}. Handlers are registered by path
 * by the Endpoints classes installed in the constructor, and work on the in-memory ShopStore.
 * GET /upload/... serves the files kept by ShopStore.saveUpload.
 */
public class ShopServer {
    public static final String API_PREFIX = "/umer/webService/";

    private final int requestedPort;
    private final ShopStore store;
    private final Map<String, ShopHandler> handlers = new LinkedHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public ShopServer(int port) {
        this.requestedPort = port;
        this.store = ShopStore.seeded();
        install(new AccountEndpoints());
        install(new ShopEndpoints());
        install(new CatalogEndpoints());
        install(new MarketingEndpoints());
        install(new ProjectPickEndpoints());
        install(new HomeTileEndpoints());
        install(new CardEndpoints());
        install(new BalanceEndpoints());
        install(new ToolEndpoints());
        install(new PlanEndpoints());
        install(new FigureEndpoints());
        install(new AnalysisEndpoints());
        install(new SettleEndpoints());
        install(new CustomerEndpoints());
        install(new StaffEndpoints());
        install(new ShellEndpoints());
    }

    /** Lets an area register its handlers. */
    public void install(Endpoints endpoints) {
        endpoints.register(this);
    }

    /** Registers a handler for a path relative to "/umer/webService/", e.g. "common/authPhone". */
    public synchronized void handle(String path, ShopHandler handler) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        if (handlers.containsKey(key)) {
            throw new IllegalStateException("two handlers for " + key);
        }
        handlers.put(key, handler);
    }

    public ShopStore getStore() {
        return store;
    }

    public synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + requestedPort, e);
        }
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "shop-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** The port listened on (the free one picked when 0 was asked for), once started. */
    public synchronized int getPort() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT": what the app's shop.backend system property is set to. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if ("GET".equalsIgnoreCase(exchange.getRequestMethod()) && path.startsWith("/upload/")) {
                byte[] file = store.upload(path);
                if (file != null) {
                    send(exchange, 200, contentType(path), file);
                    return;
                }
            }
            String envelope = answer(exchange, path, body);
            send(exchange, 200, "application/json;charset=UTF-8", envelope.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The envelope's text; written while the store is locked, as data holds live rows. */
    private String answer(HttpExchange exchange, String path, byte[] body) {
        ShopHandler handler = null;
        String relative = null;
        if (path.startsWith(API_PREFIX) && "POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            relative = path.substring(API_PREFIX.length());
            while (relative.startsWith("/")) {
                relative = relative.substring(1); // the app's URLs sometimes carry "//"
            }
            synchronized (this) {
                handler = handlers.get(relative);
            }
        }
        if (handler == null) {
            return failure(JsonParser.STATE_FAILED, "接口不存在");
        }
        try {
            ShopRequest request = readRequest(relative, exchange, body);
            synchronized (store) {
                ShopReply reply = handler.handle(request);
                JSONObject envelope = new JSONObject(true);
                envelope.put(JsonParser.STATE, JsonParser.STATE_SUCCESS);
                envelope.put(JsonParser.DESC, reply.getDesc());
                if (reply.getData() != null) {
                    envelope.put(JsonParser.DATA, reply.getData());
                }
                return toJson(envelope);
            }
        } catch (ShopFailure failure) {
            return failure(failure.getState(), failure.getDesc());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return failure(JsonParser.STATE_FAILED, "服务器错误");
        }
    }

    private static String failure(String state, String desc) {
        JSONObject envelope = new JSONObject(true);
        envelope.put(JsonParser.STATE, state);
        envelope.put(JsonParser.DESC, desc);
        return toJson(envelope);
    }

    /** No "$ref" shortcuts: a row that shows twice is written twice, as the app's parsers expect. */
    private static String toJson(Object value) {
        return JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect);
    }

    /** Fields from the query, then the body: multipart, a JSON object, or url-encoded pairs. */
    private static ShopRequest readRequest(String path, HttpExchange exchange, byte[] body) {
        ShopRequest request = new ShopRequest(path);
        putPairs(exchange.getRequestURI().getRawQuery(), request);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = MultipartReader.boundaryOf(contentType);
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/") && boundary != null) {
            MultipartReader.read(body, boundary, request);
            return request;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JSONObject json;
            try {
                json = JSON.parseObject(text, Feature.OrderedField);
            } catch (RuntimeException e) {
                throw new ShopFailure("请求格式错误");
            }
            for (String key : json.keySet()) {
                request.putParam(key, json.getString(key));
            }
        } else {
            putPairs(text, request);
        }
        return request;
    }

    private static void putPairs(String pairs, ShopRequest request) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.putParam(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The type a browser needs to show an upload: by its name's ending. */
    private static String contentType(String path) {
        String guessed = java.net.URLConnection.guessContentTypeFromName(path);
        return guessed == null ? "application/octet-stream" : guessed;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the stand-in alone on the port in args[0] (8080 without one) and keeps it running. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        ShopServer server = new ShopServer(port);
        server.start();
        System.out.println(server.getBaseUrl());
        Thread.currentThread().join();
    }
}
