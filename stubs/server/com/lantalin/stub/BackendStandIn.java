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

        Req(Map<String, String> query, JsonObject body, JsonObject doctor) {
            this.query = query;
            this.body = body;
            this.doctor = doctor;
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

    /** Issues a token for the phone's doctor, as a sign-in does. */
    public synchronized String signIn(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return token;
    }

    public boolean tokenValid(String token) {
        return tokens.containsKey(token);
    }

    private Object sms(Req req) {
        String phone = req.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return fail(500, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return ok(null);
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
        String raw = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        if (type.contains("json") && !raw.isEmpty()) {
            body = JsonParser.parseString(raw).getAsJsonObject();
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(raw).forEach(body::addProperty);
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
                reply = route.handle(new Req(query, body, doctor));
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

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
