/*
 * The app/ and api.php part of the backend replacement (see Backend): areas and hot cities, hotel
 * search and detail with nightly prices, scenic spots with tickets and day prices, hotel and
 * scenic orders (create, list by status, detail, cancel, delete, pay, comment, resend code),
 * comments, the home feed, and trains. Answers are {status "200" ok / "250" failure, msg, data,
 * serverTime}. Prices are in fen where the app divides by 100 and in yuan where it does not.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.EXPIRED;
import static backend.Backend.bare;
import static backend.Backend.d;
import static backend.Backend.fail;
import static backend.Backend.n;
import static backend.Backend.now;
import static backend.Backend.o;
import static backend.Backend.objs;
import static backend.Backend.ok;
import static backend.Backend.s;
import static backend.Backend.same;
import static backend.Backend.strs;
import static backend.Backend.today;
import static backend.Backend.yuan;

final class TravelApi {
    /**
     * PAGE is the page size of most lists below. CALENDAR_DAYS bounds both the scenic price
     * calendar and the visit days a scenic order may pick. MAX_NIGHTS caps the stay length, which
     * hotelDetail and createHotelOrder both check.
     */
    private static final int PAGE = 10, CALENDAR_DAYS = 45, MAX_NIGHTS = 30;
    private static final List<Integer> RELEASED = Arrays.asList(4, 6, 9, 12);   // cancelled or refunded
    /**
     * Only orders whose status is in this list may be deleted. Unpaid (0), paid (1, 2) and
     * refund-applied (3) orders are kept.
     */
    private static final List<Integer> DELETABLE = Arrays.asList(4, 6, 7, 8, 9, 12);
    /**
     * These statuses set pay_status "1" in order lists. An order must be in one of them before
     * resendCode will send a ticket code again.
     */
    private static final List<Integer> PAID = Arrays.asList(1, 2, 7, 8);
    /**
     * orders and comments hold all order and comment state in memory. They start from the seed
     * data, and only the routes below change them. None of the shown code writes them back into
     * data.
     */
    private final Backend b;
    private final JsonObject data;
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    /** goods id -> {hotel, room type, goods} and {scenic, ticket type, standard, goods}. */
    private final Map<String, JsonObject[]> rooms = new HashMap<>(), tickets = new HashMap<>();

    /**
     * The order of steps matters here. The goods indexes must be built before the orders are
     * seeded, and the comments must be loaded before any rating is read.
     */
    TravelApi(Backend backend) {
        b = backend;
        data = b.data;
        // Each hotel goods is indexed by goodsId together with its hotel and room type, so an
        // order reaches its parents in one lookup. If a goodsId repeats, only the last offer is
        // kept.
        for (JsonObject h : objs(data, "hotels"))
            for (JsonObject rt : objs(h, "roomTypes"))
                for (JsonObject g : objs(rt, "goods")) rooms.put(s(g, "goodsId"), new JsonObject[]{h, rt, g});
        // Tickets are indexed four levels deep. In both maps the goods is the last array element,
        // and the code reads it through ref[ref.length - 1] for hotels and tickets alike.
        for (JsonObject sc : objs(data, "scenics"))
            for (JsonObject tt : objs(sc, "tickets"))
                for (JsonObject st : objs(tt, "standards"))
                    for (JsonObject g : objs(st, "goods")) tickets.put(s(g, "goodsId"), new JsonObject[]{sc, tt, st, g});
        // Each seeded comment is dated daysAgo days before now, so its age relative to the current
        // clock stays the same on every start.
        for (JsonObject c : objs(data, "comments")) {
            JsonObject u = b.userById(s(c, "u_id"));
            comments.add(comment(n(c, "productType"), s(c, "productId"), u, stars(c.getAsJsonArray("stars")),
                    s(c, "content"), strs(c, "images"), now() - n(c, "daysAgo") * 86400L, n(c, "helpfulCount")));
        }
        // This must run after rooms and tickets are filled, because seedOrder looks each order's
        // goods up in them.
        for (JsonObject so : objs(data, "orders")) seedOrder(so);

        // Both area routes share areas(). The scenic variant keeps only cities, and areas, that
        // hold at least one scenic spot.
        b.route("app/app_hotel/get_area_list", r -> ok(areas(r.v("productType"), false)));
        b.route("app/app_scenic/get_area_list", r -> ok(areas(r.v("productType"), true)));
        b.route("api.php?a=getHotelAreaList", r -> ok(hotCities(r.v("productType"), false)));
        b.route("api.php?a=getHotAreaList", r -> ok(hotCities(r.v("productType"), true)));
        b.route("app/app_scenic/get_around_city", this::aroundCities);
        b.route("app/app_hotel/get_hotel_seach_where", r -> ok(data.get("conditions")));
        b.route("app/app_hotel/get_hotel_list", this::hotelList);
        b.route("api.php?a=hotel", this::accommodationList);
        b.route("api.php?a=historical", this::hotelHistory);
        b.route("app/app_hotel/get_hotel_detail", this::hotelDetail);
        // The int after the request selects hotel (0) or scenic (1) in the shared handlers. The
        // same codes serve as the order "type" and as the comment productType.
        b.route("app/app_hotel/get_evaluate_list", r -> commentList(r, 0));
        b.route("app/app_scenic/get_evaluate_list", r -> commentList(r, 1));
        b.route("app/app_scenic/get_scenic_list", this::scenicList);
        b.route("app/app_scenic/get_hotscenic_list", this::hotScenic);
        b.route("app/app_scenic/get_scenic_history", this::scenicHistory);
        b.route("app/app_scenic/get_scenic_detail", this::scenicDetail);
        b.route("app/app_scenic/get_goods_m_price", this::priceCalendar);
        b.route("app/app_hotel/ins_order", this::createHotelOrder);
        b.route("app/scenic_order/ins_order", this::createScenicOrder);
        b.route("app/app_hotel_order/get_hotel_order_list", r -> orderList(r, 0));
        b.route("app/scenic_order/get_order_list", r -> orderList(r, 1));
        b.route("app/app_hotel_order/order_detail", r -> orderDetail(r, 0));
        b.route("app/scenic_order/get_order_detail", r -> orderDetail(r, 1));
        b.route("app/app_hotel/cancel_order", r -> cancel(r, 0));
        b.route("app/scenic_order/get_order_cancel", r -> cancel(r, 1));
        b.route("app/app_hotel_order/del_hotel_order", r -> delete(r, 0));
        b.route("app/scenic_order/del_order", r -> delete(r, 1));
        b.route("app/app_hotel_order/creat_appraise", r -> appraise(r, 0));
        b.route("app/scenic_order/creat_appraise", r -> appraise(r, 1));
        b.route("app/scenic_order/get_resend_code", this::resendCode);
        b.route("app/app_hotel/pay_order", this::payOrder);
        b.route("app/app_hotel/update_order", this::paid);
        b.route("api.php?a=recommend", this::recommendations);
        b.route("api.php?a=strategy", this::introductions);
        b.route("app/app_index/get_travels", this::travelNotes);
        b.route("app/app_index/get_hotel", this::choiceHotels);
        b.route("app/app_train/allStation", r -> ok(data.get("stations")));
        b.route("app/app_train/search", this::trains);
    }

    // ---- places ----

    private JsonObject city(String name) {
        // A null name, or a name that matches no city, gives null. aroundCities reports null as an
        // unknown city.
        if (name == null) return null;
        // Matching goes through same(), and the first matching city wins.
        for (JsonObject c : objs(data, "cities")) if (same(s(c, "name"), name)) return c;
        return null;
    }

    private static boolean domestic(JsonObject c) {
        return "中国".equals(s(c, "country"));
    }

    /** Whether a city belongs to the line a productType names (INNERLINE, FOREIGNLINE, else both). */
    private static boolean onLine(JsonObject c, String line) {
        // Java parses this as (line is neither INNERLINE nor FOREIGNLINE) || (domestic == line is
        // INNERLINE). A null or other line passes every city, INNERLINE passes only Chinese
        // cities, and FOREIGNLINE passes only foreign ones.
        return !"INNERLINE".equals(line) && !"FOREIGNLINE".equals(line) || domestic(c) == "INNERLINE".equals(line);
    }

    /**
     * A null area accepts any scenic spot in the city; otherwise placeXian must equal the area.
     * Every call scans all scenic spots.
     */
    private boolean hasScenic(String city, String area) {
        for (JsonObject sc : objs(data, "scenics"))
            if (s(sc, "city").equals(city) && (area == null || area.equals(s(sc, "placeXian")))) return true;
        return false;
    }

    /** Cities (level 2, under their province or country) and areas (level 3, under their city). */
    private List<JsonObject> areas(String line, boolean scenicOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : objs(data, "cities")) {
            // Cities outside the line are skipped. The scenic picker also skips a city with no
            // scenic spot at all.
            if (!onLine(c, line) || scenicOnly && !hasScenic(s(c, "name"), null)) continue;
            // pName is the province for domestic cities and the country for foreign ones, which
            // matches the grouping used by hotCities.
            list.add(o("name", s(c, "name"), "pName", domestic(c) ? s(c, "province") : s(c, "country"),
                    "letter", s(c, "letter"), "level", 2));
            // In the scenic picker an area needs a scenic spot of its own; having one in its city
            // is not enough.
            for (JsonObject a : objs(c, "areas"))
                if (!scenicOnly || hasScenic(s(c, "name"), s(a, "name")))
                    list.add(o("name", s(a, "name"), "pName", s(c, "name"), "letter", s(a, "letter"), "level", 3));
        }
        // The app's city picker groups runs of equal initials, so the list comes sorted by letter.
        list.sort(Comparator.comparing(x -> s(x, "letter")));
        return list;
    }

    /** Cities of the line ordered by how many hotels (or scenic spots) they hold. */
    private List<JsonObject> hotCities(String line, boolean scenic) {
        final Map<String, Integer> count = new HashMap<>();
        // Products are counted per city name, so a city that appears in this map has at least one
        // product.
        for (JsonObject p : objs(data, scenic ? "scenics" : "hotels")) count.merge(s(p, "city"), 1, Integer::sum);
        List<JsonObject> cities = new ArrayList<>();
        // Only cities that hold a product are kept. A line with no products gives an empty list.
        for (JsonObject c : objs(data, "cities")) if (onLine(c, line) && count.containsKey(s(c, "name"))) cities.add(c);
        // The sort is by descending count, e.g. 5 hotels before 3. Collections.sort is stable, so
        // ties keep the order of the data.
        Collections.sort(cities, (x, y) -> count.get(s(y, "name")) - count.get(s(x, "name")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : cities)
            list.add(o("name", s(c, "name"), "pName", domestic(c) ? s(c, "province") : s(c, "country"),
                    "letter", s(c, "letter"), "level", 2));
        return list;
    }

    private JsonObject aroundCities(Backend.Req r) {
        JsonObject c = city(r.v("city"));
        if (c == null) return fail("城市不存在");
        List<Object[]> near = new ArrayList<>();
        for (JsonObject x : objs(data, "cities")) {
            // The distance is computed for every city, the origin included. The identity test
            // below removes the origin itself.
            double km = Backend.km(d(c, "lat"), d(c, "lon"), d(x, "lat"), d(x, "lon"));
            // A city is near when it lies on the requested line, within 300 km, and holds at least
            // one scenic spot.
            if (x != c && onLine(x, r.v("productType")) && km <= 300 && hasScenic(s(x, "name"), null)) near.add(new Object[]{km, x});
        }
        // Nearest cities come first. p[0] is the boxed distance stored next to the city.
        Collections.sort(near, Comparator.comparingDouble(p -> (Double) p[0]));
        List<JsonObject> list = new ArrayList<>();
        for (Object[] p : near) {
            JsonObject x = (JsonObject) p[1];
            // The distance goes out with one decimal, e.g. 123.46 km becomes "123.5".
            list.add(o("cy_name", s(x, "name"), "cy_lat", s(x, "lat"), "cy_lnt", s(x, "lon"), "cy_level", "2",
                    "distance", String.format("%.1f", (Double) p[0])));
        }
        return ok(o("list", list));
    }

    // ---- comments ----

    private static float[] stars(JsonArray a) {
        float[] f = new float[a.size()];
        for (int i = 0; i < f.length; i++) f[i] = a.get(i).getAsFloat();
        return f;
    }

    private JsonObject comment(int type, String productId, JsonObject u, float[] stars, String content,
                               List<String> images, long time, int helpful) {
        // The sum feeds appStar, the mean rounded to one decimal. For example, {5,4,4,4} gives
        // 17/4 = 4.25, then 42.5, which Math.round makes 43, so 4.3. Only the first four stars are
        // stored, so a comment needs at least four.
        float sum = 0;
        for (float f : stars) sum += f;
        return o("productType", type, "productId", productId,
                "name", u == null ? "匿名用户" : s(u, "u_lastname") + s(u, "u_firstname"),
                "stars", Arrays.asList(stars[0], stars[1], stars[2], stars[3]),
                "appStar", Math.round(sum / stars.length * 10) / 10f, "content", content, "images", images,
                "insdate", time, "helpfulCount", helpful);
    }

    private List<JsonObject> commentsOf(int type, String productId) {
        List<JsonObject> list = new ArrayList<>();
        // A comment is selected by product type and product id together, so a hotel and a scenic
        // spot that share an id do not mix.
        for (JsonObject c : comments) if (n(c, "productType") == type && s(c, "productId").equals(productId)) list.add(c);
        // Comments are sorted newest first by insdate, and rating and the list routes rely on that
        // order.
        Collections.sort(list, (x, y) -> Long.compare(y.get("insdate").getAsLong(), x.get("insdate").getAsLong()));
        return list;
    }

    private JsonObject commentJson(JsonObject c) {
        List<String> images = new ArrayList<>();
        // Stored comments keep the raw image paths, both seeded and uploaded. Each path goes
        // through b.img only when the comment is sent.
        for (String p : strs(c, "images")) images.add(b.img(p));
        return o("name", s(c, "name"), "appStar", c.get("appStar"), "images", images, "content", s(c, "content"),
                "insdate", s(c, "insdate"), "helpfulCount", n(c, "helpfulCount"));
    }

    /** Rating figures of a product: evaluate (percent of 4-star-and-up comments), count, star averages. */
    private JsonObject rating(int type, String productId, String... starKeys) {
        // The figures cover every comment on the product, newest first.
        List<JsonObject> list = commentsOf(type, productId);
        int good = 0;
        double[] sum = new double[4];
        for (JsonObject c : list) {
            // A comment counts as good when its appStar is at least 4. For example, 3 good
            // comments out of 4 give an evaluate of 75.
            if (c.get("appStar").getAsFloat() >= 4) good++;
            JsonArray st = c.getAsJsonArray("stars");
            // All four sums are always built, but only as many as starKeys are output. scenicItem
            // passes no keys and so gets none.
            for (int i = 0; i < 4; i++) sum[i] += st.get(i).getAsDouble();
        }
        // With no comments, evaluate is "" and every star key is "-" rather than 0.
        JsonObject out = o("evaluate", list.isEmpty() ? "" : String.valueOf(Math.round(100.0 * good / list.size())),
                "evaluate_count", list.size());
        for (int i = 0; i < starKeys.length; i++)
            out.addProperty(starKeys[i], list.isEmpty() ? "-" : String.format("%.1f", sum[i] / list.size()));
        List<JsonObject> latest = new ArrayList<>();
        // This takes page 1 with a size of two from the newest-first list, so evaluateList holds
        // the two most recent comments.
        for (JsonObject c : Backend.page(list, 1, 2)) latest.add(commentJson(c));
        out.add("evaluateList", Backend.j(latest));
        return out;
    }

    /**
     * Position i of a comment's stars is averaged into HOTEL_STARS[i] or SCENIC_STARS[i]. appraise
     * reads STAR_FIELDS[type][i] into the same position, so the three arrays must stay in the same
     * order.
     */
    private static final String[] HOTEL_STARS = {"serviceStar", "facilitiesStar", "healthStar", "aroundStar"};
    private static final String[] SCENIC_STARS = {"serviceStar", "experienceStar", "nimbleStar", "costStar"};
    private static final String[][] STAR_FIELDS = {{"service_star", "facilities_star", "health_star", "around_star"},
            {"service_star", "experience_star", "nimble_star", "cost_star"}};

    private JsonObject commentList(Backend.Req r, int type) {
        List<JsonObject> all = commentsOf(type, r.v("product_id")), withImages = new ArrayList<>();
        // withImages holds the comments that carry at least one image.
        for (JsonObject c : all) if (c.getAsJsonArray("images").size() > 0) withImages.add(c);
        // imgType 1 pages only the comments with images. allNum and imgNum always report both
        // totals, whichever list is chosen.
        List<JsonObject> chosen = r.i("imgType", 0) == 1 ? withImages : all, list = new ArrayList<>();
        for (JsonObject c : Backend.page(chosen, r.i("page", 1), PAGE)) list.add(commentJson(c));
        // totalCount is a page count, not an item count.
        return ok(o("allNum", all.size(), "imgNum", withImages.size(), "totalCount", Backend.pages(chosen.size(), PAGE), "list", list));
    }

    // ---- hotels ----

    private static int price(JsonObject goods, LocalDate day) {
        // The prices array is indexed by weekday, Monday at 0 through Sunday at 6, so each goods
        // needs seven entries. The value is in fen.
        return goods.getAsJsonArray("prices").get(day.getDayOfWeek().getValue() - 1).getAsInt();
    }

    private boolean holds(JsonObject order) {
        return !RELEASED.contains(n(order, "status"));
    }

    private int roomsLeft(JsonObject goods, LocalDate night) {
        // Orders that still hold stock are subtracted from the goods stock. A booking from the
        // 10th to the 12th occupies the nights of the 10th and 11th, but not the 12th. The result
        // may go negative; callers clamp it or compare it.
        int left = n(goods, "stock");
        for (JsonObject od : orders)
            if (n(od, "type") == 0 && s(od, "goodsId").equals(s(goods, "goodsId")) && holds(od)
                    && !night.isBefore(Backend.date(s(od, "start"))) && night.isBefore(Backend.date(s(od, "end"))))
                left -= n(od, "count");
        return left;
    }

    private int fewestRooms(JsonObject goods, LocalDate from, LocalDate to) {
        int left = Integer.MAX_VALUE;
        // This is the bottleneck over the stay. When from equals to, the loop never runs and the
        // result is Integer.MAX_VALUE.
        for (LocalDate dd = from; dd.isBefore(to); dd = dd.plusDays(1)) left = Math.min(left, roomsLeft(goods, dd));
        return left;
    }

    private static double averageNight(JsonObject goods, LocalDate from, LocalDate to) {
        long sum = 0;
        int nights = 0;
        // This is the mean fen per night. Friday at 30000 and Saturday at 40000 give 35000.0. Zero
        // nights give 0.
        for (LocalDate dd = from; dd.isBefore(to); dd = dd.plusDays(1), nights++) sum += price(goods, dd);
        return nights == 0 ? 0 : (double) sum / nights;
    }

    private static double lowestAverage(JsonObject hotel, LocalDate from, LocalDate to) {
        // low at 0 means no offer seen yet, so an offer averaging 0 would be replaced by the next
        // one. A hotel without goods yields 0.
        double low = 0;
        for (JsonObject rt : objs(hotel, "roomTypes"))
            for (JsonObject g : objs(rt, "goods")) {
                double avg = averageNight(g, from, to);
                if (low == 0 || avg < low) low = avg;
            }
        return low;
    }

    private JsonObject hotelProduct(JsonObject h) {
        // The rating figures start the object, and the fixed product fields are added on top of
        // them.
        JsonObject p = rating(0, s(h, "productId"), HOTEL_STARS);
        for (String k : new String[]{"productId", "productName", "productType", "source", "tags"}) p.addProperty(k, s(h, k));
        p.addProperty("collection", "0");
        return p;
    }

    private JsonObject hotelItem(JsonObject h, LocalDate from, LocalDate to, Double lat, Double lon) {
        JsonObject p = hotelProduct(h);
        // List items drop the two latest comments that rating adds. The detail page keeps them.
        p.remove("evaluateList");
        p.addProperty("joinId", s(h, "productId"));
        // The first image is used, so every hotel needs at least one.
        p.addProperty("image", b.img(strs(h, "images").get(0)));
        // sellPrice is the cheapest offer's average night in fen, rounded to a whole number.
        p.addProperty("sellPrice", Math.round(lowestAverage(h, from, to)));
        p.addProperty("hotelStar", s(h, "star"));
        p.addProperty("address", s(h, "cnAddress"));
        // Distance is added only when both coordinates were sent.
        if (lat != null && lon != null) p.addProperty("distance", String.format("%.1f", Backend.km(lat, lon, d(h, "lat"), d(h, "lon"))));
        return p;
    }

    private static Set<String> codes(String csv) {
        Set<String> set = new HashSet<>();
        // Entries are trimmed, and empty or "0" entries are dropped. So null, or "0" for any,
        // gives an empty set that disables the filter, while "0, 4,5" gives {4, 5}.
        if (csv != null) for (String c : csv.split(",")) if (!c.trim().isEmpty() && !c.trim().equals("0")) set.add(c.trim());
        return set;
    }

    /** Hotel search shared by api.php?a=hotel and get_hotel_list. Prices are yuan; max 0 is no limit. */
    private List<JsonObject> searchHotels(String line, String country, String city, String area, String keyword,
                                          String stars, double min, double max, String facilities, final Double lat,
                                          final Double lon, Double distance, LocalDate from, LocalDate to, String sort) {
        // Without a start date the search prices from today.
        final LocalDate f = from == null ? today() : from;
        // A missing end date, or one not after the start, becomes a single night.
        final LocalDate t = to == null || !to.isAfter(f) ? f.plusDays(1) : to;
        Set<String> starSet = codes(stars), facilitySet = codes(facilities);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : objs(data, "hotels")) {
            JsonObject c = city(s(h, "city"));
            // The line filter uses the city record of the hotel's city.
            if (!onLine(c, line)) continue;
            if (country != null && !same(country, s(c, "country"))) continue;
            // The city parameter matches either the hotel's city or that city's province.
            if (city != null && !same(city, s(h, "city")) && !same(city, s(c, "province"))) continue;
            if (area != null && !same(area, s(h, "area"))) continue;
            // The keyword is a case-sensitive substring search over name, address, tags and area
            // joined together.
            if (keyword != null && !(s(h, "productName") + s(h, "cnAddress") + s(h, "tags") + s(h, "area")).contains(keyword)) continue;
            if (!starSet.isEmpty() && !starSet.contains(s(h, "star"))) continue;
            // The average is in fen and min and max are in yuan. For example, 35000 fen becomes
            // 350 yuan, which passes min 300 and max 400 but fails max 300.
            double yuan = lowestAverage(h, f, t) / 100;
            if (min > 0 && yuan < min || max > 0 && yuan > max) continue;
            // A hotel must list every requested facility code. An empty request set always passes.
            if (!Arrays.asList(s(h, "facilities").split(",")).containsAll(facilitySet)) continue;
            // The radius applies only when latitude, longitude and a positive distance are all
            // present.
            if (lat != null && lon != null && distance != null && distance > 0
                    && Backend.km(lat, lon, d(h, "lat"), d(h, "lon")) > distance) continue;
            found.add(h);
        }
        Comparator<JsonObject> order;
        // Sort "2" orders by price ascending and "3" by price descending; the prices are
        // recomputed for the same dates.
        if ("2".equals(sort) || "3".equals(sort)) {
            order = Comparator.comparingDouble(h -> lowestAverage(h, f, t));
            if ("3".equals(sort)) order = order.reversed();
        } else if ("4".equals(sort) && lat != null && lon != null) {
            order = Comparator.comparingDouble(h -> Backend.km(lat, lon, d(h, "lat"), d(h, "lon")));
        } else {
            // By default, and for any other sort, hotels with the most comments come first.
            order = Comparator.comparingInt(h -> -commentsOf(0, s(h, "productId")).size());
        }
        Collections.sort(found, order);
        List<JsonObject> list = new ArrayList<>();
        // Each item is priced over the same stay that the price filter used.
        for (JsonObject h : found) list.add(hotelItem(h, f, t, lat, lon));
        return list;
    }

    private JsonObject accommodationList(Backend.Req r) {
        // start_price and end_price are read as ints, unlike hotelList, which parses decimals from
        // its price range string.
        List<JsonObject> all = searchHotels(null, r.v("country"), r.v("city"), r.v("area"), r.v("keywords"), r.v("star"),
                r.i("start_price", 0), r.i("end_price", 0), r.v("service"), Backend.num(r.v("lat")), Backend.num(r.v("lng")),
                Backend.num(r.v("distance")), Backend.date(r.v("start_date")), Backend.date(r.v("end_date")), r.v("order_type"));
        // This route answers with only the page array and no page count, unlike hotelList.
        return ok(Backend.page(all, r.i("page", 1), PAGE));
    }

    private JsonObject hotelList(Backend.Req r) {
        double min = 0, max = 0;
        if (r.v("price") != null) {
            // "200-500", "200,500" and "200~500" all give min 200 and max 500. "500" alone gives
            // min 500 and no upper bound, and an unparsable part becomes 0, meaning no bound.
            String[] p = r.v("price").split("[,\\-~]");
            Double lo = Backend.num(p[0]), hi = p.length > 1 ? Backend.num(p[1]) : null;
            min = lo == null ? 0 : lo;
            max = hi == null ? 0 : hi;
        }
        List<JsonObject> all = searchHotels(r.v("productType"), r.v("country"), r.v("city"), r.v("area"), r.v("keyWord"),
                r.v("hotelStar"), min, max, r.v("facilitiesList"), Backend.num(r.v("lat")), Backend.num(r.v("lon")),
                Backend.num(r.v("distance")), Backend.date(r.v("beginDate")), Backend.date(r.v("endDate")), r.v("orderStr"));
        return ok(o("totalCount", Backend.pages(all.size(), PAGE), "list", Backend.page(all, r.i("page", 1), PAGE)));
    }

    private JsonObject hotelHistory(Backend.Req r) {
        List<JsonObject> list = new ArrayList<>();
        // Request order is kept. Unknown ids are skipped, and a repeated id is listed twice. Every
        // hotel is priced for tonight.
        if (r.v("productIds") != null) for (String id : r.v("productIds").split(","))
            for (JsonObject h : objs(data, "hotels"))
                if (s(h, "productId").equals(id.trim())) list.add(hotelItem(h, today(), today().plusDays(1), null, null));
        // The default page 0 returns the whole list unpaged.
        int page = r.i("page", 0);
        return ok(page > 0 ? Backend.page(list, page, PAGE) : list);
    }

    private static String facilityGroup(JsonObject h, int lo, int hi) {
        // A facility code c maps to names[c - 460], so the codes 460 to 473 cover this table.
        String[] names = {"免费wifi", "收费wifi", "免费宽带", "收费宽带", "免费停车场", "收费停车场", "免费接机服务", "收费接机服务",
                "室内游泳池", "室外游泳池", "健身房", "商务中心", "会议室", "酒店餐厅"};
        StringBuilder sb = new StringBuilder();
        for (String code : s(h, "facilities").split(",")) {
            // A code that is not numeric throws NumberFormatException. An empty facilities string
            // does too, because splitting it yields one empty entry.
            int c = Integer.parseInt(code.trim());
            // Names in the range are joined with "、". With facilities "460,465,471" and the range
            // 464 to 467, only names[5] is produced.
            if (c >= lo && c <= hi && c - 460 < names.length) sb.append(sb.length() == 0 ? "" : "、").append(names[c - 460]);
        }
        return sb.toString();
    }

    /** Whether a room offer passes the detail page's room filters (type -> code). */
    private static boolean matches(JsonObject rt, JsonObject g, Map<String, String> filter) {
        for (Map.Entry<String, String> e : filter.entrySet()) {
            // The breakfast filter is binary. "1" rejects goods whose breakfastNum is "0", and any
            // other value keeps only goods whose breakfastNum is "0".
            if (e.getKey().equals("breakfastNum")) {
                if ("0".equals(s(g, "breakfastNum")) == "1".equals(e.getValue())) return false;
            } else if (!e.getValue().equals(s(g, e.getKey(), s(rt, e.getKey())))) return false;
        }
        return true;
    }

    private JsonObject hotel(String productId) {
        for (JsonObject h : objs(data, "hotels")) if (s(h, "productId").equals(productId)) return h;
        return null;
    }

    private JsonObject hotelDetail(Backend.Req r) {
        JsonObject h = hotel(r.v("product_id"));
        if (h == null) return fail("酒店不存在");
        // A missing beginDate means today. An unparsable one gives null, which is rejected below.
        LocalDate from = r.v("beginDate") == null ? today() : Backend.date(r.v("beginDate"));
        // A missing endDate means one night after from.
        LocalDate to = r.v("endDate") == null && from != null ? from.plusDays(1) : Backend.date(r.v("endDate"));
        // A stay must be 1 to 30 nights. Checking in on the 1st, leaving on the 31st (30 nights)
        // passes, and leaving on the 32nd fails.
        if (from == null || to == null || !to.isAfter(from) || from.plusDays(MAX_NIGHTS).isBefore(to)) return fail("入住日期有误");
        Map<String, String> filter = new HashMap<>();
        // Only the parameters named by the roomConditions types become filters. Any other request
        // parameter is ignored.
        for (JsonObject c : objs(data, "roomConditions"))
            if (r.v(s(c, "type")) != null) filter.put(s(c, "type"), r.v(s(c, "type")));
        List<JsonObject> roomTypes = new ArrayList<>();
        int totalRooms = 0;
        for (JsonObject rt : objs(h, "roomTypes")) {
            List<JsonObject> goods = new ArrayList<>();
            double low = 0;
            boolean anyLeft = false;
            for (JsonObject g : objs(rt, "goods")) {
                // totalRooms adds the stock of every goods, including the ones the filter drops.
                totalRooms += n(g, "stock");
                if (!matches(rt, g, filter)) continue;
                StringBuilder prices = new StringBuilder();
                // The offer's sellPrice is a comma-separated list of nightly prices in fen, one
                // per night starting at "date".
                for (LocalDate dd = from; dd.isBefore(to); dd = dd.plusDays(1))
                    prices.append(prices.length() == 0 ? "" : ",").append(price(g, dd));
                // Stock is the smallest number of rooms left on any night, clamped at 0 so an
                // overbooked night shows 0.
                int left = Math.max(0, fewestRooms(g, from, to));
                anyLeft |= left > 0;
                double avg = averageNight(g, from, to);
                if (low == 0 || avg < low) low = avg;
                goods.add(o("product_id", s(h, "productId"), "goods_id", s(g, "goodsId"), "goodsName", s(g, "goodsName"),
                        "status", "1", "goodsStatus", "1", "roomTypeID", s(rt, "roomTypeID"), "roomTypeName", s(rt, "roomTypeName"),
                        "buyMinNum", s(g, "buyMinNum"), "buyMaxNum", s(g, "buyMaxNum"), "minStayDays", "1",
                        "maxStayDays", String.valueOf(MAX_NIGHTS), "date", from.toString(), "sellPrice", prices.toString(),
                        "aheadTime", s(g, "aheadTime"), "breakfastNum", s(g, "breakfastNum"), "stockStatus", left > 0 ? "Y" : "N",
                        "stockType", "1", "stock", String.valueOf(left), "latestCheckTime", s(h, "arriveTime"), "overSell", "0",
                        "changeType", s(g, "changeType"), "cancelTime", s(g, "cancelTime"), "deductionTyp", "",
                        "img", b.img(s(rt, "img"))));
            }
            // A room type with no goods left after filtering is left out entirely.
            if (goods.isEmpty()) continue;
            // The room's goodsId is its first matching offer. Its sellPrice is the lowest offer
            // average, rounded.
            JsonObject room = o("product_id", s(h, "productId"), "goodsId", s(goods.get(0), "goods_id"), "status", "1",
                    "roomTypeID", s(rt, "roomTypeID"), "roomTypeName", s(rt, "roomTypeName"), "sellPrice", Math.round(low),
                    "goodsStatus", "1", "roomTypeStatus", "1", "maxChild", "0", "goods", goods,
                    "img", b.img(s(rt, "img")), "stockStatus", anyLeft ? "Y" : "N");
            for (String k : new String[]{"maxNum", "roonArea", "floor", "addBed", "bedType", "noSmokeRoom", "internet", "window", "description"})
                room.addProperty(k, s(rt, k));
            roomTypes.add(room);
        }
        List<JsonObject> imgs = new ArrayList<>();
        for (String p : strs(h, "images")) imgs.add(o("path", b.img(p)));
        // foreignGuest is derived from the hotel's productType being FOREIGNLINE.
        boolean foreign = "FOREIGNLINE".equals(s(h, "productType"));
        JsonObject base = o("enName", "", "cnAddress", s(h, "cnAddress"), "enAddress", s(h, "enAddress"),
                "foreignGuest", foreign ? "1" : "0", "pet", s(h, "pet"), "telephone", s(h, "telephone"),
                "openingTimes", s(h, "openingTimes"), "decorateTimes", s(h, "decorateTimes"), "hotelStar", s(h, "star"),
                "creditCard", s(h, "creditCard"), "explain", s(h, "explain"),
                "totalRoom", String.valueOf(totalRooms), "arriveTime", s(h, "arriveTime"), "leaveTime", s(h, "leaveTime"),
                "hotelInfo", s(h, "hotelInfo"));
        JsonObject around = o("aroundTraffic", s(h, "traffic"), "aroundInfo", s(h, "aroundInfo"), "destination", s(h, "city"),
                "googleLat", s(h, "lat"), "googleLon", s(h, "lon"));
        // Each group takes a contiguous code range. For example, codes 464 to 467 fall under
        // serviceFacilities and 473 alone under caterersFacilities.
        JsonObject provider = o("facilitiesList", s(h, "facilities"), "roomFacilities", facilityGroup(h, 460, 463),
                "serviceFacilities", facilityGroup(h, 464, 467), "leisureFacilities", facilityGroup(h, 468, 470),
                "meetingFacilities", facilityGroup(h, 471, 472), "caterersFacilities", facilityGroup(h, 473, 473));
        // Unlike list items, the product here keeps evaluateList with the two latest comments.
        return ok(o("info", o("product", hotelProduct(h), "baseinfo", base, "imgs", imgs, "aroundinformation", around,
                "provider", provider, "roomtypes", roomTypes, "whereData", data.get("roomConditions"))));
    }

    // ---- scenic spots ----

    private JsonObject scenic(String productId, String placeId) {
        for (JsonObject sc : objs(data, "scenics"))
            if (productId != null ? s(sc, "productId").equals(productId) : s(sc, "placeId").equals(placeId)) return sc;
        return null;
    }

    private List<JsonObject> ticketGoods(JsonObject sc) {
        List<JsonObject> list = new ArrayList<>();
        // The scenic spot is compared by identity, which works because both the map and the
        // callers use the same data objects. HashMap iteration gives no fixed order, which is
        // harmless here because callers only take the minimum.
        for (JsonObject[] t : tickets.values()) if (t[0] == sc) list.add(t[3]);
        return list;
    }

    private JsonObject scenicItem(JsonObject sc, Double lat, Double lon) {
        JsonObject p = rating(1, s(sc, "productId"));
        p.remove("evaluateList");
        int low = 0;
        // low is today's cheapest ticket in fen, or 0 when the spot has no goods.
        for (JsonObject g : ticketGoods(sc)) if (low == 0 || price(g, today()) < low) low = price(g, today());
        for (String k : new String[]{"placeId", "productId", "scenicName", "placeLevel", "placeXian", "placeToAddr"})
            p.addProperty(k, s(sc, k));
        p.addProperty("placeCity", s(sc, "city"));
        p.addProperty("placeImage", b.img(strs(sc, "images").get(0)));
        // This sellPrice is in fen, while ticketBean and scenicDetail send yuan.
        p.addProperty("sellPrice", low);
        if (lat != null && lon != null) p.addProperty("distance", String.format("%.1f", Backend.km(lat, lon, d(sc, "lat"), d(sc, "lon"))));
        return p;
    }

    private JsonObject scenicList(Backend.Req r) {
        final Double lat = Backend.num(r.v("lat")), lon = Backend.num(r.v("lon")), distance = Backend.num(r.v("distance"));
        String country = r.v("country"), city = r.v("city"), area = r.v("area"), key = r.v("keyWord");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject sc : objs(data, "scenics")) {
            if (country != null && !same(country, s(sc, "country"))) continue;
            if (city != null && !same(city, s(sc, "city"))) continue;
            if (area != null && !same(area, s(sc, "placeXian"))) continue;
            if (key != null && !(s(sc, "scenicName") + s(sc, "city") + s(sc, "placeXian") + s(sc, "placeToAddr")).contains(key)) continue;
            if (lat != null && lon != null && distance != null && distance > 0
                    && Backend.km(lat, lon, d(sc, "lat"), d(sc, "lon")) > distance) continue;
            found.add(sc);
        }
        // The list is sorted nearest first when coordinates were sent, and most-commented first
        // otherwise.
        if (lat != null && lon != null)
            Collections.sort(found, Comparator.comparingDouble(sc -> Backend.km(lat, lon, d(sc, "lat"), d(sc, "lon"))));
        else Collections.sort(found, Comparator.comparingInt(sc -> -commentsOf(1, s(sc, "productId")).size()));
        List<JsonObject> list = new ArrayList<>();
        // Paging happens before the items are built, so rating and prices are computed only for
        // the page shown.
        for (JsonObject sc : Backend.page(found, r.i("page", 1), PAGE)) list.add(scenicItem(sc, lat, lon));
        return ok(o("totalCount", Backend.pages(found.size(), PAGE), "list", list));
    }

    private JsonObject hotScenic(Backend.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject sc : objs(data, "scenics"))
            if ((r.v("country") == null || same(r.v("country"), s(sc, "country"))) && (r.v("city") == null || same(r.v("city"), s(sc, "city"))))
                found.add(sc);
        // The six most-commented spots are returned as one page, and totalCount is always 1.
        Collections.sort(found, Comparator.comparingInt(sc -> -commentsOf(1, s(sc, "productId")).size()));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sc : Backend.page(found, 1, 6)) list.add(scenicItem(sc, null, null));
        return ok(o("totalCount", 1, "list", list));
    }

    private JsonObject scenicHistory(Backend.Req r) {
        List<JsonObject> list = new ArrayList<>();
        // The ids come from the repeated productIds[] parameter. Unknown ids are skipped.
        for (String id : r.all("productIds[]")) {
            JsonObject sc = scenic(id, null);
            if (sc != null) list.add(scenicItem(sc, null, null));
        }
        return ok(o("totalCount", 1, "list", list));
    }

    private JsonObject ticketBean(JsonObject sc, JsonObject tt, JsonObject g) {
        // sellPrice is today's price and marketPrice a fixed value, both converted from fen to
        // yuan floats, e.g. 12800 gives 128.0.
        JsonObject t = o("productId", s(sc, "productId"), "goodsId", s(g, "goodsId"), "goodsName", s(g, "goodsName"),
                "ticketName", s(tt, "ticketName"), "sellPrice", price(g, today()) / 100f, "marketPrice", n(g, "marketPrice") / 100f,
                "noticeVisitAddress", s(g, "visitAddress"));
        for (String k : new String[]{"aheadHour", "passLimit", "minimum", "maximum"}) t.addProperty(k, n(g, k));
        // The rules element is copied as JSON, untouched.
        t.add("rules", g.get("rules"));
        for (String k : new String[]{"otherRuleIsChange", "otherRuleDeductionValue", "costInclude", "costNoinclude",
                "importantNotice", "refundRuleNotice", "visitAddress", "noticeGetTicketTime", "noticeGetTicketPlace", "noticeWays",
                "noticeEffectiveDesc", "travellerName", "travellerEnName", "travellerMobile", "travellerEmail",
                "travellerCredentials", "travellerCredentialsType", "bookerName", "bookerMobile", "bookerEmail"})
            t.addProperty(k, s(g, k));
        t.addProperty("noticeEnterLimitLimitFlag", "0");
        t.addProperty("noticeEnterLimitLimitTime", "");
        return t;
    }

    private JsonObject scenicDetail(Backend.Req r) {
        JsonObject sc = scenic(r.v("productId"), r.v("placeId"));
        if (sc == null) return fail("景点不存在");
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject tt : objs(sc, "tickets")) {
            List<JsonObject> standards = new ArrayList<>();
            for (JsonObject st : objs(tt, "standards")) {
                List<JsonObject> list = new ArrayList<>();
                // low is the cheapest yuan price in this standard, with 0 as the not-yet-set
                // marker.
                float low = 0;
                for (JsonObject g : objs(st, "goods")) {
                    JsonObject t = ticketBean(sc, tt, g);
                    list.add(t);
                    float p = t.get("sellPrice").getAsFloat();
                    if (low == 0 || p < low) low = p;
                }
                standards.add(o("standardName", s(st, "standardName"), "sellPrice", low, "list", list));
            }
            types.add(o("ticketName", s(tt, "ticketName"), "ticketType", s(tt, "ticketType"), "standard", standards));
        }
        List<JsonObject> imgs = new ArrayList<>(), characteristics = new ArrayList<>(), plays = new ArrayList<>();
        for (String p : strs(sc, "images")) imgs.add(o("path", b.img(p)));
        for (String c : strs(sc, "characteristics")) characteristics.add(o("description", c));
        for (JsonObject p : objs(sc, "plays")) {
            List<String> pics = new ArrayList<>();
            for (String i : strs(p, "img")) pics.add(b.img(i));
            plays.add(o("playName", s(p, "playName"), "playInfo", s(p, "playInfo"), "img", pics));
        }
        // The scenic rating supplies the evaluate figures, the four SCENIC_STARS averages and the
        // two latest comments.
        JsonObject out = rating(1, s(sc, "productId"), SCENIC_STARS);
        out.add("productGoodsList", Backend.j(types));
        out.add("productImages", Backend.j(imgs));
        out.addProperty("collection", "0");
        out.add("productScenic", o("scenicName", s(sc, "scenicName"), "placeLevel", s(sc, "placeLevel"),
                "placeToAddr", s(sc, "placeToAddr"), "googleLat", s(sc, "lat"), "googleLon", s(sc, "lon")));
        out.add("productOperTime", sc.get("openTime"));
        out.addProperty("productFreePolicy", s(sc, "freePolicy"));
        out.addProperty("productOfferCrowd", s(sc, "offerCrowd"));
        out.addProperty("productExplanation", s(sc, "explanation"));
        out.add("productCharacteristic", Backend.j(characteristics));
        out.addProperty("productIntrodution", s(sc, "intro"));
        out.add("productPlayList", Backend.j(plays));
        return ok(out);
    }

    private int ticketsLeft(JsonObject goods, LocalDate day) {
        int left = n(goods, "stock");
        for (JsonObject od : orders)
            if (n(od, "type") == 1 && s(od, "goodsId").equals(s(goods, "goodsId")) && holds(od) && day.toString().equals(s(od, "start")))
                left -= n(od, "count");
        // Stock is clamped at 0, so the calendar and the order check never see negatives.
        return Math.max(0, left);
    }

    private JsonObject priceCalendar(Backend.Req r) {
        // A missing goodsId skips the lookup, and an unknown one is reported as a missing ticket.
        JsonObject[] t = r.v("goodsId") == null ? null : tickets.get(r.v("goodsId"));
        if (t == null) return fail("门票不存在");
        List<String> dates = new ArrayList<>();
        List<JsonObject> list = new ArrayList<>();
        // The calendar covers 45 days starting today, today included, matching the window
        // createScenicOrder accepts.
        for (int i = 0; i < CALENDAR_DAYS; i++) {
            LocalDate day = today().plusDays(i);
            dates.add(day.toString());
            list.add(o("date", day.toString(), "sellPrice", yuan(price(t[3], day)), "stock", String.valueOf(ticketsLeft(t[3], day)),
                    "aheadHour", s(t[3], "aheadHour")));
        }
        return ok(o("datearr", dates, "list", list));
    }

    // ---- orders ----

    private JsonObject newOrder(int type, JsonObject user, JsonObject[] ref, LocalDate start, LocalDate end, int count,
                                List<Integer> unitPrices, String name, String mobile, String email, List<JsonObject> travellers) {
        long money = 0;
        // money is the sum of the unit prices times count. Two nights at 30000 and 40000 for 2
        // rooms give 140000 fen.
        for (int p : unitPrices) money += (long) p * count;
        String id = b.newId();
        // The product is the first reference and the goods the last, for both hotels and tickets.
        JsonObject product = ref[0], goods = ref[ref.length - 1];
        // The code is HT or SC, then today's date as yyyyMMdd, then the new id.
        JsonObject od = o("id", id, "code", (type == 0 ? "HT" : "SC") + today().format(DateTimeFormatter.BASIC_ISO_DATE) + id,
                "type", type, "u_id", s(user, "u_id"), "productId", s(product, "productId"), "placeId", s(product, "placeId"),
                "productName", s(product, type == 0 ? "productName" : "scenicName"), "goodsId", s(goods, "goodsId"),
                "goodsName", s(goods, "goodsName"), "count", count, "unitPrices", unitPrices, "money", money,
                "start", start.toString(), "end", end == null ? null : end.toString(), "insdate", now(),
                "stopTime", now() + 60L * n(data.getAsJsonObject("pay"), "payMinutes"), "status", 0, "payType", 0,
                "customerName", name, "customerMobile", mobile, "customerEmail", email, "travellers", travellers,
                "refundAmount", "", "lvFactorage", "", "refundInfo", "");
        orders.add(od);
        return od;
    }

    private void seedOrder(JsonObject so) {
        int type = n(so, "productType");
        JsonObject[] ref = (type == 0 ? rooms : tickets).get(s(so, "goodsId"));
        // Seeded dates are relative to today. A hotel stay lasts "nights" nights, and a ticket has
        // no end.
        LocalDate start = today().plusDays(n(so, "startDay"));
        LocalDate end = type == 0 ? start.plusDays(n(so, "nights")) : null;
        List<Integer> prices = new ArrayList<>();
        // For a ticket the loop runs exactly once, on the visit day. For a hotel it adds one price
        // per night.
        for (LocalDate dd = start; end == null ? dd.equals(start) : dd.isBefore(end); dd = dd.plusDays(1)) prices.add(price(ref[ref.length - 1], dd));
        List<JsonObject> travellers = new ArrayList<>();
        for (String nm : strs(so, "names")) travellers.add(o("name", nm));
        JsonObject od = newOrder(type, b.userById(s(so, "u_id")), ref, start, end, n(so, "count"), prices,
                s(so, "customerName"), s(so, "customerMobile"), null, travellers);
        // A seeded order is dated 3 days before whichever comes first, now or its start. The code
        // and the stop time are then rebuilt from that date.
        long created = Math.min(now(), Backend.seconds(start)) - 3 * 86400L;
        od.addProperty("insdate", created);
        od.addProperty("code", (type == 0 ? "HT" : "SC") + java.time.Instant.ofEpochSecond(created).atZone(Backend.ZONE)
                .toLocalDate().format(DateTimeFormatter.BASIC_ISO_DATE) + s(od, "id"));
        // stopTime lies at most payMinutes after a time at least 3 days in the past. Unless
        // payMinutes exceeds 4320, a seeded unpaid order is already overdue and tick turns it to
        // 12.
        od.addProperty("stopTime", created + 60L * n(data.getAsJsonObject("pay"), "payMinutes"));
        // The status and pay type from the seed overwrite the unpaid defaults that newOrder set.
        od.addProperty("status", n(so, "status"));
        od.addProperty("payType", n(so, "payType"));
    }

    /** Moves an order on with time: unpaid past its stop time is cancelled, paid and used is done. */
    private void tick(JsonObject od) {
        int st = n(od, "status");
        // A hotel order is used up on its checkout day, and a ticket on the day after its visit.
        LocalDate last = n(od, "type") == 0 ? Backend.date(s(od, "end")) : Backend.date(s(od, "start")).plusDays(1);
        // An unpaid order past its stopTime becomes 12.
        if (st == 0 && now() > od.get("stopTime").getAsLong()) od.addProperty("status", 12);
        else if ((st == 1 || st == 2) && !last.isAfter(today())) od.addProperty("status", 7);
    }

    /** The order a request names (order_id, and order_code when sent) of the token's user and type. */
    private JsonObject order(Backend.Req r, JsonObject user, Integer type) {
        // The order must match the id, belong to the token's user, and match the type when one is
        // given. Its code must also match when order_code is sent.
        for (JsonObject od : orders)
            if (s(od, "id").equals(r.v("order_id")) && s(od, "u_id").equals(s(user, "u_id"))
                    && (type == null || n(od, "type") == type) && (r.v("order_code") == null || r.v("order_code").equals(s(od, "code")))) {
                // Statuses change only when an order is read here or in orderList, so every caller
                // sees the status updated for the current time.
                tick(od);
                return od;
            }
        return null;
    }

    /**
     * Hotel order creation passes this object as the data of every failure, while the scenic
     * routes call fail without it.
     */
    private static final Object EMPTY = new JsonObject();

    private JsonObject createHotelOrder(Backend.Req r) {
        JsonObject user = b.user(r);
        if (user == null) return fail(EXPIRED, EMPTY);
        JsonObject[] ref = r.v("goods_id") == null ? null : rooms.get(r.v("goods_id"));
        // The goods must belong to the product_id sent, so a valid goods id under another hotel is
        // refused.
        if (ref == null || !s(ref[0], "productId").equals(r.v("product_id"))) return fail("房型不存在", EMPTY);
        JsonObject h = ref[0], g = ref[2];
        LocalDate from = Backend.date(r.v("arrivalDate")), to = Backend.date(r.v("leavelDate"));
        // A stay must start today or later and last 1 to 30 nights.
        if (from == null || to == null || from.isBefore(today()) || !to.isAfter(from) || from.plusDays(MAX_NIGHTS).isBefore(to))
            return fail("入住日期有误", EMPTY);
        // aheadTime is "days,hours,minutes", and the ",0,0" padding fills missing parts, so "1"
        // reads as 1,0,0.
        String[] ahead = (s(g, "aheadTime") + ",0,0").split(",");
        // The deadline is the Backend.seconds value of the arrival date moved back by the days,
        // plus the hours and minutes. aheadTime "0,18,0" with arrival on the 10th closes booking
        // at 18:00 on the 10th.
        long deadline = Backend.seconds(from.minusDays(Integer.parseInt(ahead[0]))) + 3600L * Integer.parseInt(ahead[1]) + 60L * Integer.parseInt(ahead[2]);
        if (now() > deadline) return fail("已过最晚预订时间", EMPTY);
        int count = r.i("roomNum", 0);
        // The room count must lie within the goods' buyMinNum and buyMaxNum. A missing roomNum
        // reads as 0.
        if (count < n(g, "buyMinNum") || count > n(g, "buyMaxNum")) return fail("预订间数须在" + s(g, "buyMinNum") + "到" + s(g, "buyMaxNum") + "间之间", EMPTY);
        // Every night of the stay must still have count rooms free.
        if (fewestRooms(g, from, to) < count) return fail("所选日期房量不足", EMPTY);
        boolean foreign = "FOREIGNLINE".equals(s(h, "productType"));
        List<JsonObject> guests = new ArrayList<>();
        List<String> names = r.all("name[]"), family = r.all("family_name[]"), first = r.all("first_name[]");
        // One guest is needed per room. Array entries that are missing count as empty and fail the
        // check.
        for (int i = 0; i < count; i++) {
            String nm = i < names.size() ? names.get(i).trim() : "", fa = i < family.size() ? family.get(i).trim() : "",
                    fi = i < first.size() ? first.get(i).trim() : "";
            // Foreign hotels need both a family name and a first name; domestic ones need a single
            // name.
            if (foreign ? fa.isEmpty() || fi.isEmpty() : nm.isEmpty()) return fail("请填写每间房的入住人", EMPTY);
            // A foreign guest's name is stored as the family name, a space, then the first name.
            guests.add(o("name", foreign ? fa + " " + fi : nm, "familyName", fa, "firstName", fi));
        }
        String contact = r.v("customer_name"), mobile = r.v("customer_mobile"), email = r.v("customer_email");
        if (contact == null) return fail("请填写联系人", EMPTY);
        // The mobile number must be 11 digits starting with 1.
        if (mobile == null || !mobile.matches("^1[0-9]{10}$")) return fail("请填写正确的手机号", EMPTY);
        // An email is checked only for foreign hotels.
        if (foreign && (email == null || !email.matches("^\\w+([.-]\\w+)*@\\w+([.-]\\w+)*$"))) return fail("请填写正确的邮箱", EMPTY);
        List<Integer> prices = new ArrayList<>();
        long total = 0;
        for (LocalDate dd = from; dd.isBefore(to); dd = dd.plusDays(1)) {
            prices.add(price(g, dd));
            total += (long) price(g, dd) * count;
        }
        Double sent = Backend.num(r.v("orderMoney"));
        // orderMoney is in yuan and total in fen, and they must agree within one fen. A total of
        // 70000 fen accepts "700" but rejects "699", and the error message states the expected
        // amount.
        if (sent == null || Math.abs(sent * 100 - total) >= 1) return fail("订单金额与房价不符，应为" + yuan(total) + "元", EMPTY);
        JsonObject od = newOrder(0, user, ref, from, to, count, prices, contact, mobile, email, guests);
        return ok("下单成功", created(od));
    }

    private JsonObject created(JsonObject od) {
        // Money goes to the app as yuan, e.g. 140000 fen as 1400.0, and stop_time in epoch
        // seconds.
        return o("orderId", s(od, "id"), "order_code", s(od, "code"), "money", od.get("money").getAsLong() / 100f,
                "stop_time", od.get("stopTime").getAsLong());
    }

    private static int travellerCount(String rule, int count) {
        // TRAV_NUM_ONE requires one traveller, TRAV_NUM_ALL one per ticket, and any other rule
        // none.
        return "TRAV_NUM_ONE".equals(rule) ? 1 : "TRAV_NUM_ALL".equals(rule) ? count : 0;
    }

    private JsonObject createScenicOrder(Backend.Req r) {
        JsonObject user = b.user(r);
        if (user == null) return fail(EXPIRED);
        JsonObject[] ref = r.v("goods_id") == null ? null : tickets.get(r.v("goods_id"));
        // As with hotels, the goods must belong to the product_id sent.
        if (ref == null || !s(ref[0], "productId").equals(r.v("product_id"))) return fail("门票不存在");
        JsonObject g = ref[3];
        LocalDate day = Backend.date(r.v("visitDate"));
        // The visit day must fall within the 45-day calendar window, today included.
        if (day == null || day.isBefore(today()) || !day.isBefore(today().plusDays(CALENDAR_DAYS))) return fail("请选择可预订的游玩日期");
        if (now() + 60L * n(g, "aheadHour") >= Backend.seconds(day)) return fail("已过该日期的最晚预订时间");
        int count = r.i("quantity", 0);
        // The ticket quantity must lie within the goods' minimum and maximum. A missing quantity
        // reads as 0.
        if (count < n(g, "minimum") || count > n(g, "maximum")) return fail("购买数量须在" + n(g, "minimum") + "到" + n(g, "maximum") + "张之间");
        // That visit day must still have count tickets left.
        if (ticketsLeft(g, day) < count) return fail("该日期余票不足");
        int unit = price(g, day);
        Double sellPrice = Backend.num(r.v("sellPrice")), amount = Backend.num(r.v("orderAmount"));
        // sellPrice is optional, but when sent it must equal the day's price to the fen.
        if (sellPrice != null && Math.abs(sellPrice * 100 - unit) >= 1) return fail("价格已变动，当日票价为" + yuan(unit) + "元");
        // orderAmount is required and must equal the unit price times the quantity, e.g. 3 tickets
        // at 12800 fen need 384.
        if (amount == null || Math.abs(amount * 100 - (long) unit * count) >= 1) return fail("订单金额有误，应为" + yuan((long) unit * count) + "元");
        String name = r.v("customer_name"), mobile = r.v("customer_mobile"), email = r.v("customer_email");
        // The booker fields are required only when the goods marks them with "1".
        if ("1".equals(s(g, "bookerName")) && name == null) return fail("请填写联系人姓名");
        if ("1".equals(s(g, "bookerMobile")) && (mobile == null || !mobile.matches("^1[0-9]{10}$"))) return fail("请填写正确的联系人手机号");
        if ("1".equals(s(g, "bookerEmail")) && email == null) return fail("请填写联系人邮箱");
        List<String> names = r.all("tra_name[]"), en = r.all("tra_enName[]"), mobiles = r.all("tra_mobile[]"), mails = r.all("tra_email[]"),
                types = r.all("tra_credentialsType[]"), ids = r.all("tra_credentials[]");
        // Only the count of names and ids is checked against the traveller rule, not their
        // content.
        if (names.size() < travellerCount(s(g, "travellerName"), count)) return fail("请填写游玩人姓名");
        if (ids.size() < travellerCount(s(g, "travellerCredentials"), count)) return fail("请填写游玩人证件号");
        List<JsonObject> travellers = new ArrayList<>();
        // One traveller is stored per index up to the longer of the name lists. Shorter parallel
        // lists are padded with "".
        for (int i = 0; i < Math.max(names.size(), en.size()); i++)
            travellers.add(o("name", i < names.size() ? names.get(i) : "", "enName", i < en.size() ? en.get(i) : "",
                    "mobile", i < mobiles.size() ? mobiles.get(i) : "", "email", i < mails.size() ? mails.get(i) : "",
                    "credentialsType", i < types.size() ? types.get(i) : "", "credentials", i < ids.size() ? ids.get(i) : "",
                    "firstName", "", "familyName", ""));
        // A ticket order has a single unit price, so money is that price times the quantity.
        JsonObject od = newOrder(1, user, ref, day, null, count, Collections.singletonList(unit), name, mobile, email, travellers);
        return ok("下单成功", created(od));
    }

    private JsonObject listItem(JsonObject od) {
        boolean hotel = n(od, "type") == 0;
        JsonObject[] ref = (hotel ? rooms : tickets).get(s(od, "goodsId"));
        // order_money is raw fen in lists, while orderDetail sends yuan.
        return o("id", s(od, "id"), "order_code", s(od, "code"), "productName", s(od, "productName"),
                "product_id", s(od, "productId"), "placeId", s(od, "placeId"), hotel ? "hotel_room_num" : "quantity", n(od, "count"),
                "order_money", od.get("money").getAsLong(), "insdate", od.get("insdate").getAsLong(), "status", n(od, "status"),
                "visitDate", hotel ? null : s(od, "start"), "pay_status", PAID.contains(n(od, "status")) ? "1" : "0",
                "hotel_arrival_date", hotel ? s(od, "start") : null, "hotel_leavel_date", hotel ? s(od, "end") : null,
                "hotel_breakfast_num", hotel ? s(ref[2], "breakfastNum") : null, "goods_name", s(od, "goodsName"),
                "stop_time", od.get("stopTime").getAsLong(), "pay_type", n(od, "payType"),
                "image", b.img(strs(ref[0], "images").get(0)));
    }

    private JsonObject orderList(Backend.Req r, int type) {
        JsonObject user = b.user(r);
        if (user == null) return fail(EXPIRED);
        Set<Integer> statuses = new HashSet<>();
        // The status filter accepts a comma list such as "0,1". Parts that are not numbers are
        // ignored, and an empty result lists every status.
        if (r.v("status") != null) for (String st : r.v("status").split(",")) {
            Double v = Backend.num(st);
            if (v != null) statuses.add(v.intValue());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject od : orders) {
            if (n(od, "type") != type || !s(od, "u_id").equals(s(user, "u_id"))) continue;
            // tick runs before filtering, so an overdue unpaid order is listed under 12, not 0.
            tick(od);
            if (statuses.isEmpty() || statuses.contains(n(od, "status"))) found.add(od);
        }
        // Orders are sorted by numeric id with the larger id first. The ids must parse as ints
        // here.
        Collections.sort(found, (x, y) -> Integer.parseInt(s(y, "id")) - Integer.parseInt(s(x, "id")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject od : Backend.page(found, r.i("page", 1), PAGE)) list.add(listItem(od));
        return ok(o("totalCount", Backend.pages(found.size(), PAGE), "list", list));
    }

    private JsonObject orderDetail(Backend.Req r, int type) {
        JsonObject user = b.user(r);
        if (user == null) return fail(EXPIRED);
        JsonObject od = order(r, user, type);
        if (od == null) return fail("订单不存在");
        boolean hotel = type == 0;
        JsonObject[] ref = (hotel ? rooms : tickets).get(s(od, "goodsId"));
        JsonObject product = ref[0], goods = ref[ref.length - 1];
        List<JsonObject> nights = new ArrayList<>();
        JsonArray units = od.getAsJsonArray("unitPrices");
        long unitSum = 0;
        // Unit prices are summed, and hotel orders also get one entry per night dated from the
        // start day.
        for (int i = 0; i < units.size(); i++) {
            unitSum += units.get(i).getAsLong();
            if (hotel) nights.add(o("goodsPrice", units.get(i).getAsLong(), "goodsName", s(od, "goodsName"),
                    "date", Backend.date(s(od, "start")).plusDays(i).toString()));
        }
        List<JsonObject> travellers = new ArrayList<>();
        for (JsonObject t : objs(od, "travellers"))
            travellers.add(o("name", s(t, "name"), "firstName", s(t, "firstName"), "familyName", s(t, "familyName")));
        JsonObject info = o("orderId", s(od, "id"), "order_code", s(od, "code"), "status", n(od, "status"),
                "pay_type", n(od, "payType"), "product_id", s(od, "productId"), "placeId", s(od, "placeId"),
                "productName", s(od, "productName"), "goods_name", s(od, "goodsName"),
                "goodsPrice", unitSum / 100f / Math.max(1, units.size()), hotel ? "hotel_room_num" : "quantity", n(od, "count"),
                "order_money", od.get("money").getAsLong() / 100f, "insdate", od.get("insdate").getAsLong(),
                "visitDate", hotel ? null : s(od, "start"), "goodsDate", s(od, "start"),
                "noticeWays", hotel ? null : s(goods, "noticeWays"),
                "refundAmount", s(od, "refundAmount"), "lvFactorage", s(od, "lvFactorage"),
                "refundRuleNotice", hotel ? s(goods, "cancelTime") : s(goods, "refundRuleNotice"), "refundInfo", s(od, "refundInfo"),
                "customerName", s(od, "customerName"), "customerMobile", s(od, "customerMobile"), "customerEmail", s(od, "customerEmail"),
                "placeToAddr", hotel ? s(product, "cnAddress") : s(product, "placeToAddr"),
                "hotel_breakfast_num", hotel ? s(goods, "breakfastNum") : "", "hotel_arrival_date", hotel ? s(od, "start") : null,
                "domesticType", hotel ? s(product, "productType") : null, "hotelMobile", hotel ? s(product, "telephone") : null,
                "hotelAddressCN", hotel ? s(product, "cnAddress") : null, "hotelAddressEN", hotel ? s(product, "enAddress") : null,
                "stop_time", s(od, "stopTime"), "goods", nights, "tranellers", travellers);
        return ok(o("info", info));
    }

    private JsonObject cancel(Backend.Req r, int type) {
        JsonObject user = b.user(r);
        if (user == null) return fail(EXPIRED);
        JsonObject od = order(r, user, type);
        if (od == null) return fail("订单不存在");
        int st = n(od, "status");
        // An unpaid order is cancelled at once as 9, with no refund figures.
        if (st == 0) {
            od.addProperty("status", 9);
            return ok("订单已取消", null);
        }
        // Only statuses 1, 2 and 11 go on to a refund request.
        if (st != 1 && st != 2 && st != 11) return fail("订单当前状态不可取消");
        JsonObject[] ref = (type == 0 ? rooms : tickets).get(s(od, "goodsId"));
        JsonObject g = ref[ref.length - 1];
        // A hotel goods is refundable only with changeType RETREATANDCHANGE. A ticket is
        // refundable unless its refundRuleNotice contains "不可退".
        boolean refundable = type == 0 ? "RETREATANDCHANGE".equals(s(g, "changeType")) : !s(g, "refundRuleNotice", "").contains("不可退");
        if (!refundable) return fail("该订单不可退改");
        long money = od.get("money").getAsLong();
        Double percent = type == 0 ? null : Backend.num(s(g, "otherRuleDeductionValue"));
        // The ticket fee is a percentage of money: 20000 fen at 10 gives 2000 fen fee and 18000
        // fen refund. Hotels are charged no fee.
        long fee = percent == null ? 0 : Math.round(money * percent / 100);
        // The order moves to 3, and the fee and refund are stored as yuan strings.
        od.addProperty("status", 3);
        od.addProperty("lvFactorage", yuan(fee));
        od.addProperty("refundAmount", yuan(money - fee));
        return ok("已申请退款", null);
    }

    private JsonObject delete(Backend.Req r, int type) {
        JsonObject user = b.user(r);
        if (user == null) return fail(EXPIRED);
        JsonObject od = order(r, user, type);
        if (od == null) return fail("订单不存在");
        if (!DELETABLE.contains(n(od, "status"))) return fail("订单当前状态不可删除");
        // The order is removed from memory for good, including seeded orders, so it leaves every
        // list and stops holding stock.
        orders.remove(od);
        return ok("订单已删除", null);
    }

    private JsonObject appraise(Backend.Req r, int type) {
        JsonObject user = b.user(r);
        if (user == null) return fail(EXPIRED);
        JsonObject od = order(r, user, type);
        // product_id must also match the order's product.
        if (od == null || !s(od, "productId").equals(r.v("product_id"))) return fail("订单不存在");
        // Only a used order (7) can be rated. Success moves it to 8, so each order is rated once.
        if (n(od, "status") != 7) return fail("该订单不可评价");
        float[] stars = new float[4];
        for (int i = 0; i < 4; i++) {
            // Each of the four scores must lie between 1 and 5, and they are read by the field
            // names for this product type.
            Double v = Backend.num(r.v(STAR_FIELDS[type][i]));
            if (v == null || v < 1 || v > 5) return fail("请为每一项打分");
            stars[i] = v.floatValue();
        }
        String content = r.p("content") == null ? "" : r.p("content").trim();
        // The content length is counted in Java chars.
        if (content.length() > 500) return fail("评价内容不能超过500字");
        if (r.files.size() > 5) return fail("最多上传5张图片");
        List<String> images = new ArrayList<>();
        // Each file is read as {?, name, bytes}, and only the name and bytes are used.
        for (Object[] f : r.files) {
            String name = (String) f[1];
            // An uploaded file keeps ".png" when its name ends so, ignoring case; any other file
            // is stored as ".jpg" under a fresh id.
            String path = "img/upload/" + b.newId() + (name.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
            b.uploads.put(path, (byte[]) f[2]);
            images.add(path);
        }
        // The new comment is dated now and counts in ratings and lists right away.
        comments.add(comment(type, s(od, "productId"), user, stars, content, images, now(), 0));
        od.addProperty("status", 8);
        return ok("评价成功", null);
    }

    private JsonObject resendCode(Backend.Req r) {
        JsonObject user = b.user(r);
        if (user == null) return fail(EXPIRED);
        JsonObject od = order(r, user, 1);
        if (od == null) return fail("订单不存在");
        if (!PAID.contains(n(od, "status"))) return fail("订单未支付，无法发送电子票");
        String m = s(od, "customerMobile", "");
        // An 11-character mobile is masked in the middle, so 12345678901 shows as 123****8901. Any
        // other length is shown unchanged.
        return ok("电子票已重新发送至" + (m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m), null);
    }

    /** Payment parameters for an unpaid order: pay_type 1 Alipay order string, 2 WeChat prepay fields. */
    private JsonObject payOrder(Backend.Req r) {
        JsonObject user = b.user(r);
        if (user == null) return fail(EXPIRED);
        // Passing null matches hotel and scenic orders alike.
        JsonObject od = order(r, user, null);
        if (od == null) return fail("订单不存在");
        // order() has already run tick, so an overdue order reports its timeout here.
        if (n(od, "status") == 12) return fail("订单已超时取消");
        if (n(od, "status") != 0) return fail("订单当前状态无需支付");
        int payType = r.i("pay_type", 0);
        // The minutes left are rounded up: 61 seconds give 2, 0 seconds give 0.
        long left = (od.get("stopTime").getAsLong() - now() + 59) / 60;
        if (payType == 1) {
            // Only the pay type is recorded. The status stays 0 until the update_order notice
            // calls paid().
            od.addProperty("payType", 1);
            return ok(o("info", b.alipayOrder(s(od, "code"), od.get("money").getAsLong(), s(od, "productName"), (int) left)));
        }
        if (payType == 2) {
            od.addProperty("payType", 2);
            return ok(o("info", b.wxPay(s(od, "code"))));
        }
        return fail("不支持的支付方式");
    }

    /** The payment notice: marks an unpaid order paid (waiting for confirmation). */
    private JsonObject paid(Backend.Req r) {
        JsonObject user = b.user(r);
        if (user == null) return fail(EXPIRED);
        JsonObject od = order(r, user, null);
        if (od == null) return fail("订单不存在");
        if (n(od, "status") == 12) return fail("订单已超时取消");
        if (n(od, "status") != 0) return fail("订单当前状态无需支付");
        // The order is marked 1 with no check of any amount or payment reference.
        od.addProperty("status", 1);
        return ok("支付成功", null);
    }

    // ---- home feed ----

    private JsonObject recommendations(Backend.Req r) {
        String province = r.v("province"), city = r.v("city");
        List<JsonObject> byProvince = new ArrayList<>(), byCity = new ArrayList<>();
        for (JsonObject rc : objs(data, "recommendations")) {
            // Items are filtered by province when one is given. byCity collects the subset that
            // also matches the city.
            if (province != null && !same(province, s(rc, "province"))) continue;
            byProvince.add(rc);
            if (city != null && same(city, s(rc, "city"))) byCity.add(rc);
        }
        List<JsonObject> list = new ArrayList<>();
        // byCity is used when it has items; otherwise the whole province list is used.
        for (JsonObject rc : byCity.isEmpty() ? byProvince : byCity) {
            String source = s(rc, "source"), ref = s(rc, "ref");
            // This default item shows the recommendation's own title and photo. It stays when the
            // source is unknown or the strategy id is not found.
            JsonObject item = o("source", source, "productId", "", "placeId", "", "title", s(rc, "title"), "photo", b.img(s(rc, "photo")));
            if ("scenice".equals(source)) {
                // "scenice" items take the title and first image of the scenic spot whose
                // productId is ref.
                JsonObject sc = scenic(ref, null);
                item = o("source", source, "productId", ref, "placeId", s(sc, "placeId"), "title", s(sc, "scenicName"),
                        "photo", b.img(strs(sc, "images").get(0)));
            } else if ("hotel".equals(source)) {
                JsonObject h = hotel(ref);
                item = o("source", source, "productId", ref, "placeId", "", "title", s(h, "productName"), "photo", b.img(strs(h, "images").get(0)));
            } else if ("strategy".equals(source)) {
                // A strategy item takes its title and photo from the introduction whose id equals
                // ref.
                for (JsonObject in : objs(data, "introductions"))
                    if (s(in, "id").equals(ref)) item = o("source", source, "productId", ref, "placeId", "", "title", s(in, "title"), "photo", b.img(s(in, "photo")));
            }
            list.add(item);
        }
        return ok(list);
    }

    private JsonObject introductions(Backend.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject in : objs(data, "introductions"))
            if ((r.v("province") == null || same(r.v("province"), s(in, "province")))
                    && (r.v("city") == null || same(r.v("city"), s(in, "city")))
                    && (!"1".equals(r.v("hot")) || "1".equals(s(in, "isRecommend")))) found.add(in);
        // Introductions are ordered most viewed first.
        Collections.sort(found, Comparator.comparingInt(in -> -n(in, "lookNum")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject in : found)
            list.add(o("id", s(in, "id"), "title", s(in, "title"), "photo", b.img(s(in, "photo")),
                    "lookNum", n(in, "lookNum"), "isRecommend", s(in, "isRecommend")));
        return ok(list);
    }

    /** Travel notes are the users' stories, newest first. */
    private JsonObject travelNotes(Backend.Req r) {
        List<JsonObject> all = objs(data, "stories");
        // Sorting by ascending daysAgo puts the newest stories first.
        Collections.sort(all, Comparator.comparingInt(st -> n(st, "daysAgo")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject st : Backend.page(all, r.i("page", 1), PAGE)) {
            JsonObject u = b.userById(s(st, "u_id"));
            list.add(o("id", s(st, "st_id"), "title", s(st, "st_title"), "pic", b.img(s(st, "st_pic")), "img", b.img(s(u, "u_img")),
                    "firstName", s(u, "u_firstname"), "lastName", s(u, "u_lastname"), "priceNum", n(st, "st_sup_num")));
        }
        return ok(o("count", Backend.pages(all.size(), PAGE), "list", list));
    }

    /** "Everybody stays": the city's hotels, then its listed houses; prices in fen. */
    private JsonObject choiceHotels(Backend.Req r) {
        final int size = 6;
        List<JsonObject> all = new ArrayList<>();
        JsonObject c = city(r.v("city"));
        // Hotels are matched by city name and priced at tonight's cheapest average in fen.
        for (JsonObject h : objs(data, "hotels"))
            if (r.v("city") == null || same(r.v("city"), s(h, "city")))
                all.add(o("productId", s(h, "productId"), "title", s(h, "productName"), "photo", b.img(strs(h, "images").get(0)),
                        "source", "hotel", "price", Math.round(lowestAverage(h, today(), today().plusDays(1)))));
        for (JsonObject h : objs(data, "houses"))
            if ("审核成功".equals(s(h, "h_status")) && (r.v("city") == null || c != null && s(c, "cy_id").equals(s(h, "cy_id"))))
                all.add(o("productId", s(h, "h_id"), "title", s(h, "h_title"), "photo", b.img(s(h, "h_pic")),
                        "source", "house", "price", Math.round(d(h, "h_price") * 100)));
        // Hotels come before houses, six per page.
        return ok(o("count", Backend.pages(all.size(), size), "list", Backend.page(all, r.i("page", 1), size)));
    }

    // ---- trains ----

    private JsonObject station(String code, String name) {
        for (JsonObject st : objs(data, "stations"))
            if (code != null ? code.equals(s(st, "stationCode")) : same(name, s(st, "stationName"))) return st;
        return null;
    }

    private JsonObject trains(Backend.Req r) {
        JsonObject from = station(r.v("fromStationCode"), r.v("fromStationName")), to = station(r.v("toStationCode"), r.v("toStationName"));
        LocalDate day = Backend.date(r.v("trainDate"));
        // Unknown stations, or the same station at both ends, are refused.
        if (from == null || to == null || from == to) return fail("请选择出发站和到达站");
        if (day == null || day.isBefore(today())) return fail("请选择今天或以后的日期");
        int presale = n(data, "presaleDays");
        JsonObject rates = data.getAsJsonObject("seatRates");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : objs(data, "trains")) {
            JsonArray stops = t.getAsJsonArray("stops");
            // Each stop is read as [code, arrival, departure, km]. a ends at the last stop that
            // matches the origin.
            int a = -1, z = -1;
            for (int i = 0; i < stops.size(); i++) {
                String code = stops.get(i).getAsJsonArray().get(0).getAsString();
                if (code.equals(s(from, "stationCode"))) a = i;
                // z is set only after the origin has been found, so a train running the other way
                // is skipped.
                if (code.equals(s(to, "stationCode")) && a >= 0) z = i;
            }
            if (a < 0 || z < 0) continue;
            // minutes from departure at a to arrival at z, a day added whenever the clock goes back
            int minutes = 0;
            LocalTime prev = LocalTime.parse(stops.get(a).getAsJsonArray().get(2).getAsString());
            LocalTime depart = prev;
            // For example, leaving at 23:30 and arriving at 01:10 gives -1340 minutes, which
            // becomes 100 after adding 1440.
            for (int i = a + 1; i <= z; i++) {
                JsonArray stop = stops.get(i).getAsJsonArray();
                LocalTime arr = LocalTime.parse(stop.get(1).getAsString());
                int step = (int) java.time.Duration.between(prev, arr).toMinutes();
                minutes += step < 0 ? step + 1440 : step;
                prev = arr;
                // The waiting time at stops in between counts too. The wait at the destination
                // does not.
                if (i < z) {
                    LocalTime dep = LocalTime.parse(stop.get(2).getAsString());
                    int wait = (int) java.time.Duration.between(prev, dep).toMinutes();
                    minutes += wait < 0 ? wait + 1440 : wait;
                    prev = dep;
                }
            }
            // For today, trains that have already left are dropped.
            if (day.equals(today()) && !depart.isAfter(LocalTime.now(Backend.ZONE))) continue;
            // The distance is the difference of the cumulative km at the two stops.
            int km = stops.get(z).getAsJsonArray().get(3).getAsInt() - stops.get(a).getAsJsonArray().get(3).getAsInt();
            List<JsonObject> seats = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("seats").entrySet())
                seats.add(o("seatName", e.getKey(), "seatPrice", String.format("%.1f", km * d(rates, e.getKey())),
                        "seatInventory", String.valueOf(e.getValue().getAsInt())));
            // A day is on sale up to presale days ahead. Later days get a sale-start text of the
            // day minus presale, at 08:00.
            boolean onSale = !day.isAfter(today().plusDays(presale));
            list.add(o("trainCode", s(t, "trainCode"), "fromStationName", s(from, "stationName"), "toStationName", s(to, "stationName"),
                    "fromTime", depart.toString(), "toTime", prev.toString(), "isFirst", a == 0 ? "Y" : "N",
                    "spanTime", minutes / 60 + "小时" + minutes % 60 + "分", "spanMinute", minutes, "isSale", onSale ? "Y" : "N",
                    "saleDateTime", onSale ? "" : day.minusDays(presale).format(DateTimeFormatter.ofPattern("MM月dd日")) + "08:00起售",
                    "trainSeatVoList", seats));
        }
        // fromTime strings such as "08:05" sort in time order.
        Collections.sort(list, Comparator.comparing(x -> s(x, "fromTime")));
        return ok(o("trainSeachVoList", list));
    }
}
