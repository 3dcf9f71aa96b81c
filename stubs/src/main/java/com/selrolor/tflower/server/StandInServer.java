/*
 * Stands in for the shop's HTTP servers (every host the app names: the goods/orders/cards API on port 8002,
 * the .aspx user and address API, the staff/role API, the express page) and for the object storage that
 * OssUtil uploads to. The app reaches it through the system property "tflower.server" (see lib.base
 * BaseApplication). Written from the app's callers; keeps its data in memory, seeded from server-seed.json.
 *
 * Every API answer is the envelope {"Code":"1"|"2","Tips":"...","Result":"<JSON text>"}: "1" success, "2" refused
 * with a Tips. Requests are matched by the last segments of their path, whatever the host. Paths no route
 * takes are object storage: PUT stores the bytes under the path, GET serves them, anything else is 404.
 */
package com.selrolor.tflower.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StandInServer {

    /** Rows per page of every cursor-paged list (goods, orders, staff, roles). */
    public static final int PAGE_SIZE = 6;
    /** Order states: 1 awaiting exchange (payment), 2 awaiting receipt, 3 completed, 4 returns, 5 cancelled. */
    public static final String[] STATE_TEXT = {"", "待兑换", "待收货", "已完成", "退换中", "已取消"};

    private static final String PHONE = "1[3-9]\\d{9}";
    private static final String DATE_LONG = "yyyy-MM-dd HH:mm:ss";

    private HttpServer http;
    private ExecutorService pool;
    private String base;

    private final List<JSONObject> goods = new ArrayList<>();
    private final List<JSONObject> users = new ArrayList<>();
    private final List<JSONObject> addresses = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> cards = new ArrayList<>();
    private final List<JSONObject> staff = new ArrayList<>();
    private final List<JSONObject> roles = new ArrayList<>();
    private final List<JSONObject> modules = new ArrayList<>();
    private final List<JSONObject> cityStores = new ArrayList<>();
    private final List<JSONObject> royaltyRates = new ArrayList<>();
    private final List<JSONObject> homeItems = new ArrayList<>();
    private final List<JSONObject> complaints = new ArrayList<>();
    private final List<JSONObject> requests = new ArrayList<>();
    private final Map<String, List<Integer>> homeChoices = new LinkedHashMap<>();
    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    private final Map<String, String> objectTypes = new LinkedHashMap<>();
    private final List<String> deliveryCities = new ArrayList<>();
    private JSONObject app;
    private JSONObject sendTimes;
    private String resetPassWord;
    private int nextUser = 10001, nextAddress = 101, nextOrder = 1001, nextStaff = 1, nextRole = 1;

    // ------------------------------------------------------------------ start, stop, accessors

    /** Starts the server on 127.0.0.1 at the given port (0 = any free one), seeded from server-seed.json. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.base = "http://127.0.0.1:" + server.http.getAddress().getPort();
        server.seed(JSON.parseObject(readSeed(), Feature.OrderedField));
        server.pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }
        });
        server.http.setExecutor(server.pool);
        server.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        });
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StandInServer listening on " + server.getBase()
                + "  (run the app with -Dtflower.server=" + server.getBase() + ")");
    }

    /** "http://127.0.0.1:<port>", the value for the system property tflower.server. */
    public String getBase() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // What the server now holds. Each record is a JSONObject with the keys shown in the seed file / wire answers.
    public synchronized List<JSONObject> addresses() { return new ArrayList<>(addresses); }
    public synchronized List<JSONObject> orders() { return new ArrayList<>(orders); }
    public synchronized List<JSONObject> cards() { return new ArrayList<>(cards); }
    public synchronized List<JSONObject> goods() { return new ArrayList<>(goods); }
    public synchronized List<JSONObject> staff() { return new ArrayList<>(staff); }
    public synchronized List<JSONObject> complaints() { return new ArrayList<>(complaints); }
    /** Every request received: {Method, Path, Params (query and form), Body (JSON text bodies)}. */
    public synchronized List<JSONObject> requests() { return new ArrayList<>(requests); }
    /** Stored objects by path (seed images under /images/, uploads under the path they were PUT to). */
    public synchronized Map<String, byte[]> objects() { return new LinkedHashMap<>(objects); }
    /** The app record {IsShowUpdate, VersionCode, VersionName, UpdateContent}; put a higher VersionCode to offer an upgrade. */
    public synchronized JSONObject app() { return app; }
    /** The home-display item ids checked for a user (the seed's defaults until the user saves). */
    public synchronized List<Integer> homeDisplayChoices(String userId) { return new ArrayList<>(choices(userId)); }

    public synchronized JSONObject user(String userId) { return find(users, "UserId", userId); }
    public synchronized JSONObject userByPhone(String phone) { return find(users, "UserPhone", phone); }
    public synchronized JSONObject order(String orderId) { return find(orders, "OrderId", orderId); }
    public synchronized JSONObject staffMember(String id) { return find(staff, "Id", id); }
    public synchronized JSONObject role(String id) { return find(roles, "Id", id); }

    /** Flower-card count a user has left (the sum over the cards the user exchanged). */
    public synchronized int cardCount(String userId) {
        int n = 0;
        for (JSONObject c : cards) {
            if (userId != null && userId.equals(c.getString("UserId"))) n += c.getIntValue("Remaining");
        }
        return n;
    }

    /** Moves an order to a state (e.g. 3 once delivered); the app itself has no confirm-receipt call. */
    public synchronized void setOrderState(String orderId, int state) {
        JSONObject o = find(orders, "OrderId", orderId);
        if (o != null) o.put("OrderState", String.valueOf(state));
    }

    // ------------------------------------------------------------------ seed

    private static String readSeed() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/server-seed.json");
        if (in == null) {
            File f = new File("stubs/src/main/resources/server-seed.json");
            if (!f.exists()) throw new IOException("server-seed.json not found on the class path");
            in = new FileInputStream(f);
        }
        try {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private void seed(JSONObject s) {
        app = s.getJSONObject("app");
        sendTimes = s.getJSONObject("sendTimes");
        resetPassWord = aes(s.getString("aesKey"), s.getString("resetPassWord"));
        for (Object c : s.getJSONArray("deliveryCities")) deliveryCities.add(String.valueOf(c));
        for (Map.Entry<String, Object> e : s.getJSONObject("images").entrySet()) {
            // Seed images are not real pictures. Each is a 96×96 solid-colour PNG built from the
            // seed's colour text, with its first character dropped and the rest read as hex.
            objects.put("/images/" + e.getKey(), png(96, 96, Integer.parseInt(((String) e.getValue()).substring(1), 16)));
            objectTypes.put("/images/" + e.getKey(), "image/png");
        }
        addAll(goods, s, "goods");
        addAll(cityStores, s, "cityStores");
        addAll(royaltyRates, s, "royaltyRates");
        addAll(modules, s, "modules");
        addAll(homeItems, s, "homeDisplay");
        for (JSONObject c : list(s, "cards")) {
            c.put("UserId", "");
            c.put("Remaining", 0);
            cards.add(c);
        }
        for (JSONObject u : list(s, "users")) {
            u.put("RegisterTime", now());
            u.put("LoginType", "2");
            users.add(u);
            nextUser = Math.max(nextUser, Integer.parseInt(u.getString("UserId")) + 1);
        }
        for (JSONObject a : list(s, "addresses")) {
            a.put("AddressId", String.valueOf(nextAddress++));
            addresses.add(a);
        }
        for (JSONObject r : list(s, "roles")) {
            roles.add(r);
            nextRole = Math.max(nextRole, Integer.parseInt(r.getString("Id")) + 1);
        }
        for (JSONObject m : list(s, "staff")) {
            staff.add(m);
            nextStaff = Math.max(nextStaff, Integer.parseInt(m.getString("Id")) + 1);
        }
    }

    private static void addAll(List<JSONObject> to, JSONObject s, String key) {
        to.addAll(list(s, key));
    }

    private static List<JSONObject> list(JSONObject s, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = s.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.US);
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String text = null;
            if (type.contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.contains("json") || type.startsWith("text")) {
                text = new String(body, StandardCharsets.UTF_8);
            }
            synchronized (this) {
                JSONObject log = new JSONObject(true);
                log.put("Method", method);
                log.put("Path", path);
                log.put("Params", new LinkedHashMap<>(params));
                log.put("Body", text);
                requests.add(log);
                reply = dispatch(method, path, params, text, body, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!into.containsKey(k)) into.put(k, v);
        }
    }

    private static Reply envelope(int status, String code, String tips, String result) {
        JSONObject o = new JSONObject(true);
        o.put("Code", code);
        o.put("Tips", tips);
        o.put("Result", result);
        return new Reply(status, "application/json; charset=utf-8", o.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** Success; the result is sent as JSON text (a String result is sent as it is). */
    private static Reply ok(Object result) {
        return ok("", result);
    }

    private static Reply ok(String tips, Object result) {
        return envelope(200, "1", tips, result == null ? "" : result instanceof String ? (String) result : JSON.toJSONString(result));
    }

    /** Refusal: Code "2" with a message the app shows. */
    private static Reply fail(String tips) {
        return envelope(200, "2", tips, "");
    }

    private static Reply notFound() {
        return envelope(404, "404", "not found", "");
    }

    private Reply dispatch(String method, String path, Map<String, String> p, String text, byte[] raw, String type) {
        // A PUT is stored before any route is tried, and no header other than Content-Type is
        // read. Object storage services normally check a request signature, but here any client
        // can write any path, API paths included. The stored object can only be read back by a GET
        // that no route takes.
        if ("PUT".equals(method)) {
            objects.put(path, raw);
            objectTypes.put(path, type.equals("null") ? "application/octet-stream" : type);
            return new Reply(200, "text/plain", new byte[0]);
        }
        List<String> seg = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) seg.add(s);
        int n = seg.size();
        String last = n > 0 ? seg.get(n - 1).toLowerCase(Locale.US) : "";
        if (n >= 3 && "express".equalsIgnoreCase(seg.get(n - 3)) && "index".equalsIgnoreCase(seg.get(n - 2))) {
            return expressPage(seg.get(n - 1));
        }
        String key = n > 1 ? seg.get(n - 2).toLowerCase(Locale.US) + "/" + last : last;
        if (last.endsWith(".aspx")) key = last;
        switch (key) {
            // goods and orders (004_home)
            case "goodss/getgoodslist": return goodsList(p);
            case "goodss/getgoodsinfo": return goodsInfo(p);
            case "goodss/getharvesttime": return harvestTime(p);
            case "orders/postordercreate": return orderCreate(text);
            case "orders/postorderexchange": return orderExchange(text);
            case "orders/getorderlist": return orderList(p);
            case "orders/getordernumber": return orderNumber(p);
            case "orderstatechange.aspx": return orderStateChange(p);
            // addresses
            case "addresslist.aspx": return addressList(p);
            case "addressadd.aspx": return addressSave(p, null);
            case "addressupdate.aspx": return addressSave(p, find(addresses, "AddressId", p.get("AddressId")));
            case "addressisdefault.aspx": return addressDefault(p);
            case "addressdelete.aspx": return addressDelete(p);
            // users, cards, feedback (005_mine)
            case "userauthorization.aspx": return login(p);
            case "logininit.aspx": return loginInit(p);
            case "userupdate.aspx": return userUpdate(p);
            case "usercreateforweixin.aspx": return createForWeiXin(p);
            case "tucao.aspx": return tucao(p);
            case "flowergiftcard/getcardinfo": return cardInfo(p);
            case "flowergiftcard/postcardexchange": return cardExchange(text);
            // app init and upgrade (001_com)
            case "version/getappinit": return appInit();
            case "version/postversion": return version(p);
            // staff, roles, modules, commission, home display (003_employeemanage)
            case "sys_modular/getmodularchild": return modularChild(p);
            case "sys_modular/getmodularfororg": return modularForOrg(p);
            case "sys_modular/getstorgjurisdictionaddorupdate": return saveFunctions(p);
            case "users/getuserslist": return staffList(p);
            case "users/getusersinfo": return staffInfo(p);
            case "users/postaddusers": return staffSave(json(text), true);
            case "users/postupdateusers": return staffSave(json(text), false);
            case "users/postdeleteusers": return staffDelete(json(text));
            case "users/postresetpassword": return staffResetPass(json(text));
            case "sys_org/getorglist": return ok(roleViews(roles));
            case "sys_org/getorglist4": return roleList(p);
            case "sys_org/getorglist3": return roleTypes(p);
            case "sys_org/getcityorstore": return cityOrStore(p);
            case "sys_org/postaddorg": return roleAdd(p);
            case "sys_org/gettorgcityorstoreadd": return saveCityOrStore(p);
            case "sys_org/postupdateorg": return roleUpdate(json(text));
            case "sys_org/postdeleteorg": return roleDelete(json(text));
            case "sys_org/getupdateorg": return roleGet(p);
            case "royaltyrate/getroyaltyratelist": return ok(royaltyRates);
            case "homedisplay/gethomedisplylist": return homeDisplayList(p);
            case "homedisplay/gethomedisplysave": return homeDisplaySave(p);
            default:
                if ("GET".equals(method) && objects.containsKey(path)) {
                    return new Reply(200, objectTypes.get(path), objects.get(path));
                }
                return notFound();
        }
    }

    // ------------------------------------------------------------------ helpers

    private static JSONObject find(List<JSONObject> list, String key, String value) {
        if (value == null) return null;
        for (JSONObject o : list) if (value.equals(o.getString(key))) return o;
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String now() {
        return new SimpleDateFormat(DATE_LONG, Locale.US).format(new Date());
    }

    /** A request body that should be a JSON object; null when it is not. */
    private static JSONObject json(String text) {
        try {
            Object o = JSON.parse(text);
            return o instanceof JSONObject ? (JSONObject) o : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** A body key as fastjson writes it, matched without regard to case. */
    private static String jstr(JSONObject o, String key) {
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue() == null ? null : String.valueOf(e.getValue());
        }
        return null;
    }

    private static List<String> ids(String fList) {
        List<String> out = new ArrayList<>();
        if (fList != null) for (String s : fList.split("[,;|\\s]+")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /** One page of a list ordered by a numeric id: ascending after the cursor, or descending before it. */
    private static List<JSONObject> page(List<JSONObject> all, String idKey, String cursor, boolean descending) {
        long c = 0;
        try {
            c = empty(cursor) ? 0 : Long.parseLong(cursor.trim());
        } catch (NumberFormatException e) {
            c = 0;
        }
        List<JSONObject> sorted = new ArrayList<>(all);
        Collections.sort(sorted, new java.util.Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int r = Long.compare(a.getLongValue(idKey), b.getLongValue(idKey));
                return descending ? -r : r;
            }
        });
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : sorted) {
            long id = o.getLongValue(idKey);
            if (c == 0 || (descending ? id < c : id > c)) out.add(o);
            if (out.size() == PAGE_SIZE) break;
        }
        return out;
    }

    private String imageUrl(String name) {
        return empty(name) ? "" : base + "/images/" + name;
    }

    /** An uploaded image's URL: a value that is already a URL stays; a bare name is looked up under its folder. */
    private String uploadUrl(String value, String folder) {
        if (empty(value)) return "";
        if (value.startsWith("http://") || value.startsWith("https://")) return value;
        String tail = "/" + folder + "/" + value;
        for (String key : objects.keySet()) if (key.endsWith(tail)) return base + key;
        return base + tail;
    }

    private boolean uploaded(String name, String folder) {
        for (String key : objects.keySet()) if (key.endsWith("/" + folder + "/" + name)) return true;
        return false;
    }

    // ------------------------------------------------------------------ goods

    private Reply goodsList(Map<String, String> p) {
        JSONArray out = new JSONArray();
        for (JSONObject g : page(goods, "GoodsId", p.get("goodsId"), false)) {
            JSONObject row = new JSONObject(true);
            row.put("GoodsId", g.getString("GoodsId"));
            row.put("GoodsImageUrl", imageUrl(g.getJSONArray("images").getString(0)));
            row.put("GoodsTitle", g.getString("GoodsTitle"));
            row.put("GoodsTitleSub", g.getString("GoodsTitleSub"));
            row.put("GoodsPrice", g.getString("GoodsPrice"));
            out.add(row);
        }
        return ok(out);
    }

    private Reply goodsInfo(Map<String, String> p) {
        JSONObject g = find(goods, "GoodsId", p.get("goodId"));
        if (g == null) return fail("商品不存在");
        JSONObject d = new JSONObject(true);
        d.put("GoodsId", g.getString("GoodsId"));
        d.put("GoodsTitle", g.getString("GoodsTitle"));
        d.put("GoodsTitleSub", g.getString("GoodsTitleSub"));
        d.put("GoodsPrice", g.getString("GoodsPrice"));
        d.put("GoodsImage", images(g.getJSONArray("images")));
        d.put("GoodsImageInfo", images(g.getJSONArray("infoImages")));
        JSONArray attrs = new JSONArray();
        for (int i = 0; i < g.getJSONArray("attributes").size(); i++) {
            JSONObject a = g.getJSONArray("attributes").getJSONObject(i);
            JSONObject v = new JSONObject(true);
            v.put("Id", a.getString("Id"));
            v.put("Name", a.getString("Name"));
            attrs.add(v);
        }
        d.put("GoodsAttribute", attrs);
        return ok(d);
    }

    private JSONArray images(JSONArray names) {
        JSONArray out = new JSONArray();
        for (int i = 0; names != null && i < names.size(); i++) {
            JSONObject o = new JSONObject(true);
            o.put("GoodsImageUrl", imageUrl(names.getString(i)));
            out.add(o);
        }
        return out;
    }

    /** The delivery slots offered now: the seed's slots over the next days, from leadHours on. */
    private List<String[]> slots() {
        List<String[]> out = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        // Slots come from this machine's clock and the seed's sendTimes: leadHours, days and the
        // slot hours. They do not come from store capacity, so the same slots are offered to every
        // user and every goods item.
        start.add(Calendar.HOUR_OF_DAY, sendTimes.getIntValue("leadHours"));
        SimpleDateFormat value = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        SimpleDateFormat label = new SimpleDateFormat("M月d日 EEE ", Locale.CHINA);
        for (int day = 0; day <= sendTimes.getIntValue("days"); day++) {
            for (int i = 0; i < sendTimes.getJSONArray("slots").size(); i++) {
                JSONObject s = sendTimes.getJSONArray("slots").getJSONObject(i);
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, day);
                c.set(Calendar.HOUR_OF_DAY, s.getIntValue("hour"));
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                if (c.before(start)) continue;
                out.add(new String[]{label.format(c.getTime()) + s.getString("label"), value.format(c.getTime())});
            }
        }
        return out;
    }

    private Reply harvestTime(Map<String, String> p) {
        JSONObject u = find(users, "UserId", p.get("userId"));
        if (u == null) return fail("请先登录");
        JSONObject r = new JSONObject(true);
        JSONArray chosen = new JSONArray();
        List<JSONObject> mine = userAddresses(u.getString("UserId"));
        for (JSONObject a : mine) {
            if ("1".equals(a.getString("IsDefault")) && inArea(a)) chosen.add(addressView(a));
        }
        r.put("UserAddress", chosen);
        JSONArray times = new JSONArray();
        for (String[] s : slots()) {
            JSONObject t = new JSONObject(true);
            t.put("SendFlowerTime", s[0]);
            t.put("CallbackTime", s[1]);
            times.add(t);
        }
        r.put("SendTime", times);
        r.put("UserPhone", u.getString("UserPhone"));
        r.put("FlowerGiftCardCount", String.valueOf(cardCount(u.getString("UserId"))));
        r.put("UserAddressJump", mine.isEmpty() ? "1" : "0");
        return ok(r);
    }

    // ------------------------------------------------------------------ orders

    private Reply orderCreate(String text) {
        JSONArray items;
        try {
            items = JSON.parseArray(text);
        } catch (Exception e) {
            items = null;
        }
        if (items == null || items.isEmpty()) return fail("请选择收货地址");
        List<JSONObject> made = new ArrayList<>();
        String userId = null;
        for (int i = 0; i < items.size(); i++) {
            JSONObject it = items.getJSONObject(i);
            JSONObject u = find(users, "UserId", jstr(it, "userId"));
            if (u == null) return fail("请先登录");
            if (userId != null && !userId.equals(u.getString("UserId"))) return fail("订单用户不一致");
            userId = u.getString("UserId");
            JSONObject g = find(goods, "GoodsId", jstr(it, "goodsId"));
            if (g == null) return fail("商品不存在");
            JSONObject attr = null;
            for (int k = 0; k < g.getJSONArray("attributes").size(); k++) {
                JSONObject a = g.getJSONArray("attributes").getJSONObject(k);
                if (a.getString("Id").equals(jstr(it, "goodsAttributeId"))) attr = a;
            }
            if (attr == null) return fail("商品规格不存在");
            JSONObject addr = find(addresses, "AddressId", jstr(it, "addressId"));
            if (addr == null || !userId.equals(addr.getString("UserId"))) return fail("收货地址不存在");
            if (!inArea(addr)) return fail("收货地址不在配送范围内");
            String time = jstr(it, "reciveTime"), timeText = null;
            for (String[] s : slots()) if (s[1].equals(time)) timeText = s[0];
            if (timeText == null) return fail("请选择有效的送达时间");
            JSONObject o = new JSONObject(true);
            o.put("UserId", userId);
            o.put("GoodsId", g.getString("GoodsId"));
            o.put("GoodsAttributeId", attr.getString("Id"));
            o.put("AttributeName", attr.getString("Name"));
            o.put("Cards", attr.getIntValue("Cards"));
            o.put("MoneyPayable", g.getString("GoodsPrice"));
            for (String k : new String[]{"Province", "City", "Area", "AddressLongLat", "Phone"}) o.put(k, addr.getString(k));
            o.put("AddressId", addr.getString("AddressId"));
            o.put("Person", addr.getString("Persion"));
            o.put("AddressComplete", addressComplete(addr));
            o.put("Remark", nz(jstr(it, "remark")));
            o.put("ReciveTime", time);
            o.put("ReciveTimes", timeText);
            made.add(o);
        }
        JSONArray list = new JSONArray();
        Date created = new Date();
        for (JSONObject o : made) {
            String id = String.valueOf(nextOrder++);
            o.put("OrderId", id);
            // The serial number is "TF", the creation day as yyyyMMdd, then the OrderId. For
            // example, OrderId 1001 gives "TF" + eight digits + "1001". The express number at
            // payment reuses the same digits.
            o.put("OrderSerialNumber", "TF" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(created) + id);
            o.put("OrderState", "1");
            o.put("OrderAddTime", new SimpleDateFormat(DATE_LONG, Locale.US).format(created));
            o.put("OrderAddTimeStamp", String.valueOf(created.getTime()));
            o.put("PayMent", "");
            o.put("PayType", "");
            o.put("ExpressName", "");
            o.put("ExpressNumber", "");
            o.put("Deleted", false);
            orders.add(o);
            JSONObject b = new JSONObject(true);
            for (String k : new String[]{"OrderId", "OrderSerialNumber", "MoneyPayable", "OrderAddTime", "OrderAddTimeStamp", "Person",
                    "Phone", "Province", "City", "Area", "AddressLongLat", "AddressComplete", "Remark", "OrderState"}) {
                b.put(k, o.get(k));
            }
            list.add(b);
        }
        JSONObject r = new JSONObject(true);
        r.put("FlowerGiftCardCount", String.valueOf(cardCount(userId)));
        r.put("listOrder", list);
        return ok("下单成功", r);
    }

    /** Pays orders (body: the order ids, e.g. [1001, 1002]) with the owner's flower cards, oldest card first. */
    private Reply orderExchange(String text) {
        List<String> idList = ids(text == null ? null : text.replaceAll("[\\[\\]\"]", " "));
        if (idList.isEmpty()) return fail("请选择要支付的订单");
        List<JSONObject> toPay = new ArrayList<>();
        String userId = null;
        int need = 0;
        for (String id : idList) {
            JSONObject o = find(orders, "OrderId", id);
            if (o == null || o.getBooleanValue("Deleted")) return fail("订单不存在");
            if (!"1".equals(o.getString("OrderState"))) return fail("订单" + o.getString("OrderSerialNumber") + "不是待兑换状态");
            if (userId != null && !userId.equals(o.getString("UserId"))) return fail("订单用户不一致");
            userId = o.getString("UserId");
            need += o.getIntValue("Cards");
            toPay.add(o);
        }
        int have = cardCount(userId);
        if (have < need) return fail("鲜花礼品券不足：需要" + need + "张，剩余" + have + "张，请先兑换礼品卡");
        for (JSONObject o : toPay) {
            int left = o.getIntValue("Cards");
            JSONArray used = new JSONArray();
            for (JSONObject c : cards) {
                if (left == 0) break;
                if (!userId.equals(c.getString("UserId")) || c.getIntValue("Remaining") == 0) continue;
                int take = Math.min(left, c.getIntValue("Remaining"));
                c.put("Remaining", c.getIntValue("Remaining") - take);
                left -= take;
                used.add(c.getString("Number") + "×" + take);
            }
            o.put("OrderState", "2");
            o.put("PayType", "鲜花礼品券");
            o.put("PayMent", "鲜花礼品券" + o.getIntValue("Cards") + "张");
            o.put("PaidCards", used);
            o.put("PayTime", now());
            // Payment marks the order as shipped at once, under a fixed courier name. The tracking
            // number is "SF" followed by the serial number without its "TF", so it refers to no
            // real parcel.
            o.put("ExpressName", "顺丰速运");
            o.put("ExpressNumber", "SF" + o.getString("OrderSerialNumber").substring(2));
        }
        return ok("兑换成功", "");
    }

    private JSONObject orderView(JSONObject o) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"OrderId", "UserId", "OrderSerialNumber", "AddressComplete", "Phone", "Person"}) v.put(k, o.get(k));
        v.put("Type", "1");
        int state = o.getIntValue("OrderState");
        v.put("OrderState", o.getString("OrderState"));
        v.put("OrderStateText", STATE_TEXT[state]);
        for (String k : new String[]{"MoneyPayable", "PayMent", "PayType", "ExpressName", "ExpressNumber", "OrderAddTime"}) v.put(k, o.get(k));
        v.put("OrderRemark", o.getString("Remark"));
        v.put("Remark", o.getString("Remark"));
        v.put("ReciveTime", o.getString("ReciveTime"));
        v.put("ReciveTimes", o.getString("ReciveTimes"));
        v.put("FlowerGiftCardCount", String.valueOf(cardCount(o.getString("UserId"))));
        JSONObject g = find(goods, "GoodsId", o.getString("GoodsId"));
        JSONObject line = new JSONObject(true);
        line.put("GoodsId", g.getString("GoodsId"));
        line.put("GoodsPrice", Double.valueOf(g.getString("GoodsPrice")));
        line.put("GoodsTitle", g.getString("GoodsTitle"));
        line.put("OrderGoodsImageUrl", imageUrl(g.getJSONArray("images").getString(0)));
        line.put("GoodsType", "1");
        line.put("GoodsTitleSub", g.getString("GoodsTitleSub"));
        line.put("AttributeName", o.getString("AttributeName"));
        line.put("GoodsNumber", 1);
        line.put("Gid", g.getString("GoodsId"));
        line.put("Id", g.getString("GoodsId"));
        v.put("OrderGoodsList", Collections.singletonList(line));
        JSONArray ops = new JSONArray();
        switch (state) {
            case 1: op(ops, "取消订单", "2"); op(ops, "去兑换", "1"); break;
            case 2: op(ops, "申请退款", "4"); op(ops, "查看物流", "7"); break;
            case 3: op(ops, "删除订单", "6"); op(ops, "查看物流", "7"); op(ops, "再次购买", "5"); break;
            default: op(ops, "删除订单", "6"); op(ops, "再次购买", "5"); break;
        }
        v.put("OrderOperationList", ops);
        return v;
    }

    private static void op(JSONArray ops, String text, String target) {
        JSONObject o = new JSONObject(true);
        o.put("OperationText", text);
        o.put("OperationTarget", target);
        ops.add(o);
    }

    /** orderState 0 = all, 1..4 = that state; cursor orderId 0 = first page, then the last OrderId shown (newest first). */
    private Reply orderList(Map<String, String> p) {
        String userId = p.get("userId"), state = empty(p.get("orderState")) ? "0" : p.get("orderState");
        if (find(users, "UserId", userId) == null) return fail("请先登录");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : orders) {
            if (!userId.equals(o.getString("UserId")) || o.getBooleanValue("Deleted")) continue;
            if ("0".equals(state) || state.equals(o.getString("OrderState"))) mine.add(o);
        }
        JSONArray out = new JSONArray();
        for (JSONObject o : page(mine, "OrderId", p.get("orderId"), true)) out.add(orderView(o));
        return ok(out);
    }

    private Reply orderNumber(Map<String, String> p) {
        String userId = p.get("userid");
        if (find(users, "UserId", userId) == null) return fail("请先登录");
        int[] count = new int[STATE_TEXT.length];
        int all = 0;
        for (JSONObject o : orders) {
            if (!userId.equals(o.getString("UserId")) || o.getBooleanValue("Deleted")) continue;
            count[o.getIntValue("OrderState")]++;
            all++;
        }
        JSONObject r = new JSONObject(true);
        r.put("OrderCount", String.valueOf(all));
        r.put("UnPayOrderNum", String.valueOf(count[1]));
        r.put("BeforeReciveNum", String.valueOf(count[2]));
        r.put("UnEnvOrderNum", String.valueOf(count[3]));
        r.put("ReturnOrderNum", String.valueOf(count[4]));
        return ok(r);
    }

    /** OrderState 7: cancel an unpaid order, or ask for a refund of a paid one; 9: delete a finished order. */
    private Reply orderStateChange(Map<String, String> p) {
        JSONObject o = find(orders, "OrderId", p.get("OrderId"));
        if (o == null || o.getBooleanValue("Deleted")) return fail("订单不存在");
        String state = o.getString("OrderState");
        if ("7".equals(p.get("OrderState"))) {
            if ("1".equals(state)) o.put("OrderState", "5");
            else if ("2".equals(state)) o.put("OrderState", "4");
            else return fail("当前订单不能取消");
            return ok("操作成功", "");
        }
        if ("9".equals(p.get("OrderState"))) {
            if ("1".equals(state) || "2".equals(state)) return fail("进行中的订单不能删除");
            o.put("Deleted", true);
            return ok("操作成功", "");
        }
        return fail("不支持的订单操作");
    }

    /**
     * The express route answers with a page built from the order record alone. It shows state,
     * courier text, delivery slot and address, not tracking events.
     */
    private Reply expressPage(String orderId) {
        JSONObject o = find(orders, "OrderId", orderId);
        if (o == null) return new Reply(404, "text/html; charset=utf-8", "<html><body>订单不存在</body></html>".getBytes(StandardCharsets.UTF_8));
        String html = "<html><head><meta charset=\"utf-8\"><title>物流信息</title></head><body>"
                + "<h3>订单 " + o.getString("OrderSerialNumber") + "</h3>"
                + "<p>状态：" + STATE_TEXT[o.getIntValue("OrderState")] + "</p>"
                + "<p>快递：" + (empty(o.getString("ExpressName")) ? "尚未发货" : o.getString("ExpressName") + " " + o.getString("ExpressNumber")) + "</p>"
                + "<p>送达时间：" + o.getString("ReciveTimes") + "</p>"
                + "<p>收货人：" + o.getString("Person") + " " + o.getString("AddressComplete") + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ addresses

    private boolean inArea(JSONObject a) {
        return deliveryCities.contains(a.getString("City")) || deliveryCities.contains(a.getString("Province"));
    }

    private static String addressComplete(JSONObject a) {
        return nz(a.getString("Province")) + nz(a.getString("City")) + nz(a.getString("Area"))
                + nz(a.getString("AddressLongLat")) + nz(a.getString("AddressNumber"));
    }

    private List<JSONObject> userAddresses(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : addresses) if (a.getString("UserId").equals(userId)) out.add(a);
        return out;
    }

    private JSONObject addressView(JSONObject a) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"AddressId", "UserId", "Persion", "Phone", "Province", "City", "Area", "AddressLongLat",
                "AddressNumber", "Long", "Lat", "IsDefault"}) {
            v.put(k, nz(a.getString(k)));
        }
        v.put("State", inArea(a) ? 1 : 0);
        v.put("AddressComplete", addressComplete(a));
        v.put("Remark", "");
        return v;
    }

    /** The user's addresses: inside the delivery area first (default first), then the ones outside. */
    private Reply addressList(Map<String, String> p) {
        if (find(users, "UserId", p.get("UserId")) == null) return fail("请先登录");
        List<JSONObject> in = new ArrayList<>(), out = new ArrayList<>();
        for (JSONObject a : userAddresses(p.get("UserId"))) {
            List<JSONObject> to = inArea(a) ? in : out;
            if ("1".equals(a.getString("IsDefault"))) to.add(0, a); else to.add(a);
        }
        JSONArray r = new JSONArray();
        for (JSONObject a : in) r.add(addressView(a));
        for (JSONObject a : out) r.add(addressView(a));
        return ok(r);
    }

    private Reply addressSave(Map<String, String> p, JSONObject existing) {
        String userId = existing != null ? existing.getString("UserId") : p.get("UserId");
        if (existing == null && p.containsKey("AddressId")) return fail("收货地址不存在");
        if (find(users, "UserId", userId) == null) return fail("请先登录");
        if (empty(p.get("Persion"))) return fail("请填写收货人");
        if (empty(p.get("Phone")) || !p.get("Phone").trim().matches(PHONE)) return fail("请填写正确的手机号码");
        if (empty(p.get("Province")) || empty(p.get("City")) || empty(p.get("Area"))) return fail("请选择省市区");
        if (empty(p.get("AddressLonglat"))) return fail("请填写小区或街道");
        JSONObject a = existing != null ? existing : new JSONObject(true);
        if (existing == null) {
            a.put("AddressId", String.valueOf(nextAddress++));
            a.put("UserId", userId);
        }
        a.put("Persion", p.get("Persion").trim());
        a.put("Phone", p.get("Phone").trim());
        a.put("Province", p.get("Province"));
        a.put("City", p.get("City"));
        a.put("Area", p.get("Area"));
        a.put("AddressLongLat", p.get("AddressLonglat"));
        a.put("AddressNumber", nz(p.get("AddressNumber")));
        a.put("Long", nz(p.get("Long")));
        a.put("Lat", nz(p.get("Lat")));
        if (existing == null) {
            a.put("IsDefault", "0");
            addresses.add(a);
        }
        if ("1".equals(p.get("IsDefault")) || userAddresses(userId).size() == 1) makeDefault(a);
        return existing == null ? ok("添加成功", a.getString("AddressId")) : ok("修改成功", "");
    }

    private void makeDefault(JSONObject a) {
        for (JSONObject o : userAddresses(a.getString("UserId"))) o.put("IsDefault", o == a ? "1" : "0");
    }

    private Reply addressDefault(Map<String, String> p) {
        JSONObject a = find(addresses, "AddressId", p.get("AddressId"));
        if (a == null || !a.getString("UserId").equals(p.get("UserId"))) return fail("收货地址不存在");
        makeDefault(a);
        return ok("设置成功", "");
    }

    private Reply addressDelete(Map<String, String> p) {
        JSONObject a = find(addresses, "AddressId", p.get("AddressId"));
        if (a == null) return fail("收货地址不存在");
        addresses.remove(a);
        List<JSONObject> rest = userAddresses(a.getString("UserId"));
        if ("1".equals(a.getString("IsDefault")) && !rest.isEmpty()) makeDefault(rest.get(0));
        return ok("删除成功", "");
    }

    // ------------------------------------------------------------------ users, cards, feedback

    private JSONObject userView(JSONObject u) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"UserId", "UserPhone", "UserSex", "UserHeadImageUrl", "UserNickName", "UserSign", "RegisterTime",
                "LoginType", "AccessToken", "OuterAccount", "Remark", "BirthDay", "BindTip", "JumpInterface", "CurrentLogonType"}) {
            v.put(k, nz(u.getString(k)));
        }
        return v;
    }

    private JSONObject newUser(String phone) {
        JSONObject u = new JSONObject(true);
        u.put("UserId", String.valueOf(nextUser++));
        u.put("UserPhone", phone);
        u.put("UserNickName", "花友" + phone.substring(phone.length() - 4));
        u.put("UserSex", "");
        u.put("UserHeadImageUrl", "");
        u.put("BirthDay", "");
        u.put("RegisterTime", now());
        u.put("JumpInterface", "0");
        users.add(u);
        return u;
    }

    /** Log in by phone (LoginType 2): finds the user or creates one. The SMS code is checked on the device. */
    private Reply login(Map<String, String> p) {
        // Any phone that matches PHONE logs in without a server-side code check. An unknown phone
        // creates an account on its first login.
        String phone = nz(p.get("UserPhone")).trim();
        if (!phone.matches(PHONE)) return fail("请输入正确的手机号码");
        JSONObject u = find(users, "UserPhone", phone);
        if (u == null) {
            u = newUser(phone);
            if ("1".equals(p.get("UserSex")) || "2".equals(p.get("UserSex"))) u.put("UserSex", p.get("UserSex"));
            if (!empty(p.get("UserNickName"))) u.put("UserNickName", p.get("UserNickName"));
        }
        u.put("LoginType", nz(p.get("LoginType")));
        u.put("CurrentLogonType", nz(p.get("LoginType")));
        if (!"0".equals(u.getString("JumpInterface"))) return envelope(200, "2", "该账号已停用", userView(u).toJSONString());
        return ok("登录成功", userView(u));
    }

    private Reply loginInit(Map<String, String> p) {
        JSONObject u = find(users, "UserId", p.get("UserId"));
        return u == null ? fail("用户不存在") : ok(userView(u));
    }

    /** UpdateType 1 nickname, 2 sex ("1" male, "2" female), 3 phone, 5 head image (uploaded name), 7 solar, 8 lunar birthday. */
    private Reply userUpdate(Map<String, String> p) {
        JSONObject u = find(users, "UserId", p.get("UserId"));
        if (u == null) return fail("用户不存在");
        String v = nz(p.get("UpdateValue")).trim();
        switch (nz(p.get("UpdateType"))) {
            case "1":
                if (v.isEmpty()) return fail("昵称不能为空");
                if (v.length() > 20) return fail("昵称不能超过20个字");
                u.put("UserNickName", v);
                break;
            case "2":
                if (!"1".equals(v) && !"2".equals(v)) return fail("请选择性别");
                u.put("UserSex", v);
                break;
            case "3":
                if (!v.matches(PHONE)) return fail("请输入正确的手机号码");
                JSONObject other = find(users, "UserPhone", v);
                if (other != null && other != u) return fail("该手机号已绑定其他账号");
                u.put("UserPhone", v);
                break;
            case "5":
                if (v.isEmpty() || !uploaded(v, "Users")) return fail("头像上传失败，请重试");
                u.put("UserHeadImageUrl", uploadUrl(v, "Users"));
                break;
            case "7":
            case "8":
                if (v.isEmpty()) return fail("请选择生日");
                u.put("BirthDay", v);
                u.put("BirthDayType", "7".equals(p.get("UpdateType")) ? "solar" : "lunar");
                break;
            default:
                return fail("不支持的修改类型");
        }
        return ok("修改成功", userView(u));
    }

    private Reply createForWeiXin(Map<String, String> p) {
        String phone = nz(p.get("UserPhone")).trim();
        if (!phone.matches(PHONE)) return fail("请输入正确的手机号码");
        if (empty(p.get("OuterAccount"))) return fail("第三方账号不能为空");
        JSONObject u = find(users, "UserPhone", phone);
        if (u == null) {
            u = newUser(phone);
            if (!empty(p.get("UserNickName"))) u.put("UserNickName", p.get("UserNickName"));
            u.put("UserHeadImageUrl", nz(p.get("UserHeadImageUrl")));
            if ("1".equals(p.get("UserSex")) || "2".equals(p.get("UserSex"))) u.put("UserSex", p.get("UserSex"));
        }
        u.put("OuterAccount", p.get("OuterAccount"));
        u.put("AccessToken", nz(p.get("AccessToken")));
        u.put("LoginType", "1");
        return ok("绑定成功", userView(u));
    }

    private Reply tucao(Map<String, String> p) {
        if (empty(p.get("Content"))) return fail("请输入吐槽内容");
        JSONObject c = new JSONObject(true);
        c.put("UserId", nz(p.get("UserId")));
        c.put("Content", p.get("Content"));
        c.put("Time", now());
        complaints.add(c);
        return ok("感谢您的反馈", "");
    }

    private Reply cardInfo(Map<String, String> p) {
        String userId = p.get("userid");
        if (find(users, "UserId", userId) == null) return fail("请先登录");
        JSONArray out = new JSONArray();
        for (JSONObject c : cards) {
            if (!userId.equals(c.getString("UserId"))) continue;
            JSONObject v = new JSONObject(true);
            v.put("Number", c.getString("Number"));
            v.put("Titile", c.getString("Titile"));
            v.put("Describe", c.getString("Describe") + "，剩余" + c.getIntValue("Remaining") + "次");
            v.put("Term", c.getString("Term"));
            out.add(v);
        }
        return ok(out);
    }

    /** Body {"password":..,"usersUserId":..}: a card's password gives its flower cards to the user, once. */
    private Reply cardExchange(String text) {
        JSONObject b = json(text);
        if (b == null) return fail("请求格式不正确");
        String userId = jstr(b, "usersUserId"), password = nz(jstr(b, "password")).trim();
        if (find(users, "UserId", userId) == null) return fail("请先登录");
        if (password.isEmpty()) return fail("请输入礼品卡密码");
        JSONObject c = find(cards, "Password", password);
        if (c == null) return fail("礼品卡密码不正确");
        if (!empty(c.getString("UserId"))) return fail("该礼品卡已被兑换");
        c.put("UserId", userId);
        c.put("Remaining", c.getIntValue("Value"));
        c.put("ExchangeTime", now());
        return ok("兑换成功", "");
    }

    // ------------------------------------------------------------------ app init and version

    private Reply appInit() {
        JSONObject r = new JSONObject(true);
        r.put("IsShowUpdate", app.getString("IsShowUpdate"));
        return ok(r);
    }

    /**
     * The app posts its version as form fields VersionCode and VersionName; the answer says whether the server's
     * version is newer: {IsUpdate "1"/"0", VersionCode, VersionName, UpdateContent, DownloadUrl}.
     */
    private Reply version(Map<String, String> p) {
        String code = p.get("VersionCode");
        if (empty(code) || !code.trim().matches("\\d+")) return fail("缺少版本号");
        boolean newer = app.getIntValue("VersionCode") > Integer.parseInt(code.trim());
        JSONObject r = new JSONObject(true);
        r.put("IsUpdate", newer ? "1" : "0");
        r.put("VersionCode", app.getString("VersionCode"));
        r.put("VersionName", app.getString("VersionName"));
        r.put("UpdateContent", app.getString("UpdateContent"));
        // The download link points at this server, but nothing is stored under /download/ at
        // start. A GET of it answers 404 unless the package was PUT to that exact path first.
        r.put("DownloadUrl", base + "/download/tflower-" + app.getString("VersionName") + ".apk");
        return ok(r);
    }

    // ------------------------------------------------------------------ modules and functions

    private Reply modularChild(Map<String, String> p) {
        JSONObject parent = find(modules, "Id", p.get("modularId"));
        if (parent == null) return fail("模块不存在");
        JSONArray out = new JSONArray();
        for (JSONObject m : modules) {
            if (!parent.getString("Id").equals(m.getString("ParentId"))) continue;
            int total = 0;
            if ("roles".equals(m.getString("Counts"))) total = roles.size();
            if ("staff".equals(m.getString("Counts"))) total = staff.size();
            if ("commission".equals(m.getString("Counts"))) {
                for (JSONObject r : roles) if ("1".equals(r.getString("IsProportion"))) total++;
            }
            JSONObject v = new JSONObject(true);
            v.put("Id", m.getString("Id"));
            v.put("ModularName", m.getString("ModularName"));
            v.put("ModularCode", m.getString("Id"));
            v.put("IconImgUrl", imageUrl(m.getString("Icon")));
            v.put("ModularTotal", String.valueOf(total));
            out.add(v);
        }
        return ok(out);
    }

    private static List<String> strings(JSONObject o, String key) {
        List<String> out = new ArrayList<>();
        JSONArray a = o == null ? null : o.getJSONArray(key);
        if (a != null) for (Object x : a) out.add(String.valueOf(x));
        return out;
    }

    /** The modules and functions orgId may hand on (all of them for an unknown org), marked as thisOrgId holds them. */
    private Reply modularForOrg(Map<String, String> p) {
        JSONObject org = find(roles, "Id", p.get("orgId")), self = find(roles, "Id", p.get("thisOrgId"));
        List<String> granted = strings(org, "functions"), held = strings(self, "functions");
        JSONArray out = new JSONArray();
        for (JSONObject m : modules) {
            JSONArray fs = m.getJSONArray("functions");
            if (fs == null) continue;
            JSONArray child = new JSONArray();
            boolean open = false;
            for (int i = 0; i < fs.size(); i++) {
                JSONObject f = fs.getJSONObject(i);
                if (org != null && !granted.contains(f.getString("Id"))) continue;
                JSONObject c = new JSONObject(true);
                c.put("Id", f.getString("Id"));
                c.put("FunctionName", f.getString("FunctionName"));
                c.put("IsSelected", held.contains(f.getString("Id")) ? "1" : "0");
                open |= held.contains(f.getString("Id"));
                child.add(c);
            }
            if (child.isEmpty()) continue;
            JSONObject v = new JSONObject(true);
            v.put("Id", m.getString("Id"));
            v.put("ModularName", m.getString("ModularName"));
            v.put("IsOpen", self == null || open ? "1" : "0");
            v.put("child", child);
            out.add(v);
        }
        return ok(out);
    }

    private Reply saveFunctions(Map<String, String> p) {
        JSONObject role = find(roles, "Id", p.get("thisOrgId"));
        if (role == null) return fail("角色不存在");
        Set<String> known = new LinkedHashSet<>();
        for (JSONObject m : modules) {
            JSONArray fs = m.getJSONArray("functions");
            for (int i = 0; fs != null && i < fs.size(); i++) known.add(fs.getJSONObject(i).getString("Id"));
        }
        List<String> chosen = ids(p.get("fList"));
        for (String id : chosen) if (!known.contains(id)) return fail("权限不存在：" + id);
        role.put("functions", new JSONArray(new ArrayList<Object>(new LinkedHashSet<>(chosen))));
        return ok("保存成功", "");
    }

    // ------------------------------------------------------------------ roles (organisations)

    private String level(JSONObject r) {
        int level = 1;
        JSONObject parent = find(roles, "Id", r.getString("ParentID"));
        while (parent != null && level < 50) {
            level++;
            parent = find(roles, "Id", parent.getString("ParentID"));
        }
        return String.valueOf(level);
    }

    private JSONObject roleView(JSONObject r) {
        JSONObject v = new JSONObject(true);
        v.put("Id", r.getString("Id"));
        v.put("Name", r.getString("Name"));
        v.put("Level", level(r));
        v.put("IsDelete", "0");
        v.put("ParentID", r.getString("ParentID"));
        v.put("IsProportion", r.getString("IsProportion"));
        v.put("Proportion", r.getString("Proportion"));
        JSONObject rate = find(royaltyRates, "Id", r.getString("RoyaltyRateId"));
        v.put("RoyaltyRateName", rate == null ? "" : rate.getString("Name"));
        v.put("RoyaltyRateId", nz(r.getString("RoyaltyRateId")));
        return v;
    }

    private JSONArray roleViews(List<JSONObject> list) {
        JSONArray out = new JSONArray();
        for (JSONObject r : list) out.add(roleView(r));
        return out;
    }

    private Reply roleList(Map<String, String> p) {
        String name = nz(p.get("name")).trim();
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject r : roles) if (r.getString("Name").contains(name)) hits.add(r);
        return ok(roleViews(page(hits, "Id", p.get("pageMaxId"), false)));
    }

    private boolean isUnder(JSONObject r, String ancestorId) {
        for (int i = 0; r != null && i < 50; i++) {
            if (r.getString("Id").equals(ancestorId)) return true;
            r = find(roles, "Id", r.getString("ParentID"));
        }
        return false;
    }

    /** Roles that can be the parent (role type) of thisOrgId: all but itself and its descendants. */
    private Reply roleTypes(Map<String, String> p) {
        JSONObject self = find(roles, "Id", p.get("thisOrgId"));
        JSONArray out = new JSONArray();
        for (JSONObject r : roles) {
            if (self != null && isUnder(r, self.getString("Id"))) continue;
            JSONObject v = new JSONObject(true);
            v.put("Id", r.getString("Id"));
            v.put("Name", r.getString("Name"));
            v.put("Level", level(r));
            v.put("IsSelectd", self != null && r.getString("Id").equals(self.getString("ParentID")) ? "1" : "0");
            out.add(v);
        }
        return ok(out);
    }

    /** The cities and stores orgId holds, marked as thisOrgId holds them. */
    private Reply cityOrStore(Map<String, String> p) {
        JSONObject org = find(roles, "Id", p.get("orgId"));
        if (org == null) return fail("角色不存在");
        List<String> held = strings(find(roles, "Id", p.get("thisOrgId")), "cityStores");
        JSONArray out = new JSONArray();
        for (String id : strings(org, "cityStores")) {
            JSONObject c = find(cityStores, "Id", id);
            if (c == null) continue;
            JSONObject v = new JSONObject(true);
            v.put("Id", id);
            v.put("Name", c.getString("Name"));
            v.put("IsSelected", held.contains(id) ? "1" : "0");
            out.add(v);
        }
        return ok(out);
    }

    private Reply roleAdd(Map<String, String> p) {
        String name = nz(p.get("Name")).trim();
        if (name.isEmpty()) return fail("请填写角色名称");
        if (find(roles, "Id", p.get("ParentID")) == null) return fail("请先选择归属角色");
        if (find(roles, "Name", name) != null) return fail("角色名称已存在");
        JSONObject r = new JSONObject(true);
        r.put("Id", String.valueOf(nextRole++));
        r.put("Name", name);
        r.put("ParentID", p.get("ParentID"));
        r.put("IsProportion", "0");
        r.put("Proportion", "0");
        r.put("RoyaltyRateId", "");
        r.put("functions", new JSONArray());
        r.put("cityStores", new JSONArray());
        roles.add(r);
        return ok("添加成功", roleView(r));
    }

    /** Sets the cities/stores of a role (fList: ids joined by ","); they must be ones its parent holds. */
    private Reply saveCityOrStore(Map<String, String> p) {
        JSONObject role = find(roles, "Id", p.get("thisOrgId"));
        if (role == null) return fail("角色不存在");
        List<String> chosen = ids(p.get("fList"));
        if (chosen.isEmpty()) return fail("请选择城市门店");
        JSONObject parent = find(roles, "Id", role.getString("ParentID"));
        for (String id : chosen) {
            if (find(cityStores, "Id", id) == null) return fail("城市门店不存在：" + id);
            if (parent != null && !strings(parent, "cityStores").contains(id)) return fail("归属角色不包含该城市门店");
        }
        role.put("cityStores", new JSONArray(new ArrayList<Object>(new LinkedHashSet<>(chosen))));
        return ok("保存成功", "");
    }

    /** The role JSON as fastjson writes RoleBean (name, isProportion, proportion, royaltyRateId...). */
    private Reply roleUpdate(JSONObject b) {
        if (b == null) return fail("请求格式不正确");
        JSONObject r = find(roles, "Id", jstr(b, "id"));
        if (r == null) return fail("角色不存在");
        String name = jstr(b, "name"), isProportion = jstr(b, "isProportion"), proportion = jstr(b, "proportion"), rate = jstr(b, "royaltyRateId");
        if (name != null && name.trim().isEmpty()) return fail("角色名称不能为空");
        if (name != null) {
            JSONObject same = find(roles, "Name", name.trim());
            if (same != null && same != r) return fail("角色名称已存在");
        }
        if (isProportion != null && !"0".equals(isProportion) && !"1".equals(isProportion)) return fail("提成开关不正确");
        if (proportion != null && !proportion.isEmpty()) {
            double v;
            try {
                v = Double.parseDouble(proportion.trim());
            } catch (NumberFormatException e) {
                return fail("提成比例应为数字");
            }
            if (v < 0 || v > 100) return fail("提成比例应在0到100之间");
        }
        if (!empty(rate) && find(royaltyRates, "Id", rate) == null) return fail("提成方式不存在");
        if (name != null) r.put("Name", name.trim());
        if (isProportion != null) r.put("IsProportion", isProportion);
        if (proportion != null) r.put("Proportion", proportion.trim());
        if (rate != null) r.put("RoyaltyRateId", rate);
        return ok("修改成功", "");
    }

    private Reply roleDelete(JSONObject b) {
        JSONObject r = b == null ? null : find(roles, "Id", jstr(b, "id"));
        if (r == null) return fail("角色不存在");
        for (JSONObject o : roles) if (r.getString("Id").equals(o.getString("ParentID"))) return fail("该角色下还有下级角色，不能删除");
        for (JSONObject s : staff) if (r.getString("Id").equals(s.getString("Sys_OrgId"))) return fail("该角色下还有员工，不能删除");
        roles.remove(r);
        return ok("删除成功", "");
    }

    private Reply roleGet(Map<String, String> p) {
        JSONObject r = find(roles, "Id", p.get("orgId"));
        return r == null ? fail("角色不存在") : ok(roleView(r));
    }

    // ------------------------------------------------------------------ staff

    private String storeName(JSONObject role) {
        List<String> ids = strings(role, "cityStores");
        JSONObject c = ids.isEmpty() ? null : find(cityStores, "Id", ids.get(ids.size() - 1));
        return c == null ? "" : c.getString("Name");
    }

    private Reply staffList(Map<String, String> p) {
        String q = nz(p.get("userName")).trim();
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject s : staff) {
            if (nz(s.getString("UserName")).contains(q) || nz(s.getString("Account")).contains(q) || nz(s.getString("UserPhone")).contains(q)) {
                hits.add(s);
            }
        }
        JSONArray out = new JSONArray();
        for (JSONObject s : page(hits, "Id", p.get("pageMaxId"), false)) {
            JSONObject role = find(roles, "Id", s.getString("Sys_OrgId"));
            JSONObject v = new JSONObject(true);
            v.put("Id", s.getString("Id"));
            v.put("StoreName", storeName(role));
            v.put("UserName", s.getString("UserName"));
            v.put("Name", role == null ? "" : role.getString("Name"));
            v.put("HeadImgUrl", uploadUrl(s.getString("HeadImgUrl"), "User"));
            out.add(v);
        }
        return ok(out);
    }

    private static final String[] STAFF_KEYS = {"Sys_OrgId", "UserName", "Account", "PassWord", "EntryTime", "Sex", "Birthday", "Address",
            "HeadImgUrl", "DocumentType", "DocumentNumber", "DocumentZImgUrl", "DocumentFImgUrl", "UserPhone"};

    private Reply staffInfo(Map<String, String> p) {
        JSONObject s = find(staff, "Id", p.get("userId"));
        if (s == null) return fail("员工不存在");
        JSONObject role = find(roles, "Id", s.getString("Sys_OrgId"));
        JSONObject v = new JSONObject(true);
        v.put("Id", s.getString("Id"));
        for (String k : STAFF_KEYS) v.put(k, nz(s.getString(k)));
        v.put("Name", role == null ? "" : role.getString("Name"));
        v.put("HeadImgUrl", uploadUrl(s.getString("HeadImgUrl"), "User"));
        v.put("DocumentZImgUrl", uploadUrl(s.getString("DocumentZImgUrl"), "User"));
        v.put("DocumentFImgUrl", uploadUrl(s.getString("DocumentFImgUrl"), "User"));
        v.put("IsDelete", 0);
        v.put("IsState", 1);
        return ok(v);
    }

    /** Add (no id; password required, stored as sent) or update (id; keys left out keep their values). */
    private Reply staffSave(JSONObject b, boolean add) {
        if (b == null) return fail("请求格式不正确");
        JSONObject s = add ? null : find(staff, "Id", jstr(b, "id"));
        if (!add && s == null) return fail("员工不存在");
        Map<String, String> v = new LinkedHashMap<>();
        for (String k : STAFF_KEYS) {
            String x = jstr(b, k);
            v.put(k, x != null ? x.trim() : s != null ? s.getString(k) : "");
        }
        if (empty(v.get("UserName"))) return fail("用户名不能为空");
        if (empty(v.get("Account"))) return fail("登录账号不能为空!");
        if (add && empty(v.get("PassWord"))) return fail("密码不能为空!");
        if (find(roles, "Id", v.get("Sys_OrgId")) == null) return fail("请选择角色类型!");
        if (empty(v.get("DocumentNumber"))) return fail("请输入证件号码!");
        if (!empty(v.get("UserPhone")) && !v.get("UserPhone").matches(PHONE)) return fail("请输入正确的手机号码");
        JSONObject same = find(staff, "Account", v.get("Account"));
        if (same != null && same != s) return fail("登录账号已存在");
        if (add) {
            s = new JSONObject(true);
            s.put("Id", String.valueOf(nextStaff++));
            staff.add(s);
        }
        for (Map.Entry<String, String> e : v.entrySet()) s.put(e.getKey(), e.getValue());
        return ok(add ? "员工添加成功" : "员工信息修改成功", s.getString("Id"));
    }

    private Reply staffDelete(JSONObject b) {
        JSONObject s = b == null ? null : find(staff, "Id", jstr(b, "id"));
        if (s == null) return fail("员工不存在");
        staff.remove(s);
        return ok("删除成功", "");
    }

    private Reply staffResetPass(JSONObject b) {
        JSONObject s = b == null ? null : find(staff, "Id", jstr(b, "id"));
        if (s == null) return fail("员工不存在");
        s.put("PassWord", resetPassWord);
        s.put("PassWordReset", now());
        return ok("重置成功", "");
    }

    /** The password text the app sends: Base64 of AES/ECB/PKCS5Padding with the key's UTF-8 bytes zero-padded to 16. */
    static String aes(String key, String plain) {
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                    java.util.Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return java.util.Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ home display

    private List<Integer> choices(String userId) {
        List<Integer> c = homeChoices.get(userId);
        if (c != null) return c;
        List<Integer> d = new ArrayList<>();
        // Users who have not saved get the seed's IsChecked items. homeDisplaySave checks only
        // that userId is not empty, not that the user exists, so choices can be kept for any id.
        for (JSONObject i : homeItems) if (i.getIntValue("IsChecked") == 1) d.add(i.getInteger("Id"));
        return d;
    }

    private Reply homeDisplayList(Map<String, String> p) {
        if (empty(p.get("userId"))) return fail("请先登录");
        List<Integer> c = choices(p.get("userId"));
        JSONArray list = new JSONArray();
        for (JSONObject i : homeItems) {
            JSONObject v = new JSONObject(true);
            v.put("Id", i.getInteger("Id"));
            v.put("Name", i.getString("Name"));
            v.put("IsChecked", c.contains(i.getInteger("Id")) ? 1 : 0);
            list.add(v);
        }
        JSONObject r = new JSONObject(true);
        r.put("homeDisplayTitle", "主页显示数量:" + c.size());
        r.put("homeDisplayList", list);
        return ok(r);
    }

    private Reply homeDisplaySave(Map<String, String> p) {
        if (empty(p.get("userId"))) return fail("请先登录");
        List<Integer> chosen = new ArrayList<>();
        for (String id : ids(p.get("functionId"))) {
            JSONObject item = null;
            for (JSONObject i : homeItems) if (String.valueOf(i.getInteger("Id")).equals(id)) item = i;
            if (item == null) return fail("显示项不存在：" + id);
            if (!chosen.contains(item.getInteger("Id"))) chosen.add(item.getInteger("Id"));
        }
        homeChoices.put(p.get("userId"), chosen);
        return ok("保存成功", "");
    }

    // ------------------------------------------------------------------ images

    /** A solid-colour RGB PNG (the seed's product and icon images). */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(pixels);
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb >> 16 & 0xff);
                    z.write(rgb >> 8 & 0xff);
                    z.write(rgb & 0xff);
                }
            }
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", pixels.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
