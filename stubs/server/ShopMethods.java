/*
 * Part of the backend stand-in (see WeShareServer): goods, cart, orders, addresses and coupons.
 */
package server;

import static server.WeShareServer.arg;
import static server.WeShareServer.money;
import static server.WeShareServer.now;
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
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ShopMethods {

    private final WeShareServer s;

    private ShopMethods(WeShareServer s) {
        this.s = s;
    }

    static void register(WeShareServer s, Map<String, WeShareServer.Method> m) {
        ShopMethods x = new ShopMethods(s);
        m.put("index.localindex", x::localIndex);
        m.put("goods.getchildcat", x::childCat);
        m.put("goods.goodslist", x::goodsList);
        m.put("goods.getdetial", x::goodsDetail);
        m.put("goods.getproductinfo", x::productInfo);
        m.put("goods.getcomments", x::comments);
        m.put("user.goodscollection", x::collect);
        m.put("notice.addgoodsnotice", x::goodsNotice);
        m.put("cart.add", x::cartAdd);
        m.put("cart.getlist", x::cartList);
        m.put("cart.setnums", x::cartNums);
        m.put("cart.del", x::cartDel);
        m.put("user.usership", x::ships);
        m.put("user.addship", x::addShip);
        m.put("order.create", x::orderCreate);
        m.put("order.getorderlist", x::orderList);
        m.put("order.getdetail", x::orderDetail);
        m.put("order.cancel", x::orderCancel);
        m.put("order.aftersales", x::afterSales);
        m.put("order.comment", x::orderComment);
        m.put("coupon.couponlist", x::couponList);
        m.put("coupon.getcoupon", x::getCoupon);
        m.put("coupon.couponcenter", x::couponCenter);
        m.put("coupon.usercoupon", x::userCoupons);
        m.put("coupon.canusecoupon", x::canUseCoupons);
    }

    // ---- goods ----

    private JsonObject goods(String id) {
        JsonObject g = s.findBy("goods", "id", id);
        if (g == null) {
            throw new WeShareServer.Refused("商品不存在");
        }
        return g;
    }

    private JsonObject product(String id) {
        JsonObject p = s.findBy("products", "id", id);
        if (p == null) {
            throw new WeShareServer.Refused("商品不存在");
        }
        return p;
    }

    private JsonObject defaultProduct(JsonObject g) {
        return product(str(g, "product_id"));
    }

    private int stockOf(JsonObject g) {
        int stock = 0;
        for (JsonElement p : s.filter("products", x -> num(x, "goods_id") == num(g, "id"))) {
            stock += num(p.getAsJsonObject(), "stock");
        }
        return stock;
    }

    private JsonObject tile(JsonObject g) {
        JsonObject t = pick(g, "id");
        t.addProperty("images", str(g, "image_url"));
        return t;
    }

    private JsonArray tiles(JsonArray goods) {
        JsonArray out = new JsonArray();
        for (JsonElement g : goods) {
            out.add(tile(g.getAsJsonObject()));
        }
        return out;
    }

    /** A goods belongs to a category when its own category or that category's parent matches. */
    private boolean inCategory(JsonObject g, String catId) {
        JsonObject cat = s.findBy("categories", "id", str(g, "cat_id"));
        return str(g, "cat_id").equals(catId) || (cat != null && str(cat, "parent_id").equals(catId));
    }

    private JsonObject localIndex(Map<String, String> p) {
        JsonObject d = new JsonObject();
        d.add("banner", s.db.get("banners").deepCopy());
        d.add("notice", s.db.get("notices").deepCopy());
        List<JsonObject> hot = new ArrayList<>();
        s.list("goods").forEach(g -> hot.add(g.getAsJsonObject()));
        hot.sort(Comparator.comparingInt((JsonObject g) -> num(g, "buy_count")).reversed());
        JsonArray hotTiles = new JsonArray();
        hot.stream().limit(6).forEach(g -> hotTiles.add(tile(g)));
        d.add("hot", hotTiles);
        JsonArray category = new JsonArray();
        for (JsonElement c : s.filter("categories", c -> num(c, "parent_id") == 0)) {
            JsonObject cat = pick(c.getAsJsonObject(), "id", "name");
            cat.add("goods_list", tiles(s.filter("goods", g -> inCategory(g, str(cat, "id")))));
            category.add(cat);
        }
        d.add("category", category);
        return ok(d);
    }

    private JsonObject childCat(Map<String, String> p) {
        String parent = arg(p, "parent_id").isEmpty() ? "0" : arg(p, "parent_id");
        JsonArray out = new JsonArray();
        for (JsonElement c : s.filter("categories", c -> str(c, "parent_id").equals(parent))) {
            out.add(pick(c.getAsJsonObject(), "id", "name", "image_url"));
        }
        return ok(out);
    }

    private JsonObject goodsList(Map<String, String> p) {
        String cat = arg(p, "cat_id");
        String words = arg(p, "keywords");
        String tqm = arg(p, "is_tqm");
        String type = arg(p, "type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if ((cat.isEmpty() || inCategory(g, cat)) && str(g, "name").contains(words)
                    && (tqm.isEmpty() || str(g, "is_tqm").equals(tqm)) && (type.isEmpty() || str(g, "tqm_status").equals(type))) {
                found.add(g);
            }
        }
        String order = arg(p, "sort");
        if (order.startsWith("price")) {
            found.sort(Comparator.comparing(g -> money(defaultProduct(g), "price")));
        } else if (order.startsWith("buy_count")) {
            found.sort(Comparator.comparingInt(g -> num(g, "buy_count")));
        }
        if (order.endsWith("desc")) {
            java.util.Collections.reverse(found);
        }
        JsonArray list = new JsonArray();
        found.forEach(g -> list.add(tile(g)));
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    private JsonObject goodsDetail(Map<String, String> p) {
        JsonObject g = goods(arg(p, "id"));
        JsonObject u = s.meOrNull(p);
        JsonObject d = pick(g, "id", "name", "buy_limit", "image_url", "images", "intro", "service", "is_tqm");
        JsonObject product = defaultProduct(g);
        d.addProperty("isfav", String.valueOf(u != null && u.getAsJsonArray("favourites").contains(g.get("id"))));
        d.addProperty("is_notice", u != null && u.getAsJsonArray("notices").contains(g.get("id")) ? 1 : 0);
        d.addProperty("price", str(product, "price"));
        d.addProperty("costprice", str(product, "costprice"));
        d.addProperty("stock", stockOf(g));
        d.add("product", pick(product, "id"));
        return ok(d);
    }

    private JsonObject productInfo(Map<String, String> p) {
        JsonObject product = product(arg(p, "id"));
        JsonObject d = pick(product, "image_path", "price", "costprice", "stock");
        d.addProperty("default_spes_desc", goods(str(product, "goods_id")).get("spes").toString());
        return ok(d);
    }

    private JsonObject comments(Map<String, String> p) {
        String goodsId = arg(p, "goods_id");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.filter("comments", c -> str(c, "goods_id").equals(goodsId))) {
            JsonObject c = pick(e.getAsJsonObject(), "score", "ctime", "content", "images_url", "child");
            JsonObject author = s.findBy("users", "id", str(e.getAsJsonObject(), "user_id"));
            c.add("user", pick(author, "avatar"));
            list.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    private JsonObject collect(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonPrimitive id = new JsonPrimitive(num(goods(arg(p, "goods_id")), "id"));
        JsonArray favourites = u.getAsJsonArray("favourites");
        if (favourites.remove(id)) {
            return ok("取消收藏成功", JsonNull.INSTANCE);
        }
        favourites.add(id);
        return ok("收藏成功", JsonNull.INSTANCE);
    }

    private JsonObject goodsNotice(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonPrimitive id = new JsonPrimitive(num(goods(arg(p, "goods_id")), "id"));
        JsonArray notices = u.getAsJsonArray("notices");
        if (notices.contains(id)) {
            throw new WeShareServer.Refused("已设置过降价通知");
        }
        notices.add(id);
        return ok("设置成功，降价时将通知您", JsonNull.INSTANCE);
    }

    // ---- cart ----

    private JsonObject cartLine(JsonObject c) {
        JsonObject product = product(str(c, "product_id"));
        JsonObject g = goods(str(product, "goods_id"));
        JsonObject line = pick(c, "id", "product_id", "nums");
        line.addProperty("stock", num(product, "stock"));
        line.addProperty("name", str(g, "name"));
        line.addProperty("image_url", str(product, "image_path"));
        line.addProperty("price", str(product, "price"));
        line.addProperty("spes_desc", str(product, "spes_desc"));
        return line;
    }

    private List<JsonObject> cartLines(JsonObject u, String ids) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject c = s.find("carts", x -> str(x, "id").equals(id.trim()) && num(x, "user_id") == num(u, "id"));
            if (c != null) {
                lines.add(c);
            }
        }
        if (lines.isEmpty()) {
            throw new WeShareServer.Refused("购物车里没有这些商品");
        }
        return lines;
    }

    private static BigDecimal amountOf(JsonObject line) {
        return money(line, "price").multiply(BigDecimal.valueOf(num(line, "nums")));
    }

    private JsonObject cartAdd(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonObject product = product(arg(p, "product_id"));
        int nums = arg(p, "nums").isEmpty() ? 1 : Integer.parseInt(arg(p, "nums"));
        boolean buyNow = arg(p, "type").equals("2");
        JsonObject c = buyNow ? null : s.find("carts", x -> num(x, "user_id") == num(u, "id")
                && num(x, "product_id") == num(product, "id") && num(x, "type") == 1);
        int total = nums + (c == null ? 0 : num(c, "nums"));
        if (nums < 1 || total > num(product, "stock")) {
            throw new WeShareServer.Refused("库存不足");
        }
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", s.nextId("cart"));
            c.addProperty("user_id", num(u, "id"));
            c.addProperty("product_id", num(product, "id"));
            c.addProperty("type", buyNow ? 2 : 1);
            s.list("carts").add(c);
        }
        c.addProperty("nums", total);
        return ok("加入购物车成功", str(c, "id"));
    }

    private JsonObject cartList(Map<String, String> p) {
        JsonObject u = s.me(p);
        List<JsonObject> entries = new ArrayList<>();
        if (arg(p, "ids").isEmpty()) {
            s.filter("carts", x -> num(x, "user_id") == num(u, "id") && num(x, "type") == 1)
                    .forEach(e -> entries.add(e.getAsJsonObject()));
        } else {
            entries.addAll(cartLines(u, arg(p, "ids")));
        }
        JsonArray list = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : entries) {
            JsonObject line = cartLine(c);
            sum = sum.add(amountOf(line));
            list.add(line);
        }
        JsonObject d = new JsonObject();
        d.addProperty("goods_amount", yuan(sum));
        d.add("list", list);
        return ok(d);
    }

    private JsonObject cartNums(Map<String, String> p) {
        JsonObject c = cartLines(s.me(p), arg(p, "id")).get(0);
        int nums = Integer.parseInt(arg(p, "nums"));
        if (nums < 1 || nums > num(product(str(c, "product_id")), "stock")) {
            throw new WeShareServer.Refused("库存不足");
        }
        c.addProperty("nums", nums);
        return ok("修改成功", JsonNull.INSTANCE);
    }

    private JsonObject cartDel(Map<String, String> p) {
        List<JsonObject> lines = cartLines(s.me(p), arg(p, "ids"));
        s.remove("carts", lines::contains);
        return ok("删除成功", JsonNull.INSTANCE);
    }

    // ---- addresses ----

    private JsonObject ships(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonArray out = new JsonArray();
        for (JsonElement a : s.filter("addresses", x -> num(x, "user_id") == num(u, "id"))) {
            out.add(pick(a.getAsJsonObject(), "id", "name", "mobile", "area", "address"));
        }
        return ok(out);
    }

    private JsonObject addShip(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonObject a = new JsonObject();
        a.addProperty("id", s.nextId("address"));
        a.addProperty("user_id", num(u, "id"));
        for (String key : new String[]{"name", "mobile", "area", "address"}) {
            if (arg(p, key).isEmpty()) {
                throw new WeShareServer.Refused("请填写完整的收货信息");
            }
            a.addProperty(key, arg(p, key));
        }
        s.list("addresses").add(a);
        return ok("添加成功", str(a, "id"));
    }

    // ---- orders ----

    private JsonObject order(JsonObject u, String orderId) {
        JsonObject o = s.find("orders", x -> str(x, "order_id").equals(orderId) && num(x, "user_id") == num(u, "id"));
        if (o == null) {
            throw new WeShareServer.Refused("订单不存在");
        }
        return o;
    }

    private JsonObject orderCreate(Map<String, String> p) {
        JsonObject u = s.me(p);
        List<JsonObject> entries = cartLines(u, arg(p, "cart_ids"));
        JsonArray items = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        String tqm = "1";
        for (JsonObject c : entries) {
            JsonObject line = cartLine(c);
            if (num(line, "nums") > num(line, "stock")) {
                throw new WeShareServer.Refused(str(line, "name") + " 库存不足");
            }
            JsonObject product = product(str(c, "product_id"));
            JsonObject item = pick(line, "product_id", "name", "image_url", "price", "nums", "spes_desc");
            item.add("goods_id", product.get("goods_id"));
            item.addProperty("amount", yuan(amountOf(line)));
            items.add(item);
            sum = sum.add(amountOf(line));
            tqm = str(goods(str(product, "goods_id")), "is_tqm").equals("2") ? "2" : tqm;
        }
        BigDecimal reduce = BigDecimal.ZERO;
        if (!arg(p, "coupon_code").isEmpty()) {
            JsonObject claim = usableClaim(u, arg(p, "coupon_code"), sum);
            reduce = money(coupon(str(claim, "coupon_id")), "reduce");
            claim.addProperty("is_used", 2);
        }
        JsonObject ship = arg(p, "uship_id").isEmpty()
                ? s.find("addresses", a -> num(a, "user_id") == num(u, "id"))
                : s.find("addresses", a -> str(a, "id").equals(arg(p, "uship_id")) && num(a, "user_id") == num(u, "id"));
        JsonObject o = s.newOrder(u, 1, sum.subtract(reduce).max(BigDecimal.ZERO));
        o.addProperty("is_tqm", tqm);
        o.add("items", items);
        o.addProperty("memo", arg(p, "memo"));
        o.addProperty("ship_name", ship == null ? "" : str(ship, "name"));
        o.addProperty("ship_mobile", ship == null ? "" : str(ship, "mobile"));
        o.addProperty("ship_address", ship == null ? "" : str(ship, "area") + " " + str(ship, "address"));
        for (JsonObject c : entries) {
            JsonObject product = product(str(c, "product_id"));
            product.addProperty("stock", num(product, "stock") - num(c, "nums"));
        }
        s.remove("carts", entries::contains);
        return ok("下单成功", pick(o, "order_id", "order_amount"));
    }

    /**
     * The order list's "status" values: 1 团抢中, 2 待付款 (with success=1: 售后), 3 待发货, 4 待收货,
     * 6 待评价; empty or 0 lists every status. is_tqm=2 keeps group-seckill orders, 1 the others.
     */
    private static String statusText(String status, String success) {
        switch (status) {
            case "1": return "团抢中";
            case "2": return success.equals("1") ? "售后" : "待付款";
            case "3": return "待发货";
            case "4": return "待收货";
            case "6": return "待评价";
            default: return "";
        }
    }

    private static JsonObject page(JsonArray all, Map<String, String> p, int size) {
        int page = Math.max(1, arg(p, "page").isEmpty() ? 1 : Integer.parseInt(arg(p, "page")));
        int total = Math.max(1, (all.size() + size - 1) / size);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("page", page);
        d.addProperty("totalPage", total);
        d.add("list", list);
        return d;
    }

    /** Each row's items carry the order's payable amount as their amount: the app reads the first one as the order's money. */
    private JsonObject orderList(Map<String, String> p) {
        JsonObject u = s.me(p);
        String text = statusText(arg(p, "status"), arg(p, "success"));
        String tqm = arg(p, "is_tqm");
        String words = arg(p, "keywords");
        JsonArray all = new JsonArray();
        JsonArray orders = s.list("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (num(o, "user_id") == num(u, "id") && num(o, "kind") == 1
                    && (text.isEmpty() || str(o, "status_text").equals(text))
                    && (tqm.isEmpty() || str(o, "is_tqm").equals(tqm))
                    && (words.isEmpty() || str(o, "order_id").contains(words) || o.get("items").toString().contains(words))) {
                JsonObject row = pick(o, "order_id", "status_text", "items");
                row.getAsJsonArray("items").forEach(item -> item.getAsJsonObject().add("amount", o.get("order_amount")));
                all.add(row);
            }
        }
        return ok(page(all, p, 10));
    }

    private JsonObject orderDetail(Map<String, String> p) {
        JsonObject o = order(s.me(p), arg(p, "order_id"));
        return ok(pick(o, "order_id", "status_text", "order_amount", "ctime", "ship_name", "ship_mobile", "ship_address", "items"));
    }

    private JsonObject orderCancel(Map<String, String> p) {
        JsonObject u = s.me(p);
        List<JsonObject> orders = new ArrayList<>();
        for (String id : arg(p, "order_ids").split(",")) {
            JsonObject o = order(u, id.trim());
            if (!str(o, "status_text").equals("待付款")) {
                throw new WeShareServer.Refused("只有待付款的订单可以取消");
            }
            orders.add(o);
        }
        for (JsonObject o : orders) {
            o.addProperty("status_text", "已取消");
            for (JsonElement e : o.has("items") ? o.getAsJsonArray("items") : new JsonArray()) {
                JsonObject product = product(str(e.getAsJsonObject(), "product_id"));
                product.addProperty("stock", num(product, "stock") + num(e.getAsJsonObject(), "nums"));
            }
        }
        return ok("取消成功", JsonNull.INSTANCE);
    }

    private JsonObject afterSales(Map<String, String> p) {
        JsonObject o = order(s.me(p), arg(p, "order_id"));
        if (!Arrays.asList("待发货", "待收货", "待评价").contains(str(o, "status_text"))) {
            throw new WeShareServer.Refused("该订单不能申请售后");
        }
        o.addProperty("status_text", "售后");
        o.addProperty("aftersales_reason", arg(p, "reason"));
        return ok("售后申请已提交", JsonNull.INSTANCE);
    }

    private JsonObject orderComment(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonObject o = order(u, arg(p, "order_id"));
        if (!str(o, "status_text").equals("待评价")) {
            throw new WeShareServer.Refused("该订单不能评价");
        }
        if (arg(p, "content").isEmpty()) {
            throw new WeShareServer.Refused("请填写评价内容");
        }
        JsonArray images = new JsonArray();
        for (String url : arg(p, "images").split(",")) {
            if (!url.trim().isEmpty()) {
                images.add(url.trim());
            }
        }
        for (JsonElement item : o.getAsJsonArray("items")) {
            JsonObject c = new JsonObject();
            c.add("goods_id", item.getAsJsonObject().get("goods_id"));
            c.addProperty("user_id", num(u, "id"));
            c.addProperty("score", arg(p, "score").isEmpty() ? 5 : (int) Float.parseFloat(arg(p, "score")));
            c.addProperty("ctime", System.currentTimeMillis() / 1000);
            c.addProperty("content", arg(p, "content"));
            c.add("images_url", images.deepCopy());
            c.add("child", new JsonArray());
            s.list("comments").add(c);
        }
        o.addProperty("status_text", "已完成");
        return ok("评价成功", JsonNull.INSTANCE);
    }

    // ---- coupons ----

    private JsonObject coupon(String id) {
        JsonObject c = s.findBy("coupons", "id", id);
        if (c == null) {
            throw new WeShareServer.Refused("优惠券不存在");
        }
        return c;
    }

    private boolean claimed(JsonObject u, JsonObject coupon) {
        return u != null && s.find("claims", x -> num(x, "user_id") == num(u, "id") && num(x, "coupon_id") == num(coupon, "id")) != null;
    }

    private static boolean expired(JsonObject coupon) {
        return str(coupon, "etime").compareTo(today()) < 0;
    }

    private JsonObject couponView(JsonObject c, JsonObject u) {
        JsonObject v = pick(c, "id", "name", "expression1", "expression2", "stime", "etime");
        v.addProperty("hasGet", claimed(u, c) ? 1 : 0);
        return v;
    }

    private JsonObject couponList(Map<String, String> p) {
        JsonObject u = s.meOrNull(p);
        String goodsId = arg(p, "goods_id");
        int limit = arg(p, "limit").isEmpty() ? 100 : Integer.parseInt(arg(p, "limit"));
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            boolean forGoods = c.getAsJsonArray("goods_ids").size() == 0 || c.getAsJsonArray("goods_ids").contains(new JsonPrimitive(Integer.parseInt(goodsId.isEmpty() ? "0" : goodsId)));
            if (out.size() < limit && str(c, "bag").isEmpty() && num(c, "status") == 1 && !expired(c) && forGoods) {
                out.add(couponView(c, u));
            }
        }
        return ok(out);
    }

    private JsonObject getCoupon(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonObject c = coupon(arg(p, "promotion_id"));
        if (num(c, "status") != 1 || expired(c)) {
            throw new WeShareServer.Refused("优惠券已领完");
        }
        if (claimed(u, c)) {
            throw new WeShareServer.Refused("您已领取过该优惠券");
        }
        s.claim(u, c);
        return ok("领取成功", JsonNull.INSTANCE);
    }

    private JsonObject couponCenter(Map<String, String> p) {
        JsonObject u = s.meOrNull(p);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.filter("coupons", c -> str(c, "bag").isEmpty())) {
            JsonObject v = couponView(e.getAsJsonObject(), u);
            v.addProperty("status", expired(e.getAsJsonObject()) ? 2 : num(e.getAsJsonObject(), "status"));
            out.add(v);
        }
        return ok(out);
    }

    private JsonObject userCoupons(Map<String, String> p) {
        JsonObject u = s.me(p);
        JsonArray list = new JsonArray();
        for (JsonElement e : s.filter("claims", x -> num(x, "user_id") == num(u, "id"))) {
            JsonObject c = coupon(str(e.getAsJsonObject(), "coupon_id"));
            JsonObject v = pick(c, "name", "expression1", "expression2", "etime");
            v.add("is_used", e.getAsJsonObject().get("is_used"));
            v.addProperty("status", expired(c) ? 2 : 1);
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    /** The claim of this user with this code that is unused, unexpired and reached by the amount. */
    private JsonObject usableClaim(JsonObject u, String code, BigDecimal amount) {
        JsonObject claim = s.find("claims", x -> str(x, "id").equals(code) && num(x, "user_id") == num(u, "id"));
        if (claim == null || num(claim, "is_used") != 1) {
            throw new WeShareServer.Refused("优惠券不可用");
        }
        JsonObject c = coupon(str(claim, "coupon_id"));
        if (expired(c) || amount.compareTo(money(c, "condition")) < 0) {
            throw new WeShareServer.Refused("优惠券不可用");
        }
        return claim;
    }

    private JsonObject canUseCoupons(Map<String, String> p) {
        JsonObject u = s.me(p);
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject c : cartLines(u, arg(p, "ids"))) {
            amount = amount.add(amountOf(cartLine(c)));
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : s.filter("claims", x -> num(x, "user_id") == num(u, "id") && num(x, "is_used") == 1)) {
            JsonObject c = coupon(str(e.getAsJsonObject(), "coupon_id"));
            if (!expired(c) && amount.compareTo(money(c, "condition")) >= 0) {
                JsonObject v = pick(c, "name", "expression1", "expression2", "stime", "etime", "reduce");
                v.addProperty("coupon_code", str(e.getAsJsonObject(), "id"));
                list.add(v);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }
}
