/*
 * Stand-in endpoints of the paid consultation (Chunyu doctors: patient records, cashier, questions,
 * replies, refunds), the AI triage, the disease encyclopedia, global search, articles with their
 * favourites and shares, and coupon redemption. The store is the "consultation" part of seed.json,
 * kept and changed in memory (backend.seed), so a test reads what the app sent there.
 */
package com.lantalin.stub;

import static com.lantalin.stub.BackendStandIn.fail;
import static com.lantalin.stub.BackendStandIn.ok;
import static com.lantalin.stub.BackendStandIn.rows;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConsultationRoutes {
    /** Questions a paid consultation allows before it closes. */
    static final int INTERACTIONS = 10;

    private final BackendStandIn backend;
    private final JsonObject store;
    private int nextId = 1;

    private ConsultationRoutes(BackendStandIn backend) {
        this.backend = backend;
        this.store = backend.seed.getAsJsonObject("consultation");
        if (!store.has("orders")) store.add("orders", new JsonArray());
        // the favourites are the ones the doctor's favourites page lists (MineRoutes)
        store.add("favorites", backend.seed.getAsJsonObject("mine").getAsJsonArray("userFavorites"));
    }

    static void install(BackendStandIn b) {
        ConsultationRoutes r = new ConsultationRoutes(b);
        // the hot search words are the dictionary type disease_encyclopedia
        b.seed.getAsJsonObject("dicts").add("disease_encyclopedia", r.store.get("hotWords"));

        b.route("medicine/fileUpload", false, r::upload);
        b.route("chunyu/patient/list/user", false, r::patients);
        b.route("chunyu/patient/create", false, r::createPatient);
        b.route("chunyu/patient/update", false, r::updatePatient);
        b.route("emma/userCoupon/list/user", false, r::coupons);
        b.route("pay/chunYuOrderInfo", false, r::order);
        b.route("chunyu/first", false, r::first);
        b.route("chunyu/second", false, r::second);
        b.route("chunyu/refund", false, r::refund);
        b.route("chunyu/problem/one", false, r::problemOne);
        b.route("chunyu/doctor/one", false, r::doctorOne);

        b.route("inquiry/first", false, r::triageFirst);
        b.route("inquiry/second", false, r::triageSecond);
        b.route("inquiry/getInterrogationBySid", false, r::triageHistory);

        b.route("emma/nocode/department/list", true, req -> ok(r.store.get("departments")));
        b.route("emma/nocode/disease/department/v2", true, r::departmentDiseases);
        b.route("emma/nocode/disease/search", true, r::searchDiseases);
        b.route("emma/nocode/disease/query/name", true, r::diseaseByName);
        b.route("emma/search/all", true, r::searchAll);
        b.route("emma/search/information", true, req -> ok(r.searchInformation(req.param("key"))));
        b.route("emma/search/product", true, req -> ok(ShopRoutes.found(b, req.param("key"))));
        b.route("emma/information/list", true, r::informationList);
        b.route("emma/share/type", false, r::share);
        b.route("emma/userFavorite/one/user/contentId", false, r::favoriteOne);
        b.route("emma/userFavorite/create", false, r::favoriteCreate);
        b.route("emma/userFavorite/delete", false, r::favoriteDelete);

        b.route("emma/userCoupon/getUserCoupon", false, r::couponInfo);
        b.route("emma/userCoupon/update", false, r::redeem);
    }

    // ---------------------------------------------------------------- what tests do on the other side

    /**
     * The consultation's doctor answers (as Chunyu's doctor would): the reply is kept with the
     * problem, and the JSON extras of the push that brings it to the app are answered. close: the
     * doctor closes the problem with this reply.
     */
    public static String doctorReplies(BackendStandIn b, String problemId, String text, boolean close) {
        synchronized (b) {
            JsonObject problem = new ConsultationRoutes(b).problem(problemId);
            JsonObject doctor = new ConsultationRoutes(b).chunyuDoctor(problem.get("doctorId").getAsString());
            JsonArray content = new JsonArray();
            content.add(part("text", "text", text));
            JsonObject said = new JsonObject();
            said.addProperty("type", "d");
            said.addProperty("createdTimeMs", System.currentTimeMillis());
            said.add("contentJson", content);
            problem.getAsJsonArray("contentList").add(said);
            int left = Math.max(0, problem.get("interaction").getAsInt() - 1);
            problem.addProperty("interaction", left);
            boolean closed = close || left == 0;
            if (closed) problem.addProperty("status", "c5");

            JsonObject other = new JsonObject();
            other.addProperty("problemId", problemId);
            other.addProperty("isClose", closed);
            other.addProperty("leftInteractions", left);
            JsonObject card = new JsonObject();
            for (String key : new String[]{"doctorId", "name", "image", "title", "clinic"}) card.add(key, doctor.get(key));
            other.add("doctor", card);
            other.add("content", content);
            JsonObject extras = new JsonObject();
            extras.add("other", other);
            return extras.toString();
        }
    }

    /** The stored consultation, or null. */
    public static JsonObject problemOf(BackendStandIn b, String problemId) {
        synchronized (b) {
            return new ConsultationRoutes(b).problem(problemId);
        }
    }

    // ---------------------------------------------------------------- consultation

    private Object upload(BackendStandIn.Req req) {
        if (req.files.isEmpty()) return fail(500, "没有上传文件");
        List<Map<String, String>> urls = new ArrayList<>();
        req.files.forEach((name, bytes) -> {
            Map<String, String> file = new LinkedHashMap<>();
            file.put("fileUrl", backend.keepFile(name, bytes));
            file.put("fileId", "f" + nextId++);
            urls.add(file);
        });
        return ok(Map.of("fileUrl", urls));
    }

    private Object patients(BackendStandIn.Req req) {
        Map<String, Object> reply = ok(null);
        reply.put("rows", where("patients", "userId", doctorId(req)));
        return reply;
    }

    private Object createPatient(BackendStandIn.Req req) {
        if (blank(req.param("patientName"))) return fail(500, "请输入就诊人姓名");
        JsonObject patient = new JsonObject();
        patient.addProperty("userId", doctorId(req));
        patient.addProperty("patientId", "p" + (300 + nextId++));
        copy(req, patient, "patientName", "patientSex", "patientBirthday");
        store.getAsJsonArray("patients").add(patient);
        return ok(patient.get("patientId").getAsString());
    }

    private Object updatePatient(BackendStandIn.Req req) {
        for (JsonObject patient : where("patients", "userId", doctorId(req))) {
            if (patient.get("patientId").getAsString().equals(req.param("patientId"))) {
                copy(req, patient, "patientName", "patientSex", "patientBirthday");
                return ok(null);
            }
        }
        return fail(500, "就诊人不存在");
    }

    /** The signed-in user's coupons of one status (0 unused, 1 used), by end time. */
    private Object coupons(BackendStandIn.Req req) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject coupon : where("coupons", "userId", doctorId(req))) {
            if (req.param("statusFlag") == null || req.param("statusFlag").equals(coupon.get("statusFlag").getAsString())) {
                mine.add(coupon);
            }
        }
        Comparator<JsonObject> byEnd = Comparator.comparing(c -> c.get("endTime").getAsString());
        mine.sort("desc".equals(req.param("isAsc")) ? byEnd.reversed() : byEnd);
        return rows(mine, req);
    }

    /** A consultation order at the current price, unpaid until the payment service says otherwise. */
    private Object order(BackendStandIn.Req req) {
        String payType = req.param("payType");
        if (!"1".equals(payType) && !"2".equals(payType)) return fail(500, "不支持的支付方式");
        String orderId = "CY" + System.currentTimeMillis() + nextId++;
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", doctorId(req));
        order.addProperty("payType", payType);
        // the price the user's settings (system/userSet/one) show
        JsonObject settings = backend.seed.getAsJsonObject("userSettings");
        JsonObject userSet = settings.getAsJsonObject(settings.has(doctorId(req)) ? doctorId(req) : "default");
        order.addProperty("amount", userSet.get("payChunyuPrice").getAsString());
        order.addProperty("status", "unpaid");
        store.getAsJsonArray("orders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        if ("1".equals(payType)) {
            // The Alipay order string carries a fixed sign value and a fixed app_id here; the one
            // Alipay's app payment expects is signed over its parameters with the merchant's key
            // and checked by the SDK, so this string can't open a real payment.
            data.addProperty("payInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + orderId
                    + "&total_amount=" + order.get("amount").getAsString() + "&sign=stand-in");
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-stand-in");
            wx.addProperty("partnerId", "1900000000");
            wx.addProperty("prepayId", "wx" + orderId);
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The WeChat pay parameters are likewise sent with a fixed sign, whereas WeChat's APP
            // payment expects a signature computed over appid, partnerid, prepayid, package,
            // noncestr and timestamp.
            wx.addProperty("sign", "stand-in");
            data.addProperty("wxPayInfo", wx.toString());
        }
        return ok(data);
    }

    /**
     * The first question of a new consultation, paid by a coupon of the user's (which is then used)
     * or by one of the user's orders. A doctor of the chosen department (clinicNo) takes it.
     */
    private Object first(BackendStandIn.Req req) {
        String user = doctorId(req);
        String couponId = req.param("userCouponId");
        if (!blank(couponId)) {
            JsonObject coupon = find("coupons", "userCouponId", couponId);
            if (coupon == null || !user.equals(coupon.get("userId").getAsString())) return fail(500, "问诊券不存在");
            if (coupon.get("statusFlag").getAsInt() != 0) return fail(500, "问诊券已使用");
            coupon.addProperty("statusFlag", 1);
            coupon.addProperty("useTime", now());
        } else {
            JsonObject order = find("orders", "orderId", req.param("orderId"));
            if (order == null || !user.equals(order.get("userId").getAsString())) return fail(500, "请先支付问诊费用");
        }
        JsonArray said = saying(req);
        if (said.size() == 0) return fail(500, "请输入您的问题");
        JsonObject problem = new JsonObject();
        problem.addProperty("problemId", "cy" + (9100 + nextId++));
        problem.addProperty("userId", user);
        problem.addProperty("doctorId", doctorFor(req.param("clinicNo")));
        problem.addProperty("status", "open");
        problem.addProperty("interaction", INTERACTIONS);
        copy(req, problem, "patient_id", "name", "sex", "age", "orderId", "payType", "userCouponId", "problemType", "clinicNo");
        JsonArray contents = new JsonArray();
        contents.add(said(said));
        problem.add("contentList", contents);
        store.getAsJsonArray("problems").add(problem);
        JsonObject data = new JsonObject();
        data.addProperty("error", 0);
        data.addProperty("error_msg", "");
        data.addProperty("problem_id", problem.get("problemId").getAsString());
        return ok(data);
    }

    /** A follow-up question (text, photos or voice) of an open consultation. */
    private Object second(BackendStandIn.Req req) {
        JsonObject problem = problem(req.param("problemId"));
        if (problem == null || !doctorId(req).equals(problem.get("userId").getAsString())) return fail(500, "问题不存在");
        if (!"open".equals(problem.get("status").getAsString())) return fail(500, "问题已关闭");
        JsonArray said = saying(req);
        if (said.size() == 0) return fail(500, "请输入您的问题");
        problem.getAsJsonArray("contentList").add(said(said));
        return ok(null);
    }

    /** A refund is possible until the doctor has answered; the coupon comes back or the order is refunded. */
    private Object refund(BackendStandIn.Req req) {
        JsonObject problem = problem(req.param("problemId"));
        if (problem == null || !doctorId(req).equals(problem.get("userId").getAsString())) return fail(500, "问题不存在");
        if (!"open".equals(problem.get("status").getAsString())) return fail(500, "问题已关闭，无法退款");
        for (JsonElement said : problem.getAsJsonArray("contentList")) {
            if ("d".equals(said.getAsJsonObject().get("type").getAsString())) return fail(500, "医生已回复，无法退款");
        }
        problem.addProperty("status", "refunded");
        JsonObject coupon = find("coupons", "userCouponId", str(problem, "userCouponId"));
        if (coupon != null) {
            coupon.addProperty("statusFlag", 0);
            coupon.addProperty("useTime", "");
        }
        JsonObject order = find("orders", "orderId", str(problem, "orderId"));
        if (order != null) order.addProperty("status", "refunded");
        Map<String, Object> reply = ok(null);
        reply.put("msg", "退款申请已提交，");
        return reply;
    }

    /** The consultation with its messages; the doctor shows once they have answered. */
    private Object problemOne(BackendStandIn.Req req) {
        JsonObject problem = problem(req.param("problemId"));
        if (problem == null || !doctorId(req).equals(problem.get("userId").getAsString())) return fail(500, "问题不存在");
        JsonObject data = new JsonObject();
        data.add("contentList", problem.get("contentList"));
        data.add("interaction", problem.get("interaction"));
        data.add("status", problem.get("status"));
        for (JsonElement said : problem.getAsJsonArray("contentList")) {
            if ("d".equals(said.getAsJsonObject().get("type").getAsString())) {
                data.add("doctor", chunyuDoctor(problem.get("doctorId").getAsString()));
                break;
            }
        }
        return ok(data);
    }

    private Object doctorOne(BackendStandIn.Req req) {
        JsonObject doctor = chunyuDoctor(req.param("doctorId"));
        return doctor == null ? fail(500, "医生不存在") : ok(doctor);
    }

    // ---------------------------------------------------------------- AI triage

    /**
     * A described complaint: a known one is answered with the follow-up symptoms to pick from (200),
     * an unknown one asks to describe it again (404). The app's older screen sends sid/symptoms.
     */
    private Object triageFirst(BackendStandIn.Req req) {
        String symptom = req.param("symptom") != null ? req.param("symptom") : req.param("symptoms");
        if (blank(symptom)) return fail(10001, "返回数据出错");
        JsonObject inquiry = inquiry(req.param("problemId") != null ? req.param("problemId") : req.param("sid"));
        if (inquiry == null) {
            inquiry = new JsonObject();
            inquiry.addProperty("problemId", "ai" + (7100 + nextId++));
            inquiry.addProperty("userId", doctorId(req));
            inquiry.addProperty("topic", -1);
            inquiry.add("rows", new JsonArray());
            store.getAsJsonArray("inquiries").add(inquiry);
        }
        String problemId = inquiry.get("problemId").getAsString();
        addRow(inquiry, "p", symptom);
        JsonArray topics = store.getAsJsonObject("triage").getAsJsonArray("topics");
        for (int i = 0; i < topics.size(); i++) {
            JsonObject topic = topics.get(i).getAsJsonObject();
            for (JsonElement keyword : topic.getAsJsonArray("keywords")) {
                if (symptom.contains(keyword.getAsString())) {
                    inquiry.addProperty("topic", i);
                    String ask = "请问您还有以下哪些症状？（可多选）";
                    addRow(inquiry, "d", ask);
                    Map<String, Object> reply = ok(null);
                    reply.put("problemId", problemId);
                    reply.put("sid", problemId);
                    reply.put("showContent", ask);
                    reply.put("list", topic.get("symptoms"));
                    return reply;
                }
            }
        }
        String sorry = "抱歉，我还不能理解您的描述，";
        String again = "请换一种说法描述您最不舒服的症状，例如：头痛两天了";
        addRow(inquiry, "d", sorry + again);
        Map<String, Object> reply = fail(404, sorry);
        reply.put("current", again);
        reply.put("problemId", problemId);
        return reply;
    }

    /** The picked follow-up symptoms (bfIds, none for "none of these") give the likely diagnoses (205). */
    private Object triageSecond(BackendStandIn.Req req) {
        JsonObject inquiry = inquiry(req.param("problemId") != null ? req.param("problemId") : req.param("sid"));
        if (inquiry == null || inquiry.get("topic").getAsInt() < 0) return fail(10001, "返回数据出错");
        JsonObject topic = store.getAsJsonObject("triage").getAsJsonArray("topics").get(inquiry.get("topic").getAsInt()).getAsJsonObject();
        Set<Integer> picked = new HashSet<>();
        List<String> words = new ArrayList<>();
        String ids = req.param("bfIds");
        if (!blank(ids)) {
            for (String id : ids.split(",")) picked.add(Integer.parseInt(id.trim()));
        }
        for (JsonElement s : topic.getAsJsonArray("symptoms")) {
            if (picked.contains(s.getAsJsonObject().get("id").getAsInt())) words.add(s.getAsJsonObject().get("word").getAsString());
        }
        addRow(inquiry, "p", words.isEmpty() ? "暂无以上症状" : String.join(",", words));
        // probability in hundredths of a percent: the share of the disease's symptoms that were picked
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement d : topic.getAsJsonArray("diseases")) {
            JsonObject disease = d.getAsJsonObject();
            JsonArray its = disease.getAsJsonArray("symptomIds");
            int hit = 0;
            for (JsonElement id : its) if (picked.contains(id.getAsInt())) hit++;
            JsonObject result = new JsonObject();
            for (String key : new String[]{"name", "channel", "suggest"}) result.add(key, disease.get(key));
            result.addProperty("probability", 2000 + 7000 * hit / its.size());
            found.add(result);
        }
        found.sort(Comparator.comparingInt((JsonObject r) -> r.get("probability").getAsInt()).reversed());
        JsonArray symptomList = new JsonArray();
        found.forEach(symptomList::add);
        JsonObject list = new JsonObject();
        list.add("symptomList", symptomList);
        addRow(inquiry, "r", list.toString());
        Map<String, Object> reply = fail(205, "诊断完成");
        reply.put("problemId", inquiry.get("problemId").getAsString());
        reply.put("list", list);
        return reply;
    }

    private Object triageHistory(BackendStandIn.Req req) {
        JsonObject inquiry = inquiry(req.param("problemId"));
        if (inquiry == null || !doctorId(req).equals(inquiry.get("userId").getAsString())) return fail(500, "没有这次问诊");
        return ok(inquiry.get("rows"));
    }

    // ---------------------------------------------------------------- diseases

    /** The diseases of one department, in groups of its sub-departments. */
    private Object departmentDiseases(BackendStandIn.Req req) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject disease : where("diseases", "department_code", req.param("departmentCode"))) {
            JsonObject group = groups.computeIfAbsent(disease.get("group_code").getAsString(), code -> {
                JsonObject g = new JsonObject();
                g.addProperty("department_code", code);
                g.add("department_name", disease.get("group_name"));
                g.add("diseaseList", new JsonArray());
                return g;
            });
            group.getAsJsonArray("diseaseList").add(brief(disease, "disease_id", "name"));
        }
        return ok(new ArrayList<>(groups.values()));
    }

    private Object searchDiseases(BackendStandIn.Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject disease : match("diseases", req.param("key"), "name", "symptoms")) found.add(brief(disease, "disease_id", "name"));
        return ok(found);
    }

    /** The disease of that exact name; none: data stays empty ("操作成功" without an id). */
    private Object diseaseByName(BackendStandIn.Req req) {
        JsonObject disease = find("diseases", "name", req.param("name"));
        return ok(disease == null ? null : brief(disease, "disease_id"));
    }

    // ---------------------------------------------------------------- search and articles

    private Object searchAll(BackendStandIn.Req req) {
        String key = req.param("key");
        List<JsonObject> diseases = new ArrayList<>();
        for (JsonObject disease : match("diseases", key, "name", "symptoms")) diseases.add(brief(disease, "disease_id", "name", "symptoms"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("diseaseList", diseases);
        data.put("informationList", searchInformation(key));
        data.put("productList", ShopRoutes.found(backend, key));
        return ok(data);
    }

    /** "#label" finds the articles of that label; other keys search titles and summaries. */
    private List<JsonObject> searchInformation(String key) {
        if (key != null && key.startsWith("#")) return where("informations", "label", key.substring(1));
        return match("informations", key, "title", "summary", "label");
    }

    private Object informationList(BackendStandIn.Req req) {
        List<JsonObject> all = where("informations", null, null);
        Comparator<JsonObject> byTime = Comparator.comparing(i -> i.get("publishedTime").getAsString());
        all.sort("asc".equals(req.param("isAsc")) ? byTime : byTime.reversed());
        return rows(all, req);
    }

    /** What sharing an article (type 3) sends to WeChat: its title, summary, page and picture. */
    private Object share(BackendStandIn.Req req) {
        if (!"3".equals(req.param("type"))) return fail(500, "不支持的分享类型");
        JsonObject info = find("informations", "informationId", req.param("shareId"));
        if (info == null) return fail(500, "资讯不存在");
        JsonObject data = new JsonObject();
        data.add("title", info.get("title"));
        data.add("description", info.get("summary"));
        data.addProperty("url", "h5/information/details?informationId=" + req.param("shareId"));
        JsonArray images = info.getAsJsonArray("imgUrlList");
        data.addProperty("thumbUrl", images.size() > 0 ? images.get(0).getAsString() : "");
        return ok(data);
    }

    private Object favoriteOne(BackendStandIn.Req req) {
        JsonObject favorite = favorite(doctorId(req), req.param("contentId"));
        JsonObject data = new JsonObject();
        data.addProperty("haveData", favorite != null);
        data.addProperty("dataId", favorite == null ? "" : favorite.get("favoriteId").getAsString());
        return ok(data);
    }

    private Object favoriteCreate(BackendStandIn.Req req) {
        String user = doctorId(req);
        JsonObject info = find("informations", "informationId", req.param("contentId"));
        if (info == null) return fail(500, "资讯不存在");
        JsonObject favorite = favorite(user, req.param("contentId"));
        if (favorite == null) {
            favorite = new JsonObject();
            favorite.addProperty("favoriteId", "fav" + nextId++);
            favorite.addProperty("userId", user);
            copy(req, favorite, "contentId", "contentType");
            favorite.add("intro", info.get("title"));
            favorite.add("content", info.get("summary"));
            favorite.add("label", info.get("label"));
            favorite.addProperty("createTime", now());
            store.getAsJsonArray("favorites").add(favorite);
            info.addProperty("favoriteNum", info.get("favoriteNum").getAsInt() + 1);
        }
        return ok(favorite.get("favoriteId").getAsString());
    }

    private Object favoriteDelete(BackendStandIn.Req req) {
        if (!req.body.has("ids")) return fail(500, "请选择要删除的收藏");
        Set<String> ids = new HashSet<>();
        req.body.getAsJsonArray("ids").forEach(id -> ids.add(id.getAsString()));
        JsonArray favorites = store.getAsJsonArray("favorites");
        for (int i = favorites.size() - 1; i >= 0; i--) {
            JsonObject favorite = favorites.get(i).getAsJsonObject();
            if (ids.contains(favorite.get("favoriteId").getAsString()) && doctorId(req).equals(favorite.get("userId").getAsString())) {
                favorites.remove(i);
                JsonObject info = find("informations", "informationId", favorite.get("contentId").getAsString());
                if (info != null) info.addProperty("favoriteNum", Math.max(0, info.get("favoriteNum").getAsInt() - 1));
            }
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- coupon redemption

    private Object couponInfo(BackendStandIn.Req req) {
        JsonObject coupon = find("coupons", "userCouponId", req.param("userCouponId"));
        if (coupon == null) return fail(500, "优惠券不存在");
        if (coupon.get("statusFlag").getAsInt() != 0) return fail(500, "该券已使用");
        JsonObject data = new JsonObject();
        data.add("name", coupon.get("holder"));
        data.add("couponTitle", coupon.get("couponTitle"));
        data.addProperty("startDate", coupon.get("startTime").getAsString().substring(0, 10));
        data.addProperty("endDate", coupon.get("endTime").getAsString().substring(0, 10));
        return ok(data);
    }

    /** The doctor redeems the coupon: it is used from now on. */
    private Object redeem(BackendStandIn.Req req) {
        JsonObject coupon = find("coupons", "userCouponId", req.param("userCouponId"));
        if (coupon == null) return fail(500, "优惠券不存在");
        if (coupon.get("statusFlag").getAsInt() != 0) return fail(500, "该券已核销");
        coupon.addProperty("statusFlag", 1);
        coupon.addProperty("useTime", now());
        coupon.addProperty("verifyDoctorId", doctorId(req));
        Map<String, Object> reply = ok(null);
        reply.put("msg", "核销成功");
        return reply;
    }

    // ---------------------------------------------------------------- store helpers

    JsonObject problem(String problemId) {
        return find("problems", "problemId", problemId);
    }

    private JsonObject inquiry(String problemId) {
        return blank(problemId) ? null : find("inquiries", "problemId", problemId);
    }

    JsonObject chunyuDoctor(String doctorId) {
        return find("chunyuDoctors", "doctorId", doctorId);
    }

    /** A doctor of the picked department, else the first one. */
    private String doctorFor(String clinicNo) {
        JsonObject doctor = blank(clinicNo) ? null : find("chunyuDoctors", "clinicNo", clinicNo);
        if (doctor == null) doctor = store.getAsJsonArray("chunyuDoctors").get(0).getAsJsonObject();
        return doctor.get("doctorId").getAsString();
    }

    private JsonObject favorite(String user, String contentId) {
        for (JsonObject favorite : where("favorites", "userId", user)) {
            if (favorite.get("contentId").getAsString().equals(contentId)) return favorite;
        }
        return null;
    }

    /** The parts of one message: text, and the comma-joined image and voice addresses. */
    private static JsonArray saying(BackendStandIn.Req req) {
        JsonArray parts = new JsonArray();
        if (!blank(req.param("text"))) parts.add(part("text", "text", req.param("text")));
        for (String kind : new String[]{"image", "audio"}) {
            if (blank(req.param(kind))) continue;
            for (String file : req.param(kind).split(",")) parts.add(part(kind, "file", file));
        }
        return parts;
    }

    private static JsonObject said(JsonArray parts) {
        JsonObject said = new JsonObject();
        said.addProperty("type", "p");
        said.addProperty("createdTimeMs", System.currentTimeMillis());
        said.add("contentJson", parts);
        return said;
    }

    private static JsonObject part(String type, String key, String value) {
        JsonObject part = new JsonObject();
        part.addProperty("type", type);
        part.addProperty(key, value);
        return part;
    }

    private static void addRow(JsonObject inquiry, String type, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("content", content);
        inquiry.getAsJsonArray("rows").add(row);
    }

    /** Objects of the list whose key equals value (all of them when key is null). */
    private List<JsonObject> where(String list, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (key == null || (o.has(key) && o.get(key).getAsString().equals(value))) found.add(o);
        }
        return found;
    }

    private JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        List<JsonObject> found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Objects of the list one of whose fields contains the key. */
    private List<JsonObject> match(String list, String key, String... fields) {
        List<JsonObject> found = new ArrayList<>();
        if (blank(key)) return found;
        for (JsonObject o : where(list, null, null)) {
            for (String field : fields) {
                if (o.has(field) && o.get(field).getAsString().contains(key)) {
                    found.add(o);
                    break;
                }
            }
        }
        return found;
    }

    private static JsonObject brief(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) to.add(key, from.get(key));
        return to;
    }

    private static void copy(BackendStandIn.Req req, JsonObject to, String... keys) {
        for (String key : keys) {
            if (req.param(key) != null) to.addProperty(key, req.param(key));
        }
    }

    private static String doctorId(BackendStandIn.Req req) {
        return req.doctor == null ? "" : req.doctor.get("doctorId").getAsString();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
