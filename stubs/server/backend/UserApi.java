/*
 * The user/ part of the backend replacement (see Backend): login and tokens, profile, landlord
 * state and houses, wish lists, explore banners and notices, stories, and the H5 wallet payments.
 * Answers are {code "0" ok / "1" failure, msg, data}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import static backend.Backend.EXPIRED;
import static backend.Backend.n;
import static backend.Backend.o;
import static backend.Backend.objs;
import static backend.Backend.s;
import static backend.Backend.strs;
import static backend.Backend.ufail;
import static backend.Backend.uok;

final class UserApi {
    private static final String APPROVED = "审核成功", SOLD_OUT = "已下架";
    private final Backend b;
    private final JsonObject data;

    UserApi(Backend backend) {
        b = backend;
        data = b.data;
        b.route("user/login/logindoit", r -> login(r, false));
        b.route("user/login/auto_login", r -> login(r, true));
        b.route("user/login/ifLogin", r -> b.user(r) == null ? ufail(EXPIRED, o()) : uok("已登录", o()));
        b.route("user/login/auth_log", this::authLog);
        b.route("user/login/auth_bound", this::authBound);
        b.route("user/user/noReadMsgCount", this::unread);
        b.route("user/user/pro_update", this::profile);
        b.route("user/user/rtGetUserinfo", this::rongUsers);
        b.route("user/user/getCityIdAndName", this::nearestCity);
        b.route("user/supplement/housestate", this::houseState);
        b.route("user/supplement/skipUrl", this::skipUrl);
        b.route("user/supplement/delHouse", this::delHouse);
        b.route("user/supplement/houseSoldOut", this::soldOut);
        b.route("user/supplement/delWishList", this::delWishList);
        b.route("user/house/houseList", this::myHouses);
        b.route("user/wish/wish_list", this::wishLists);
        b.route("user/wish/wish_delete", this::wishDelete);
        b.route("user/explore/banner", this::banner);
        b.route("user/explore/notice_list", this::notices);
        b.route("user/explore/hotcity", this::hotCities);
        b.route("user/explore/land_list", this::lands);
        b.route("user/explore/house_list", this::houseList);
        b.route("user/explore/recommend", r -> uok("success", recommended(b.user(r))));
        b.route("user/story/stType", this::storyTypes);
        b.route("user/story/selTypeBan", this::storyBanners);
        b.route("user/story/selStory", this::stories);
        b.route("user/aplipay/file_import", this::alipay);
        b.route("user/WxPay/WxPays", this::wxPay);
    }

    /** Image paths of the user/ answers: the app puts its own host in front of them. */
    private static String path(String p) {
        return p == null || p.isEmpty() ? "" : "/" + p;
    }

    // ---- login ----

    private JsonObject login(Backend.Req r, boolean reuse) {
        String phone = r.v("u_phone"), password = r.p("u_password");
        if (phone == null || password == null || password.isEmpty()) return ufail("请输入手机号和密码", null);
        for (JsonObject u : objs(data, "users")) {
            if (!phone.equals(s(u, "u_phone")) || !password.equals(s(u, "u_password"))) continue;
            String token = null;
            if (reuse) for (java.util.Map.Entry<String, String> e : b.tokens.entrySet())
                if (e.getValue().equals(s(u, "u_id"))) token = e.getKey();
            if (token == null) token = b.issueToken(u);
            return uok("登录成功", userData(u, token));
        }
        // No data object on a failed login: SplashActivity would otherwise store an empty u_id.
        return ufail("手机号或密码错误", null);
    }

    private JsonObject userData(JsonObject u, String token) {
        return o("u_id", s(u, "u_id"), "token", token, "u_img", b.img(s(u, "u_img")), "u_lastname", s(u, "u_lastname"),
                "u_firstname", s(u, "u_firstname"), "u_code", s(u, "u_code"), "u_phone", s(u, "u_phone"),
                "u_openhouse", s(u, "u_openhouse"), "u_auth", s(u, "u_auth"));
    }

    private static boolean platform(String type) {
        return "1".equals(type) || "2".equals(type) || "3".equals(type);
    }

    /** Third-party login: the user bound to the openid, or a new user made from the profile. */
    private JsonObject authLog(Backend.Req r) {
        String openid = r.v("openid"), type = r.v("type");
        if (openid == null || !platform(type)) return ufail("授权信息有误", o());
        JsonObject user = null;
        for (JsonObject u : objs(data, "users")) if (openid.equals(s(u.getAsJsonObject("auth"), type))) user = u;
        if (user == null) {
            String name = "游客";
            try {
                JsonObject p = new JsonParser().parse(r.p("payload")).getAsJsonObject();
                for (String k : new String[]{"nickname", "name", "screen_name"}) if (s(p, k) != null) name = s(p, k);
            } catch (RuntimeException notJson) {
                // a payload that is no JSON object leaves the default name
            }
            String id = b.newId();
            user = o("u_id", id, "u_phone", "", "u_password", "", "u_lastname", "", "u_firstname", name,
                    "u_img", "img/avatar/default.jpg", "u_code", "YZY" + id, "u_auth", "0", "la_status", "0",
                    "la_isstatus", "0", "u_openhouse", "0", "auth", o(type, openid), "readNotices", new ArrayList<String>());
            data.getAsJsonArray("users").add(user);
        }
        return uok("登录成功", o("token", b.issueToken(user), "u_id", s(user, "u_id")));
    }

    private JsonObject authBound(Backend.Req r) {
        JsonObject user = b.user(r);
        if (user == null) return ufail(EXPIRED, "");
        String openid = r.v("openid"), type = r.v("type");
        if (openid == null || !platform(type)) return ufail("授权信息有误", "");
        for (JsonObject u : objs(data, "users"))
            if (u != user && openid.equals(s(u.getAsJsonObject("auth"), type))) return ufail("该三方账号已被绑定", "");
        user.getAsJsonObject("auth").addProperty(type, openid);
        return uok("ok", "");
    }

    // ---- profile and landlord state ----

    private JsonObject profile(Backend.Req r) {
        JsonObject u = b.user(r);
        return u == null ? ufail(EXPIRED, o()) : uok("success", userData(u, r.v("token")));
    }

    private JsonObject unread(Backend.Req r) {
        JsonObject u = b.user(r);
        if (u == null) return ufail(EXPIRED, "0");
        List<String> read = strs(u, "readNotices");
        int count = 0;
        for (JsonObject no : objs(data, "notices")) if (!read.contains(s(no, "no_id"))) count++;
        return uok("success", String.valueOf(count));
    }

    private JsonObject houseState(Backend.Req r) {
        JsonObject u = b.user(r);
        return u == null ? ufail(EXPIRED, o())
                : uok("success", o("u_auth", s(u, "u_auth"), "la_status", s(u, "la_status"), "la_isstatus", s(u, "la_isstatus")));
    }

    private JsonObject rongUsers(Backend.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : (r.v("uid") == null ? "" : r.v("uid")).split(",")) {
            JsonObject u = b.userById(id.trim());
            if (u != null) list.add(o("u_id", s(u, "u_id"), "u_lastname", s(u, "u_lastname"),
                    "u_firstname", s(u, "u_firstname"), "u_img", path(s(u, "u_img"))));
        }
        return list.isEmpty() ? ufail("用户不存在", list) : uok("success", list);
    }

    private JsonObject nearestCity(Backend.Req r) {
        Double lat = Backend.num(r.v("lat")), lng = Backend.num(r.v("lng"));
        if (lat == null || lng == null) return ufail("经纬度有误", o());
        JsonObject best = null;
        for (JsonObject c : objs(data, "cities"))
            if (best == null || Backend.km(lat, lng, Backend.d(c, "lat"), Backend.d(c, "lon"))
                    < Backend.km(lat, lng, Backend.d(best, "lat"), Backend.d(best, "lon"))) best = c;
        return uok("success", o("cy_id", s(best, "cy_id"), "cy_name", s(best, "name")));
    }

    // ---- houses ----

    private JsonObject house(String id) {
        for (JsonObject h : objs(data, "houses")) if (h.get("h_id").getAsString().equals(id)) return h;
        return null;
    }

    private JsonObject city(String cyId) {
        for (JsonObject c : objs(data, "cities")) if (s(c, "cy_id").equals(cyId)) return c;
        return o();
    }

    private String typeName(JsonObject h) {
        return s(data.getAsJsonObject("houseTypes"), s(h, "h_type1"), "");
    }

    private JsonObject myHouses(Backend.Req r) {
        JsonObject u = b.user(r);
        if (u == null) return ufail(EXPIRED, new ArrayList<>());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : objs(data, "houses")) {
            if (!s(h, "h_uid").equals(s(u, "u_id"))) continue;
            JsonObject c = city(s(h, "cy_id"));
            list.add(o("h_id", s(h, "h_id"), "h_pic", path(s(h, "h_pic")), "h_title", s(h, "h_title"), "h_type1", s(h, "h_type1"),
                    "h_status", s(h, "h_status"), "h_address", s(h, "h_address"), "cy_name", s(c, "name"),
                    "cy_pname", s(c, "province"), "ht_name", typeName(h), "o_id", s(h, "o_id")));
        }
        return uok("success", list);
    }

    /** The H5 page where publishing a house goes on. */
    private JsonObject skipUrl(Backend.Req r) {
        JsonObject h = house(r.v("h_id"));
        if (h == null) return ufail("房源不存在", o());
        String step = s(h, "h_step", "");
        return uok("success", o("url", step.isEmpty() ? "houseType" : step));
    }

    private JsonObject ownHouse(Backend.Req r, JsonObject u) {
        JsonObject h = house(r.v("h_id"));
        return h != null && s(h, "h_uid").equals(s(u, "u_id")) ? h : null;
    }

    private JsonObject delHouse(Backend.Req r) {
        JsonObject u = b.user(r);
        if (u == null) return ufail(EXPIRED, "");
        JsonObject h = ownHouse(r, u);
        if (h == null) return ufail("房源不存在", "房源不存在");
        if (APPROVED.equals(s(h, "h_status"))) return ufail("已上架的房源请先下架", "已上架的房源请先下架");
        data.getAsJsonArray("houses").remove(h);
        for (JsonObject wl : objs(data, "wishLists")) removeItems(wl, s(h, "h_id"), null);
        return uok("删除成功", "删除成功");
    }

    private JsonObject soldOut(Backend.Req r) {
        JsonObject u = b.user(r);
        if (u == null) return ufail(EXPIRED, "");
        JsonObject h = ownHouse(r, u);
        if (h == null) return ufail("房源不存在", "房源不存在");
        if (!APPROVED.equals(s(h, "h_status"))) return ufail("房源未上架", "房源未上架");
        h.addProperty("h_status", SOLD_OUT);
        return uok("下架成功", "下架成功");
    }

    private JsonObject houseItem(JsonObject h, JsonObject user) {
        JsonObject owner = b.userById(s(h, "h_uid"));
        int wish = 0;
        if (user != null) for (JsonObject wl : objs(data, "wishLists"))
            if (s(wl, "u_id").equals(s(user, "u_id"))) for (JsonObject it : objs(wl, "items"))
                if (s(it, "w_cid").equals(s(h, "h_id")) && "3".equals(s(it, "w_type"))) wish = n(it, "w_id");
        return o("h_id", s(h, "h_id"), "h_uid", s(h, "h_uid"), "h_pic", path(s(h, "h_pic")), "h_com_num", s(h, "h_com_num"),
                "h_score", h.get("h_score"), "h_rightoff", s(h, "h_rightoff"), "h_bedroom_num", s(h, "h_bedroom_num"),
                "h_bed_num", s(h, "h_bed_num"), "h_toilet_num", s(h, "h_toilet_num"), "h_price", s(h, "h_price"),
                "h_title", s(h, "h_title"), "h_lnt", s(h, "h_lnt"), "h_lat", s(h, "h_lat"),
                "u_img", owner == null ? "" : path(s(owner, "u_img")), "ht_name", typeName(h), "w_id", wish,
                "cy_id", s(h, "cy_id"), "cy_names", s(city(s(h, "cy_id")), "name"));
    }

    /** Whether no booked night of the house falls into [from, to). */
    private boolean free(JsonObject h, LocalDate from, LocalDate to) {
        LocalDate today = Backend.today();
        for (JsonObject bk : objs(data, "houseBooked")) {
            if (!s(bk, "h_id").equals(s(h, "h_id"))) continue;
            LocalDate bf = today.plusDays(n(bk, "from")), bt = today.plusDays(n(bk, "to"));
            if (bf.isBefore(to) && from.isBefore(bt)) return false;
        }
        return true;
    }

    private JsonObject houseList(Backend.Req r) {
        JsonObject user = b.user(r);
        if (r.v("token") != null && user == null) return ufail(EXPIRED, new ArrayList<>());
        LocalDate from = null, to = null;
        if (r.v("date") != null) {
            String[] d = r.v("date").split("[,~]");
            from = Backend.date(d[0]);
            to = d.length > 1 ? Backend.date(d[1]) : from == null ? null : from.plusDays(1);
            if (from == null || to == null || !to.isAfter(from)) return ufail("日期有误", new ArrayList<>());
        }
        Double low = Backend.num(r.v("lprice")), high = Backend.num(r.v("sprice"));
        if (low != null && high != null && low > high) { Double t = low; low = high; high = t; }
        final Double lat = Backend.num(r.v("lat")), lnt = Backend.num(r.v("lnt"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : objs(data, "houses")) {
            if (!APPROVED.equals(s(h, "h_status"))) continue;
            if (r.v("cy_id") != null && !r.v("cy_id").equals(s(h, "cy_id"))) continue;
            if (from != null && !free(h, from, to)) continue;
            if (r.i("h_allpeos", 0) > n(h, "h_allpeos")) continue;
            if (r.v("h_rightoff") != null && !r.v("h_rightoff").equals(s(h, "h_rightoff"))) continue;
            double price = Backend.d(h, "h_price");
            if (low != null && price < low || high != null && high > 0 && price > high) continue;
            if (r.v("h_type1") != null && !r.v("h_type1").equals(s(h, "h_type1"))) continue;
            if (r.i("bed_num", 0) > n(h, "h_bed_num") || r.i("bedroom_num", 0) > n(h, "h_bedroom_num")
                    || r.i("toilet_num", 0) > n(h, "h_toilet_num")) continue;
            boolean facilities = true;
            for (String k : new String[]{"h_fac1", "h_fac2", "h_fac3"})
                if (r.v(k) != null && !strs(h, "h_fac").contains(r.v(k))) facilities = false;
            if (facilities) found.add(h);
        }
        if (lat != null && lnt != null) Collections.sort(found, Comparator.comparingDouble(
                h -> Backend.km(lat, lnt, Backend.d(h, "h_lat"), Backend.d(h, "h_lnt"))));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : Backend.page(found, r.i("page", 1), r.i("size", 10))) list.add(houseItem(h, user));
        return uok("success", list);
    }

    /** With a token (the explore tabs send one) each house carries that user's wish id. */
    private List<JsonObject> recommended(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : objs(data, "houses"))
            if (APPROVED.equals(s(h, "h_status")) && h.get("recommend").getAsBoolean()) list.add(houseItem(h, user));
        return list;
    }

    private JsonObject hotCities(Backend.Req r) {
        List<JsonObject> cities = new ArrayList<>();
        final java.util.Map<String, Integer> count = new java.util.HashMap<>();
        for (JsonObject h : objs(data, "houses"))
            if (APPROVED.equals(s(h, "h_status"))) count.merge(s(h, "cy_id"), 1, Integer::sum);
        for (JsonObject c : objs(data, "cities")) if (count.containsKey(s(c, "cy_id"))) cities.add(c);
        Collections.sort(cities, (x, y) -> count.get(s(y, "cy_id")) - count.get(s(x, "cy_id")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Backend.page(cities, r.i("page", 1), r.i("size", 10)))
            list.add(o("cy_id", s(c, "cy_id"), "cy_names", s(c, "name")));
        return uok("success", list);
    }

    /** Places to visit in a city: its scenic spots. */
    private JsonObject lands(Backend.Req r) {
        JsonObject c = city(r.v("cy_id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sc : objs(data, "scenics"))
            if (s(c, "name") != null && s(c, "name").equals(s(sc, "city")))
                list.add(o("l_id", s(sc, "productId"), "l_title", s(sc, "scenicName"),
                        "l_img", path(strs(sc, "images").get(0)), "cy_names", s(sc, "city")));
        return uok("success", Backend.page(list, 1, r.i("size", 8)));
    }

    // ---- wish lists ----

    private JsonObject wishLists(Backend.Req r) {
        JsonObject u = b.user(r);
        if (u == null) return ufail(EXPIRED, new ArrayList<>());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject wl : objs(data, "wishLists"))
            if (s(wl, "u_id").equals(s(u, "u_id"))) list.add(o("wl_id", s(wl, "wl_id"), "wl_title", s(wl, "wl_title"),
                    "wl_img", path(s(wl, "wl_img")), "wl_num", String.valueOf(wl.getAsJsonArray("items").size())));
        return uok("success", list);
    }

    private JsonObject delWishList(Backend.Req r) {
        JsonObject u = b.user(r);
        if (u == null) return ufail(EXPIRED, EXPIRED);
        for (JsonObject wl : objs(data, "wishLists"))
            if (s(wl, "wl_id").equals(r.v("id")) && s(wl, "u_id").equals(s(u, "u_id"))) {
                data.getAsJsonArray("wishLists").remove(wl);
                return uok("删除成功", "删除成功");
            }
        return ufail("心愿单不存在", "心愿单不存在");
    }

    private static boolean removeItems(JsonObject wl, String cid, String type) {
        boolean removed = false;
        for (Iterator<JsonElement> it = wl.getAsJsonArray("items").iterator(); it.hasNext(); ) {
            JsonObject item = it.next().getAsJsonObject();
            if (s(item, "w_cid").equals(cid) && (type == null || type.equals(s(item, "w_type")))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private JsonObject wishDelete(Backend.Req r) {
        JsonObject u = b.user(r);
        if (u == null) return ufail(EXPIRED, EXPIRED);
        boolean removed = false;
        for (JsonObject wl : objs(data, "wishLists"))
            if (s(wl, "u_id").equals(s(u, "u_id")) && r.v("w_cid") != null) removed |= removeItems(wl, r.v("w_cid"), r.v("w_type"));
        return removed ? uok("已取消心愿", "已取消心愿") : ufail("不在心愿单中", "不在心愿单中");
    }

    // ---- explore: banners, notices, stories ----

    private JsonObject banner(Backend.Req r) {
        List<JsonObject> all = objs(data, "banners");
        Collections.sort(all, Comparator.comparingInt(x -> n(x, "t_sort")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : Backend.page(all, 1, r.i("size", all.size())))
            list.add(o("t_id", s(t, "t_id"), "t_pic", path(s(t, "t_pic")), "t_type", s(t, "t_type"), "t_skipurl", s(t, "t_skipurl")));
        // The app reads this one reply both as BannerBean (code) and as BaseBean (status), so it
        // carries both envelopes.
        JsonObject answer = uok("success", list);
        answer.addProperty("status", "200");
        answer.addProperty("serverTime", Backend.now());
        return answer;
    }

    private JsonObject notices(Backend.Req r) {
        List<JsonObject> all = objs(data, "notices");
        Collections.sort(all, Comparator.comparingInt(x -> n(x, "daysAgo")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject no : Backend.page(all, r.i("page", 1), r.i("size", 20)))
            list.add(o("no_id", s(no, "no_id"), "no_title", s(no, "no_title"), "no_content", s(no, "no_content"),
                    "no_time", Backend.today().minusDays(n(no, "daysAgo")).toString()));
        return uok("success", list);
    }

    private JsonObject storyTypes(Backend.Req r) {
        List<JsonObject> all = objs(data, "storyTypes");
        return uok("success", Backend.page(all, 1, r.i("size", all.size())));
    }

    private JsonObject storyBanners(Backend.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : objs(data, "storyBanners"))
            if (s(t, "type").equals(r.v("type") == null ? "0" : r.v("type")))
                list.add(o("stb_id", s(t, "stb_id"), "stb_sort", s(t, "stb_sort"), "stb_title", s(t, "stb_title"),
                        "stb_cyid", s(t, "stb_cyid"), "stb_pic", path(s(t, "stb_pic")), "cy_name", s(city(s(t, "stb_cyid")), "name")));
        return uok("success", list);
    }

    private JsonObject stories(Backend.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject st : objs(data, "stories")) {
            if (r.v("cy_id") != null && !r.v("cy_id").equals(s(st, "cy_id"))) continue;
            if (r.v("st_sttyid") != null && !r.v("st_sttyid").equals(s(st, "stt_id"))) continue;
            if (r.v("content") != null && !s(st, "st_title").contains(r.v("content"))) continue;
            found.add(st);
        }
        Collections.sort(found, Comparator.comparingInt(x -> n(x, "daysAgo")));
        JsonArray list = new JsonArray();
        for (JsonObject st : Backend.page(found, r.i("page", 1), r.i("size", 10))) {
            JsonObject u = b.userById(s(st, "u_id"));
            String typeName = "";
            for (JsonObject t : objs(data, "storyTypes")) if (s(t, "stt_id").equals(s(st, "stt_id"))) typeName = s(t, "stt_name");
            list.add(o("st_id", s(st, "st_id"), "st_pic", path(s(st, "st_pic")), "st_title", s(st, "st_title"),
                    "st_sup_num", s(st, "st_sup_num"), "st_com_num", s(st, "st_com_num"), "stt_name", typeName,
                    "stt_id", s(st, "stt_id"), "cy_name", s(city(s(st, "cy_id")), "name"), "cy_id", s(st, "cy_id"),
                    "f_cy_id", s(st, "f_cy_id"), "f_cy_name", s(city(s(st, "f_cy_id")), "name"),
                    "u_lastname", s(u, "u_lastname"), "u_firstname", s(u, "u_firstname"), "u_img", path(s(u, "u_img")),
                    "sup_type", "0"));
        }
        return uok("success", o("sel", String.valueOf(found.size()), "sel_story", list));
    }

    // ---- wallet and hostel payments made from the H5 pages ----

    private JsonObject alipay(Backend.Req r) {
        Double money = Backend.num(r.v("money"));
        if (r.v("order_on") == null || money == null || money <= 0) return ufail("订单信息有误", "");
        return uok("success", b.alipayOrder(r.v("order_on"), Math.round(money * 100), "游自由订单", 30));
    }

    private JsonObject wxPay(Backend.Req r) {
        Double money = Backend.num(r.v("money"));
        if (r.v("order_no") == null || money == null || money <= 0) return ufail("订单信息有误", o());
        return uok("success", b.wxPay(r.v("order_no")));
    }
}
