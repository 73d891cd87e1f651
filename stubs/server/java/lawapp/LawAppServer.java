// Replacement for the app's server "lawapp-web", which can't be had: written from what the app's callers
// expect. JDK HttpServer on this machine: port 8081 serves lawapp-web/ and fileStorage/,
// port 8080 the pages case.html, plawIndex.html and news.html. Data lives in memory, seeded from seed.json.
package lawapp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class LawAppServer {

    public static final String HOST = "127.0.0.1";
    public static final int API_PORT = 8081;
    public static final int PAGE_PORT = 8080;
    static final int PAGE_SIZE = 10;

    interface Endpoint {
        Object handle(Request r) throws JSONException;
    }

    /** One request's form fields (query, urlencoded or multipart) and uploaded files. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String key) {
            String v = params.get(key);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static HttpServer sApi;
    private static HttpServer sPages;
    private static JSONObject sData;
    private static final Map<String, Endpoint> ENDPOINTS = new LinkedHashMap<>();
    private static final Random RANDOM = new Random();
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** Page path: list, id key, title key, text key. */
    private static final Map<String, String[]> PAGES = new HashMap<>();

    static {
        PAGES.put("/case.html", new String[]{"cases", "cId", "caseName", "caseText"});
        PAGES.put("/plawIndex.html", new String[]{"laws", "lawId", "lTypeName", "lawTexts"});
        PAGES.put("/news.html", new String[]{"news", "newsId", "newsName", "text"});
    }

    /** Starts both ports once and (re)loads the seed data. */
    public static synchronized void start() throws IOException, JSONException {
        sData = new JSONObject(new String(read("lawapp/seed.json"), StandardCharsets.UTF_8));
        if (sApi != null) {
            return;
        }
        Endpoints.register(ENDPOINTS);
        sApi = HttpServer.create(new InetSocketAddress(HOST, API_PORT), 0);
        sApi.createContext("/", LawAppServer::serveApi);
        sApi.start();
        sPages = HttpServer.create(new InetSocketAddress(HOST, PAGE_PORT), 0);
        sPages.createContext("/", LawAppServer::servePage);
        sPages.start();
    }

    /** The live store: users, units, papers, attempts … as loaded from seed.json and changed since. */
    public static JSONObject data() {
        return sData;
    }

    /** Address without a scheme, as the app expects for imageUrl, videoUrl and videoImg. */
    static String fileAddress(String folder, String file) {
        return HOST + ":" + API_PORT + "/fileStorage/" + folder + "/" + file;
    }

    static String pageAddress(String page, String id) {
        return "http://" + HOST + ":" + PAGE_PORT + "/" + page + "?type=ya&id=" + id;
    }

    private static void serveApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/fileStorage/app/yas.json")) {
                send(ex, 200, "application/json; charset=utf-8", sData.getJSONObject("app").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/fileStorage/") && !path.contains("..")) {
                byte[] body = read("lawapp" + path);
                if (body == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", body);
                }
                return;
            }
            Endpoint endpoint = path.startsWith("/lawapp-web/") ? ENDPOINTS.get(path.substring("/lawapp-web/".length())) : null;
            if (endpoint == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = parse(ex);
            Object result;
            synchronized (LawAppServer.class) {
                result = endpoint.handle(request);
            }
            send(ex, 200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void servePage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Request r = parse(ex);
        String[] source = PAGES.get(path);
        JSONObject item = null;
        synchronized (LawAppServer.class) {
            try {
                item = source == null ? null : find(source[0], source[1], r.get("id"));
            } catch (JSONException e) {
                item = null;
            }
        }
        if (item == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>未找到</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String title = escape(item.optString(source[2]));
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + escape(item.optString(source[3])) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = LawAppServer.class.getClassLoader().getResourceAsStream(resource)) {
            return in == null ? null : readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        decodeForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void decodeForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body on its boundary: text parts become params, parts with a filename files. */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(headers, "filename") != null) {
                r.files.put(name, bytes);
            } else {
                r.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    // ---- helpers for the endpoints ----

    static JSONArray list(String name) throws JSONException {
        return sData.getJSONArray(name);
    }

    static JSONObject find(String list, String key, String value) throws JSONException {
        JSONArray items = list(list);
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString(key).equals(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    static List<JSONObject> all(String list) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray items = list(list);
        for (int i = 0; i < items.length(); i++) {
            out.add(items.getJSONObject(i));
        }
        return out;
    }

    static String nextId(String list, String key) throws JSONException {
        int max = 0;
        for (JSONObject item : all(list)) {
            max = Math.max(max, item.optInt(key));
        }
        return String.valueOf(max + 1);
    }

    static String now() {
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(new Date());
    }

    static Date time(String s) {
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(s);
        } catch (java.text.ParseException e) {
            return new Date(0);
        }
    }

    /** Start of the current week (Monday), month or year for timeType "1", "2" or "3". */
    static Date periodStart(String timeType) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (timeType.equals("3")) {
            c.set(Calendar.DAY_OF_YEAR, 1);
        } else if (timeType.equals("2")) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            c.add(Calendar.DAY_OF_MONTH, -back);
        }
        return c.getTime();
    }

    /** {"aaData":[...]} with page curPage (1-based) of the items; past the end an empty array. */
    static JSONObject page(List<JSONObject> items, int curPage, int size) throws JSONException {
        JSONArray out = new JSONArray();
        int from = (Math.max(curPage, 1) - 1) * size;
        for (int i = from; i < items.size() && i < from + size; i++) {
            out.put(items.get(i));
        }
        return new JSONObject().put("aaData", out);
    }

    static JSONObject resp(String code, String desc) throws JSONException {
        return new JSONObject().put("respCode", code).put("respDesc", desc);
    }

    static JSONObject message(String code, String message) throws JSONException {
        return new JSONObject().put("messageCode", code).put("message", message);
    }

    static <T> List<T> draw(List<T> items, int count) {
        List<T> copy = new ArrayList<>(items);
        Collections.shuffle(copy, RANDOM);
        return new ArrayList<>(copy.subList(0, Math.min(count, copy.size())));
    }

    static String dataUri(byte[] image) {
        return "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(image);
    }
}
