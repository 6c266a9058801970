/*
 * Stand-in of the app's backend (see BackendStandIn): the endpoints of the doctor's own pages — profile,
 * user settings, WeChat binding, account deletion, the QR link, adding patients (user lookup, relation
 * check, requests and their approval), the message lists, relatives and their sharing, feedback,
 * favourites and consultation history. The store is the seed's data (the patient records' users and
 * relations, userSettings and "mine"), changed in place as the app sends changes.
 */
package com.lantalin.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MineRoutes {
    private final BackendStandIn b;
    private final JsonObject mine;
    private int nextId = 9000;

    private MineRoutes(BackendStandIn b) {
        this.b = b;
        this.mine = b.seed.getAsJsonObject("mine");
    }

    static void install(BackendStandIn b) {
        MineRoutes r = new MineRoutes(b);
        // the dictionaries of these pages join the shared ones
        r.mine.getAsJsonObject("dicts").entrySet().forEach(e -> b.seed.getAsJsonObject("dicts").add(e.getKey(), e.getValue()));
        b.route("doctor/user/update", false, r::updateProfile);
        b.route("doctor/user/update/weixinId", false, r::bindWeixin);
        b.route("doctor/user/unbind/weixinId", false, r::unbindWeixin);
        b.route("doctor/user/delete", false, r::deleteAccount);
        b.route("system/userSet/update", false, r::updateSettings);
        b.route("doctor/share/create/qr", false, r::qrLink);
        b.route("system/user/one/small", false, r::userByPhone);
        b.route("doctor/relation/have/relation", false, r::haveRelation);
        b.route("doctor/relationApply/create/doctor", false, r::sendRequest);
        b.route("doctor/relationApply/list/approve/doctor", false, r::doctorMessages);
        b.route("doctor/relationApply/approve", false, r::approve);
        b.route("system/userMessage/list/user", false, req -> BackendStandIn.rows(r.newestFirst(r.mineOf("userMessages", "userId", req)), req));
        b.route("shop/message/list/user", false, req -> BackendStandIn.rows(r.newestFirst(r.mineOf("shopMessages", "userId", req)), req));
        b.route("chunyu/problem/list/user/v2", false, req -> BackendStandIn.rows(r.newestFirst(r.mineOf("problems", "userId", req)), req));
        b.route("system/kinApply/list/approveUser", false, r::kinApplies);
        b.route("system/kinRelations/list/user", false, r::relatives);
        b.route("system/kinRelations/one/auth", false, r::relativeAuth);
        b.route("system/kinRelations/update", false, r::updateRelative);
        b.route("doctor/relation/delete/user", false, r::deleteRelations);
        b.route("feedback/fileUpload", false, b::upload);
        b.route("system/advice/create", false, r::createAdvice);
        b.route("emma/userFavorite/list/user", false, req -> BackendStandIn.rows(r.newestFirst(r.mineOf("userFavorites", "userId", req)), req));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String doctorId(BackendStandIn.Req req) {
        return req.doctor.get("doctorId").getAsString();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The rows of the "mine" list whose owner field is the signed-in doctor. */
    private List<JsonObject> mineOf(String list, String owner, BackendStandIn.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : mine.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), owner).equals(doctorId(req))) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
        return rows;
    }

    /** The app user of the id, or null. */
    JsonObject user(String userId) {
        for (JsonElement e : b.seed.getAsJsonObject("patientRecords").getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "userId").equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean isPatient(String doctorId, String userId) {
        for (JsonElement e : b.seed.getAsJsonObject("patientRecords").getAsJsonArray("relations")) {
            JsonObject relation = e.getAsJsonObject();
            if (str(relation, "doctorId").equals(doctorId) && str(relation, "userId").equals(userId)) return true;
        }
        return false;
    }

    /** The label of a dictionary value, the label's position as the dictionary answers ("" when none). */
    private String dictLabel(String dictType, String value) {
        JsonArray labels = mine.getAsJsonObject("dicts").getAsJsonArray(dictType);
        for (int i = 0; i < labels.size(); i++) {
            if (String.valueOf(i).equals(value)) return labels.get(i).getAsString();
        }
        return "";
    }

    // ---- profile and account

    /** Saves the profile fields the app sends for the signed-in doctor. */
    private Object updateProfile(BackendStandIn.Req req) {
        if (!doctorId(req).equals(req.param("doctorId"))) return BackendStandIn.fail(500, "只能修改自己的资料");
        for (String key : new String[]{"avatar", "name", "sex", "hospital", "clinic", "title"}) {
            if (req.param(key) != null) req.doctor.addProperty(key, req.param(key));
        }
        return BackendStandIn.ok(null);
    }

    /** The WeChat code stands for the account "wx_" + code (as at sign-in). */
    private Object bindWeixin(BackendStandIn.Req req) {
        String code = req.param("code");
        if (code == null || code.isEmpty()) return BackendStandIn.fail(500, "微信授权失败");
        String weixinId = "wx_" + code;
        for (JsonObject other : b.doctors()) {
            if (other != req.doctor && weixinId.equals(str(other, "weixinId"))) {
                return BackendStandIn.fail(500, "该微信已绑定其他账号");
            }
        }
        req.doctor.addProperty("weixinId", weixinId);
        return BackendStandIn.ok(null);
    }

    private Object unbindWeixin(BackendStandIn.Req req) {
        req.doctor.addProperty("weixinId", "");
        return BackendStandIn.ok(null);
    }

    /** Removes the signed-in doctor's account and ends its sessions. */
    private Object deleteAccount(BackendStandIn.Req req) {
        b.deleteDoctor(req.doctor);
        return BackendStandIn.ok(null);
    }

    /** Changes the given fields of the user's settings; a user who had none starts from the defaults. */
    private Object updateSettings(BackendStandIn.Req req) {
        String userId = req.param("userId");
        if (!doctorId(req).equals(userId)) return BackendStandIn.fail(500, "只能修改自己的设置");
        JsonObject settings = b.seed.getAsJsonObject("userSettings");
        JsonObject mineSet = settings.has(userId) ? settings.getAsJsonObject(userId) : settings.getAsJsonObject("default").deepCopy();
        req.body.entrySet().forEach(e -> {
            if (!e.getKey().equals("userId")) mineSet.add(e.getKey(), e.getValue());
        });
        settings.add(userId, mineSet);
        return BackendStandIn.ok(null);
    }

    /** A new share link for the doctor's QR card; the older ones stop being the current one. */
    private Object qrLink(BackendStandIn.Req req) {
        String link = "https://api.health-app.example/app/share/doctor?doctorId=" + doctorId(req)
                + "&code=" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        mine.getAsJsonObject("qrLinks").addProperty(doctorId(req), link);
        return BackendStandIn.ok(link);
    }

    // ---- adding patients

    private Object userByPhone(BackendStandIn.Req req) {
        for (JsonElement e : b.seed.getAsJsonObject("patientRecords").getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "phone").equals(req.param("phone"))) {
                JsonObject data = new JsonObject();
                data.addProperty("userId", str(e.getAsJsonObject(), "userId"));
                return BackendStandIn.ok(data);
            }
        }
        return BackendStandIn.fail(500, "该手机号未注册");
    }

    /** Whether the app user (userId, or kinUsersId from the main screen's scan) is already the doctor's patient; else who they are. */
    private Object haveRelation(BackendStandIn.Req req) {
        String userId = req.param("userId") != null ? req.param("userId") : req.param("kinUsersId");
        JsonObject user = user(userId);
        JsonObject data = new JsonObject();
        if (user == null) {
            data.addProperty("haveKinRelations", false);
            data.addProperty("message", "没有这个用户");
            return BackendStandIn.ok(data);
        }
        if (isPatient(doctorId(req), userId)) {
            data.addProperty("haveKinRelations", true);
            data.addProperty("message", "该用户已是您的患者");
            return BackendStandIn.ok(data);
        }
        JsonObject sysUser = new JsonObject();
        sysUser.addProperty("name", str(user, "name"));
        sysUser.addProperty("avatar", str(user, "avatar"));
        JsonObject userInfo = new JsonObject();
        for (String field : new String[]{"sex", "birthday", "region"}) userInfo.add(field, user.getAsJsonObject("userInfo").get(field));
        data.addProperty("haveKinRelations", false);
        data.addProperty("message", "");
        data.add("sysUser", sysUser);
        data.add("userInfo", userInfo);
        return BackendStandIn.ok(data);
    }

    /** The doctor asks an app user to become their patient; the user answers in the patients' app. */
    private Object sendRequest(BackendStandIn.Req req) {
        String userId = req.param("approveUsersId");
        if (!doctorId(req).equals(req.param("applyUsersId"))) return BackendStandIn.fail(500, "申请人不一致");
        if (user(userId) == null) return BackendStandIn.fail(500, "没有这个用户");
        if (isPatient(doctorId(req), userId)) return BackendStandIn.fail(500, "该用户已是您的患者");
        for (JsonElement e : mine.getAsJsonArray("relationApplies")) {
            JsonObject apply = e.getAsJsonObject();
            if (str(apply, "applyUsersId").equals(doctorId(req)) && str(apply, "approveUsersId").equals(userId)
                    && str(apply, "statusFlag").equals("2")) {
                return BackendStandIn.fail(500, "已发送过申请，请等待对方同意");
            }
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("applyId", newId());
        apply.addProperty("applyUsersId", doctorId(req));
        apply.addProperty("approveUsersId", userId);
        apply.addProperty("statusFlag", "2");
        apply.addProperty("createTime", now());
        mine.getAsJsonArray("relationApplies").add(apply);
        return BackendStandIn.ok(null);
    }

    /**
     * The doctor's message centre: requests of app users to become their patient (type "2", statusFlag
     * "2" waiting, "1" accepted, "0" not accepted) and system messages (type "1"), newest first.
     */
    private Object doctorMessages(BackendStandIn.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : mine.getAsJsonArray("relationApplies")) {
            JsonObject apply = e.getAsJsonObject();
            JsonObject user = user(str(apply, "applyUsersId"));
            if (!str(apply, "approveUsersId").equals(doctorId(req)) || user == null) continue;
            JsonObject entity = apply.deepCopy();
            JsonObject applyUser = new JsonObject();
            applyUser.addProperty("name", str(user, "name"));
            applyUser.addProperty("avatar", str(user, "avatar"));
            entity.add("applyUser", applyUser);
            rows.add(message("2", entity));
        }
        for (JsonObject notice : mineOf("doctorMessages", "doctorId", req)) {
            rows.add(message("1", notice));
        }
        rows.sort((x, y) -> str(y.getAsJsonObject("entity"), "createTime").compareTo(str(x.getAsJsonObject("entity"), "createTime")));
        return BackendStandIn.rows(rows, req);
    }

    private static JsonObject message(String type, JsonObject entity) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.add("entity", entity);
        return row;
    }

    /** Accepting a waiting request makes the user the doctor's patient. */
    private Object approve(BackendStandIn.Req req) {
        for (JsonElement e : mine.getAsJsonArray("relationApplies")) {
            JsonObject apply = e.getAsJsonObject();
            if (!str(apply, "applyId").equals(req.param("applyId")) || !str(apply, "approveUsersId").equals(doctorId(req))) continue;
            if (!str(apply, "statusFlag").equals("2")) return BackendStandIn.fail(500, "该申请已处理");
            apply.addProperty("statusFlag", req.param("statusFlag"));
            if ("1".equals(req.param("statusFlag")) && !isPatient(doctorId(req), str(apply, "applyUsersId"))) {
                JsonObject relation = new JsonObject();
                relation.addProperty("doctorRelationId", newId());
                relation.addProperty("doctorId", doctorId(req));
                relation.addProperty("userId", str(apply, "applyUsersId"));
                relation.addProperty("userRemark", "");
                b.seed.getAsJsonObject("patientRecords").getAsJsonArray("relations").add(relation);
            }
            return BackendStandIn.ok(null);
        }
        return BackendStandIn.fail(500, "没有这个申请");
    }

    /** Requests of app users to become the signed-in user's relative. */
    private Object kinApplies(BackendStandIn.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject apply : mineOf("kinApplies", "approveUserId", req)) {
            JsonObject user = user(str(apply, "applyUserId"));
            if (user == null) continue;
            JsonObject applyUser = new JsonObject();
            applyUser.addProperty("userId", str(user, "userId"));
            applyUser.addProperty("name", str(user, "name"));
            applyUser.addProperty("avatar", str(user, "avatar"));
            JsonObject row = new JsonObject();
            row.addProperty("id", str(apply, "id"));
            row.addProperty("statusFlag", apply.get("statusFlag").getAsInt());
            row.add("applyUser", applyUser);
            rows.add(row);
        }
        return BackendStandIn.rows(rows, req);
    }

    // ---- relatives

    private JsonObject relative(BackendStandIn.Req req, String id) {
        for (JsonObject kin : mineOf("kinRelations", "userId", req)) {
            if (str(kin, "id").equals(id)) return kin;
        }
        return null;
    }

    private Object relatives(BackendStandIn.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject kin : mineOf("kinRelations", "userId", req)) {
            JsonObject user = user(str(kin, "kinUserId"));
            JsonObject kinUser = new JsonObject();
            kinUser.addProperty("name", user == null ? "" : str(user, "name"));
            kinUser.addProperty("avatar", user == null ? "" : str(user, "avatar"));
            JsonObject row = new JsonObject();
            row.addProperty("id", str(kin, "id"));
            row.add("kinUser", kinUser);
            row.addProperty("relationsName", dictLabel("user_kin_relations", str(kin, "relationsId")));
            rows.add(row);
        }
        return BackendStandIn.rows(rows, req);
    }

    private Object relativeAuth(BackendStandIn.Req req) {
        JsonObject kin = relative(req, req.param("id"));
        if (kin == null) return BackendStandIn.fail(500, "没有这个亲友");
        JsonObject data = new JsonObject();
        data.addProperty("authInfo", str(kin, "authInfo"));
        data.addProperty("relationsId", str(kin, "relationsId"));
        return BackendStandIn.ok(data);
    }

    /** Saves what the relative may see (five flags "1,0,1,1,0") and the relation. */
    private Object updateRelative(BackendStandIn.Req req) {
        JsonObject kin = relative(req, req.param("id"));
        if (kin == null) return BackendStandIn.fail(500, "没有这个亲友");
        String auth = req.param("authInfo");
        if (auth == null || !auth.matches("[01](,[01]){4}")) return BackendStandIn.fail(500, "授权信息不正确");
        kin.addProperty("authInfo", auth);
        if (req.param("relationsId") != null) kin.addProperty("relationsId", req.param("relationsId"));
        return BackendStandIn.ok(null);
    }

    /** Ends the signed-in user's relations of the ids: relatives by their id, patients by their user id. */
    private Object deleteRelations(BackendStandIn.Req req) {
        Set<String> ids = new HashSet<>();
        if (req.body.has("ids")) req.body.getAsJsonArray("ids").forEach(id -> ids.add(id.getAsString()));
        int removed = 0;
        for (Iterator<JsonElement> it = mine.getAsJsonArray("kinRelations").iterator(); it.hasNext(); ) {
            JsonObject kin = it.next().getAsJsonObject();
            if (str(kin, "userId").equals(doctorId(req)) && ids.contains(str(kin, "id"))) {
                it.remove();
                removed++;
            }
        }
        for (Iterator<JsonElement> it = b.seed.getAsJsonObject("patientRecords").getAsJsonArray("relations").iterator(); it.hasNext(); ) {
            JsonObject relation = it.next().getAsJsonObject();
            if (str(relation, "doctorId").equals(doctorId(req)) && ids.contains(str(relation, "userId"))) {
                it.remove();
                removed++;
            }
        }
        return removed == 0 ? BackendStandIn.fail(500, "没有要删除的关系") : BackendStandIn.ok(null);
    }

    // ---- feedback and favourites

    private Object createAdvice(BackendStandIn.Req req) {
        String text = req.param("adviceExplain");
        if (text == null || text.length() < 10 || text.length() > 200) return BackendStandIn.fail(500, "反馈内容为10-200字");
        if (dictLabel("advice_type_doctor", req.param("adviceType")).isEmpty()) return BackendStandIn.fail(500, "请选择反馈类型");
        JsonObject advice = req.body.deepCopy();
        advice.addProperty("adviceId", newId());
        advice.addProperty("createTime", now());
        mine.getAsJsonArray("advices").add(advice);
        return BackendStandIn.ok(null);
    }

    /** The store of these pages, for tests: the seed's "mine" data as it now is. */
    public static JsonObject store(BackendStandIn b) {
        return b.seed.getAsJsonObject("mine");
    }
}
