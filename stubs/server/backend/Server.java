// Stand-in for the app's backend server: JDK HTTP server on a loopback port, state in memory,
// dictionaries and editorial content read from data.json beside this class.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers POST forms (urlencoded or multipart) in the app's envelope {"code", "msg", "data"}:
 * 12000 is success, any other code a refusal that msg explains. A file part of a multipart form
 * is kept and served back by GET at the path that replaces it in the form.
 */
public class Server {

    public static final int OK = 12000;
    public static final int REFUSED = 12001;
    /** The phone has no account. */
    public static final int UNREGISTERED = 18001;

    /** Answers one path: the returned object becomes the envelope's data. */
    interface Route {
        Object answer(Map<String, String> form) throws Refusal;
    }

    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject data;
    final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> hits = new HashMap<>();
    /** Files served by GET, by path. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Accounts by phone: the profile that login hands out, with the token of the last login. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** The other records (media, ad demands, orders, ...), each table by id in the order added. */
    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    /** The verification code last sent to each phone, until it is used. */
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject version;
    private int nextId = 1;

    private Server() throws IOException {
        data = read("data.json");
        version = data.getAsJsonObject("version");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        dictionaries();
        accounts();
        Browse.install(this);
        Adverts.install(this);
        MediaOwner.install(this);
        Delivery.install(this);
        Money.install(this);
        Profile.install(this);
    }

    /** A JSON resource beside this class. */
    static JsonObject read(String name) {
        try (InputStream in = Server.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** The records of one kind by id, created empty on first use. */
    synchronized Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new LinkedHashMap<>());
    }

    /** A record's field as text: "" when the record or the field is missing or null. */
    static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** One page of the rows as the app's lists read it, {list, totalRow}: pageNumber from 1, pageSize or size. */
    static JsonObject page(List<JsonObject> rows, Map<String, String> form, int size) {
        int pageSize = Math.max(1, number(form.get("pageSize"), size));
        int from = (Math.max(1, number(form.get("pageNumber"), 1)) - 1) * pageSize;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + pageSize); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("totalRow", rows.size());
        return page;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** A new id, unique across all records of this server. */
    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Starts a server on a free loopback port. */
    public static Server start() throws IOException {
        Server server = new Server();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL, e.g. http://127.0.0.1:40123. */
    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
    }

    /** How many requests came for this path. */
    public synchronized int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** The code that the SMS to this phone carried, or null once it is used. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Opens an account, as signing up with a valid code does. */
    public synchronized void addUser(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", newId());
        user.addProperty("phone", phone);
        for (String field : new String[]{"token", "nickname", "real_name", "headimgurl", "age", "city",
                "payPwd", "mediacount"}) {
            user.addProperty(field, "");
        }
        user.addProperty("gender", "0");
        user.addProperty("balance", "0.00");
        users.put(phone, user);
        passwords.put(phone, password);
    }

    /** The account's token of its last login, or null. */
    public synchronized String token(String phone) {
        JsonObject user = users.get(phone);
        return user == null || user.get("token").getAsString().isEmpty() ? null : user.get("token").getAsString();
    }

    public synchronized String userId(String phone) {
        return users.get(phone).get("id").getAsString();
    }

    /** Makes version.xml offer a newer version, whose file this server serves. */
    public synchronized void publishVersion(int code, String name, byte[] file) {
        String path = "/apps/onemedia_" + code + ".apk";
        files.put(path, file);
        version = new JsonObject();
        version.addProperty("version", code);
        version.addProperty("name", name);
        version.addProperty("file", path);
    }

    private void dictionaries() {
        routes.put("/city/findCityInfo", form -> {
            JsonArray cities = new JsonArray();
            for (JsonElement city : data.getAsJsonArray("cities")) {
                String level = form.get("level");
                if (level == null || level.equals(city.getAsJsonObject().get("level").getAsString())) {
                    cities.add(city);
                }
            }
            return cities;
        });
        routes.put("/constant/findAd_Type", form -> data.get("adTypes"));
        routes.put("/constant/findLabel", form -> data.get("labels"));
        routes.put("/constant/findTrade", form -> data.get("trades"));
        routes.put("/constant/findImageFeedbackReq", form -> data.get("shootTypes"));
        routes.put("/companyContactWay/findCompanyContactWay", form -> data.get("contactWay"));
    }

    private void accounts() {
        routes.put("/user/getphonecode", form -> {
            String phone = required(form, "phone", "请输入手机号");
            if ("1".equals(form.get("isSingn")) && users.containsKey(phone)) {
                throw new Refusal(REFUSED, "该手机号已注册");
            }
            if ("2".equals(form.get("isSingn"))) {
                user(phone);
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("SMS to " + phone + ": verification code " + code);
            return null;
        });
        routes.put("/user/signup", form -> {
            String phone = required(form, "phone", "请输入手机号");
            if (users.containsKey(phone)) {
                throw new Refusal(REFUSED, "该手机号已注册");
            }
            String password = password(form, "pwd");
            useCode(phone, form.get("code"));
            addUser(phone, password);
            return null;
        });
        routes.put("/user/login", form -> {
            JsonObject user = user(required(form, "phone", "请输入手机号"));
            if (!passwords.get(user.get("phone").getAsString()).equals(form.get("pwd"))) {
                throw new Refusal(REFUSED, "密码错误");
            }
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            JsonObject answer = new JsonObject();
            answer.add("user", user);
            return answer;
        });
        routes.put("/user/findPwd", form -> {
            String phone = user(required(form, "phone", "请输入手机号")).get("phone").getAsString();
            String password = password(form, "pwd");
            useCode(phone, form.get("code"));
            passwords.put(phone, password);
            return null;
        });
        routes.put("/user/updatePassword", form -> {
            String phone = signedIn(form).get("phone").getAsString();
            if (!passwords.get(phone).equals(form.get("oldPwd"))) {
                throw new Refusal(REFUSED, "原密码错误");
            }
            passwords.put(phone, password(form, "pwd"));
            return null;
        });
    }

    static String required(Map<String, String> form, String name, String msg) throws Refusal {
        String value = form.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(REFUSED, msg);
        }
        return value.trim();
    }

    static String password(Map<String, String> form, String name) throws Refusal {
        String password = required(form, name, "请输入密码");
        if (password.length() < 6 || password.length() > 16) {
            throw new Refusal(REFUSED, "请输入6-16位密码");
        }
        return password;
    }

    JsonObject user(String phone) throws Refusal {
        JsonObject user = users.get(phone);
        if (user == null) {
            throw new Refusal(UNREGISTERED, "手机号码未注册");
        }
        return user;
    }

    /** The account whose last login issued the form's token. */
    JsonObject signedIn(Map<String, String> form) throws Refusal {
        String token = form.get("token");
        for (JsonObject user : users.values()) {
            if (token != null && !token.isEmpty() && token.equals(user.get("token").getAsString())) {
                return user;
            }
        }
        throw new Refusal(REFUSED, "登录已失效，请重新登录");
    }

    void useCode(String phone, String code) throws Refusal {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new Refusal(REFUSED, "验证码错误");
        }
        codes.remove(phone);
    }

    private String versionXml() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<info>\n  <version>" + version.get("version").getAsInt()
                + "</version>\n  <name>" + version.get("name").getAsString() + "</name>\n  <url>" + url()
                + version.get("file").getAsString() + "</url>\n</info>\n";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            hits.merge(path, 1, Integer::sum);
            Map<String, String> form = form(exchange);
            Route route = routes.get(path);
            if (path.equals("/apps/version.xml")) {
                send(exchange, 200, "text/xml; charset=utf-8", versionXml().getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(path)) {
                send(exchange, 200, "application/octet-stream", files.get(path));
            } else if (path.startsWith("/sns/")) {
                // WeChat sign-in: the stand-in WeChat never gets this far, so it is refused.
                sendText(exchange, 200, "{\"errcode\":40029,\"errmsg\":\"sign-in is not available\"}");
            } else if (path.equals("/pay/unifiedorder")) {
                // Every unified order gets FAIL here, whatever the request body holds, while
                // WeChat Pay answers a valid, signed order with return_code SUCCESS and a prepay
                // id.
                send(exchange, 200, "text/xml; charset=utf-8", ("<xml><return_code>FAIL</return_code>"
                        + "<return_msg>payment is not available</return_msg></xml>").getBytes(StandardCharsets.UTF_8));
            } else if (route == null) {
                sendText(exchange, 404, "not found: " + path);
            } else {
                JsonObject envelope = new JsonObject();
                try {
                    Object answer = route.answer(form);
                    envelope.addProperty("code", OK);
                    envelope.addProperty("msg", "成功");
                    envelope.add("data", gson.toJsonTree(answer));
                } catch (Refusal refusal) {
                    envelope.addProperty("code", refusal.code);
                    envelope.addProperty("msg", refusal.getMessage());
                }
                sendText(exchange, 200, gson.toJson(envelope));
            }
        } finally {
            exchange.close();
        }
    }

    /** The query and the body's fields; each file part is kept and its field holds the file's path. */
    private Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), form);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), form);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
        }
        return form;
    }

    private static void parseUrlEncoded(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary, Map<String, String> form) {
        byte[] mark = ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary.getBytes(StandardCharsets.ISO_8859_1), 0);
        while (start >= 0) {
            int headersStart = start + boundary.length() + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int end = indexOf(body, mark, headersStart);
            if (headersEnd < 0 || end < 0) {
                return;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, end);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null && fileName == null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            } else if (name != null) {
                String path = "/files/" + (files.size() + 1) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(path, content);
                form.put(name, path);
            }
            start = end + 2;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
