/*
 * Stand-in of the app's backend servers, which can't be had here. Plain Java (the JDK's HTTP server) on a
 * free port of 127.0.0.1, started in-process by the tests and LaunchApp. It keeps what the app sends in
 * memory, seeded from seed.json beside this file, and answers from that store in the JSON the app's beans
 * parse: {"code":200,"msg":..,"data":..}. Login codes are made per phone and "sent" by printing them.
 */
package com.lantalin.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendStandIn {
    /** One request: its path params / form / JSON body and the doctor of its token (null when none). */
    public static final class Req {
        public final Map<String, String> query;
        public final JsonObject body;
        public final JsonObject doctor;
        /** The multipart parts of an upload: file name to bytes. */
        public final Map<String, byte[]> files;

        Req(Map<String, String> query, JsonObject body, JsonObject doctor, Map<String, byte[]> files) {
            this.query = query;
            this.body = body;
            this.doctor = doctor;
            this.files = files;
        }

        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
        }
    }

    /** One endpoint: answers a request with the reply object, serialised as JSON. */
    public interface Route {
        Object handle(Req req);
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    /** Routes that answer without a signed-in doctor. */
    private final List<String> open = new ArrayList<>();
    private final Map<String, JsonObject> doctorsByPhone = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Uploaded files, served back under files/NAME. */
    private final Map<String, byte[]> stored = new HashMap<>();
    /** Doctor applications under review, by doctorId. */
    private final Map<String, JsonObject> audits = new HashMap<>();
    public final List<JsonObject> devices = java.util.Collections.synchronizedList(new ArrayList<>());
    /** The seed data (seed.json), for the routes of each part of the app. */
    public final JsonObject seed;
    private HttpServer server;
    private int nextDoctorId = 2000;

    public BackendStandIn() {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonArray("doctors").forEach(d -> doctorsByPhone.put(d.getAsJsonObject().get("phone").getAsString(), d.getAsJsonObject()));

        route("sms", true, this::sms);
        route("appLogin/doctor/phone", true, this::loginByPhone);
        route("doctor/user/one", false, req -> ok(req.doctor));
        route("logout", false, this::logout);
        route("system/userApp/create", false, req -> {
            devices.add(req.body);
            return ok(null);
        });
        seed.getAsJsonObject("audits").entrySet().forEach(e -> audits.put(e.getKey(), e.getValue().getAsJsonObject()));
        route("system/dict/data/list/type", true, this::dictionary);
        route("system/dict/data/list/type/list", true, this::dictionaries);
        route("doctor/fileUpload", false, this::upload);
        route("doctor/apply/applyDoctorStatus", false, this::apply);
        route("doctor/apply/getDoctorAuditByDoctorId", false, req -> audits.containsKey(req.param("doctorId"))
                ? ok(audits.get(req.param("doctorId"))) : fail(500, "没有申请记录"));
        route("appLogin/doctor/weixin", true, this::loginByWeixin);
        route("doctor/user/update/phone", false, this::changePhone);
        PatientRoutes.install(this);
        WatchRoutes.install(this);
        MainScreenRoutes.install(this);
        MineRoutes.install(this);
        GlucoseRoutes.install(this);
        ConsultationRoutes.install(this);
        ShopRoutes.install(this);
        HomeRoutes.install(this);
    }

    /** The endpoint of the path, or null (a part that answers more kinds on it keeps the others). */
    Route routeOf(String path) {
        return routes.get(path);
    }

    /** Adds an endpoint; withoutLogin: it answers without a signed-in doctor. */
    public void route(String path, boolean withoutLogin, Route route) {
        routes.put(path, route);
        if (withoutLogin) open.add(path);
    }

    /** Starts on a free port of 127.0.0.1 and points the app's server setting at it. */
    public BackendStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty("emma.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // Retrofit delivers callbacks on the main thread when it sees Android's VM, as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last login code "sent" to the phone. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    public JsonObject doctor(String phone) {
        return doctorsByPhone.get(phone);
    }

    java.util.Collection<JsonObject> doctors() {
        return doctorsByPhone.values();
    }

    /** Removes the doctor's account and ends its sessions. */
    synchronized void deleteDoctor(JsonObject doctor) {
        String phone = doctor.get("phone").getAsString();
        doctorsByPhone.remove(phone);
        tokens.values().removeIf(phone::equals);
    }

    /** Issues a token for the phone's doctor, as a sign-in does. */
    public synchronized String signIn(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return token;
    }

    public boolean tokenValid(String token) {
        return tokens.containsKey(token);
    }

    /** Settles a doctor's application: 1 approved (the doctor may use the app), 2 rejected with reasons (still under review). */
    public synchronized void audit(String phone, int status, String reasons) {
        JsonObject doctor = doctorsByPhone.get(phone);
        JsonObject audit = audits.get(doctor.get("doctorId").getAsString());
        audit.addProperty("auditStatus", status);
        audit.addProperty("rejectionReasons", reasons);
        doctor.addProperty("authenticationFlag", status == 1 ? "1" : "2");
    }

    public JsonObject auditOf(String doctorId) {
        return audits.get(doctorId);
    }

    /** Keeps a file to serve under files/NAME, as an upload does. */
    public void storeFile(String name, byte[] bytes) {
        stored.put(name, bytes);
    }

    /** Keeps an uploaded file (name gives its extension) and answers the address it is served back under. */
    public synchronized String keepFile(String name, byte[] bytes) {
        String id = UUID.randomUUID() + name.substring(Math.max(0, name.lastIndexOf('.')));
        stored.put(id, bytes);
        return System.getProperty("emma.server") + "/files/" + id;
    }

    /** A plain picture of one colour (120 px square PNG), the art of a share card. */
    static byte[] picture(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public byte[] storedFile(String url) {
        return stored.get(url.substring(url.lastIndexOf('/') + 1));
    }

    private Object dictionary(Req req) {
        if (!seed.getAsJsonObject("dicts").has(req.param("dictType"))) return ok(new ArrayList<>());
        return ok(dictItems(req.param("dictType")));
    }

    /** Several dictionaries at once: {type, dicDataList} for each of the comma-separated dictTypeList. */
    private Object dictionaries(Req req) {
        List<Object> data = new ArrayList<>();
        for (String type : String.valueOf(req.param("dictTypeList")).split(",")) {
            if (!seed.getAsJsonObject("dicts").has(type)) continue;
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("type", type);
            group.put("dicDataList", dictItems(type));
            data.add(group);
        }
        return ok(data);
    }

    private List<Object> dictItems(String type) {
        List<Object> items = new ArrayList<>();
        seed.getAsJsonObject("dicts").getAsJsonArray(type).forEach(label -> {
            // an item given whole (label, value, remark) is answered as it is
            if (label.isJsonObject()) {
                items.add(label);
                return;
            }
            Map<String, String> item = new LinkedHashMap<>();
            item.put("dictLabel", label.getAsString());
            item.put("dictValue", String.valueOf(items.size()));
            items.add(item);
        });
        return items;
    }

    Object upload(Req req) {
        if (req.files.isEmpty()) return fail(500, "没有上传文件");
        List<Map<String, String>> urls = new ArrayList<>();
        req.files.forEach((name, bytes) -> {
            String url = keepFile(name, bytes);
            urls.add(Map.of("fileUrl", url, "fileFullUrl", url));
        });
        return ok(Map.of("fileUrl", urls));
    }

    /** A doctor's (doctorType "0") or pharmacist's ("1") application: stored, and waiting for review. */
    private Object apply(Req req) {
        JsonObject doctor = req.doctor;
        for (String key : new String[]{"avatar", "name", "hospital", "clinic", "title", "imgCertification",
                "businessLicense", "imgSalesman", "extensionCode"}) {
            if (req.param(key) != null) doctor.addProperty(key, req.param(key));
        }
        doctor.addProperty("doctorType", Integer.parseInt(req.param("doctorType")));
        doctor.addProperty("authenticationFlag", "2");
        JsonObject audit = new JsonObject();
        audit.addProperty("auditStatus", 0);
        audit.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        audit.addProperty("rejectionReasons", "");
        audits.put(doctor.get("doctorId").getAsString(), audit);
        return ok(null);
    }

    /** The WeChat code stands for the account "wx_" + code: a bound one signs in, another is sent to bind a phone. */
    private Object loginByWeixin(Req req) {
        String weixinId = "wx_" + req.param("code");
        for (JsonObject doctor : doctorsByPhone.values()) {
            if (doctor.has("weixinId") && weixinId.equals(doctor.get("weixinId").getAsString())) {
                JsonObject data = new JsonObject();
                data.addProperty("token", signIn(doctor.get("phone").getAsString()));
                data.addProperty("weixinId", "");
                data.add("doctor", doctor);
                return ok(data);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("weixinId", weixinId);
        return ok(data);
    }

    private Object changePhone(Req req) {
        String phone = req.param("phone");
        if (req.param("code") == null || !req.param("code").equals(codes.get(phone))) return fail(500, "验证码错误");
        if (doctorsByPhone.containsKey(phone)) return fail(500, "该手机号已注册");
        codes.remove(phone);
        String old = req.doctor.get("phone").getAsString();
        doctorsByPhone.remove(old);
        req.doctor.addProperty("phone", phone);
        doctorsByPhone.put(phone, req.doctor);
        tokens.replaceAll((token, owner) -> owner.equals(old) ? phone : owner);
        return ok(null);
    }

    private Object sms(Req req) {
        String phone = req.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return fail(500, "手机号格式不正确");
        requestCode(phone);
        return ok(null);
    }

    /** Makes a login code for the phone and "sends" it by printing it. */
    public synchronized String requestCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    private Object loginByPhone(Req req) {
        String phone = req.param("phone");
        String code = req.param("code");
        if (code == null || !code.equals(codes.get(phone))) return fail(500, "验证码错误");
        codes.remove(phone);
        JsonObject doctor = doctorsByPhone.get(phone);
        if (doctor == null) {
            // A new phone becomes a doctor who has not chosen an identity yet.
            doctor = new JsonObject();
            doctor.addProperty("doctorId", String.valueOf(nextDoctorId++));
            doctor.addProperty("phone", phone);
            doctor.addProperty("name", "");
            doctor.addProperty("avatar", "");
            doctor.addProperty("doctorType", 0);
            doctor.addProperty("authenticationFlag", "0");
            doctorsByPhone.put(phone, doctor);
        }
        if (req.param("weixinId") != null) doctor.addProperty("weixinId", req.param("weixinId"));
        String token = signIn(phone);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("weixinId", "");
        data.add("doctor", doctor);
        return ok(data);
    }

    private Object logout(Req req) {
        tokens.values().remove(req.doctor.get("phone").getAsString());
        return ok(null);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("msg", "操作成功");
        reply.put("data", data);
        return reply;
    }

    /** A paged reply {"code":200,"rows":[..],"total":n}, by the request's pageNum and pageSize. */
    public static Map<String, Object> rows(List<?> all, Req req) {
        int pageNum = req.param("pageNum") == null ? 1 : Integer.parseInt(req.param("pageNum"));
        int pageSize = req.param("pageSize") == null ? 10 : Integer.parseInt(req.param("pageSize"));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("msg", "查询成功");
        reply.put("rows", all.subList(from, Math.min(all.size(), from + pageSize)));
        reply.put("total", all.size());
        return reply;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(app/)?", "");
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        byte[] rawBytes = readAll(exchange.getRequestBody());
        String raw = new String(rawBytes, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        Map<String, byte[]> files = new LinkedHashMap<>();
        if (type.contains("json") && !raw.isEmpty()) {
            body = JsonParser.parseString(raw).getAsJsonObject();
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(raw).forEach(body::addProperty);
        } else if (type.contains("multipart/form-data")) {
            parseMultipart(rawBytes, type.replaceFirst(".*boundary=", ""), body, files);
        }
        if (path.startsWith("files/")) {
            byte[] file = stored.get(path.substring(6));
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (file != null) os.write(file);
            }
            return;
        }
        Object reply;
        synchronized (this) {
            Route route = routes.get(path);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? null : auth.replaceFirst("^Bearer ", "");
            JsonObject doctor = token == null || !tokens.containsKey(token) ? null : doctorsByPhone.get(tokens.get(token));
            if (route == null) {
                reply = fail(404, "没有这个接口: " + path);
            } else if (doctor == null && !open.contains(path)) {
                reply = fail(401, "登录状态已过期");
            } else {
                reply = route.handle(new Req(query, body, doctor, files));
            }
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Splits a multipart body into its form fields and its files (by file name). */
    private static void parseMultipart(byte[] raw, String boundary, JsonObject fields, Map<String, byte[]> files) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                files.put(file.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name.find()) {
                fields.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
