// Stand-in for the app's backend server, written for running and testing the app here:
// the HTTP server under /clw/ (paths from the app's urls.xml) plus the embedded MQTT broker.
package backend.stub;

import backend.stub.Endpoints.BadRequest;
import backend.stub.Endpoints.Params;
import backend.stub.Endpoints.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Every endpoint is served under this context path, as the app's server URL ends in /clw. */
    static final String CONTEXT = "/clw/";

    private final HttpServer http;
    private final ExecutorService workers;
    private final LiveFeed feed;
    private final Store store;
    private final Map<String, Route> byPath = new HashMap<>();
    /** The picture paths the seed's home data names; each is answered with placeholder.png. */
    private final Set<String> pictures = new HashSet<>();
    private final byte[] placeholder;

    private BackendServer(HttpServer http, LiveFeed feed, Store store) throws Exception {
        this.http = http;
        this.feed = feed;
        this.store = store;
        Map<String, String> paths = readPaths();
        for (Map.Entry<String, Route> e : new Endpoints(store, feed, getBaseUrl()).routes().entrySet()) {
            String name = e.getKey();
            String path = name.startsWith("url_") ? paths.remove(name) : name;
            if (path == null) {
                throw new IllegalStateException("urls.xml has no path for " + name);
            }
            byPath.put(path, e.getValue());
        }
        if (!paths.isEmpty()) {
            throw new IllegalStateException("urls.xml names endpoints the stand-in does not serve: " + paths.keySet());
        }
        pictures.addAll(store.home.getJSONArray("picUrlList").toJavaList(String.class));
        for (JSONObject item : store.home.getJSONArray("urlList").toJavaList(JSONObject.class)) {
            pictures.add(item.getString("icon"));
        }
        for (JSONObject item : store.home.getJSONArray("messageList").toJavaList(JSONObject.class)) {
            pictures.add(item.getString("pic"));
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/placeholder.png")) {
            placeholder = in.readAllBytes();
        }
        workers = Executors.newFixedThreadPool(4);
        http.setExecutor(workers);
        http.createContext(CONTEXT, this::serve);
        http.start();
    }

    /**
     * Starts the broker and the HTTP server on 127.0.0.1; a port of 0 picks a free one.
     */
    public static BackendServer start(int httpPort, int mqttPort) throws Exception {
        Store store = Store.load(BackendServer.class.getResourceAsStream("/seed.json"));
        LiveFeed feed = LiveFeed.start(mqttPort, store);
        HttpServer http = null;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
            return new BackendServer(http, feed, store);
        } catch (Exception e) {
            if (http != null) {
                http.stop(0);
            }
            feed.stop();
            throw e;
        }
    }

    /** For example "http://127.0.0.1:8080/clw": the value for the app's server URL. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/clw";
    }

    public int getMqttPort() {
        return feed.port();
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
        feed.stop();
    }

    public static void main(String[] args) throws Exception {
        int httpPort = Integer.getInteger("backend.port", 8080);
        int mqttPort = Integer.getInteger("mqtt.port", 1883);
        BackendServer server = start(httpPort, mqttPort);
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            stopped.countDown();
        }));
        System.out.println("后台替身已启动 backend stand-in: " + server.getBaseUrl());
        System.out.println("MQTT broker: tcp://127.0.0.1:" + server.getMqttPort());
        stopped.await();
    }

    /** The url_* string resources of the app (name to path), read from its urls.xml. */
    private static Map<String, String> readPaths() throws Exception {
        Map<String, String> paths = new LinkedHashMap<>();
        try (InputStream in = BackendServer.class.getResourceAsStream("/urls.xml")) {
            if (in == null) {
                throw new IOException("urls.xml not found on the class path");
            }
            NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("string");
            for (int i = 0; i < strings.getLength(); i++) {
                Element s = (Element) strings.item(i);
                if (s.getAttribute("name").startsWith("url_")) {
                    paths.put(s.getAttribute("name"), s.getTextContent().trim());
                }
            }
        }
        return paths;
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath().substring(CONTEXT.length());
            Route route = byPath.get(path);
            if (route == null && pictures.contains(path)) {
                reply(ex, 200, placeholder, "image/png");
            } else if (route == null) {
                reply(ex, 404, Shapes.result(0).fluentPut("error", "no such endpoint"));
            } else if (!route.method().equals(ex.getRequestMethod())) {
                reply(ex, 405, Shapes.result(0).fluentPut("error", "use " + route.method()));
            } else {
                Map<String, String> values = new HashMap<>();
                String query = ex.getRequestURI().getRawQuery();
                // Raw UTF-8 bytes in an unencoded query arrive one char per byte; put them back together.
                readForm(query == null ? null : new String(query.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), values);
                if ("POST".equals(ex.getRequestMethod())) {
                    readForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), values);
                }
                Object out;
                synchronized (store) {
                    out = route.handler().handle(new Params(values));
                }
                reply(ex, 200, out);
            }
        } catch (BadRequest e) {
            reply(ex, 400, Shapes.result(0).fluentPut("error", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, Shapes.result(0).fluentPut("error", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** k=v&k=v, as a query string or a form body (both URL-encoded). */
    private static void readForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(Endpoints.decode(key), eq < 0 ? "" : Endpoints.decode(pair.substring(eq + 1)));
        }
    }

    private static void reply(HttpExchange ex, int status, Object body) {
        reply(ex, status, JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    private static void reply(HttpExchange ex, int status, byte[] bytes, String type) {
        ex.getResponseHeaders().set("Content-Type", type);
        try (OutputStream out = ex.getResponseBody()) {
            ex.sendResponseHeaders(status, bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            System.err.println("backend stand-in: replying to " + ex.getRequestURI() + ": " + e);
        }
    }
}
