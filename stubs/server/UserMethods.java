/*
 * Part of the backend stand-in (see WeShareServer): login, profile, balances, withdrawals, payment,
 * VIP membership, coupon bags, sign-in and articles.
 */
package server;

import static server.WeShareServer.arg;
import static server.WeShareServer.money;
import static server.WeShareServer.num;
import static server.WeShareServer.ok;
import static server.WeShareServer.pick;
import static server.WeShareServer.str;
import static server.WeShareServer.today;
import static server.WeShareServer.yuan;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Serves user-side API calls against the in-memory JSON data held by WeShareServer: register maps
 * each method name to a handler, and each handler reads its arguments from the parameter map,
 * mostly resolves the caller through s.me, changes user or order objects in place and wraps the
 * result with ok. Refusals are thrown as WeShareServer.Refused rather than returned. Balance,
 * commission and ad-balance withdrawals are debited at once through the server's change methods,
 * and cashApp counts a grid-tier withdrawal in the user's cash_used object only after cash has
 * succeeded. Paying by balance marks the orders paid through paid, where a kind 7 order raises
 * grade to 3.
 */
final class UserMethods {

    private final WeShareServer s;
    private final Random random = new Random();

    private UserMethods(WeShareServer s) {
        this.s = s;
    }

    static void register(WeShareServer s, Map<String, WeShareServer.Method> m) {
        UserMethods x = new UserMethods(s);
        m.put("user.login", x::login);
        m.put("user.info", x::info);
        m.put("user.messagenum", x::messageNum);
        m.put("user.cashconfig", x::cashConfig);
        m.put("user.cashapp", x::cashApp);
        m.put("user.cash", x::cash);
        m.put("user.balancelog", x::balanceLog);
        m.put("user.getposter", x::posters);
        m.put("user.recommendforapp", x::invitees);
        m.put("user.sign", x::sign);
        m.put("user.pay", x::pay);
        m.put("adbalance.create", x::adBalanceCreate);
        m.put("adbalance.log", x::adBalanceLog);
        m.put("adbalance.cash", x::adBalanceCash);
        m.put("vip.vipcenter", x::vipCenter);
        m.put("vip.getvipcouponbag", x::vipCouponBag);
        m.put("vip.sendsms", x::sendSms);
        m.put("vip.create", x::vipCreate);
        m.put("vip.couponbag", x::couponBags);
        m.put("vip.buycouponbag", x::buyCouponBag);
        m.put("article.getdetail", x::article);
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject u = s.findBy("users", "mobile", arg(p, "mobile"));
        if (u == null || !str(u, "password").equals(arg(p, "password"))) {
            throw new WeShareServer.Refused("手机号或密码错误");
        }
        JsonObject d = pick(u, "token", "mobile");
        d.add("user_id", u.get("id"));
        return ok("登录成功", d);
    }

    private JsonObject info(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonObject d = pick(u, "id", "nickname", "avatar", "mobile", "grade", "balance", "commission", "is_new_user", "ice_money");
        d.addProperty("ad_balance", money(u, "ad_balance").doubleValue());
        return ok(d);
    }

    private JsonObject messageNum(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonObject d = new JsonObject();
        d.add("num", u.get("msg_num"));
        d.add("num2", u.get("msg_num2"));
        return ok(d);
    }

    // ---- withdrawals ----

    private List<JsonObject> tiers() {
        List<JsonObject> all = new ArrayList<>();
        for (String group : new String[]{"newhand", "normal"}) {
            s.db.getAsJsonObject("cash_config").getAsJsonArray(group).forEach(t -> all.add(t.getAsJsonObject()));
        }
        return all;
    }

    private JsonArray tierUse(JsonObject u, String group) {
        JsonArray out = new JsonArray();
        for (JsonElement t : s.db.getAsJsonObject("cash_config").getAsJsonArray(group)) {
            JsonObject v = pick(t.getAsJsonObject(), "money", "num");
            v.addProperty("iscash", num(u.getAsJsonObject("cash_used"), str(v, "money")));
            out.add(v);
        }
        return out;
    }

    private JsonObject cashConfig(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonObject config = new JsonObject();
        config.add("newhand", tierUse(u, "newhand"));
        config.add("normal", tierUse(u, "normal"));
        JsonObject d = new JsonObject();
        d.add("config", config);
        return ok(d);
    }

    /** user.cash: a typed amount from the balance, or with type=commission from the commission. */
    private JsonObject cash(Map<String, String> p) {
        JsonObject u = s.me(p);
        BigDecimal amount = money(arg(p, "money"));
        if (amount == null || amount.signum() <= 0) {
            throw new WeShareServer.Refused("请输入正确的提现金额");
        }
        if (arg(p, "type").equals("commission")) {
            if (amount.compareTo(money(u, "commission")) > 0) {
                throw new WeShareServer.Refused("佣金不足");
            }
            s.changeMoney(u, "commission", "commission_logs", amount.negate(), "佣金提现");
            return ok("提现申请已提交", JsonNull.INSTANCE);
        }
        if (amount.compareTo(money(u, "balance")) > 0) {
            throw new WeShareServer.Refused("余额不足");
        }
        s.changeBalance(u, amount.negate(), "余额提现");
        return ok("提现申请已提交", JsonNull.INSTANCE);
    }

    /** user.cashapp: a tier of the grid, each used up after its num withdrawals (0: no limit), or a custom amount. */
    private JsonObject cashApp(Map<String, String> p) {
        JsonObject used = s.me(p).getAsJsonObject("cash_used");
        BigDecimal amount = money(arg(p, "money"));
        for (JsonObject tier : tiers()) {
            String key = str(tier, "money");
            if (amount != null && new BigDecimal(key).compareTo(amount) == 0) {
                if (num(tier, "num") > 0 && num(used, key) >= num(tier, "num")) {
                    throw new WeShareServer.Refused("该金额提现次数已用完");
                }
                JsonObject paid = cash(p);
                used.addProperty(key, num(used, key) + 1);
                return paid;
            }
        }
        return cash(p);
    }

    private JsonObject balanceLog(Map<String, String> p) {
        JsonObject u = s.me(p);
        String logs = arg(p, "type").equals("commission") ? "commission_logs" : "balance_logs";
        return ok(newestFirst(s.filter(logs, x -> num(x, "user_id") == num(u, "id")), "memo", "ctime", "money", "balance"));
    }

    private static JsonArray newestFirst(JsonArray logs, String... keys) {
        JsonArray out = new JsonArray();
        for (int i = logs.size() - 1; i >= 0; i--) {
            out.add(pick(logs.get(i).getAsJsonObject(), keys));
        }
        return out;
    }

    // ---- ad balance ----

    private JsonObject adBalanceCreate(Map<String, String> p) {
        JsonObject u = s.me(p);
        BigDecimal amount = money(arg(p, "money"));
        if (amount == null || amount.signum() <= 0) {
            throw new WeShareServer.Refused("请输入正确的充值金额");
        }
        return ok("", str(s.newOrder(u, 20, amount), "order_id"));
    }

    private JsonObject adBalanceLog(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonObject d = new JsonObject();
        d.add("list", newestFirst(s.filter("ad_balance_logs", x -> num(x, "user_id") == num(u, "id")),
                "remark", "create_time", "money", "balance"));
        return ok(d);
    }

    private JsonObject adBalanceCash(Map<String, String> p) {
        JsonObject u = s.me(p);
        BigDecimal amount = money(arg(p, "money"));
        if (amount == null || amount.signum() <= 0) {
            throw new WeShareServer.Refused("请输入正确的提现金额");
        }
        if (amount.compareTo(money(u, "ad_balance")) > 0) {
            throw new WeShareServer.Refused("广告余额不足");
        }
        s.changeAdBalance(u, amount.negate(), "广告余额提现");
        return ok("提现申请已提交", JsonNull.INSTANCE);
    }

    // ---- payment ----

    /** payment_type 1 pays goods orders, 7 the VIP membership, 20 an ad-balance recharge. */
    private JsonObject pay(Map<String, String> p) {
        JsonObject u = s.me(p);
        List<JsonObject> orders = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : arg(p, "ids").split(",")) {
            JsonObject o = s.find("orders", x -> str(x, "order_id").equals(id.trim()) && num(x, "user_id") == num(u, "id"));
            if (o == null || !str(o, "status_text").equals("待付款")) {
                throw new WeShareServer.Refused("订单不存在或已支付");
            }
            orders.add(o);
            total = total.add(money(o, "order_amount"));
        }
        switch (arg(p, "payment_code")) {
            case "balancepay":
                if (total.compareTo(money(u, "balance")) > 0) {
                    throw new WeShareServer.Refused("余额不足");
                }
                s.changeBalance(u, total.negate(), "订单支付");
                orders.forEach(o -> paid(u, o));
                return ok("支付成功", JsonNull.INSTANCE);
            case "adapay":
                BigDecimal due = arg(p, "can_use_balance").equals("1") ? total.subtract(money(u, "balance")).max(BigDecimal.ZERO) : total;
                JsonObject expend = new JsonObject();
                // In this stub no payment takes place: the link points at localhost, and the
                // orders' status is left unchanged.
                expend.addProperty("pay_info", "http://localhost:8686/adapay?order_id=" + arg(p, "ids") + "&type="
                        + arg(p, "payment_type") + "&amount=" + yuan(due));
                JsonObject d = new JsonObject();
                d.add("expend", expend);
                return ok(d);
            default:
                throw new WeShareServer.Refused("不支持的支付方式");
        }
    }

    private void paid(JsonObject u, JsonObject o) {
        o.addProperty("pay_time", WeShareServer.now());
        switch (num(o, "kind")) {
            case 7:
                u.addProperty("grade", 3);
                o.addProperty("status_text", "已完成");
                break;
            default:
                o.addProperty("status_text", str(o, "is_tqm").equals("2") ? "团抢中" : "待发货");
        }
    }

    // ---- VIP ----

    private JsonObject vipCenter(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonArray invited = s.filter("users", x -> num(x, "inviter") == num(u, "id"));
        int vips = 0;
        int second = 0;
        for (JsonElement e : invited) {
            vips += num(e.getAsJsonObject(), "grade") >= 3 ? 1 : 0;
            second += s.filter("users", x -> num(x, "inviter") == num(e.getAsJsonObject(), "id")).size();
        }
        JsonObject d = pick(u, "avatar", "commission");
        d.add("name", u.get("nickname"));
        d.add("phone", u.get("mobile"));
        d.addProperty("child_num", vips);
        d.addProperty("inviteNum", invited.size());
        d.addProperty("secondNum", second);
        d.add("getCoupon", u.get("get_coupon"));
        d.add("price", s.db.get("vip_cards").deepCopy());
        return ok(d);
    }

    private JsonObject vipCouponBag(Map<String, String> p) {
        JsonObject u = s.me(p);
        if (num(u, "grade") < 3) {
            throw new WeShareServer.Refused("开通会员后才可领取");
        }
        if (num(u, "get_coupon") == 1) {
            throw new WeShareServer.Refused("您已领取过会员礼包");
        }
        s.filter("coupons", c -> str(c, "bag").equals("vip")).forEach(c -> s.claim(u, c.getAsJsonObject()));
        u.addProperty("get_coupon", 1);
        return ok("领取成功", JsonNull.INSTANCE);
    }

    private JsonObject sendSms(Map<String, String> p) {
        String phone = arg(p, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new WeShareServer.Refused("请输入正确的手机号");
        }
        // The code is kept in smsCodes until vipCreate matches and removes it; this stub sends no
        // message, so the code can only be read from that map.
        s.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok("验证码已发送", "");
    }

    private JsonObject vipCreate(Map<String, String> p) {
        JsonObject u = s.me(p);
        String code = s.smsCodes.get(arg(p, "phone"));
        if (code == null || !code.equals(arg(p, "smscode"))) {
            throw new WeShareServer.Refused("验证码错误");
        }
        if (arg(p, "name").isEmpty()) {
            throw new WeShareServer.Refused("请填写您的姓名");
        }
        JsonObject inviter = s.findBy("users", "id", arg(p, "pid"));
        if (num(u, "inviter") == 0 && inviter != null && inviter != u) {
            u.add("inviter", inviter.get("id"));
        }
        s.smsCodes.remove(arg(p, "phone"));
        u.addProperty("real_name", arg(p, "name"));
        JsonObject o = s.newOrder(u, 7, money(s.db.get("vip_price").getAsString()));
        return ok("订单已创建，请支付", str(o, "order_id"));
    }

    private JsonObject couponBags(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement b : s.list("coupon_bags")) {
            out.add(pick(b.getAsJsonObject(), "id", "image_url", "title", "price"));
        }
        return ok(out);
    }

    /** Buys a coupon bag with commission; its coupons are claimed for the user. */
    private JsonObject buyCouponBag(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonObject bag = s.findBy("coupon_bags", "id", arg(p, "id"));
        if (bag == null) {
            throw new WeShareServer.Refused("卡券包不存在");
        }
        BigDecimal price = money(bag, "price");
        if (price.compareTo(money(u, "commission")) > 0) {
            throw new WeShareServer.Refused("佣金不足");
        }
        WeShareServer.setMoney(u, "commission", money(u, "commission").subtract(price));
        for (JsonElement id : bag.getAsJsonArray("coupon_ids")) {
            s.claim(u, s.findBy("coupons", "id", id.getAsString()));
        }
        return ok("兑换成功", JsonNull.INSTANCE);
    }

    // ---- invites, sign-in, posters, articles ----

    /** The user's invitees, or with user_id those of that friend. */
    private JsonObject invitees(Map<String, String> p) {
        JsonObject u = s.me(p);
        int inviterId = arg(p, "user_id").isEmpty() ? num(u, "id") : Integer.parseInt(arg(p, "user_id"));
        JsonArray list = new JsonArray();
        for (JsonElement e : s.filter("users", x -> num(x, "inviter") == inviterId)) {
            JsonObject friend = e.getAsJsonObject();
            JsonObject v = pick(friend, "id", "avatar", "nickname", "grade", "ctime");
            JsonArray child = new JsonArray();
            for (JsonElement c : s.filter("users", x -> num(x, "inviter") == num(friend, "id"))) {
                child.add(pick(c.getAsJsonObject(), "avatar"));
            }
            v.add("child", child);
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    /** type=sign signs in for today (a day in a row adds to the count); without it the record is only read. */
    private JsonObject sign(Map<String, String> p) {
        JsonObject u = s.me(p);
        String last = str(u, "sign_date");
        if (arg(p, "type").equals("sign")) {
            if (last.equals(today())) {
                throw new WeShareServer.Refused("今日已签到");
            }
            boolean inRow = last.equals(LocalDate.now().minusDays(1).toString());
            u.addProperty("sign_days", inRow ? num(u, "sign_days") + 1 : 1);
            u.addProperty("sign_date", today());
            JsonObject record = new JsonObject();
            record.addProperty("user_id", num(u, "id"));
            record.addProperty("ctime", WeShareServer.now());
            record.addProperty("memo", "签到成功，连续签到" + num(u, "sign_days") + "天");
            s.list("sign_logs").add(record);
        }
        JsonObject d = new JsonObject();
        d.add("days", u.get("sign_days"));
        d.addProperty("today", str(u, "sign_date").equals(today()) ? 1 : 0);
        d.add("list", newestFirst(s.filter("sign_logs", x -> num(x, "user_id") == num(u, "id")), "ctime", "memo"));
        return ok(arg(p, "type").equals("sign") ? "签到成功" : "", d);
    }

    private JsonObject posters(Map<String, String> p) {
        s.me(p);
        return ok(s.db.get("posters").deepCopy());
    }

    private JsonObject article(Map<String, String> p) {
        JsonObject a = s.findBy("articles", "id", arg(p, "article_id"));
        if (a == null) {
            throw new WeShareServer.Refused("文章不存在");
        }
        return ok(pick(a, "title", "content"));
    }
}
