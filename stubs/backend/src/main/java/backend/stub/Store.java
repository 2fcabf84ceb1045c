// Stand-in for the app's backend server, written for running and testing the app here:
// the in-memory state, loaded from seed.json, and the operations the endpoints do on it.
package backend.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/** All state of the stand-in. Not thread-safe: callers hold the store's monitor. */
final class Store {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Vehicle state bits (DeviceIconResolver): 0 fault, 1 started, 2 GPS, 3 GPRS, 6 rented. */
    static final int FAULT = 1, STARTED = 2, GPRS = 8, RENTED = 64;

    public static final class Version {
        public int versionCode;
        public String versionName;
        public String url;
        public long size;
    }

    public static final class User {
        public int userId;
        public String phone;
        public boolean sms;
        public String userName, email, company, comId, rentSpName;
    }

    public static final class Customer {
        public long rentCstId;
        public int rentSpId;
        public int rentCstType;
        public String rentCstName, rentCstCell, company, address, email;
        public String rentCstCard = "", weChat = "", title = "", telNum = "", detail = "";
    }

    public static final class Lease {
        public long rentCstId;
        public String ctNum = "";
        public String useAddress = "";
        public int alarmDays;
        public float rentMoney;
        /** Seed only: day offsets from the start day. */
        public int startDay, endDay;
        LocalDate rentDate, endDate;
    }

    public static final class Vehicle {
        public String remoteId, vin, oem, vehType, vehSpec, vehSysType, power, area;
        public String cellNum = "", simNum = "", vehNum = "", addr = "";
        public int oemId, state, battery, lock;
        /** Seed only: minutes since the last data from the vehicle. */
        public int lastRev;
        public boolean arrears;
        public double lat, lon;
        /** Geofence {lat, lon, radius}, or null. */
        public JSONObject fence;
        /** Type-specific live values: the VehicleStateInfo fields (GTJ) or the S30 fields (GTB). */
        public JSONObject live;
        /** Values of the port table cells, in the order of the seed's portTable. */
        public int[] ports;
        public Lease lease;
        LocalDateTime lastRevTime;
        LocalDate bindDate, returnDate;

        boolean bound() {
            return vin != null && !vin.isEmpty();
        }

        boolean isGtb() {
            return vehType != null && vehType.contains("GTB");
        }

        boolean isGtj() {
            return vehType != null && vehType.contains("GTJ");
        }

        /** Bits as the app reads them; bit 6 follows the lease. */
        int vehState() {
            return (state & ~RENTED) | (lease != null ? RENTED : 0);
        }

        boolean online() {
            return (state & GPRS) != 0;
        }

        boolean started() {
            return (state & STARTED) != 0;
        }

        boolean fault() {
            return (state & FAULT) != 0;
        }

        /** "剪叉" for scissor lifts (GTJ), "直臂" for straight booms (GTB). */
        String category() {
            return isGtj() ? "剪叉" : isGtb() ? "直臂" : "";
        }

        /** Working height in metres, from the leading digits of the spec ("12m" gives 12). */
        int high() {
            String digits = vehSpec == null ? "" : vehSpec.replaceAll("^\\D*(\\d*).*$", "$1");
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }

        String status() {
            return fault() ? "故障" : !online() ? "离线" : lease != null ? "在租" : "待租";
        }
    }

    public static final class Message {
        public String id;
        public int msgType;
        public String msgTitle;
        /** Seed only: minutes before the start. */
        public int ago;
        public JSONObject content;
        LocalDateTime time;
    }

    final Version version;
    final List<User> users;
    final List<Customer> customers;
    final List<Vehicle> vehicles;
    final List<Message> messages;
    final JSONArray portTable;
    final JSONObject home;

    private Store(JSONObject seed) {
        version = seed.getObject("version", Version.class);
        users = seed.getJSONArray("users").toJavaList(User.class);
        customers = seed.getJSONArray("customers").toJavaList(Customer.class);
        vehicles = seed.getJSONArray("vehicles").toJavaList(Vehicle.class);
        messages = seed.getJSONArray("messages").toJavaList(Message.class);
        portTable = seed.getJSONArray("portTable");
        home = seed.getJSONObject("home");
        LocalDate today = LocalDate.now();
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (Vehicle v : vehicles) {
            v.lastRevTime = now.minusMinutes(v.lastRev);
            if (v.lease != null) {
                v.lease.rentDate = today.plusDays(v.lease.startDay);
                v.lease.endDate = today.plusDays(v.lease.endDay);
            }
        }
        for (Message m : messages) {
            m.time = now.minusMinutes(m.ago);
        }
    }

    static Store load(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("seed.json not found on the class path");
        }
        try (in) {
            return new Store(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField));
        }
    }

    // ---- users

    User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- vehicles

    /** Vehicles with a VIN: the fleet the lists and the map show. */
    List<Vehicle> fleet() {
        List<Vehicle> out = new ArrayList<>();
        for (Vehicle v : vehicles) {
            if (v.bound()) {
                out.add(v);
            }
        }
        return out;
    }

    Vehicle byVin(String vin) {
        if (vin == null || vin.isEmpty()) {
            return null;
        }
        return vehicles.stream().filter(v -> vin.equalsIgnoreCase(v.vin)).findFirst().orElse(null);
    }

    Vehicle byRemoteId(String remoteId) {
        return vehicles.stream().filter(v -> v.remoteId.equals(remoteId)).findFirst().orElse(null);
    }

    /** Binds or edits the terminal named by remoteId: 1 done, 0 VIN bound to another terminal, 2 unknown terminal. */
    int bind(JSONObject info) {
        Vehicle v = byRemoteId(info.getString("remoteId"));
        String vin = Objects.toString(info.getString("vin"), "").trim();
        if (v == null || vin.isEmpty()) {
            return 2;
        }
        Vehicle owner = byVin(vin);
        if (owner != null && owner != v) {
            return 0;
        }
        if (!v.bound()) {
            v.bindDate = LocalDate.now();
        }
        v.vin = vin;
        v.cellNum = Objects.toString(info.getString("cellNum"), "");
        v.simNum = Objects.toString(info.getString("simNum"), "");
        v.oem = Objects.toString(info.getString("oem"), v.oem);
        v.vehType = Objects.toString(info.getString("vehType"), v.vehType);
        v.vehSpec = Objects.toString(info.getString("vehSpec"), v.vehSpec);
        v.vehSysType = Objects.toString(info.getString("vehSysType"), v.vehSysType);
        return 1;
    }

    /** Saves a custom code: 1 done, 6 code used by another vehicle, 2 unknown vehicle or empty code. */
    int setVehNum(String vin, String vehNum) {
        Vehicle v = byVin(vin);
        String code = vehNum == null ? "" : vehNum.trim();
        if (v == null || code.isEmpty()) {
            return 2;
        }
        for (Vehicle other : vehicles) {
            if (other != v && code.equals(other.vehNum)) {
                return 6;
            }
        }
        v.vehNum = code;
        return 1;
    }

    // ---- customers and leases

    Customer customer(long rentCstId) {
        return customers.stream().filter(c -> c.rentCstId == rentCstId).findFirst().orElse(null);
    }

    long addCustomer(Customer c) {
        c.rentCstId = customers.stream().mapToLong(x -> x.rentCstId).max().orElse(0) + 1;
        customers.add(c);
        return c.rentCstId;
    }

    List<Vehicle> leasedTo(long rentCstId) {
        List<Vehicle> out = new ArrayList<>();
        for (Vehicle v : vehicles) {
            if (v.lease != null && v.lease.rentCstId == rentCstId) {
                out.add(v);
            }
        }
        return out;
    }

    /** Leases every listed vehicle to the customer; all must be bound and free, else nothing changes. */
    boolean lease(long rentCstId, List<String> vins, Lease terms) {
        if (customer(rentCstId) == null || vins.isEmpty() || terms.endDate == null
                || terms.endDate.isBefore(terms.rentDate)) {
            return false;
        }
        List<Vehicle> picked = new ArrayList<>();
        for (String vin : vins) {
            Vehicle v = byVin(vin);
            if (v == null || v.lease != null || picked.contains(v)) {
                return false;
            }
            picked.add(v);
        }
        for (Vehicle v : picked) {
            Lease l = new Lease();
            l.rentCstId = rentCstId;
            l.ctNum = terms.ctNum;
            l.useAddress = terms.useAddress;
            l.alarmDays = terms.alarmDays;
            l.rentMoney = terms.rentMoney;
            l.rentDate = terms.rentDate;
            l.endDate = terms.endDate;
            v.lease = l;
        }
        return true;
    }

    /** Ends the lease of every listed vehicle that has one; the count of vehicles returned. */
    int giveBack(List<String> vins) {
        int n = 0;
        for (String vin : vins) {
            Vehicle v = byVin(vin);
            if (v != null && v.lease != null) {
                v.lease = null;
                v.returnDate = LocalDate.now();
                n++;
            }
        }
        return n;
    }

    /** Moves the end date of every listed leased vehicle; the count changed. */
    int relet(List<String> vins, LocalDate endDate) {
        int n = 0;
        for (String vin : vins) {
            Vehicle v = byVin(vin);
            if (v != null && v.lease != null && !endDate.isBefore(v.lease.rentDate)) {
                v.lease.endDate = endDate;
                n++;
            }
        }
        return n;
    }

    static long rentDays(Lease l) {
        return ChronoUnit.DAYS.between(l.rentDate, l.endDate);
    }

    static long leftDays(Lease l) {
        return ChronoUnit.DAYS.between(LocalDate.now(), l.endDate);
    }

    /** Lenient date: the first ten characters as yyyy-MM-dd ('/' or '.' also accepted); null if unreadable. */
    static LocalDate parseDay(String text) {
        if (text == null || text.trim().length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(text.trim().substring(0, 10).replace('/', '-').replace('.', '-'), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- messages

    /** Newest first. */
    List<Message> messagesByTime() {
        List<Message> out = new ArrayList<>(messages);
        out.sort(Comparator.comparing((Message m) -> m.time).reversed());
        return out;
    }

    boolean deleteMessage(String id) {
        return messages.removeIf(m -> m.id.equals(id));
    }
}
