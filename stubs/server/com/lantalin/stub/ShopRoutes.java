/*
 * Stand-in of the app's shop and money servers (part of the backend stand-in, see BackendStandIn):
 * products, orders and their payment, refunds, addresses, points (益宝豆), earnings, withdrawals and
 * the withdrawal (pay) password. The store is the seed's "shop" object (a fresh copy per backend);
 * the doctor's commissions are the seed's "doctorCash", which the Mine tab reads; coupons and the
 * upload of refund pictures are the consultation part's (ConsultationRoutes). What the app sends is
 * kept there and the replies are read from it. No payment service is reachable: pay/shopOrderInfo
 * hands out unsigned pay data and an order is marked paid only when the app reports a paid result.
 */
package com.lantalin.stub;

import static com.lantalin.stub.BackendStandIn.fail;
import static com.lantalin.stub.BackendStandIn.ok;
import static com.lantalin.stub.BackendStandIn.rows;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ShopRoutes {
    /** The picture of a product that has none of its own, on its share card, served under files/. */
    static final String PRODUCT_THUMB = "product-thumb.png";
    private final BackendStandIn b;
    private final JsonObject store;

    private ShopRoutes(BackendStandIn b) {
        this.b = b;
        this.store = b.seed.getAsJsonObject("shop");
    }

    static void install(BackendStandIn b) {
        ShopRoutes s = new ShopRoutes(b);
        // the refund and courier dictionaries are served by the dictionary endpoints (BackendStandIn)
        s.store.getAsJsonObject("dicts").entrySet().forEach(e -> b.seed.getAsJsonObject("dicts").add(e.getKey(), e.getValue()));

        b.route("shop/product/one", true, s::product);
        BackendStandIn.Route others = b.routeOf("emma/share/type");
        b.route("emma/share/type", false, req -> "2".equals(req.param("type")) ? s.shareProduct(req) : others.handle(req));
        b.storeFile(PRODUCT_THUMB, BackendStandIn.picture(0xF2994A));
        b.route("shop/order/create/product", false, s::createOrder);
        b.route("shop/order/list/user/type/v2", false, s::orders);
        b.route("shop/order/search", false, s::search);
        b.route("shop/order/one", false, req -> s.order(req, req.param("orderId")) == null
                ? fail(500, "订单不存在") : ok(s.order(req, req.param("orderId"))));
        b.route("shop/order/cancel", false, s::cancel);
        b.route("shop/order/finally", false, s::receive);
        b.route("pay/shopOrderInfo", false, s::payInfo);
        b.route("pay/shopOrderResult", false, s::payResult);

        b.route("shop/refund/create", false, s::applyRefund);
        b.route("shop/refund/one", false, req -> s.refund(req, req.param("refundId")) == null
                ? fail(500, "售后单不存在") : ok(s.refund(req, req.param("refundId"))));
        b.route("shop/refund/cancel", false, s::cancelRefund);
        b.route("shop/refund/update/delivery", false, s::returnWaybill);

        b.route("shop/address/list/userId", false, req -> rows(s.addresses(req), req));
        b.route("shop/address/user/default", false, s::defaultAddress);
        b.route("shop/address/create", false, req -> s.saveAddress(req, new JsonObject()));
        b.route("shop/address/update", false, s::updateAddress);
        b.route("shop/address/delete", false, s::deleteAddresses);

        b.route("point/userPointSum/one", false, req -> {
            JsonObject sum = new JsonObject();
            sum.addProperty("balance", s.balance(req));
            return ok(sum);
        });
        b.route("point/userSign/create", false, s::signIn);
        b.route("shop/order/create/point", false, s::redeem);

        b.route("doctor/cash/orderAndCashDetail", false, s::cashDetail);
        b.route("doctor/withdraw/create/v2", false, s::withdraw);

        b.route("appUser/sms", false, req -> {
            b.requestCode(req.doctor.get("phone").getAsString());
            return ok(null);
        });
        b.route("appUser/sms/valid", false, s::checkCode);
        b.route("doctor/user/update/payPassword/valid", false, s::setPayPassword);
        b.route("doctor/user/valid/payPassword", false, s::checkPayPassword);
    }

    // ---- for tests: what the shop's staff do ----

    /** The shop's review of a refund: 2 agreed (goods to be sent back), 5 refunded. */
    public static void reviewRefund(BackendStandIn b, String refundId, int refundStatus) {
        synchronized (b) {
            JsonObject refund = find(b.seed.getAsJsonObject("shop").getAsJsonArray("refunds"), "refundId", refundId);
            refund.addProperty("refundStatus", refundStatus);
            if (refundStatus == 5) {
                order(b, refund.get("orderId").getAsString()).addProperty("refundStatus", 2);
            }
        }
    }

    /** The order of that id, whoever it belongs to. */
    public static JsonObject order(BackendStandIn b, String orderId) {
        return find(b.seed.getAsJsonObject("shop").getAsJsonArray("orders"), "orderId", orderId);
    }

    /** The products on sale whose names hold the key, as the global search lists them (the name as storeName). */
    static List<JsonObject> found(BackendStandIn b, String key) {
        List<JsonObject> found = new ArrayList<>();
        if (empty(key)) return found;
        for (JsonElement e : b.seed.getAsJsonObject("shop").getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (!"1".equals(str(product, "isShow")) || !str(product, "modelName").contains(key)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("productId", str(product, "productId"));
            row.addProperty("storeName", str(product, "modelName"));
            row.addProperty("price", str(product, "price"));
            row.addProperty("otPrice", str(product, "otPrice"));
            row.addProperty("image", str(product, "image"));
            found.add(row);
        }
        return found;
    }

    // ---- products and orders ----

    private Object product(BackendStandIn.Req req) {
        JsonObject product = find(store.getAsJsonArray("products"), "productId", req.param("productId"));
        return product == null ? fail(500, "商品不存在") : ok(product);
    }

    /** A product's WeChat share card: its name, its price, its page and its picture. */
    private Object shareProduct(BackendStandIn.Req req) {
        JsonObject product = find(store.getAsJsonArray("products"), "productId", req.param("shareId"));
        if (product == null) return fail(500, "商品不存在");
        JsonObject card = new JsonObject();
        card.addProperty("title", str(product, "modelName"));
        card.addProperty("description", "￥" + money(str(product, "price")).toPlainString());
        card.addProperty("url", "h5/shop/product/one?productId=" + str(product, "productId"));
        card.addProperty("thumbUrl", empty(str(product, "image"))
                ? System.getProperty("emma.server") + "/files/" + PRODUCT_THUMB : str(product, "image"));
        return ok(card);
    }

    private Object createOrder(BackendStandIn.Req req) {
        JsonObject product = find(store.getAsJsonArray("products"), "productId", req.param("productId"));
        if (product == null || !"1".equals(str(product, "isShow"))) return fail(500, "该商品已下架");
        int num = Integer.parseInt(req.param("totalNum"));
        if (num < 1) return fail(500, "购买数量有误");
        if (product.get("stock").getAsInt() < num) return fail(500, "库存不足");
        if (empty(req.param("realName")) || empty(req.param("userPhone")) || empty(req.param("userAddress"))) {
            return fail(500, "请选择收货地址");
        }
        int usePoint = req.param("usePoint") == null ? 0 : Integer.parseInt(req.param("usePoint"));
        BigDecimal pointPrice = money(req.param("usePointPrice"));
        BigDecimal total = money(product.get("price").getAsString()).multiply(BigDecimal.valueOf(num));
        if (usePoint > balance(req)) return fail(500, "益宝豆不足");
        // 100 beans make one yuan (the app counts whole beans), and beans pay at most half the goods
        if (pointPrice.multiply(BigDecimal.valueOf(100)).subtract(BigDecimal.valueOf(usePoint)).abs().compareTo(BigDecimal.ONE) >= 0
                || pointPrice.multiply(BigDecimal.valueOf(2)).compareTo(total) > 0) {
            return fail(500, "益宝豆抵扣金额有误");
        }
        BigDecimal postage = money(str(product, "postage"));
        product.addProperty("stock", product.get("stock").getAsInt() - num);
        addPoints(req, -usePoint);

        JsonObject order = newOrder(req, product, "1", "益宝商城", num);
        order.addProperty("totalPrice", total.doubleValue());
        order.addProperty("totalPostage", postage.doubleValue());
        order.addProperty("usePoint", usePoint);
        order.addProperty("usePointPrice", pointPrice.doubleValue());
        order.addProperty("payPrice", total.add(postage).subtract(pointPrice).doubleValue());
        order.addProperty("status", 0);
        order.addProperty("realName", req.param("realName"));
        order.addProperty("userPhone", req.param("userPhone"));
        order.addProperty("userAddress", req.param("userAddress"));
        store.getAsJsonArray("orders").add(order);
        return ok(order);
    }

    private JsonObject newOrder(BackendStandIn.Req req, JsonObject product, String type, String typeText, int num) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", new SimpleDateFormat("yyyyMMdd").format(new Date()) + nextId());
        order.addProperty("doctorId", doctorId(req));
        order.addProperty("type", type);
        order.addProperty("typeText", typeText);
        order.addProperty("productId", str(product, "productId"));
        order.addProperty("productName", str(product, "modelName"));
        order.addProperty("productImage", str(product, "image"));
        order.addProperty("totalNum", num);
        order.addProperty("refundStatus", 0);
        order.addProperty("refundCan", false);
        order.addProperty("createTime", now());
        order.addProperty("payType", "");
        order.addProperty("payTime", "");
        return order;
    }

    /** The doctor's orders, newest first; status "" all, "-1" those with a refund, else that status without one. */
    private Object orders(BackendStandIn.Req req) {
        String status = req.param("status") == null ? "" : req.param("status");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : mine(store.getAsJsonArray("orders"), req)) {
            int refund = order.get("refundStatus").getAsInt();
            if (status.isEmpty() || ("-1".equals(status) ? refund != 0
                    : refund == 0 && status.equals(order.get("status").getAsString()))) {
                list.add(order);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
        return rows(list, req);
    }

    private Object search(BackendStandIn.Req req) {
        String name = req.param("productName") == null ? "" : req.param("productName").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : mine(store.getAsJsonArray("orders"), req)) {
            if (!name.isEmpty() && str(order, "productName").contains(name)) list.add(order);
        }
        return ok(list);
    }

    private JsonObject order(BackendStandIn.Req req, String orderId) {
        JsonObject order = find(store.getAsJsonArray("orders"), "orderId", orderId);
        return order == null || !doctorId(req).equals(str(order, "doctorId")) ? null : order;
    }

    /** An unpaid order is closed: its goods go back to stock and its beans to the doctor. */
    private Object cancel(BackendStandIn.Req req) {
        JsonObject order = order(req, req.param("dataId"));
        if (order == null) return fail(500, "订单不存在");
        if (order.get("status").getAsInt() != 0) return fail(500, "只有待付款的订单可以取消");
        order.addProperty("status", -2);
        JsonObject product = find(store.getAsJsonArray("products"), "productId", str(order, "productId"));
        if (product != null) product.addProperty("stock", product.get("stock").getAsInt() + order.get("totalNum").getAsInt());
        addPoints(req, order.get("usePoint").getAsInt());
        return ok(null);
    }

    private Object receive(BackendStandIn.Req req) {
        JsonObject order = order(req, req.param("dataId"));
        if (order == null) return fail(500, "订单不存在");
        if (order.get("status").getAsInt() != 2) return fail(500, "订单还未发货");
        order.addProperty("status", 3);
        order.addProperty("deliveryStatus", "已签收");
        order.addProperty("deliverySignTime", now());
        order.addProperty("refundCan", true);
        Map<String, Object> reply = ok(null);
        reply.put("msg", "已确认收货");
        return reply;
    }

    /** Pay data for an unpaid order: an Alipay order string (payType 1) or WeChat's PayReq fields (2). */
    private Object payInfo(BackendStandIn.Req req) {
        JsonObject order = order(req, req.param("shopOrderId"));
        if (order == null) return fail(500, "订单不存在");
        if (order.get("status").getAsInt() != 0) return fail(500, "订单不是待付款状态");
        String payId = "PAY" + nextId();
        JsonObject payment = new JsonObject();
        payment.addProperty("payId", payId);
        payment.addProperty("orderId", str(order, "orderId"));
        payment.addProperty("payType", req.param("payType"));
        store.getAsJsonArray("payments").add(payment);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", payId);
        String amount = order.get("payPrice").getAsString();
        if ("1".equals(req.param("payType"))) {
            data.addProperty("payInfo", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + payId
                    + "&total_amount=" + amount + "&subject=" + str(order, "productName"));
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-stand-in");
            wx.addProperty("partnerId", "1900000109");
            wx.addProperty("prepayId", "wx" + payId);
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "unsigned");
            data.addProperty("wxPayInfo", wx.toString());
        }
        return ok(data);
    }

    /** The app reports a paid result of its pay SDK: the order waits for shipping. */
    private Object payResult(BackendStandIn.Req req) {
        JsonObject payment = find(store.getAsJsonArray("payments"), "payId", req.param("orderId"));
        JsonObject order = payment == null ? null : order(req, str(payment, "orderId"));
        if (order == null) return fail(500, "支付单不存在");
        if (order.get("status").getAsInt() == 0) {
            order.addProperty("status", 1);
            order.addProperty("payType", "1".equals(str(payment, "payType")) ? "支付宝" : "微信");
            order.addProperty("payTime", now());
        }
        return ok(null);
    }

    // ---- refunds ----

    private Object applyRefund(BackendStandIn.Req req) {
        JsonObject order = order(req, req.param("orderId"));
        if (order == null) return fail(500, "订单不存在");
        if (!order.get("refundCan").getAsBoolean() || order.get("refundStatus").getAsInt() != 0) {
            return fail(500, "该订单不能申请退款");
        }
        if (empty(req.param("applyType")) || empty(req.param("applyReason")) || empty(req.param("deliveryType"))) {
            return fail(500, "请完整填写退款信息");
        }
        BigDecimal price = money(req.param("refundPrice"));
        BigDecimal most = money(order.get("payPrice").getAsString()).subtract(money(order.get("totalPostage").getAsString()));
        if (price.signum() <= 0 || price.compareTo(most) > 0) return fail(500, "退款金额不能超过" + most.toPlainString() + "元");
        JsonArray reasons = b.seed.getAsJsonObject("dicts").getAsJsonArray("shop_refund_reason");
        JsonObject refund = new JsonObject();
        refund.addProperty("refundId", "RF" + nextId());
        refund.addProperty("orderId", str(order, "orderId"));
        refund.addProperty("doctorId", doctorId(req));
        refund.addProperty("refundStatus", 1);
        refund.addProperty("applyType", req.param("applyType"));
        refund.addProperty("applyReason", req.param("applyReason"));
        refund.addProperty("applyReasonText", reasons.get(Integer.parseInt(req.param("applyReason"))).getAsString());
        refund.addProperty("deliveryType", req.param("deliveryType"));
        refund.addProperty("applyInfo", req.param("applyInfo"));
        refund.addProperty("refundPhone", req.param("refundPhone"));
        refund.addProperty("refundPrice", price.toPlainString());
        refund.addProperty("imgUrl", req.param("imgUrl"));
        refund.addProperty("createTime", now());
        store.getAsJsonArray("refunds").add(refund);
        order.addProperty("refundStatus", 1);
        order.addProperty("refundId", str(refund, "refundId"));
        order.addProperty("refundCan", false);
        return ok(null);
    }

    private JsonObject refund(BackendStandIn.Req req, String refundId) {
        JsonObject refund = find(store.getAsJsonArray("refunds"), "refundId", refundId);
        return refund == null || !doctorId(req).equals(str(refund, "doctorId")) ? null : refund;
    }

    /** Withdrawn before the goods went back: the order may be refunded again. */
    private Object cancelRefund(BackendStandIn.Req req) {
        JsonObject refund = refund(req, req.param("dataId"));
        if (refund == null) return fail(500, "售后单不存在");
        int status = refund.get("refundStatus").getAsInt();
        if (status != 1 && status != 2) return fail(500, "当前售后状态不能撤销");
        store.getAsJsonArray("refunds").remove(refund);
        JsonObject order = order(req, str(refund, "orderId"));
        order.addProperty("refundStatus", 0);
        order.remove("refundId");
        order.addProperty("refundCan", true);
        return ok(null);
    }

    /** The courier and waybill of the goods sent back, once the shop agreed. */
    private Object returnWaybill(BackendStandIn.Req req) {
        JsonObject refund = refund(req, req.param("refundId"));
        if (refund == null) return fail(500, "售后单不存在");
        if (refund.get("refundStatus").getAsInt() != 2) return fail(500, "商家还未同意退货");
        if (empty(req.param("deliveryName")) || empty(req.param("deliveryCode"))) return fail(500, "请填写物流信息");
        refund.addProperty("deliveryName", req.param("deliveryName"));
        refund.addProperty("deliveryCode", req.param("deliveryCode"));
        refund.addProperty("refundStatus", 3);
        return ok(null);
    }

    // ---- addresses ----

    /** The doctor's addresses, the default one first. */
    private List<JsonObject> addresses(BackendStandIn.Req req) {
        List<JsonObject> list = mine(store.getAsJsonArray("addresses"), req);
        list.sort(Comparator.comparing((JsonObject a) -> -a.get("defaultFlag").getAsInt()));
        return list;
    }

    private Object defaultAddress(BackendStandIn.Req req) {
        for (JsonObject address : addresses(req)) {
            if (address.get("defaultFlag").getAsInt() == 1) return ok(address);
        }
        return ok(null);
    }

    private Object updateAddress(BackendStandIn.Req req) {
        for (JsonObject address : addresses(req)) {
            if (str(address, "addressId").equals(req.param("addressId"))) return saveAddress(req, address);
        }
        return fail(500, "地址不存在");
    }

    private Object saveAddress(BackendStandIn.Req req, JsonObject address) {
        for (String key : new String[]{"realName", "phone", "region", "detail"}) {
            if (empty(req.param(key))) return fail(500, "请完整填写收货地址");
        }
        if (!req.param("phone").matches("1\\d{10}")) return fail(500, "手机号格式不正确");
        boolean isDefault = "1".equals(req.param("defaultFlag"));
        if (isDefault) {
            for (JsonObject other : addresses(req)) other.addProperty("defaultFlag", 0);
        }
        if (!address.has("addressId")) {
            address.addProperty("addressId", "A" + nextId());
            address.addProperty("doctorId", doctorId(req));
            store.getAsJsonArray("addresses").add(address);
        }
        for (String key : new String[]{"realName", "phone", "region", "detail"}) address.addProperty(key, req.param(key));
        address.addProperty("defaultFlag", isDefault ? 1 : 0);
        return ok(null);
    }

    private Object deleteAddresses(BackendStandIn.Req req) {
        JsonArray ids = req.body.getAsJsonArray("ids");
        for (JsonObject address : addresses(req)) {
            if (ids.contains(address.get("addressId"))) store.getAsJsonArray("addresses").remove(address);
        }
        return ok(null);
    }

    // ---- points ----

    private int balance(BackendStandIn.Req req) {
        JsonObject points = store.getAsJsonObject("points");
        return points.has(doctorId(req)) ? points.get(doctorId(req)).getAsInt() : 0;
    }

    private void addPoints(BackendStandIn.Req req, int change) {
        store.getAsJsonObject("points").addProperty(doctorId(req), balance(req) + change);
    }

    /** The daily sign-in of the points page: a few beans once a day. */
    private Object signIn(BackendStandIn.Req req) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject signs = store.getAsJsonObject("signs");
        if (today.equals(str(signs, doctorId(req)))) return fail(500, "今天已经签到过了");
        signs.addProperty(doctorId(req), today);
        int reward = store.get("signPoints").getAsInt();
        addPoints(req, reward);
        JsonObject data = new JsonObject();
        data.addProperty("point", reward);
        data.addProperty("balance", balance(req));
        return ok(data);
    }

    /** Redeeming a points product (the exchange page): paid in beans, sent to the chosen address. */
    private Object redeem(BackendStandIn.Req req) {
        JsonObject product = find(store.getAsJsonArray("products"), "productId", req.param("productId"));
        if (product == null || !"2".equals(str(product, "type")) || !"1".equals(str(product, "isShow"))) {
            return fail(500, "该商品不能兑换");
        }
        JsonObject address = null;
        for (JsonObject a : addresses(req)) {
            if (str(a, "addressId").equals(req.param("addressId"))) address = a;
        }
        if (address == null) return fail(500, "请选择收货地址");
        int cost = product.get("point").getAsInt();
        if (product.get("stock").getAsInt() < 1) return fail(500, "库存不足");
        if (balance(req) < cost) return fail(500, "益宝豆不足");
        product.addProperty("stock", product.get("stock").getAsInt() - 1);
        addPoints(req, -cost);
        JsonObject order = newOrder(req, product, "2", "积分商城", 1);
        order.addProperty("totalPrice", 0.0);
        order.addProperty("totalPostage", 0.0);
        order.addProperty("usePoint", cost);
        order.addProperty("usePointPrice", 0.0);
        order.addProperty("payPrice", 0.0);
        order.addProperty("status", 1);
        order.addProperty("payType", "益宝豆");
        order.addProperty("payTime", now());
        order.addProperty("realName", str(address, "realName"));
        order.addProperty("userPhone", str(address, "phone"));
        order.addProperty("userAddress", str(address, "region") + str(address, "detail"));
        store.getAsJsonArray("orders").add(order);
        return ok(order);
    }

    // ---- earnings, withdrawal and the pay password ----

    /** The doctor's incomes (1) and withdrawals (2), each month headed by its sums (0), newest first. */
    private Object cashDetail(BackendStandIn.Req req) {
        List<JsonObject> list = mine(store.getAsJsonArray("cashDetails"), req);
        Map<String, BigDecimal[]> months = new java.util.TreeMap<>();
        for (JsonObject c : list) {
            BigDecimal[] sums = months.computeIfAbsent(str(c, "operTime").substring(0, 7), m -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            sums[c.get("cashType").getAsInt() - 1] = sums[c.get("cashType").getAsInt() - 1].add(money(str(c, "cash")));
        }
        months.forEach((month, sums) -> {
            JsonObject row = new JsonObject();
            row.addProperty("cashType", 0);
            row.addProperty("operTime", java.time.YearMonth.parse(month).atEndOfMonth() + " 23:59:59");
            row.addProperty("amount", sums[0].doubleValue());
            row.addProperty("cash", sums[1].toPlainString());
            list.add(row);
        });
        list.sort(Comparator.comparing((JsonObject c) -> str(c, "operTime")).reversed());
        return rows(list, req);
    }

    /** To the doctor's WeChat: 1 to 500 yuan a time, at most what is available; it waits for review. */
    private Object withdraw(BackendStandIn.Req req) {
        BigDecimal cash = money(req.param("cash"));
        JsonObject account = b.seed.getAsJsonObject("doctorCash").getAsJsonObject(doctorId(req));
        BigDecimal available = account == null ? BigDecimal.ZERO : money(account.get("availableCommission").getAsString());
        if (empty(str(req.doctor, "weixinId"))) return fail(500, "请先绑定微信");
        if (cash.compareTo(BigDecimal.ONE) < 0) return fail(500, "提现金额最低1元");
        if (cash.compareTo(BigDecimal.valueOf(500)) > 0) return fail(500, "单次提现最多500元");
        if (cash.compareTo(available) > 0) return fail(500, "可提现金额不足");
        account.addProperty("availableCommission", available.subtract(cash).toPlainString());
        account.addProperty("processingCash", money(account.get("processingCash").getAsString()).add(cash).toPlainString());
        JsonObject row = new JsonObject();
        row.addProperty("doctorId", doctorId(req));
        row.addProperty("cashType", 2);
        row.addProperty("withdrawType", req.param("withdrawType"));
        row.addProperty("cash", cash.toPlainString());
        row.addProperty("operTime", now());
        row.addProperty("auditStatus", "0");
        store.getAsJsonArray("cashDetails").add(row);
        return ok(null);
    }

    /** The SMS code sent to the doctor's phone is exchanged for a one-time key to set the pay password. */
    private Object checkCode(BackendStandIn.Req req) {
        String code = req.param("code");
        if (code == null || !code.equals(b.codeFor(req.doctor.get("phone").getAsString()))) return fail(500, "验证码错误");
        return ok(oneTimeKey(req));
    }

    private String oneTimeKey(BackendStandIn.Req req) {
        String key = UUID.randomUUID().toString();
        store.getAsJsonObject("validCache").addProperty(key, doctorId(req));
        return key;
    }

    private Object setPayPassword(BackendStandIn.Req req) {
        JsonObject cache = store.getAsJsonObject("validCache");
        String key = String.valueOf(req.param("validCacheId"));
        if (!doctorId(req).equals(str(cache, key))) return fail(500, "验证已失效，请重新获取验证码");
        String password = req.param("password");
        if (password == null || !password.matches("\\d{6}")) return fail(500, "提现密码为6位数字");
        if (!password.equals(req.param("confirmPassword"))) return fail(500, "两次填写的密码不一致");
        cache.remove(key);
        req.doctor.addProperty("payPassword", password);
        return ok(null);
    }

    /** The current pay password is exchanged for a one-time key to set a new one, as the SMS code is. */
    private Object checkPayPassword(BackendStandIn.Req req) {
        if (empty(str(req.doctor, "payPassword"))) return fail(500, "您还没有设置提现密码");
        return str(req.doctor, "payPassword").equals(req.param("payPassword")) ? ok(oneTimeKey(req)) : fail(500, "提现密码错误");
    }

    // ---- helpers ----

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> mine(JsonArray array, BackendStandIn.Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (doctorId(req).equals(str(e.getAsJsonObject(), "doctorId"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String doctorId(BackendStandIn.Req req) {
        return req.doctor.get("doctorId").getAsString();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static BigDecimal money(String s) {
        return empty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    private String nextId() {
        int seq = store.get("seq").getAsInt() + 1;
        store.addProperty("seq", seq);
        return String.format("%04d", seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
