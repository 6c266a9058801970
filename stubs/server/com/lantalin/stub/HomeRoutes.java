/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the patient-app home screen and
 * the invitation page — whether the release the app runs shows the shop tile (the seed's appVersions),
 * the relatives whose data the signed-in user may see (the relations of "mine" kinRelations: the
 * relation as the user named it, the consent as the relative gave it, the relative's profile from the
 * patient records and goals from userSettings), and the share card of a doctor's invitation (seed.json's
 * "home").
 */
package com.lantalin.stub;

import static com.lantalin.stub.BackendStandIn.fail;
import static com.lantalin.stub.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeRoutes {
    /** The picture of the invitation's WeChat card, served under files/. */
    static final String INVITE_THUMB = "invite-thumb.png";
    /** What a relative shares when they gave no consent: nothing. */
    private static final String NO_CONSENT = "0,0,0,0,0";

    private final BackendStandIn b;
    private final JsonObject home;

    private HomeRoutes(BackendStandIn b) {
        this.b = b;
        this.home = b.seed.getAsJsonObject("home");
    }

    static void install(BackendStandIn b) {
        HomeRoutes h = new HomeRoutes(b);
        b.route("system/appVersions/show", true, h::showShop);
        b.route("system/kinRelations/list/user/auth", false, h::relatives);
        // the share cards of other kinds (articles: type 3) stay with the part that registered them
        BackendStandIn.Route others = b.routeOf("emma/share/type");
        b.route("emma/share/type", false, req -> "1".equals(req.param("type")) ? h.invite(req)
                : others != null ? others.handle(req) : fail(500, "不支持的分享类型"));
        b.storeFile(INVITE_THUMB, BackendStandIn.picture(0x27AE60));
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String doctorId(BackendStandIn.Req req) {
        return req.doctor.get("doctorId").getAsString();
    }

    /** Whether the release of the platform, market and version shows the shop on the home screen. */
    private Object showShop(BackendStandIn.Req req) {
        for (JsonElement e : b.seed.getAsJsonArray("appVersions")) {
            JsonObject release = e.getAsJsonObject();
            if (str(release, "platform").equals(req.param("platform"))
                    && str(release, "appMarket").equals(req.param("appMarket"))
                    && str(release, "version").equals(req.param("version"))) {
                return ok(release.get("showFlag").getAsBoolean());
            }
        }
        return fail(500, "没有该版本");
    }

    private JsonArray kinRelations() {
        return b.seed.getAsJsonObject("mine").getAsJsonArray("kinRelations");
    }

    /** The relation row of owner naming kin, or null. */
    private JsonObject relation(String owner, String kin) {
        for (JsonElement e : kinRelations()) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "userId").equals(owner) && str(row, "kinUserId").equals(kin)) return row;
        }
        return null;
    }

    private JsonObject user(String userId) {
        for (JsonElement e : b.seed.getAsJsonObject("patientRecords").getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "userId").equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A profile is complete when sex, birthday, height and weight are given. */
    private static boolean fullHealth(JsonObject info) {
        for (String key : new String[]{"sex", "birthday", "height", "weight"}) {
            String value = str(info, key);
            if (value.isEmpty() || value.equals("-1")) return false;
        }
        return true;
    }

    /** The signed-in user's relatives, in the order added, with what each lets the user see. */
    private Object relatives(BackendStandIn.Req req) {
        String me = doctorId(req);
        JsonArray labels = b.seed.getAsJsonObject("dicts").getAsJsonArray("user_kin_relations");
        JsonObject settings = b.seed.getAsJsonObject("userSettings");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : kinRelations()) {
            JsonObject mine = e.getAsJsonObject();
            if (!str(mine, "userId").equals(me)) continue;
            String kinId = str(mine, "kinUserId");
            JsonObject kin = user(kinId);
            JsonObject theirs = relation(kinId, me);
            int relation = Integer.parseInt(str(mine, "relationsId"));

            JsonObject kinUser = new JsonObject();
            kinUser.addProperty("name", str(kin, "name"));
            kinUser.addProperty("avatar", str(kin, "avatar"));
            JsonObject info = kin == null ? null : kin.getAsJsonObject("userInfo");
            JsonObject kinUserInfo = new JsonObject();
            kinUserInfo.addProperty("fullHealth", fullHealth(info));
            JsonObject set = settings.has(kinId) ? settings.getAsJsonObject(kinId) : settings.getAsJsonObject("default");
            String stepGoal = str(info, "stepGoal");
            JsonObject kinUserSet = new JsonObject();
            kinUserSet.addProperty("stepGoal", stepGoal.matches("\\d+") ? Integer.parseInt(stepGoal) : 10000);
            kinUserSet.addProperty("bgGoalLow", str(set, "bgGoalLow"));
            kinUserSet.addProperty("bgGoalHigh", str(set, "bgGoalHigh"));

            JsonObject row = new JsonObject();
            row.addProperty("relationsId", str(mine, "relationsId"));
            row.addProperty("relationsName", relation < labels.size() ? labels.get(relation).getAsString() : "其他");
            row.addProperty("authInfo", theirs == null || str(theirs, "authInfo").isEmpty() ? NO_CONSENT : str(theirs, "authInfo"));
            row.addProperty("kinUsersId", kinId);
            row.add("kinUser", kinUser);
            row.add("kinUserInfo", kinUserInfo);
            row.add("kinUserSet", kinUserSet);
            rows.add(row);
        }
        return BackendStandIn.rows(rows, req);
    }

    /** The card of the signed-in doctor's invitation (shareId: the doctor). */
    private Object invite(BackendStandIn.Req req) {
        if (!doctorId(req).equals(req.param("shareId"))) return fail(500, "只能分享自己的邀请");
        JsonObject invite = home.getAsJsonObject("invite");
        JsonObject card = new JsonObject();
        card.addProperty("title", str(req.doctor, "name") + str(invite, "title"));
        card.addProperty("description", str(invite, "description"));
        card.addProperty("url", str(invite, "url") + "&inviterId=" + doctorId(req));
        card.addProperty("thumbUrl", System.getProperty("emma.server") + "/files/" + INVITE_THUMB);
        return ok(card);
    }
}
