// Stand-in for the app's backend server, written for running and testing the app here:
// one handler per endpoint of the app, each doing its work on the Store.
package backend.stub;

import backend.stub.Store.Customer;
import backend.stub.Store.Lease;
import backend.stub.Store.Message;
import backend.stub.Store.User;
import backend.stub.Store.Vehicle;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.function.Predicate;

import static backend.stub.Shapes.obj;
import static backend.stub.Shapes.result;

final class Endpoints {

    interface Handler {
        Object handle(Params p);
    }

    /** A handler and the HTTP method the app uses for it. */
    record Route(String method, Handler handler) {
    }

    /** A request the stand-in cannot read; answered with 400. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    /** Query and form parameters of one request. */
    static final class Params {
        private final Map<String, String> values;

        Params(Map<String, String> values) {
            this.values = values;
        }

        String str(String key) {
            return Objects.toString(values.get(key), "").trim();
        }

        int num(String key, int fallback) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The JSON held by the form field "param"; decoded once more when it arrives URL-encoded. */
        Object json() {
            String text = str("param");
            if (!text.startsWith("{") && !text.startsWith("[")) {
                text = decode(text);
            }
            try {
                return JSON.parse(text);
            } catch (JSONException e) {
                throw new BadRequest("param is not JSON: " + e.getMessage());
            }
        }

        JSONObject obj() {
            if (json() instanceof JSONObject o) {
                return o;
            }
            throw new BadRequest("param is not a JSON object");
        }

        JSONArray arr() {
            if (json() instanceof JSONArray a) {
                return a;
            }
            throw new BadRequest("param is not a JSON array");
        }
    }

    /** Lenient URL decoding: text that is not valid percent-encoding is kept as it is. */
    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private final Store store;
    private final LiveFeed feed;
    private final String baseUrl;

    Endpoints(Store store, LiveFeed feed, String baseUrl) {
        this.store = store;
        this.feed = feed;
        this.baseUrl = baseUrl;
    }

    /** Route by string-resource name (url_*) or, for the Retrofit calls, by literal path. */
    Map<String, Route> routes() {
        Map<String, Route> r = new LinkedHashMap<>();
        r.put("url_check_version", new Route("POST", this::checkVersion));
        r.put("url_test_user_valid", new Route("POST", this::testUserValid));
        r.put("url_login", new Route("POST", this::login));
        r.put("url_get_home_count_data", new Route("GET", this::homeCountData));
        r.put("url_get_veh", new Route("GET", this::vehType));
        r.put("url_get_veh_info_by_vin", new Route("GET", this::vehType));
        r.put("url_vins", new Route("GET", this::vins));
        r.put("url_device_list", new Route("POST", this::deviceList));
        r.put("url_condition_detail", new Route("GET", this::conditionDetail));
        r.put("url_map_init", new Route("POST", this::mapInit));
        r.put("url_map_search", new Route("POST", this::mapSearch));
        r.put("url_message", new Route("GET", this::latestMessages));
        r.put("url_message_type", new Route("GET", this::messagesOfType));
        r.put("url_delete_by_id", new Route("POST", this::deleteMessage));
        r.put("url_rmt_get_veh_location_data", new Route("POST", this::vehLocation));
        r.put("url_rmt_get_veh_state_data", new Route("POST", this::vehState));
        r.put("url_rmt_port", new Route("POST", this::ports));
        r.put("url_rmt_s30", new Route("GET", this::s30));
        r.put("url_veh_get_veh_lease_data", new Route("POST", this::leaseData));
        r.put("url_get_cst_list", new Route("POST", this::customers));
        r.put("url_rent_cst_add", new Route("POST", this::addCustomer));
        r.put("url_get_veh_from_cst_list", new Route("POST", this::customerVehicles));
        r.put("url_rent_veh_back", new Route("POST", this::giveBack));
        r.put("url_rent_veh_lease", new Route("POST", this::relet));
        r.put("url_un_rent_veh_list", new Route("POST", this::unRented));
        r.put("url_rent_veh_add", new Route("POST", this::lease));
        r.put("url_veh_get_veh_bind_info", new Route("POST", this::bindInfo));
        r.put("url_veh_bind", new Route("POST", p -> result(store.bind(p.obj()))));
        r.put("url_veh_define_num_vehicle_list", new Route("POST", this::customCodes));
        r.put("url_veh_upt_define_num", new Route("POST", p -> result(store.setVehNum(p.str("vin"), p.str("vehNum")))));
        r.put("url_bulletin", new Route("POST", this::bulletin));
        r.put("subVin", new Route("GET", this::subscribe));
        r.put("subCancelVin", new Route("GET", p -> result(feed.unfollow(p.str("vin")) ? 1 : 0)));
        return r;
    }

    /** A link of the seed made absolute on this server; absolute links stay as they are. */
    private String link(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        return baseUrl + "/" + path;
    }

    /** An array, or {"result":0} ("no data") when it is empty. */
    private static Object listOrEmpty(JSONArray list) {
        return list.isEmpty() ? result(0) : list;
    }

    // ---- start-up and account

    private Object checkVersion(Params p) {
        int current = p.obj().getIntValue("versionCode");
        int newer = store.version.versionCode > current ? 1 : 0;
        return obj().fluentPut("returnValue", newer).fluentPut("versionCode", store.version.versionCode)
                .fluentPut("versionName", store.version.versionName).fluentPut("url", link(store.version.url))
                .fluentPut("size", store.version.size);
    }

    /** 0 unknown number, 1 known and logs in by SMS code, -1 known and logs in directly. */
    private Object testUserValid(Params p) {
        User u = store.userByPhone(p.str("cell"));
        return result(u == null ? 0 : u.sms ? 1 : -1);
    }

    private Object login(Params p) {
        User u = store.userByPhone(p.str("userName"));
        if (u == null) {
            return obj().fluentPut("userId", 0);
        }
        return obj().fluentPut("userId", u.userId).fluentPut("ak", Store.newToken()).fluentPut("userName", u.userName)
                .fluentPut("email", u.email).fluentPut("company", u.company).fluentPut("comId", u.comId)
                .fluentPut("rentSpName", u.rentSpName);
    }

    // ---- home

    private Object homeCountData(Params p) {
        List<Vehicle> fleet = store.fleet();
        JSONObject home = store.home;
        JSONArray urls = new JSONArray();
        for (JSONObject u : home.getJSONArray("urlList").toJavaList(JSONObject.class)) {
            urls.add(obj().fluentPut("icon", link(u.getString("icon"))).fluentPut("url", link(u.getString("url"))));
        }
        return obj().fluentPut("total", fleet.size())
                .fluentPut("count", fleet.stream().filter(Vehicle::online).count())
                .fluentPut("startup", fleet.stream().filter(Vehicle::started).count())
                .fluentPut("picUrlList", home.getJSONArray("picUrlList").toJSONString())
                .fluentPut("viewMore", link(home.getString("viewMore"))).fluentPut("report", link(home.getString("report")))
                .fluentPut("urlList", urls).fluentPut("messageList", infoItems(home.getJSONArray("messageList")))
                .fluentPut("subList", infoItems(home.getJSONArray("subList")));
    }

    private JSONArray infoItems(JSONArray items) {
        JSONArray out = new JSONArray();
        for (JSONObject item : items.toJavaList(JSONObject.class)) {
            out.add(obj().fluentPut("pic", link(item.getString("pic"))).fluentPut("title", item.getString("title"))
                    .fluentPut("secondTitle", Objects.toString(item.getString("secondTitle"), ""))
                    .fluentPut("subject", item.getString("subject"))
                    .fluentPut("informationContent", link(item.getString("informationContent"))));
        }
        return out;
    }

    // ---- fleet

    private Object vehType(Params p) {
        return Shapes.vehType(store.byVin(p.str("vin")), feed.port());
    }

    private Object vins(Params p) {
        String prefix = p.str("vin").toUpperCase();
        JSONArray vins = new JSONArray();
        for (Vehicle v : store.fleet()) {
            if (v.vin.toUpperCase().startsWith(prefix)) {
                vins.add(v.vin);
            }
        }
        return vins.isEmpty() ? result(0) : result(1).fluentPut("vins", vins);
    }

    private JSONArray points(Predicate<Vehicle> filter) {
        JSONArray out = new JSONArray();
        for (Vehicle v : store.fleet()) {
            if (filter.test(v)) {
                out.add(Shapes.point(store, v));
            }
        }
        return out;
    }

    private Object mapInit(Params p) {
        return obj().fluentPut("vehList", points(v -> true));
    }

    private Object mapSearch(Params p) {
        JSONObject sift = p.obj();
        return listOrEmpty(points(v -> matches(v, sift)));
    }

    private Object deviceList(Params p) {
        JSONObject q = p.obj();
        JSONArray all = points(v -> matches(v, q));
        int pageNo = Math.max(1, q.getIntValue("pageNo"));
        int pageSize = q.getIntValue("pageSize") > 0 ? q.getIntValue("pageSize") : 10;
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        return obj().fluentPut("vehList", new JSONArray(all.subList(from, Math.min(all.size(), from + pageSize))));
    }

    /** The filters of LocationSiftParameter; each applies only when set. */
    private static boolean matches(Vehicle v, JSONObject q) {
        String key = Objects.toString(q.getString("remoteIDOrVin"), "").trim().toUpperCase();
        if (!key.isEmpty() && !v.vin.toUpperCase().contains(key) && !v.remoteId.toUpperCase().contains(key)) {
            return false;
        }
        long cst = q.getLongValue("rentCstId");
        if (cst > 0 && (v.lease == null || v.lease.rentCstId != cst)) {
            return false;
        }
        Integer rentState = q.getInteger("rentState");
        if (rentState != null && rentState >= 0 && rentState != (v.lease != null ? 1 : 0)) {
            return false;
        }
        String oem = Objects.toString(q.getString("oem"), "").trim();
        if (!oem.isEmpty() && !oem.equals(v.oem)) {
            return false;
        }
        return anyItem(q, "vehTypeList", i -> v.category().equals(i.getString("type")) || v.vehType.equals(i.getString("type")))
                && anyItem(q, "vehHighList", i -> i.getIntValue("high") == v.high())
                && anyItem(q, "vehPowerList", i -> Objects.equals(v.power, i.getString("power")));
    }

    /** True when the list is absent or empty, or when one of its items passes. */
    private static boolean anyItem(JSONObject q, String key, Predicate<JSONObject> test) {
        JSONArray items = q.getJSONArray(key);
        if (items == null || items.isEmpty()) {
            return true;
        }
        return items.toJavaList(JSONObject.class).stream().anyMatch(test);
    }

    private Object conditionDetail(Params p) {
        JSONArray csts = new JSONArray();
        for (Customer c : store.customers) {
            csts.add(obj().fluentPut("rentCstName", c.rentCstName).fluentPut("rentCstId", c.rentCstId));
        }
        TreeSet<String> types = new TreeSet<>();
        TreeSet<Integer> highs = new TreeSet<>();
        TreeSet<String> powers = new TreeSet<>();
        for (Vehicle v : store.fleet()) {
            types.add(v.category());
            highs.add(v.high());
            powers.add(v.power);
        }
        JSONArray typeList = new JSONArray(), highList = new JSONArray(), powerList = new JSONArray();
        types.forEach(t -> typeList.add(obj().fluentPut("type", t)));
        highs.forEach(h -> highList.add(obj().fluentPut("high", h)));
        powers.forEach(w -> powerList.add(obj().fluentPut("power", w)));
        return obj().fluentPut("condition", obj().fluentPut("rentCstList", csts).fluentPut("vehTypeList", typeList)
                .fluentPut("highList", highList).fluentPut("powerList", powerList));
    }

    // ---- messages

    /** The newest message of each type. */
    private Object latestMessages(Params p) {
        JSONArray out = new JSONArray();
        List<Integer> seen = new ArrayList<>();
        for (Message m : store.messagesByTime()) {
            if (!seen.contains(m.msgType)) {
                seen.add(m.msgType);
                out.add(Shapes.message(m));
            }
        }
        return listOrEmpty(out);
    }

    private Object messagesOfType(Params p) {
        int type = p.num("msgType", 0);
        int pageNo = Math.max(1, p.num("pageNo", 1));
        int pageSize = Math.max(1, p.num("pageSize", 10));
        List<Message> all = store.messagesByTime().stream().filter(m -> m.msgType == type).toList();
        JSONArray page = new JSONArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            page.add(Shapes.message(all.get(i)));
        }
        return page.isEmpty() ? result(0) : obj().fluentPut("resultList", page);
    }

    private Object deleteMessage(Params p) {
        return result(store.deleteMessage(p.str("id")) ? 1 : 0);
    }

    // ---- one vehicle

    private Object vehLocation(Params p) {
        Vehicle v = store.byVin(p.str("vin"));
        return v == null ? result(0) : Shapes.location(store, v);
    }

    private Object vehState(Params p) {
        Vehicle v = store.byVin(p.str("vin"));
        return v == null ? result(0) : Shapes.state(v, 0);
    }

    private Object s30(Params p) {
        Vehicle v = store.byVin(p.str("vin"));
        return v == null || !v.isGtb() ? result(0) : Shapes.s30(v, 0);
    }

    private Object ports(Params p) {
        return Shapes.ports(store.portTable, store.byRemoteId(p.str("remoteId")));
    }

    private Object leaseData(Params p) {
        Vehicle v = store.byVin(p.str("vin"));
        return v == null || v.lease == null ? result(0) : Shapes.leaseInfo(store, v);
    }

    /** Live data: the vehicle's state is published on its MQTT topic for a while. */
    private Object subscribe(Params p) {
        Vehicle v = store.byVin(p.str("vin"));
        if (v == null || !(v.isGtb() || v.isGtj())) {
            return result(0);
        }
        feed.follow(v.vin);
        return result(1);
    }

    // ---- customers and leases

    private Object customers(Params p) {
        JSONArray out = new JSONArray();
        store.customers.forEach(c -> out.add(Shapes.customer(c)));
        return out;
    }

    private Object addCustomer(Params p) {
        Customer c = p.obj().toJavaObject(Customer.class);
        if (c.rentCstName == null || c.rentCstName.trim().isEmpty()) {
            return result(0);
        }
        return result((int) store.addCustomer(c));
    }

    private Object customerVehicles(Params p) {
        JSONArray out = new JSONArray();
        store.leasedTo(p.obj().getLongValue("rentCstId")).forEach(v -> out.add(Shapes.rented(v)));
        return out;
    }

    private static List<String> vinsOf(JSONArray vehicles) {
        List<String> vins = new ArrayList<>();
        if (vehicles != null) {
            vehicles.toJavaList(JSONObject.class).forEach(v -> vins.add(v.getString("vin")));
        }
        return vins;
    }

    private Object giveBack(Params p) {
        return result(store.giveBack(vinsOf(p.arr())) > 0 ? 1 : 0);
    }

    private Object relet(Params p) {
        JSONObject q = p.obj();
        LocalDate end = Store.parseDay(q.getString("endDate"));
        return result(end != null && store.relet(vinsOf(q.getJSONArray("leaseList")), end) > 0 ? 1 : 0);
    }

    private Object unRented(Params p) {
        String vin = p.str("vin").toUpperCase();
        String remoteId = p.str("remoteId").toUpperCase();
        JSONArray out = new JSONArray();
        for (Vehicle v : store.fleet()) {
            if (v.lease == null && v.vin.toUpperCase().startsWith(vin) && v.remoteId.toUpperCase().startsWith(remoteId)) {
                out.add(Shapes.unRented(v));
            }
        }
        return out;
    }

    private Object lease(Params p) {
        JSONObject q = p.obj();
        Lease terms = new Lease();
        terms.ctNum = Objects.toString(q.getString("ctNum"), "");
        terms.useAddress = Objects.toString(q.getString("useAddress"), "");
        terms.alarmDays = q.getIntValue("alarmDays");
        terms.rentMoney = q.getFloatValue("rentMoney");
        LocalDate start = Store.parseDay(q.getString("rentDate"));
        terms.rentDate = start == null ? LocalDate.now() : start;
        terms.endDate = Store.parseDay(q.getString("endRentDate"));
        boolean done = store.lease(q.getLongValue("rentCstId"), vinsOf(q.getJSONArray("vehList")), terms);
        return result(done ? 1 : 0);
    }

    // ---- machine management

    private Object bindInfo(Params p) {
        int userId = p.num("userId", 0);
        JSONArray out = new JSONArray();
        store.vehicles.forEach(v -> out.add(Shapes.bindInfo(v, userId)));
        return listOrEmpty(out);
    }

    private Object customCodes(Params p) {
        JSONArray out = new JSONArray();
        store.fleet().forEach(v -> out.add(Shapes.customCode(v)));
        return listOrEmpty(out);
    }

    // ---- daily brief

    private Object bulletin(Params p) {
        LocalDate today = LocalDate.now();
        List<Vehicle> fleet = store.fleet();
        List<Vehicle> rented = fleet.stream().filter(v -> v.lease != null).toList();
        int percent = fleet.isEmpty() ? 0 : rented.size() * 100 / fleet.size();
        return obj().fluentPut("statTime", Store.DAY.format(today)).fluentPut("count", String.valueOf(fleet.size()))
                .fluentPut("rentCount", String.valueOf(rented.size()))
                .fluentPut("addCount", String.valueOf(fleet.stream().filter(v -> today.equals(v.bindDate)).count()))
                .fluentPut("rentPercent", percent).fluentPut("cstCount", String.valueOf(store.customers.size()))
                .fluentPut("tRent", Shapes.briefModule(rented))
                .fluentPut("tBack", Shapes.briefModule(fleet.stream().filter(v -> today.equals(v.returnDate)).toList()))
                .fluentPut("tBroken", Shapes.briefModule(fleet.stream().filter(Vehicle::fault).toList()))
                .fluentPut("tWarning", Shapes.briefModule(rented.stream()
                        .filter(v -> Store.leftDays(v.lease) <= v.lease.alarmDays).toList()));
    }
}
