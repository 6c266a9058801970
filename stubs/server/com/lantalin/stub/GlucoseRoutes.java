/*
 * Part of the backend stand-in (see BackendStandIn): the glucose sensor's endpoints. It keeps the
 * sensors shipped from the warehouse, the sensors users have bound, their CGM readings,
 * calibrations and meal/sport/drug events, seeded from seed.json's "glucose" key, and answers from
 * that store. The glucose targets are user settings (system/userSet/update, see MineRoutes). Seed
 * days are given as daysAgo (0 today, 1 yesterday) so the data sit around the day the stand-in
 * starts; today's readings stop at the current time.
 */
package com.lantalin.stub;

import static com.lantalin.stub.BackendStandIn.fail;
import static com.lantalin.stub.BackendStandIn.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;

public final class GlucoseRoutes {
    private static final Map<BackendStandIn, GlucoseRoutes> INSTALLED = new WeakHashMap<>();
    /** How long a sensor may be worn after it is bound. */
    private static final int WEAR_DAYS = 14;

    /** Sensor code (qrCode) of each shipped sensor to its transmitter (bleId). */
    private final Map<String, String> warehouse = new HashMap<>();
    private final Map<String, List<JsonObject>> devices = new HashMap<>();
    private final Map<String, List<JsonObject>> readings = new HashMap<>();
    private final Map<String, List<JsonObject>> calibrations = new HashMap<>();
    private final Map<String, List<JsonObject>> events = new HashMap<>();
    private final JsonObject dicts;

    private GlucoseRoutes(JsonObject seed) {
        seed.getAsJsonObject("warehouse").entrySet().forEach(e -> warehouse.put(e.getKey(), e.getValue().getAsString()));
        dicts = seed.getAsJsonObject("dicts");
        long now = System.currentTimeMillis();
        seed.getAsJsonObject("devices").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(d -> {
            JsonObject device = d.getAsJsonObject().deepCopy();
            long bound = now - device.remove("boundDaysAgo").getAsLong() * 24 * 3600 * 1000L;
            device.addProperty("bindTime", format("yyyy-MM-dd HH:mm:ss", bound));
            listOf(devices, e.getKey()).add(device);
        }));
        seed.getAsJsonObject("readings").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(s -> {
            JsonObject series = s.getAsJsonObject();
            long time = at(series.get("daysAgo").getAsInt(), series.get("start").getAsString());
            long step = series.get("everyMinutes").getAsLong() * 60 * 1000;
            for (JsonElement value : series.getAsJsonArray("values")) {
                if (time > now) break;
                addReading(e.getKey(), time, value.getAsDouble());
                time += step;
            }
        }));
        seed.getAsJsonObject("calibrations").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(c -> {
            JsonObject row = c.getAsJsonObject().deepCopy();
            row.addProperty("calibrationTime", format("yyyy-MM-dd HH:mm", at(row.remove("daysAgo").getAsInt(), row.remove("time").getAsString())));
            addCalibration(e.getKey(), row);
        }));
        seed.getAsJsonObject("events").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(c -> {
            JsonObject row = c.getAsJsonObject().deepCopy();
            row.addProperty("recordTime", format("yyyy-MM-dd HH:mm", at(row.remove("daysAgo").getAsInt(), row.remove("time").getAsString())));
            addEvent(e.getKey(), row);
        }));
    }

    static void install(BackendStandIn b) {
        GlucoseRoutes g = new GlucoseRoutes(b.seed.getAsJsonObject("glucose"));
        INSTALLED.put(b, g);
        b.route("emma/meiqiDevice/warehouseCode", false, req -> {
            JsonObject data = new JsonObject();
            data.addProperty("hasDevice", g.warehouse.containsKey(String.valueOf(req.param("qrCode"))));
            return ok(data);
        });
        b.route("emma/meiqiDevice/update", false, g::updateDevice);
        b.route("emma/meiqiDevice/unbind", false, g::unbind);
        b.route("emma/meiqiDevice/one/user/history", false, g::history);
        b.route("emma/meiqiDevice/one/user/electricity", false, g::history);
        b.route("emma/bgData/existDataDayList", false, g::readingDays);
        b.route("bgData/allDayInfo", false, g::dayReadings);
        b.route("bgData/statisticTwoDayInfo", false, g::statistics);
        b.route("emma/bgCalibration/create", false, req -> {
            JsonObject row = new JsonObject();
            row.addProperty("bloodGlucose", req.param("bloodGlucose"));
            row.addProperty("calibrationTime", req.param("calibrationTime"));
            g.addCalibration(req.param("userId"), row);
            return ok(null);
        });
        b.route("emma/bgCalibration/list", false, req -> allRows(g.onDay(g.calibrations, req.param("userId"), "calibrationTime", req.param("date"))));
        b.route("emma/bgCalibration/groupNum/date", false, req -> ok(g.daysOfMonth(g.calibrations, req.param("userId"), "calibrationTime", req.param("date"))));
        b.route("emma/evenRecord/create", false, g::createEvent);
        b.route("emma/evenRecord/list/user", false, req -> allRows(g.onDay(g.events, req.param("userId"), "recordTime", req.param("date"))));
        b.route("emma/evenRecord/groupNum/date", false, req -> ok(g.daysOfMonth(g.events, req.param("userId"), "recordTime", req.param("date"))));
        // the event dictionaries are served by the dictionary endpoints (BackendStandIn)
        g.dicts.entrySet().forEach(e -> b.seed.getAsJsonObject("dicts").add(e.getKey(), e.getValue()));
    }

    /** The glucose store of a running stand-in, for tests. */
    public static GlucoseRoutes of(BackendStandIn b) {
        return INSTALLED.get(b);
    }

    public List<JsonObject> readings(String userId) {
        return listOf(readings, userId);
    }

    public List<JsonObject> calibrations(String userId) {
        return listOf(calibrations, userId);
    }

    public List<JsonObject> events(String userId) {
        return listOf(events, userId);
    }

    public List<JsonObject> devices(String userId) {
        return listOf(devices, userId);
    }

    /** Adds a reading at the time (ms), as the sensor's upload would. */
    public void addReading(String userId, long time, double value) {
        JsonObject row = new JsonObject();
        row.addProperty("time", format("yyyy-MM-dd HH:mm:ss", time));
        row.addProperty("bloodSugarLevel", value);
        row.addProperty("type", 0);
        List<JsonObject> list = listOf(readings, userId);
        list.add(row);
        list.sort(Comparator.comparing(r -> r.get("time").getAsString()));
    }

    /** Binds a sensor to the user (a new code), or updates the bound one (e.g. its calibration flag). */
    private Object updateDevice(BackendStandIn.Req req) {
        String userId = req.param("userId");
        String qrCode = req.param("qrCode");
        if (qrCode == null || !warehouse.containsKey(qrCode)) return fail(500, "该传感器非本公司产品、暂不支持绑定！");
        JsonObject current = inUse(userId);
        if (current == null || !qrCode.equals(current.get("qrCode").getAsString())) {
            if (current != null) current.addProperty("useStatus", "2");
            current = new JsonObject();
            current.addProperty("qrCode", qrCode);
            current.addProperty("bleId", req.param("bleId") == null ? warehouse.get(qrCode) : req.param("bleId"));
            current.addProperty("bleMac", "");
            current.addProperty("bindTime", format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
            current.addProperty("useStatus", "1");
            current.addProperty("calibrationFlag", "0");
            current.addProperty("electricity", "100");
            listOf(devices, userId).add(current);
        }
        if (req.param("bleId") != null) current.addProperty("bleId", req.param("bleId"));
        if (req.param("calibrationFlag") != null) current.addProperty("calibrationFlag", req.param("calibrationFlag"));
        return ok(null);
    }

    private Object unbind(BackendStandIn.Req req) {
        JsonObject current = inUse(req.param("userId"));
        if (current == null || !current.get("qrCode").getAsString().equals(req.param("qrCode"))) return fail(500, "没有佩戴中的传感器");
        current.addProperty("useStatus", "2");
        return ok(null);
    }

    /** The user's latest sensor: whether one was ever bound, whether it is worn, its expiry. */
    private Object history(BackendStandIn.Req req) {
        List<JsonObject> list = listOf(devices, req.param("userId"));
        JsonObject data = new JsonObject();
        data.addProperty("haveHistory", !list.isEmpty());
        JsonObject worn = inUse(req.param("userId"));
        data.addProperty("inUse", worn != null);
        if (list.isEmpty()) return ok(data);
        JsonObject latest = list.get(list.size() - 1).deepCopy();
        data.addProperty("electricity", latest.get("electricity").getAsString());
        long now = System.currentTimeMillis();
        long end = parse("yyyy-MM-dd HH:mm:ss", latest.get("bindTime").getAsString()) + WEAR_DAYS * 24 * 3600 * 1000L;
        latest.addProperty("nowDate", format("yyyy-MM-dd HH:mm:ss", now));
        latest.addProperty("qrEndDate", format("yyyy-MM-dd HH:mm", end));
        latest.addProperty("qrEndSecond", Math.max(0, (end - now) / 1000));
        latest.addProperty("imgURl", "");
        data.add("meiqiDevice", latest);
        return ok(data);
    }

    private JsonObject inUse(String userId) {
        for (JsonObject device : listOf(devices, userId)) {
            if ("1".equals(device.get("useStatus").getAsString())) return device;
        }
        return null;
    }

    private Object readingDays(BackendStandIn.Req req) {
        String month = String.valueOf(req.param("month"));
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject row : listOf(readings, req.param("userId"))) {
            String day = row.get("time").getAsString().substring(0, 10);
            if (day.startsWith(month)) days.add(day);
        }
        List<Map<String, String>> data = new ArrayList<>();
        days.forEach(day -> data.add(Map.of("day", day)));
        return ok(data);
    }

    private Object dayReadings(BackendStandIn.Req req) {
        return ok(onDay(readings, req.param("userId"), "time", req.param("day")));
    }

    /** Mean, standard deviation, highest and lowest reading of the day. */
    private Object statistics(BackendStandIn.Req req) {
        List<JsonObject> day = onDay(readings, req.param("userId"), "time", req.param("day"));
        JsonObject data = new JsonObject();
        data.addProperty("curDayHasData", !day.isEmpty());
        double sum = 0, max = 0, min = day.isEmpty() ? 0 : Double.MAX_VALUE;
        for (JsonObject row : day) {
            double v = row.get("bloodSugarLevel").getAsDouble();
            sum += v;
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        double mean = day.isEmpty() ? 0 : sum / day.size();
        double squares = 0;
        for (JsonObject row : day) {
            squares += Math.pow(row.get("bloodSugarLevel").getAsDouble() - mean, 2);
        }
        data.add("avg", value("curDay", mean));
        data.add("sd", value("curDay", day.isEmpty() ? 0 : Math.sqrt(squares / day.size())));
        data.add("max", value("value", max));
        data.add("min", value("value", min));
        return ok(data);
    }

    /** A day's list in the paged shape {"rows":[..],"total":n}, all rows at once. */
    private static Map<String, Object> allRows(List<JsonObject> all) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("msg", "查询成功");
        reply.put("rows", all);
        reply.put("total", all.size());
        return reply;
    }

    private static JsonObject value(String name, double v) {
        JsonObject o = new JsonObject();
        o.addProperty(name, String.valueOf(Math.round(v * 100) / 100.0));
        return o;
    }

    /** A meal (1), sport (2) or drug (3) event, with a one-line summary for the lists. */
    private Object createEvent(BackendStandIn.Req req) {
        String type = req.param("recordType");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) return fail(500, "请选择事件类型");
        JsonObject row = new JsonObject();
        row.addProperty("recordTime", req.param("recordTime"));
        row.addProperty("recordType", type);
        for (String key : new String[]{"foodType", "foodWeight", "sportStrength", "sportDuration", "drugName", "drugNum", "drugUnit"}) {
            if (req.param(key) != null) row.addProperty(key, req.param(key));
        }
        addEvent(req.param("userId"), row);
        return ok(null);
    }

    private void addCalibration(String userId, JsonObject row) {
        row.addProperty("calibrationTimeHm", row.get("calibrationTime").getAsString().substring(11));
        listOf(calibrations, userId).add(row);
    }

    private void addEvent(String userId, JsonObject row) {
        String time = row.get("recordTime").getAsString();
        row.addProperty("recordTimeHm", time.substring(time.indexOf(' ') + 1));
        String info;
        switch (row.get("recordType").getAsString()) {
            case "1": info = text(row, "foodType") + " " + text(row, "foodWeight"); break;
            case "2": info = text(row, "sportStrength") + " " + text(row, "sportDuration"); break;
            default: info = text(row, "drugName") + " " + text(row, "drugNum") + text(row, "drugUnit");
        }
        row.addProperty("recordInfo", info.trim());
        listOf(events, userId).add(row);
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : "";
    }

    /** Rows of the user whose time field falls on the day ("yyyy-MM-dd"), in time order. */
    private List<JsonObject> onDay(Map<String, List<JsonObject>> store, String userId, String field, String day) {
        String wanted = normalDay(day);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : listOf(store, userId)) {
            if (row.get(field).getAsString().startsWith(wanted)) out.add(row);
        }
        out.sort(Comparator.comparing(r -> padTime(r.get(field).getAsString())));
        return out;
    }

    /** The days of the date's month that hold rows: [{"date":"yyyy-MM-dd"}]. */
    private List<Map<String, String>> daysOfMonth(Map<String, List<JsonObject>> store, String userId, String field, String date) {
        String month = normalDay(date).substring(0, 7);
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject row : listOf(store, userId)) {
            String day = row.get(field).getAsString().substring(0, 10);
            if (day.startsWith(month)) days.add(day);
        }
        List<Map<String, String>> data = new ArrayList<>();
        days.forEach(day -> data.add(Map.of("date", day)));
        return data;
    }

    /** "2026-12-5" as the screens send it on a calendar tap becomes "2026-12-05". */
    private static String normalDay(String day) {
        String[] parts = String.valueOf(day).split("-");
        if (parts.length < 3) return String.valueOf(day);
        return String.format("%s-%02d-%02d", parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2].trim()));
    }

    /** Event times picked on the time wheel may come unpadded ("2026-12-05 7:5"). */
    private static String padTime(String time) {
        String[] parts = time.split("[ :]");
        if (parts.length < 3) return time;
        return String.format("%s %02d:%02d", parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    private static <T> List<T> listOf(Map<String, List<T>> store, String userId) {
        return store.computeIfAbsent(String.valueOf(userId), k -> new ArrayList<>());
    }

    /** The time of day "HH:mm" daysAgo days before today, in ms. */
    private static long at(int daysAgo, String hm) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        String[] parts = hm.split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    private static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
