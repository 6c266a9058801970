/*
 * Part of the backend stand-in (see BackendStandIn): the patient records. A doctor's patients (relations
 * with their remark), each patient's profile and medical history, orders, feed and health reports (the
 * products the feed links to are the shop's, see ShopRoutes). The store is seed.json's "patientRecords", kept in memory:
 * remarks and removals change it.
 */
package com.lantalin.stub;

import static com.lantalin.stub.BackendStandIn.fail;
import static com.lantalin.stub.BackendStandIn.ok;
import static com.lantalin.stub.BackendStandIn.rows;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PatientRoutes {
    /** The picture WeChat share cards of health reports carry, served under files/. */
    static final String REPORT_THUMB = "health-report-thumb.png";

    private final JsonObject store;
    private final JsonObject seed;

    private PatientRoutes(JsonObject seed) {
        this.seed = seed;
        this.store = seed.getAsJsonObject("patientRecords");
    }

    static void install(BackendStandIn b) {
        PatientRoutes p = new PatientRoutes(b.seed);
        b.route("doctor/relation/list/doctor", false, p::patients);
        b.route("doctor/relation/getInfoByDoctor", false, p::profile);
        b.route("doctor/relation/update", false, p::remark);
        b.route("doctor/relation/delete/user", false, p::delete);
        b.route("doctor/cash/userOrderCount", false, p::orderTotals);
        b.route("doctor/cash/userOrder", false, req -> p.pageOf(req, "orders", "createTime"));
        b.route("emma/userDynamic/list/user", false, req -> p.pageOf(req, "feed", "createTime"));
        b.route("emma/healthReport/list/user", false, req -> p.pageOf(req, "reports", "startTime"));
        b.route("emma/healthReport/url", false, p::latestReport);
        b.route("emma/healthReport/share", false, p::share);
        b.storeFile(REPORT_THUMB, BackendStandIn.picture(0x2F80ED));
    }

    private JsonArray relations() {
        return store.getAsJsonArray("relations");
    }

    /** The signed-in doctor's relation with the user, or null. */
    private JsonObject relation(BackendStandIn.Req req, String userId) {
        for (JsonElement e : relations()) {
            JsonObject relation = e.getAsJsonObject();
            if (relation.get("doctorId").getAsString().equals(req.doctor.get("doctorId").getAsString())
                    && relation.get("userId").getAsString().equals(userId)) {
                return relation;
            }
        }
        return null;
    }

    private JsonObject user(String userId) {
        for (JsonElement e : store.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The doctor's patients; searchKey matches the name, the remark or the phone. Paged only when asked. */
    private Object patients(BackendStandIn.Req req) {
        String key = req.param("searchKey");
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonElement e : relations()) {
            JsonObject relation = e.getAsJsonObject();
            if (!relation.get("doctorId").getAsString().equals(req.doctor.get("doctorId").getAsString())) continue;
            JsonObject user = user(relation.get("userId").getAsString());
            String remark = relation.get("userRemark").getAsString();
            if (key != null && !key.isEmpty() && !remark.contains(key) && !text(user, "name").contains(key)
                    && !text(user, "phone").contains(key)) continue;
            JsonObject sysUser = new JsonObject();
            sysUser.addProperty("userId", relation.get("userId").getAsString());
            sysUser.addProperty("name", text(user, "name"));
            sysUser.addProperty("avatar", text(user, "avatar"));
            JsonObject info = user.getAsJsonObject("userInfo");
            JsonObject sysUserInfo = new JsonObject();
            for (String field : new String[]{"sex", "birthday", "region"}) sysUserInfo.add(field, info.get(field));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("doctorRelationId", relation.get("doctorRelationId").getAsString());
            row.put("userRemark", remark);
            row.put("sysUser", sysUser);
            row.put("sysUserInfo", sysUserInfo);
            found.add(row);
        }
        // the patients tab names its paging params in lower case
        Map<String, String> paging = new LinkedHashMap<>(req.query);
        if (req.param("pagenum") != null) paging.put("pageNum", req.param("pagenum"));
        if (req.param("pagesize") != null) paging.put("pageSize", req.param("pagesize"));
        Map<String, Object> reply;
        if (paging.containsKey("pageNum") && paging.containsKey("pageSize")) {
            reply = rows(found, new BackendStandIn.Req(paging, req.body, req.doctor, req.files));
        } else {
            reply = new LinkedHashMap<>();
            reply.put("code", 200);
            reply.put("msg", "查询成功");
            reply.put("rows", found);
            reply.put("total", found.size());
        }
        if (req.doctor.get("doctorType").getAsInt() == 1) {
            // a pharmacist's grade: the highest doctor_grade whose threshold of patients is reached
            String grade = "";
            for (JsonElement e : seed.getAsJsonObject("dicts").getAsJsonArray("doctor_grade")) {
                if (found.size() >= e.getAsJsonObject().get("dictValue").getAsInt()) grade = e.getAsJsonObject().get("dictLabel").getAsString();
            }
            reply.put("msg", "当前等级：" + grade + "，已服务" + found.size() + "位患者");
        }
        return reply;
    }

    private Object profile(BackendStandIn.Req req) {
        JsonObject relation = relation(req, req.param("userId"));
        if (relation == null) return fail(500, "该患者不在您的列表中");
        JsonObject user = user(relation.get("userId").getAsString());
        JsonObject account = new JsonObject();
        for (String field : new String[]{"avatar", "name", "phone"}) account.add(field, user.get(field));
        JsonObject data = new JsonObject();
        data.add("userRemark", relation.get("userRemark"));
        data.add("doctorRelationId", relation.get("doctorRelationId"));
        data.add("user", account);
        data.add("userInfo", user.get("userInfo"));
        return ok(data);
    }

    private Object remark(BackendStandIn.Req req) {
        JsonObject relation = relation(req, req.param("userId"));
        if (relation == null || !relation.get("doctorRelationId").getAsString().equals(req.param("doctorRelationId"))) {
            return fail(500, "该患者不在您的列表中");
        }
        relation.addProperty("userRemark", req.param("userRemark"));
        return ok(null);
    }

    /** {"ids":[userId, ...]}: ends the doctor's relations with those users. */
    private Object delete(BackendStandIn.Req req) {
        if (!req.body.has("ids") || req.body.getAsJsonArray("ids").isEmpty()) return fail(500, "请选择要删除的患者");
        int removed = 0;
        for (JsonElement id : req.body.getAsJsonArray("ids")) {
            JsonObject relation = relation(req, id.getAsString());
            if (relation != null && relations().remove(relation)) removed++;
        }
        return removed == 0 ? fail(500, "该患者不在您的列表中") : ok(null);
    }

    /** The user's list (orders, feed, reports), only for the doctor's own patients, ordered as asked. */
    private Object pageOf(BackendStandIn.Req req, String list, String defaultColumn) {
        List<JsonObject> all = new ArrayList<>();
        if (relation(req, req.param("userId")) != null) {
            user(req.param("userId")).getAsJsonArray(list).forEach(e -> all.add(e.getAsJsonObject()));
        }
        String column = req.param("orderByColumn") == null ? defaultColumn : req.param("orderByColumn");
        Comparator<JsonObject> order = Comparator.comparing(row -> text(row, column));
        all.sort("asc".equals(req.param("isAsc")) ? order : order.reversed());
        return rows(all, req);
    }

    /** What the patient spent on orders not refunded, and the doctor's rebate on them. */
    private Object orderTotals(BackendStandIn.Req req) {
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal cash = BigDecimal.ZERO;
        if (relation(req, req.param("userId")) != null) {
            for (JsonElement e : user(req.param("userId")).getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("cashResult").getAsInt() == -1) continue;
                amount = amount.add(order.get("amount").getAsBigDecimal());
                cash = cash.add(order.get("cash").getAsBigDecimal());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("amount", amount.setScale(2).toPlainString());
        data.addProperty("cash", cash.setScale(2).toPlainString());
        return ok(data);
    }

    /** The address of the patient's latest report ("" when there is none). */
    private Object latestReport(BackendStandIn.Req req) {
        String url = "";
        String latest = "";
        if (relation(req, req.param("userId")) != null) {
            for (JsonElement e : user(req.param("userId")).getAsJsonArray("reports")) {
                JsonObject report = e.getAsJsonObject();
                if (text(report, "startTime").compareTo(latest) > 0) {
                    latest = text(report, "startTime");
                    url = text(report, "reportUrl");
                }
            }
        }
        return ok(url);
    }

    /** The share card of the report whose period holds the date (yyyy-MM-dd). */
    private Object share(BackendStandIn.Req req) {
        String date = req.param("date");
        if (date == null || relation(req, req.param("userId")) == null) return fail(500, "没有找到该健康报告");
        JsonObject user = user(req.param("userId"));
        for (JsonElement e : user.getAsJsonArray("reports")) {
            JsonObject report = e.getAsJsonObject();
            String start = text(report, "startTime").substring(0, 10);
            String end = text(report, "endTime").substring(0, 10);
            if (date.compareTo(start) < 0 || date.compareTo(end) > 0) continue;
            JsonObject card = new JsonObject();
            card.addProperty("title", text(user, "name") + "的健康报告");
            card.addProperty("description", start + "至" + end + "的血糖、血压、血氧、睡眠和步数");
            card.addProperty("url", text(report, "reportUrl") + "&share=1");
            card.addProperty("thumbUrl", System.getProperty("emma.server") + "/files/" + REPORT_THUMB);
            return ok(card);
        }
        return fail(500, "没有找到该健康报告");
    }

    private static String text(JsonObject object, String field) {
        return object == null || !object.has(field) || object.get(field).isJsonNull() ? "" : object.get(field).getAsString();
    }
}
