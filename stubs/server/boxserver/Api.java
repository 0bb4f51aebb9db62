/*
 * Stand-in for the app's backend server, which can't be had: the "/api/NAME" handlers. Each works
 * on the catalogue read from data.json and on what earlier requests did (users, tokens, codes,
 * collections, claimed gifts, reminders, likes, comments, addresses, messages), kept in memory.
 */
package boxserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class Api {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    static final long DAY = 86400;
    /** Start of today (local time), the anchor of the data file's relative days. */
    static long today;

    static JsonObject data = new JsonObject();
    static final Map<Integer, JsonObject> games = new LinkedHashMap<>();
    static final Map<Integer, JsonObject> gifts = new LinkedHashMap<>();
    static final Map<Integer, JsonObject> servers = new LinkedHashMap<>();
    static final Map<Integer, JsonObject> articles = new LinkedHashMap<>();
    static final Map<Integer, JsonObject> vouchers = new LinkedHashMap<>();
    static final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    static final List<JsonObject> comments = new ArrayList<>();
    static final Map<String, Integer> tokens = new HashMap<>();
    static final Map<String, Integer> authCodes = new HashMap<>();
    static final Map<String, String[]> codes = new HashMap<>();
    static final Map<Integer, Integer> searchHits = new HashMap<>();
    static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    static int seq = 100000;

    interface Handler {
        Object run(BoxServer.Req r) throws Fail;
    }

    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(201, msg);
    }

    /** A success with its own message. */
    static final class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static final Map<String, Handler> HANDLERS = new HashMap<>();

    static void on(String name, Handler h) {
        HANDLERS.put(name, h);
    }

    static synchronized String call(String name, BoxServer.Req r) {
        JsonObject env = new JsonObject();
        try {
            Handler h = HANDLERS.get(name);
            if (h == null) throw new Fail(404, "接口不存在：" + name);
            Object d = h.run(r);
            String msg = "请求成功";
            if (d instanceof Ok) {
                msg = ((Ok) d).msg;
                d = ((Ok) d).data;
            }
            env.addProperty("code", 200);
            env.addProperty("msg", msg);
            env.add("data", d == null ? JsonNull.INSTANCE : d instanceof JsonElement ? (JsonElement) d : GSON.toJsonTree(d));
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
            env.add("data", JsonNull.INSTANCE);
        }
        return GSON.toJson(env);
    }

    // ---------------------------------------------------------------- data

    static synchronized void load(String path) throws Exception {
        File f = new File(path);
        data = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        today = c.getTimeInMillis() / 1000;
        resolveDays(data);
        index("games", "game_id", games);
        index("gifts", "gift_id", gifts);
        index("servers", "server_id", servers);
        index("articles", "article_id", articles);
        index("vouchers", "coupon_id", vouchers);
        index("users", "user_id", users);
        for (JsonElement e : data.getAsJsonArray("comments")) comments.add(e.getAsJsonObject());
        for (JsonObject sv : servers.values()) {
            String[] at = s(sv, "at").split(":");
            sv.addProperty("start", today + i(sv, "day") * DAY + Integer.parseInt(at[0]) * 3600L + Integer.parseInt(at[1]) * 60L);
        }
        for (JsonObject g : gifts.values()) {
            if (g.has("codes")) continue;
            JsonArray list = new JsonArray();
            for (int i = 0; i < i(g, "novice_num"); i++) list.add(s(g, "prefix") + randomText(8));
            g.add("codes", list);
        }
        for (JsonObject u : users.values()) {
            for (JsonElement e : arr(u, "gifts")) {
                JsonObject claim = e.getAsJsonObject();
                JsonArray left = arr(gifts.get(i(claim, "gift_id")), "codes");
                if (!claim.has("code") && left.size() > 0) claim.add("code", left.remove(0));
            }
        }
        BoxServer.log("数据已读入 " + f.getAbsolutePath() + "：" + games.size() + " 个游戏，" + users.size() + " 个用户");
    }

    /** Keys ending in "_days" are days from the start of today; each also gets its epoch-second twin. */
    static void resolveDays(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) resolveDays(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                JsonElement v = o.get(k);
                if (k.endsWith("_days") && v.isJsonPrimitive()) {
                    o.addProperty(k.substring(0, k.length() - 5), today + (long) (v.getAsDouble() * DAY));
                } else {
                    resolveDays(v);
                }
            }
        }
    }

    static void index(String key, String id, Map<Integer, JsonObject> map) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            map.put(i(o, id), o);
            seq = Math.max(seq, i(o, id) + 1);
        }
    }

    // ---------------------------------------------------------------- helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
        } catch (Exception x) {
            return 0;
        }
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static boolean contains(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    static void remove(JsonArray a, int v) {
        for (int k = a.size() - 1; k >= 0; k--) if (a.get(k).getAsInt() == v) a.remove(k);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(long sec, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(sec * 1000));
    }

    static String randomText(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) b.append(abc.charAt(RND.nextInt(abc.length())));
        return b.toString();
    }

    static String media(BoxServer.Req r, String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http")) return rel == null ? "" : rel;
        return r.base + "/oss/" + rel;
    }

    static int num(BoxServer.Req r, String key, int def) {
        try {
            return Integer.parseInt(r.get(key));
        } catch (Exception e) {
            return def;
        }
    }

    static <T> List<T> page(List<T> all, BoxServer.Req r, int defLimit) {
        int page = Math.max(1, num(r, "page", 1)), limit = Math.max(1, num(r, "limit", defLimit));
        int from = (page - 1) * limit;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static JsonObject game(BoxServer.Req r, String key) throws Fail {
        JsonObject g = games.get(num(r, key, -1));
        if (g == null) throw fail("游戏不存在");
        return g;
    }

    /** Games, optionally narrowed to one sdk_version (1 mobile, 3 H5) when the request names one. */
    static List<JsonObject> gameList(BoxServer.Req r, Predicate<JsonObject> p) {
        int sdk = num(r, "sdk_version", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games.values()) if (p.test(g) && (sdk == 0 || i(g, "sdk_version") == sdk)) list.add(g);
        return list;
    }

    static List<String> tags(JsonObject g) {
        List<String> t = new ArrayList<>();
        for (JsonElement e : arr(g, "tag_name")) t.add(e.getAsString());
        return t;
    }

    /** The game's next server to open, else the last one opened. */
    static JsonObject nextServer(int gameId) {
        JsonObject next = null, last = null;
        long n = now();
        for (JsonObject sv : servers.values()) {
            if (i(sv, "game_id") != gameId) continue;
            long t = l(sv, "start");
            if (t > n && (next == null || t < l(next, "start"))) next = sv;
            if (t <= n && (last == null || t > l(last, "start"))) last = sv;
        }
        return next != null ? next : last;
    }

    static String serverTime(long t) {
        return t >= today && t < today + DAY ? fmt(t, "HH:mm") : fmt(t, "MM-dd HH:mm");
    }

    /** The card shape shared by the game lists (recommend, hot, new, category, MOD, search). */
    static JsonObject card(BoxServer.Req r, JsonObject g) {
        JsonObject sv = nextServer(i(g, "game_id"));
        return o("game_id", i(g, "game_id"), "game_name", s(g, "game_name"), "icon", media(r, s(g, "icon")),
                "game_type_name", s(g, "game_type_name"), "tag_name", tags(g), "dow_num", i(g, "dow_num"),
                "game_size", s(g, "game_size"), "down_status", i(g, "down_status"), "sdk_version", i(g, "sdk_version"),
                "features", s(g, "features"), "game_score", d(g, "game_score"),
                "server_name", sv == null ? "" : s(sv, "server_name"), "server_time", sv == null ? "" : serverTime(l(sv, "start")),
                "video", s(g, "video"), "video_cover", s(g, "video_cover"), "video_url", "",
                "relation_game_id", i(g, "game_id"), "relation_game_name", s(g, "game_name"));
    }

    static JsonArray cards(BoxServer.Req r, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject g : list) a.add(card(r, g));
        return a;
    }

    // ---------------------------------------------------------------- users

    static JsonObject user(BoxServer.Req r) {
        Integer id = tokens.get(r.token);
        if (id == null && r.token.isEmpty() && !r.get("user_id").isEmpty()) id = num(r, "user_id", -1);
        return id == null ? null : users.get(id);
    }

    static JsonObject me(BoxServer.Req r) throws Fail {
        JsonObject u = user(r);
        if (u == null) throw new Fail(401, r.token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        return u;
    }

    static JsonObject findUser(String key, String value) {
        if (value.isEmpty()) return null;
        for (JsonObject u : users.values()) if (s(u, key).equalsIgnoreCase(value)) return u;
        return null;
    }

    static JsonObject login(JsonObject u) throws Fail {
        if (i(u, "status") == 1) throw fail("该账号已被禁用，请联系客服");
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, i(u, "user_id"));
        u.addProperty("last_login", now());
        return o("token", t, "user_id", s(u, "user_id"), "account", s(u, "account"), "is_register", 0);
    }

    static JsonObject newUser(String account, String password) {
        int id = seq++;
        JsonObject u = o("user_id", id, "account", account, "password", password, "nickname", account,
                "phone", "", "email", "", "qq", "", "real_name", "", "idcard", "", "head_img", "",
                "balance", 0, "point", 0, "vip_level", 0, "created", now());
        JsonArray msgs = arr(u, "msgs");
        for (JsonElement e : data.getAsJsonArray("welcome_messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("msg_id", seq++);
            m.addProperty("time", now());
            msgs.add(m);
        }
        users.put(id, u);
        BoxServer.log("新用户注册：" + account + "（user_id " + id + "）");
        return u;
    }

    static void checkPassword(String p) throws Fail {
        if (p.length() < 6 || p.length() > 15) throw fail("密码长度为6-15位");
    }

    static void checkPhone(String phone) throws Fail {
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
    }

    static void checkMail(String mail) throws Fail {
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("邮箱格式不正确");
    }

    static void checkRealName(String name, String idcard) throws Fail {
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) throw fail("请输入正确的真实姓名");
        if (!idcard.matches("\\d{17}[\\dXx]|\\d{15}")) throw fail("身份证号码格式不正确");
    }

    /** The last SMS or mail code sent to a phone or address (what its owner would read). */
    static synchronized String lastCode(String to) {
        String[] c = codes.get(to.toLowerCase());
        return c == null ? null : c[0];
    }

    static String sendCode(String to, String kind) {
        String code = String.format("%06d", RND.nextInt(1000000));
        codes.put(to.toLowerCase(), new String[]{code, String.valueOf(now() + 600)});
        BoxServer.log(kind + "验证码 " + to + " : " + code);
        return code;
    }

    static void checkCode(String to, String code, boolean consume) throws Fail {
        if (code.isEmpty()) throw fail("请输入验证码");
        String[] c = codes.get(to.toLowerCase());
        if (c == null || Long.parseLong(c[1]) < now()) throw fail("验证码已失效，请重新获取");
        if (!c[0].equals(code)) throw fail("验证码错误");
        if (consume) codes.remove(to.toLowerCase());
    }

    static String mask(String id) {
        return id.length() < 10 ? id : id.substring(0, 6) + "********" + id.substring(id.length() - 4);
    }

    static JsonObject userInfo(BoxServer.Req r, JsonObject u) {
        double bind = 0;
        for (JsonElement e : arr(u, "bind")) bind += d(e.getAsJsonObject(), "amount");
        int unread = 0;
        for (JsonElement e : messages(u)) if (i(e.getAsJsonObject(), "read_status") == 0) unread++;
        JsonObject addr = u.has("address") ? u.getAsJsonObject("address") : new JsonObject();
        long end = l(u, "member_end");
        int status = end == 0 ? 0 : end > now() ? 1 : 2;
        return o("user_id", i(u, "user_id"), "account", s(u, "account"), "nickname", s(u, "nickname"),
                "phone", s(u, "phone"), "email", s(u, "email"), "qq", s(u, "qq"), "real_name", s(u, "real_name"),
                "idcard", mask(s(u, "idcard")), "head_img", media(r, s(u, "head_img")),
                "receive_address", o("address_name", s(addr, "address_name"), "address_phone", s(addr, "address_phone"),
                        "consignee_address", s(addr, "consignee_address"), "address_detail", s(addr, "address_detail")),
                "balance", String.format("%.2f", d(u, "balance")), "bind_balance", String.format("%.2f", bind),
                "point", String.valueOf(i(u, "point")), "tip_status", unread > 0 ? 1 : 0, "vip_level", i(u, "vip_level"),
                "mcard_name", s(data.getAsJsonObject("switches"), "mcard_name"), "member_status", status,
                "end_time", end == 0 ? "" : fmt(end, "yyyy-MM-dd"),
                "member_days", status == 1 ? (int) ((end - now() + DAY - 1) / DAY) : 0,
                "pay_password", s(u, "pay_password").isEmpty() ? 0 : 1);
    }

    /** The user's messages, first adding one for each reminded server that has opened since. */
    static JsonArray messages(JsonObject u) {
        JsonArray msgs = arr(u, "msgs"), done = arr(u, "notified");
        for (JsonElement e : arr(u, "notices")) {
            JsonObject sv = servers.get(e.getAsInt());
            if (sv == null || l(sv, "start") > now() || contains(done, i(sv, "server_id"))) continue;
            done.add(i(sv, "server_id"));
            JsonObject g = games.get(i(sv, "game_id"));
            msgs.add(o("msg_id", seq++, "title", "开服提醒", "content", "您关注的《" + s(g, "game_name") + "》" + s(sv, "server_name")
                    + "已开服，快去体验吧！", "jump_event", 2, "game_id", i(sv, "game_id"), "time", l(sv, "start"), "read_status", 0));
        }
        return msgs;
    }

    // ---------------------------------------------------------------- plain-text answers

    static synchronized String plain(String name) {
        JsonObject sw = data.getAsJsonObject("switches");
        if (name.equals("ISOPENDOWN")) return GSON.toJson(sw.get("ISOPENDOWN"));
        List<String> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("danmu")) list.add(e.getAsString());
        for (int k = Math.max(0, comments.size() - 10); k < comments.size(); k++) list.add(s(comments.get(k), "content"));
        List<String> clean = new ArrayList<>();
        for (String t : list) clean.add(t.replace(",", "，"));
        return String.join(",", clean);
    }

    static {
        Accounts.register();
        Catalogue.register();
        Mine.register();
    }
}
