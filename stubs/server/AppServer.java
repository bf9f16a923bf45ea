// Stand-in for the app's server (count.do and the user, reward and sign-in calls), not to be had here: keeps users and counts in memory.
package server;

import static java.net.HttpURLConnection.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.*;

public class AppServer {
    public static class User { public float amount; public int videocou; public int signDays; public String lastSignDay; }

    public final Map<String, Integer> counts = new ConcurrentHashMap<>();
    public final List<String> names = Collections.synchronizedList(new ArrayList<String>());
    public final Map<String, User> users = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HttpServer http;

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    static Map<String, String> parse(String q) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (q != null) for (String p : q.split("&")) {
            if (p.isEmpty()) continue;
            String[] kv = p.split("=", 2);
            m.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return m;
    }

    static String err(int c, String msg) { return "{\"code\":" + c + ",\"msg\":\"" + msg + "\"}"; }

    static String json(User u) {
        return "{\"amount\":" + u.amount + ",\"videocou\":" + u.videocou + ",\"signDays\":" + u.signDays
            + ",\"signToday\":" + LocalDate.now().toString().equals(u.lastSignDay) + "}";
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = HTTP_BAD_REQUEST;
        String body = err(1, "bad request"), path = ex.getRequestURI().getPath();
        try {
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            String d = q.get("device");
            if (path.equals("/count.do")) {
                body = err(1, "bad sc");
                // standard or URL-safe alphabet; a raw '+' arrives as ' ' after URL-decoding
                String s = q.get("sc").trim().replace(' ', '-').replace('+', '-').replace('/', '_').replace("=", "");
                Map<String, String> c = parse(new String(Base64.getUrlDecoder().decode(s), StandardCharsets.UTF_8));
                String t = c.get("type");
                if (t != null && !t.isEmpty()) {
                    counts.merge(t, 1, Integer::sum);
                    if (c.containsKey("collect_content")) names.add(c.get("collect_content"));
                    code = HTTP_OK;
                    body = "{\"code\":0}";
                }
            } else if (!path.matches("/(user|reward|sign)")) {
                code = HTTP_NOT_FOUND;
                body = err(HTTP_NOT_FOUND, "not found");
            } else if (d != null && !d.isEmpty()) {
                float a = 0;
                int n = 0;
                if (path.equals("/reward")) {
                    a = Float.parseFloat(q.get("amount"));
                    n = Integer.parseInt(q.get("videocou"));
                    if (Float.isNaN(a) || Float.isInfinite(a)) throw new NumberFormatException();
                }
                User u = users.computeIfAbsent(d, k -> new User());
                synchronized (u) {
                    String today = LocalDate.now().toString();
                    code = HTTP_OK;
                    if (path.equals("/reward")) { u.amount = a; u.videocou = n; }
                    if (path.equals("/sign")) {
                        if (today.equals(u.lastSignDay)) code = HTTP_CONFLICT;
                        else { u.signDays++; u.lastSignDay = today; }
                    }
                    body = code == HTTP_CONFLICT ? err(2, "\u4eca\u5929\u5df2\u7b7e\u5230") : json(u);
                }
            }
        } catch (Exception e) { /* 400 as set above */ }
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    public static void main(String[] args) throws IOException {
        AppServer s = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("AppServer listening on " + s.port());
    }
}
