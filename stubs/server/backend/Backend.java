/*
 * Stands in for the app's backend: the server behind Constant.URL_API (its user/ API, the api.php
 * hotel API and the app/ hotel, scenic, order and train API), which can't be had here. A small
 * working replacement on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a free port; the
 * tests and the start put url() into the system property api.base.url, which RxService reads.
 * Its data is the made-up file backend/data.json beside this class; tokens, orders, comments,
 * wish lists and houses change in memory, per instance. Answers use the envelopes the app's beans
 * read: {status, msg, data, serverTime} for app/ and api.php, {code, msg, data} for user/.
 * Image paths answer 404, except images uploaded with a comment.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** The message the app treats as an expired session (it then opens LoginActivity). */
    static final String EXPIRED = "身份失效";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.systemDefault();

    interface Api {
        JsonObject call(Req r);
    }

    JsonObject data;
    final Map<String, String> tokens = new HashMap<>();   // token -> u_id
    final Map<String, byte[]> uploads = new HashMap<>();  // path -> uploaded image
    final SecureRandom random = new SecureRandom();
    private final Map<String, Api> routes = new HashMap<>();
    private final HttpServer server;
    private int nextId = 1000;

    private Backend() throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start() {
        try {
            return new Backend();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Puts the data back as the file holds it and forgets tokens, orders and uploads. */
    public synchronized void reset() {
        try {
            load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void load() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        tokens.clear();
        uploads.clear();
        routes.clear();
        nextId = 1000;
        new UserApi(this);
        new TravelApi(this);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void route(String path, Api api) {
        routes.put(path, api);
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Req r = new Req(ex);
            // The scenic order-detail path is declared with a trailing space, so paths are trimmed.
            String path = ex.getRequestURI().getPath().substring(1).trim();
            if (path.equals("api.php")) path += "?a=" + r.query.get("a");
            Api api = routes.get(path);
            byte[] image = uploads.get(path);
            if (api != null) {
                JsonObject answer;
                synchronized (this) {
                    answer = api.call(r);
                }
                body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            } else if (image != null) {
                body = image;
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                code = 404;
                type = "text/plain; charset=utf-8";
                body = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 500;
            type = "text/plain; charset=utf-8";
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- requests: query, url-encoded form and multipart fields ----

    static final class Req {
        final Map<String, String> query = new HashMap<>();
        final Map<String, List<String>> params = new HashMap<>();
        /** Uploaded files: {field name, file name, bytes}. */
        final List<Object[]> files = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                parseForm(raw);
                for (Map.Entry<String, List<String>> e : params.entrySet()) query.put(e.getKey(), e.getValue().get(0));
            }
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct == null || body.length == 0) return;
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (ct.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
                if (m.find()) parseMultipart(body, m.group(1));
            }
        }

        private void add(String k, String v) {
            List<String> l = params.get(k);
            if (l == null) params.put(k, l = new ArrayList<>());
            l.add(v);
        }

        private void parseForm(String s) throws UnsupportedEncodingException {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                add(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] b, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            Pattern name = Pattern.compile("[;\\s]name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
            int pos = indexOf(b, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
                start += 2;
                int next = indexOf(b, delim, start), head = indexOf(b, blank, start);
                if (next < 0 || head < 0 || head > next) break;
                String headers = new String(b, start, head - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(b, head + 4, Math.max(head + 4, next - 2));
                Matcher n = name.matcher(headers), f = file.matcher(headers);
                if (n.find()) {
                    if (f.find()) files.add(new Object[]{n.group(1), f.group(1), content});
                    else add(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        /** The first value of a field or query parameter, or null. */
        String p(String k) {
            List<String> l = params.get(k);
            return l == null || l.isEmpty() ? null : l.get(0);
        }

        /** The first value, or null when it is absent or blank. */
        String v(String k) {
            String s = p(k);
            return s == null || s.trim().isEmpty() ? null : s.trim();
        }

        List<String> all(String k) {
            List<String> l = params.get(k);
            return l == null ? new ArrayList<String>() : l;
        }

        int i(String k, int def) {
            Double d = num(v(k));
            return d == null ? def : d.intValue();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- envelopes ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** app/ and api.php success. */
    static JsonObject ok(String msg, Object data) {
        return o("status", "200", "msg", msg, "data", data, "serverTime", now());
    }

    static JsonObject ok(Object data) {
        return ok("success", data);
    }

    /** app/ and api.php failure: "250" is the business-failure status the presenters test. */
    static JsonObject fail(String msg, Object data) {
        return o("status", "250", "msg", msg, "data", data, "serverTime", now());
    }

    static JsonObject fail(String msg) {
        return fail(msg, null);
    }

    /** user/ success. */
    static JsonObject uok(String msg, Object data) {
        return o("code", "0", "msg", msg, "data", data);
    }

    /** user/ failure; data stays of its declared kind (an empty list for list answers). */
    static JsonObject ufail(String msg, Object data) {
        return o("code", "1", "msg", msg, "data", data);
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        throw new IllegalArgumentException("not JSON: " + v);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** The objects of an array member, live (changing them changes the data). */
    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement a = o.get(k);
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        JsonElement a = o.get(k);
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) l.add(e.getAsString());
        return l;
    }

    static Double num(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- paging, places, dates ----

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    /** A place name without the 市/省 suffix the location service adds ("北京市" is "北京"). */
    static String bare(String s) {
        if (s == null) return "";
        s = s.trim();
        return s.length() > 1 && (s.endsWith("市") || s.endsWith("省")) ? s.substring(0, s.length() - 1) : s;
    }

    static boolean same(String a, String b) {
        return bare(a).equals(bare(b));
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static LocalDate date(String s) {
        try {
            return s == null ? null : LocalDate.parse(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static long seconds(LocalDate d) {
        return d.atStartOfDay(ZONE).toEpochSecond();
    }

    static String yuan(long fen) {
        return fen % 100 == 0 ? String.valueOf(fen / 100) : String.format("%.2f", fen / 100.0);
    }

    // ---- users, images, signatures ----

    JsonObject userById(String id) {
        for (JsonObject u : objs(data, "users")) if (u.get("u_id").getAsString().equals(id)) return u;
        return null;
    }

    /** The user whose token the request carries, or null for a missing or unknown token. */
    JsonObject user(Req r) {
        String id = r.v("token") == null ? null : tokens.get(r.v("token"));
        return id == null ? null : userById(id);
    }

    String issueToken(JsonObject user) {
        String t = hex(32);
        tokens.put(t, s(user, "u_id"));
        return t;
    }

    String hex(int len) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < len) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    /** A full URL on this server for an image path of the data. */
    String img(String path) {
        return path == null || path.isEmpty() ? "" : path.startsWith("http") ? path : url() + path;
    }

    static String digest(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An Alipay app-pay order string for an amount in fen, signed with the data's key. */
    String alipayOrder(String tradeNo, long fen, String subject, int minutes) {
        JsonObject pay = data.getAsJsonObject("pay");
        JsonObject biz = o("out_trade_no", tradeNo, "total_amount", String.format("%.2f", fen / 100.0),
                "subject", subject, "product_code", "QUICK_MSECURITY_PAY", "timeout_express", minutes + "m");
        String[][] kv = {{"app_id", s(pay, "alipayAppId")}, {"biz_content", GSON.toJson(biz)}, {"charset", "utf-8"},
                {"format", "JSON"}, {"method", "alipay.trade.app.pay"}, {"notify_url", url() + "app/app_hotel/update_order"},
                {"sign_type", "RSA2"}, {"timestamp", java.time.LocalDateTime.now(ZONE).withNano(0).toString().replace('T', ' ')},
                {"version", "1.0"}};
        StringBuilder plain = new StringBuilder(), out = new StringBuilder();
        for (String[] p : kv) {
            plain.append(plain.length() == 0 ? "" : "&").append(p[0]).append('=').append(p[1]);
            out.append(out.length() == 0 ? "" : "&").append(p[0]).append('=').append(enc(p[1]));
        }
        // sign_type says RSA2, but this sign is the Base64 of the hex SHA-256 of the plain string
        // followed by signKey. Under Alipay's RSA2, the sign is a SHA256withRSA signature made
        // with the app's private key.
        String sign = java.util.Base64.getEncoder().encodeToString(
                digest("SHA-256", plain + s(pay, "signKey")).getBytes(StandardCharsets.UTF_8));
        return out + "&sign=" + enc(sign);
    }

    /** WeChat app-pay request fields for a trade, signed the WeChat way (MD5 of sorted fields + key). */
    JsonObject wxPay(String tradeNo) {
        JsonObject pay = data.getAsJsonObject("pay");
        String appid = s(pay, "wxAppId"), partner = s(pay, "wxMchId"), nonce = hex(32), ts = String.valueOf(now());
        // The prepayid is made up locally from the time and part of an MD5 of the trade number and
        // nonce. A real prepayid comes from WeChat Pay's unified-order API.
        String prepay = "wx" + java.time.LocalDateTime.now(ZONE).format(java.time.format.DateTimeFormatter.ofPattern("ddHHmmss"))
                + digest("MD5", tradeNo + nonce).substring(0, 24);
        String sign = digest("MD5", "appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + s(pay, "signKey")).toUpperCase();
        return o("appid", appid, "partnerid", partner, "prepayid", prepay, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "sign", sign);
    }
}
