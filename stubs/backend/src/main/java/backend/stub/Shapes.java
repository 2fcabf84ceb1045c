// Stand-in for the app's backend server, written for running and testing the app here:
// the JSON forms of the state, with the field names the app's beans bind (fastjson).
package backend.stub;

import backend.stub.Store.Customer;
import backend.stub.Store.Lease;
import backend.stub.Store.Message;
import backend.stub.Store.Vehicle;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.List;

final class Shapes {

    /** VehicleStateInfo fields kept in Vehicle.live (GTJ, scissor lifts). */
    static final List<String> GTJ_FIELDS = List.of("sX", "sY", "weight", "openBaffle", "height", "mode",
            "gCounts", "errorCode", "errorCause", "errorWay");

    /** StraightArmVehiclesStateInfo fields kept in Vehicle.live (GTB, straight booms). */
    static final List<String> GTB_FIELDS = List.of("carX", "carY", "om", "revSpeed", "mainArmLength",
            "mainArmPoint", "platformAngle", "platformWeight", "canTopology", "platformDOUT", "hplatformDOUT",
            "swivelDIN", "brokenCode", "stopCode1", "stopCode2", "stopCode3", "stopCode4", "stopCode5", "stopCode6",
            "stopCode7", "stopCode8", "stopCode9", "stopCode10", "stopCode11", "stopCode12", "desc", "solution",
            "alarmCode", "alarmDesc", "alarmSolution", "stopDesc");

    private Shapes() {
    }

    static JSONObject obj() {
        return new JSONObject(true);
    }

    static JSONObject result(int result) {
        return obj().fluentPut("result", result);
    }

    private static String time(LocalDateTime t) {
        return t == null ? "" : Store.TIME.format(t);
    }

    private static String cstName(Store store, Vehicle v) {
        Customer c = v.lease == null ? null : store.customer(v.lease.rentCstId);
        return c == null ? "" : c.rentCstName;
    }

    /** LocationMapPointInfo. */
    static JSONObject point(Store store, Vehicle v) {
        JSONObject lock = obj().fluentPut("firstLock", v.lock >= 1 ? "1" : "0")
                .fluentPut("secondLock", v.lock >= 2 ? "1" : "0")
                .fluentPut("result", "1");
        String rev = time(v.lastRevTime);
        return obj().fluentPut("vin", v.vin).fluentPut("gLat", v.lat).fluentPut("gLon", v.lon)
                .fluentPut("vehState", v.vehState()).fluentPut("high", v.high())
                .fluentPut("rentDays", v.lease == null ? 0 : Store.rentDays(v.lease))
                .fluentPut("rentCstName", cstName(store, v)).fluentPut("vehType", v.vehType)
                .fluentPut("area", v.area).fluentPut("power", v.power)
                .fluentPut("online", v.online() ? "1" : "0").fluentPut("startup", v.started() ? "1" : "0")
                .fluentPut("arrears", v.arrears ? "1" : "0").fluentPut("lockState", lock)
                .fluentPut("logTime", rev).fluentPut("lastRevTime", rev).fluentPut("lastDataRevTime", rev)
                .fluentPut("vehCategory", v.category());
    }

    /** VehType: the vehicle's type ("0" for an unknown VIN) and where live data is published. */
    static JSONObject vehType(Vehicle v, int mqttPort) {
        JSONObject broker = obj().fluentPut("mqttIp", "127.0.0.1").fluentPut("mqttPort", String.valueOf(mqttPort));
        if (v == null) {
            return broker.fluentPut("vehType", "0");
        }
        return broker.fluentPut("vehType", v.vehType).fluentPut("vin", v.vin);
    }

    /** VehiclesLocationInfo. */
    static JSONObject location(Store store, Vehicle v) {
        JSONObject fence = v.fence == null ? obj() : v.fence;
        return obj().fluentPut("vehType", v.vehType).fluentPut("vehCategory", v.category())
                .fluentPut("vehState", v.vehState()).fluentPut("gLat", v.lat).fluentPut("gLon", v.lon)
                .fluentPut("cLat", fence.getDoubleValue("lat")).fluentPut("cLon", fence.getDoubleValue("lon"))
                .fluentPut("radius", fence.getDoubleValue("radius")).fluentPut("battery", v.battery)
                .fluentPut("rentState", v.lease == null ? 0 : 1).fluentPut("rentCstName", cstName(store, v));
    }

    /** The type-specific live values; from tick 1 on a few readings drift a little, as a working machine's do. */
    private static JSONObject live(Vehicle v, List<String> fields, int tick) {
        JSONObject out = obj();
        JSONObject live = v.live == null ? new JSONObject() : v.live;
        for (String f : fields) {
            if (live.containsKey(f)) {
                out.put(f, live.get(f));
            }
        }
        if (tick > 0 && v.started()) {
            double wave = Math.sin(tick / 3.0);
            for (String f : List.of("sX", "sY", "carX", "carY", "platformAngle")) {
                if (out.containsKey(f)) {
                    out.put(f, Math.round((out.getDoubleValue(f) + 0.3 * wave) * 100) / 100.0);
                }
            }
            if (out.containsKey("revSpeed")) {
                out.put("revSpeed", out.getIntValue("revSpeed") + (int) (50 * wave));
            }
        }
        return out;
    }

    /** VehicleStateInfo (url_rmt_get_veh_state_data and the GTJ MQTT topic). */
    static JSONObject state(Vehicle v, int tick) {
        return obj().fluentPut("vehState", v.vehState()).fluentPut("battery", v.battery)
                .fluentPut("remoteId", v.remoteId).fluentPut("lastRevTime", time(v.lastRevTime))
                .fluentPut("vehType", v.vehType).fluentPut("vehCategory", v.category())
                .fluentPutAll(live(v, GTJ_FIELDS, tick));
    }

    /** StraightArmVehiclesStateInfo (url_rmt_s30 and the GTB MQTT topic). */
    static JSONObject s30(Vehicle v, int tick) {
        return obj().fluentPut("vehState", v.vehState()).fluentPut("vehType", v.vehType)
                .fluentPut("lastRevTime", time(v.lastRevTime))
                .fluentPutAll(live(v, GTB_FIELDS, tick));
    }

    /** Groups of PortTableItem: the seed's table with this vehicle's values; empty when it has none. */
    static JSONArray ports(JSONArray table, Vehicle v) {
        JSONArray out = new JSONArray();
        if (v == null || v.ports == null) {
            return out;
        }
        int i = 0;
        for (Object g : table) {
            JSONArray group = new JSONArray();
            for (Object cell : (JSONArray) g) {
                int value = i < v.ports.length ? v.ports[i] : 0;
                group.add(obj().fluentPutAll((JSONObject) cell).fluentPut("value", value));
                i++;
            }
            out.add(group);
        }
        return out;
    }

    /** VehicleLeaseInfo. */
    static JSONObject leaseInfo(Store store, Vehicle v) {
        Lease l = v.lease;
        Customer c = store.customer(l.rentCstId);
        String address = l.useAddress == null || l.useAddress.isEmpty() ? c.address : l.useAddress;
        return obj().fluentPut("name", c.rentCstName).fluentPut("phone", c.rentCstCell)
                .fluentPut("address", address).fluentPut("startDate", Store.DAY.format(l.rentDate))
                .fluentPut("rentDays", String.valueOf(Store.rentDays(l)))
                .fluentPut("surplusDays", Store.leftDays(l)).fluentPut("alarmDays", String.valueOf(l.alarmDays));
    }

    /** CstInfo. */
    static JSONObject customer(Customer c) {
        return obj().fluentPut("rentSpId", c.rentSpId).fluentPut("rentCstId", c.rentCstId)
                .fluentPut("rentCstName", c.rentCstName).fluentPut("rentCstCell", c.rentCstCell)
                .fluentPut("rentCstCard", c.rentCstCard).fluentPut("rentCstType", c.rentCstType)
                .fluentPut("weChat", c.weChat).fluentPut("company", c.company).fluentPut("title", c.title)
                .fluentPut("address", c.address).fluentPut("telNum", c.telNum).fluentPut("email", c.email)
                .fluentPut("detail", c.detail);
    }

    /** UnRentVehInfo; the base of RentVehInfo. */
    static JSONObject unRented(Vehicle v) {
        return obj().fluentPut("vin", v.vin).fluentPut("oem", v.oem).fluentPut("remoteId", v.remoteId)
                .fluentPut("rentSpVehState", v.vehState()).fluentPut("vehSpec", v.vehSpec)
                .fluentPut("vehStatus", v.status()).fluentPut("vehSysType", v.vehSysType)
                .fluentPut("vehType", v.vehType);
    }

    /** RentVehInfo. */
    static JSONObject rented(Vehicle v) {
        Lease l = v.lease;
        return unRented(v).fluentPut("rentCstId", l.rentCstId).fluentPut("rentDate", Store.DAY.format(l.rentDate))
                .fluentPut("endDate", Store.DAY.format(l.endDate)).fluentPut("rentDays", Store.rentDays(l))
                .fluentPut("leftDays", Store.leftDays(l)).fluentPut("ctNum", l.ctNum);
    }

    /** VehicleBindInfo. */
    static JSONObject bindInfo(Vehicle v, int userId) {
        return obj().fluentPut("vin", v.vin).fluentPut("cellNum", v.cellNum).fluentPut("simNum", v.simNum)
                .fluentPut("oem", v.oem).fluentPut("oemId", v.oemId).fluentPut("remoteId", v.remoteId)
                .fluentPut("userId", userId).fluentPut("vehSpec", v.vehSpec).fluentPut("vehSysType", v.vehSysType)
                .fluentPut("vehType", v.vehType).fluentPut("vehState", v.vehState());
    }

    /** CustomVehicleInfo. */
    static JSONObject customCode(Vehicle v) {
        return obj().fluentPut("vin", v.vin).fluentPut("addr", v.addr).fluentPut("vehNum", v.vehNum)
                .fluentPut("vehSpec", v.vehSpec).fluentPut("vehStatus", v.status()).fluentPut("vehType", v.vehType)
                .fluentPut("oem", v.oem).fluentPut("remoteId", v.remoteId).fluentPut("vehState", v.vehState());
    }

    /** NewBaseMessage. */
    static JSONObject message(Message m) {
        String t = time(m.time);
        return obj().fluentPut("id", m.id).fluentPut("msgTitle", m.msgTitle).fluentPut("msgTime", t)
                .fluentPut("msgType", String.valueOf(m.msgType)).fluentPut("viewType", "1").fluentPut("rksj", t)
                .fluentPut("shown", false).fluentPut("msgContent", m.content == null ? obj() : m.content);
    }

    /** DailyBriefModuleInfo: a count and its split by area into scissor lifts and straight booms. */
    static JSONObject briefModule(List<Vehicle> vs) {
        JSONObject byArea = obj();
        for (Vehicle v : vs) {
            int[] n = (int[]) byArea.computeIfAbsent(v.area, a -> new int[2]);
            n[v.isGtj() ? 0 : 1]++;
        }
        JSONArray detail = new JSONArray();
        byArea.forEach((area, value) -> {
            int[] n = (int[]) value;
            detail.add(obj().fluentPut("area", area).fluentPut("sissorCount", String.valueOf(n[0]))
                    .fluentPut("straArmCount", String.valueOf(n[1])).fluentPut("total", String.valueOf(n[0] + n[1])));
        });
        return obj().fluentPut("count", String.valueOf(vs.size())).fluentPut("detail", detail);
    }
}
