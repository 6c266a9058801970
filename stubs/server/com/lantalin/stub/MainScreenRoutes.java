/*
 * Stand-in of the app's backend (see BackendStandIn): the endpoints of the main screen and its tabs —
 * the user's settings, the IM signature, the latest app version, the doctor's patients (relations to
 * app users), the relation check of a scanned user, and the doctor's commissions. Seeded from
 * seed.json's appVersions, appUsers, doctorRelations, userSettings and doctorCash.
 */
package com.lantalin.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MainScreenRoutes {
    private final BackendStandIn b;

    private MainScreenRoutes(BackendStandIn b) {
        this.b = b;
    }

    static void install(BackendStandIn b) {
        MainScreenRoutes r = new MainScreenRoutes(b);
        b.route("system/userSet/one", false, r::userSetting);
        b.route("tencentIM/userSig/generate", false, r::userSig);
        b.route("system/appVersions/latest", true, r::latestVersion);
        b.route("doctor/relation/list/doctor", false, r::patients);
        b.route("doctor/relation/have/relation", false, r::haveRelation);
        b.route("doctor/cash/orderAndCashCount", false, r::cashCount);
    }

    /** The user's settings; a user who never changed them has the defaults. */
    private Object userSetting(BackendStandIn.Req req) {
        JsonObject settings = b.seed.getAsJsonObject("userSettings");
        String userId = req.param("userId");
        return BackendStandIn.ok(settings.has(userId) ? settings.get(userId) : settings.get("default"));
    }

    /** Signs the IM login of the signed-in doctor (no one else's). */
    private Object userSig(BackendStandIn.Req req) {
        String userId = req.param("userId");
        if (userId == null || !userId.equals(req.doctor.get("doctorId").getAsString())) {
            return BackendStandIn.fail(500, "用户不一致");
        }
        return BackendStandIn.ok(UUID.randomUUID().toString().replace("-", ""));
    }

    /** The newest release of the platform and market, compared with the version the app runs. */
    private Object latestVersion(BackendStandIn.Req req) {
        JsonObject latest = null;
        for (JsonElement e : b.seed.getAsJsonArray("appVersions")) {
            JsonObject release = e.getAsJsonObject();
            if (release.get("platform").getAsString().equals(req.param("platform"))
                    && release.get("appMarket").getAsString().equals(req.param("appMarket"))
                    && (latest == null || compare(release.get("version").getAsString(), latest.get("version").getAsString()) > 0)) {
                latest = release;
            }
        }
        if (latest == null) return BackendStandIn.fail(500, "没有该平台的版本");
        boolean newer = req.param("version") == null || compare(latest.get("version").getAsString(), req.param("version")) > 0;
        JsonObject data = new JsonObject();
        data.addProperty("showFlag", latest.get("showFlag").getAsBoolean());
        data.addProperty("haveNewVersion", newer);
        data.addProperty("needUpdate", newer && latest.get("needUpdate").getAsBoolean());
        data.addProperty("appMarket", latest.get("appMarket").getAsString());
        data.addProperty("downloadUrl", latest.get("downloadUrl").getAsString());
        data.addProperty("explainInfo", latest.get("explainInfo").getAsString());
        data.addProperty("latest", latest.get("version").getAsString());
        data.addProperty("version", latest.get("version").getAsString());
        return BackendStandIn.ok(data);
    }

    /** Dotted version numbers, part by part: 1.10 is newer than 1.9. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /**
     * The signed-in doctor's patients, optionally those whose name, remark or phone holds searchKey.
     * A pharmacist's reply carries their grade (doctor_grade: the highest whose threshold of patients
     * is reached) in msg.
     */
    private Object patients(BackendStandIn.Req req) {
        String doctorId = req.doctor.get("doctorId").getAsString();
        String key = req.param("searchKey");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.seed.getAsJsonArray("doctorRelations")) {
            JsonObject relation = e.getAsJsonObject();
            if (!relation.get("doctorId").getAsString().equals(doctorId)) continue;
            JsonObject user = user(relation.get("userId").getAsString());
            String remark = relation.get("userRemark").getAsString();
            if (key != null && !key.isEmpty() && !(remark.contains(key) || user.get("name").getAsString().contains(key)
                    || user.get("phone").getAsString().contains(key))) continue;
            JsonObject sysUser = new JsonObject();
            sysUser.addProperty("userId", user.get("userId").getAsString());
            sysUser.addProperty("name", user.get("name").getAsString());
            sysUser.addProperty("avatar", user.get("avatar").getAsString());
            JsonObject sysUserInfo = new JsonObject();
            sysUserInfo.addProperty("sex", user.get("sex").getAsString());
            sysUserInfo.addProperty("birthday", user.get("birthday").getAsString());
            sysUserInfo.addProperty("region", user.get("region").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("userRemark", remark);
            row.addProperty("doctorRelationId", relation.get("doctorRelationId").getAsString());
            row.add("sysUser", sysUser);
            row.add("sysUserInfo", sysUserInfo);
            rows.add(row);
        }
        // this call names its paging params in lower case
        Map<String, String> paging = new HashMap<>(req.query);
        if (req.param("pagenum") != null) paging.put("pageNum", req.param("pagenum"));
        if (req.param("pagesize") != null) paging.put("pageSize", req.param("pagesize"));
        Map<String, Object> reply = BackendStandIn.rows(rows, new BackendStandIn.Req(paging, req.body, req.doctor, req.files));
        if (req.doctor.get("doctorType").getAsInt() == 1) {
            String grade = "";
            for (JsonElement e : b.seed.getAsJsonObject("dicts").getAsJsonArray("doctor_grade")) {
                if (rows.size() >= e.getAsJsonObject().get("dictValue").getAsInt()) grade = e.getAsJsonObject().get("dictLabel").getAsString();
            }
            reply.put("msg", "当前等级：" + grade + "，已服务" + rows.size() + "位患者");
        }
        return reply;
    }

    /** Whether the scanned app user is already the doctor's patient; else who they are. */
    private Object haveRelation(BackendStandIn.Req req) {
        String userId = req.param("kinUsersId");
        JsonObject user = user(userId);
        JsonObject data = new JsonObject();
        if (user == null) {
            data.addProperty("haveKinRelations", false);
            data.addProperty("message", "没有这个用户");
            return BackendStandIn.ok(data);
        }
        for (JsonElement e : b.seed.getAsJsonArray("doctorRelations")) {
            JsonObject relation = e.getAsJsonObject();
            if (relation.get("doctorId").getAsString().equals(req.doctor.get("doctorId").getAsString())
                    && relation.get("userId").getAsString().equals(userId)) {
                data.addProperty("haveKinRelations", true);
                data.addProperty("message", "该用户已是您的患者");
                return BackendStandIn.ok(data);
            }
        }
        JsonObject sysUser = new JsonObject();
        sysUser.addProperty("name", user.get("name").getAsString());
        sysUser.addProperty("avatar", user.get("avatar").getAsString());
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("sex", user.get("sex").getAsString());
        userInfo.addProperty("birthday", user.get("birthday").getAsString());
        userInfo.addProperty("region", user.get("region").getAsString());
        data.addProperty("haveKinRelations", false);
        data.addProperty("message", "");
        data.add("sysUser", sysUser);
        data.add("userInfo", userInfo);
        return BackendStandIn.ok(data);
    }

    /** The signed-in doctor's commissions and withdrawals; a doctor with none has zeros. */
    private Object cashCount(BackendStandIn.Req req) {
        JsonObject cash = b.seed.getAsJsonObject("doctorCash");
        String doctorId = req.doctor.get("doctorId").getAsString();
        if (cash.has(doctorId)) return BackendStandIn.ok(cash.get(doctorId));
        JsonObject none = new JsonObject();
        for (String k : new String[]{"countCommission", "availableCommission", "frozenCommission", "successCash", "processingCash"}) {
            none.addProperty(k, "0.00");
        }
        return BackendStandIn.ok(none);
    }

    /** The app user of the id, or null. */
    JsonObject user(String userId) {
        JsonArray users = b.seed.getAsJsonArray("appUsers");
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }
}
