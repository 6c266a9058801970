/*
 * Stand-in of the app's backend (see BackendStandIn): the endpoints of the main screen and its tabs —
 * the user's settings, the IM signature, the latest app version and the doctor's commissions
 * (the relation check of a scanned user is in MineRoutes).
 * Seeded from seed.json's appVersions, userSettings and doctorCash.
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
}
