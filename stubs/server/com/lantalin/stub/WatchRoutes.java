/*
 * Stand-in of the backend's watch endpoints: the users' bound watches, the readings their watches
 * uploaded (blood pressure, heart rate, oxygen, temperature, breathing, steps, sleep); the settings the
 * watch screens save go through system/userSet/update (MineRoutes). Seeded from seed.json's "watch" key, where each reading's day is
 * given in days before today (so a start always has data for today), and answered from that store.
 */
package com.lantalin.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;

public final class WatchRoutes {
    /** The kinds of readings, by their endpoint prefix, with the value fields of one reading. */
    private static final Map<String, String[]> KINDS = new LinkedHashMap<>();

    static {
        KINDS.put("bpData", new String[]{"systolicBloodPressure", "diastolicBloodPressure"});
        KINDS.put("hrData", new String[]{"heartRate"});
        KINDS.put("sao2Data", new String[]{"saO2"});
        KINDS.put("temperatureData", new String[]{"temperature"});
        KINDS.put("respiratoryData", new String[]{"respiratoryRate"});
        KINDS.put("stepData", new String[]{"step"});
        KINDS.put("sleepData", new String[]{"startTime", "endTime", "duration"});
    }

    /** The month endpoints (Constants.*existDataDayList) of each kind. */
    private static final Map<String, String> MONTHS = Map.of(
            "emma/bpData/existDataDayList", "bpData",
            "emma/hrData/existDataDayList", "hrData",
            "emma/saO2Data/existDataDayList", "sao2Data",
            "emma/temperatureData/existDataDayList", "temperatureData",
            "emma/respiratoryData/existDataDayList", "respiratoryData",
            "emma/stepData/existDataDayList", "stepData",
            "emma/sleepData/existDataDayList", "sleepData");

    /** The kinds the watch uploads one by one (the rest come mixed, watchData/uploadList). */
    private static final List<String> UPLOADS = List.of("bpData", "hrData", "stepData", "sleepData");

    /** Metres and kilocalories a step counts for in the day's totals. */
    static final double METRES_PER_STEP = 0.7;
    static final double KCAL_PER_STEP = 0.04;

    private static final Map<BackendStandIn, WatchRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    /** Bound watch of each user (deviceMac, deviceName, useStatus, imgURl). */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Readings of each user: kind to readings, each with its time (startTimeStamp or endTime). */
    private final Map<String, Map<String, List<JsonObject>>> readings = new LinkedHashMap<>();

    public static WatchRoutes of(BackendStandIn backend) {
        return ALL.get(backend);
    }

    static void install(BackendStandIn b) {
        WatchRoutes w = new WatchRoutes();
        ALL.put(b, w);
        w.seed(b.seed.getAsJsonObject("watch"));

        b.route("emma/watchDevice/one/user", false, req -> BackendStandIn.ok(w.devices.get(userOf(req))));
        b.route("emma/watchDevice/bind", false, w::bind);
        b.route("emma/watchDevice/unbind", false, req -> {
            JsonObject device = w.devices.get(userOf(req));
            if (device == null || !device.get("deviceMac").getAsString().equals(req.param("deviceMac"))) {
                return BackendStandIn.fail(500, "没有绑定这块手表");
            }
            w.devices.remove(userOf(req));
            return BackendStandIn.ok(null);
        });
        for (String kind : KINDS.keySet()) {
            b.route(kind + "/allDayInfo", false, req -> BackendStandIn.ok(w.day(userOf(req), kind, req.param("day"))));
            if (UPLOADS.contains(kind)) b.route(kind + "/uploadList", false, req -> w.upload(req, kind));
        }
        MONTHS.forEach((path, kind) -> b.route(path, false, req -> BackendStandIn.ok(w.daysWithData(userOf(req), kind, req.param("month")))));
        b.route("stepData/statData", false, req -> BackendStandIn.ok(w.stepTotals(userOf(req), req.param("day"))));
        b.route("watchData/curDayLatestValue", false, req -> BackendStandIn.ok(w.latest(userOf(req))));
        b.route("watchData/uploadList", false, w::uploadMixed);
    }

    /** The user a request is about: its userId, else the signed-in user. */
    private static String userOf(BackendStandIn.Req req) {
        String userId = req.param("userId");
        return userId == null || userId.isEmpty() ? req.doctor.get("doctorId").getAsString() : userId;
    }

    private void seed(JsonObject watch) {
        watch.getAsJsonObject("devices").entrySet().forEach(e -> devices.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy()));
        LocalDate today = today();
        watch.getAsJsonObject("readings").entrySet().forEach(user -> user.getValue().getAsJsonObject().entrySet().forEach(kind -> {
            String[] fields = KINDS.get(kind.getKey());
            kind.getValue().getAsJsonObject().entrySet().forEach(day -> {
                LocalDate date = today.minusDays(Integer.parseInt(day.getKey()));
                for (JsonElement row : day.getValue().getAsJsonArray()) {
                    JsonArray values = row.getAsJsonArray();
                    JsonObject reading = new JsonObject();
                    if (kind.getKey().equals("sleepData")) {
                        // [fell asleep, woke up] on the day; a start after the end was the evening before
                        String start = values.get(0).getAsString();
                        String end = values.get(1).getAsString();
                        LocalDate startDay = start.compareTo(end) > 0 ? date.minusDays(1) : date;
                        reading.addProperty("startTime", startDay + " " + start);
                        reading.addProperty("endTime", date + " " + end);
                        reading.addProperty("duration", minutes(startDay + " " + start, date + " " + end));
                    } else {
                        reading.addProperty("startTimeStamp", date + " " + values.get(0).getAsString());
                        for (int i = 0; i < fields.length; i++) reading.add(fields[i], values.get(i + 1));
                    }
                    add(user.getKey(), kind.getKey(), reading);
                }
            });
        }));
    }

    /** Today as the app sees it (its clock, which a host may set). */
    private static LocalDate today() {
        return java.time.Instant.ofEpochMilli(System.currentTimeMillis()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    private static int minutes(String from, String to) {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return (int) java.time.Duration.between(java.time.LocalDateTime.parse(from, f), java.time.LocalDateTime.parse(to, f)).toMinutes();
    }

    private static String timeOf(JsonObject reading) {
        return reading.has("endTime") ? reading.get("endTime").getAsString() : reading.get("startTimeStamp").getAsString();
    }

    private synchronized void add(String userId, String kind, JsonObject reading) {
        List<JsonObject> list = readings.computeIfAbsent(userId, k -> new LinkedHashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
        list.removeIf(r -> timeOf(r).equals(timeOf(reading)));
        list.add(reading);
        list.sort(Comparator.comparing(WatchRoutes::timeOf));
    }

    /** A kind's readings of the day ("yyyy-MM-dd"; sleep by the day it ended), oldest first. */
    public synchronized List<JsonObject> day(String userId, String kind, String day) {
        List<JsonObject> out = new ArrayList<>();
        if (day == null) return out;
        for (JsonObject r : readings.getOrDefault(userId, Map.of()).getOrDefault(kind, List.of())) {
            if (timeOf(r).startsWith(day)) out.add(r);
        }
        return out;
    }

    private synchronized List<Map<String, String>> daysWithData(String userId, String kind, String month) {
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject r : readings.getOrDefault(userId, Map.of()).getOrDefault(kind, List.of())) {
            if (month != null && timeOf(r).startsWith(month)) days.add(timeOf(r).substring(0, 10));
        }
        List<Map<String, String>> out = new ArrayList<>();
        days.forEach(d -> out.add(Map.of("day", d)));
        return out;
    }

    private Map<String, Object> stepTotals(String userId, String day) {
        int steps = 0;
        for (JsonObject r : day(userId, "stepData", day)) steps += r.get("step").getAsInt();
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("sumstep", steps);
        totals.put("sumdistance", Math.round(steps * METRES_PER_STEP));
        totals.put("sumcalories", Math.round(steps * KCAL_PER_STEP * 10) / 10.0);
        return totals;
    }

    /** Today's latest reading of each kind; a kind without one today has an empty object. */
    private JsonObject latest(String userId) {
        String today = today().toString();
        JsonObject data = new JsonObject();
        data.add("saO2", last(userId, "sao2Data", today, "saO2", "value"));
        data.add("bloodPressure", last(userId, "bpData", today, null, null));
        data.add("heartRate", last(userId, "hrData", today, "heartRate", "value"));
        data.add("respiratoryRate", last(userId, "respiratoryData", today, "respiratoryRate", "value"));
        data.add("temperature", last(userId, "temperatureData", today, "temperature", "value"));
        // sleep: the night's total and when it ended
        JsonObject sleep = new JsonObject();
        List<JsonObject> spells = day(userId, "sleepData", today);
        if (!spells.isEmpty()) {
            int total = 0;
            for (JsonObject s : spells) total += s.get("duration").getAsInt();
            sleep.addProperty("endTime", spells.get(spells.size() - 1).get("endTime").getAsString());
            sleep.addProperty("duration", total);
        }
        data.add("sleep", sleep);
        return data;
    }

    /** The last reading of the day as {startTimeStamp, name: reading's field}; all fields when field is null. */
    private JsonObject last(String userId, String kind, String day, String field, String name) {
        List<JsonObject> list = day(userId, kind, day);
        JsonObject out = new JsonObject();
        if (list.isEmpty()) return out;
        JsonObject r = list.get(list.size() - 1);
        if (field == null) return r.deepCopy();
        out.add("startTimeStamp", r.get("startTimeStamp"));
        out.add(name, r.get(field));
        return out;
    }

    private Object bind(BackendStandIn.Req req) {
        if (req.param("deviceMac") == null || req.param("deviceMac").isEmpty()) return BackendStandIn.fail(500, "手表地址为空");
        for (Map.Entry<String, JsonObject> e : devices.entrySet()) {
            if (!e.getKey().equals(userOf(req)) && e.getValue().get("deviceMac").getAsString().equals(req.param("deviceMac"))) {
                return BackendStandIn.fail(500, "这块手表已被其他用户绑定");
            }
        }
        JsonObject device = new JsonObject();
        device.addProperty("deviceMac", req.param("deviceMac"));
        device.addProperty("deviceName", req.param("deviceName"));
        device.addProperty("useStatus", "1");
        device.addProperty("imgURl", "");
        devices.put(userOf(req), device);
        return BackendStandIn.ok(null);
    }

    /** {"listData":[reading..]}: each reading with the kind's fields, for its userId or the signed-in user. */
    private Object upload(BackendStandIn.Req req, String kind) {
        if (!req.body.has("listData")) return BackendStandIn.fail(500, "没有数据");
        for (JsonElement e : req.body.getAsJsonArray("listData")) {
            JsonObject reading = e.getAsJsonObject().deepCopy();
            String userId = reading.has("userId") ? reading.remove("userId").getAsString() : userOf(req);
            add(userId, kind, reading);
        }
        return BackendStandIn.ok(null);
    }

    /** watchData/uploadList: readings that carry any of oxygen, temperature and breathing rate. */
    private Object uploadMixed(BackendStandIn.Req req) {
        if (!req.body.has("listData")) return BackendStandIn.fail(500, "没有数据");
        for (JsonElement e : req.body.getAsJsonArray("listData")) {
            JsonObject mixed = e.getAsJsonObject();
            String userId = mixed.has("userId") ? mixed.get("userId").getAsString() : userOf(req);
            for (String kind : new String[]{"sao2Data", "temperatureData", "respiratoryData"}) {
                String field = KINDS.get(kind)[0];
                if (mixed.has(field)) {
                    JsonObject reading = new JsonObject();
                    reading.add("startTimeStamp", mixed.get("startTimeStamp"));
                    reading.add(field, mixed.get(field));
                    add(userId, kind, reading);
                }
            }
        }
        return BackendStandIn.ok(null);
    }
}
