/*
 * Stand-in for the app's backend server, which can't be had: the plain HTML pages the app opens in
 * its web views (trade, points mall, tasks, member card, coupons, invite, trial, sub-accounts,
 * rebate, recharge, VIP, agreements, articles, a game's share page, H5 games), the auth-code sign-in
 * path that signs a web view in, and the files under /oss/ (uploads, generated PNGs, videos, APKs).
 */
package boxserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static boxserver.Api.*;

final class Pages {

    private Pages() {
    }

    /** /mobile/user/check_auth_code/auth_code/{b64}/request_source/app/redirect_url/{b64}. */
    static void authCode(HttpExchange ex, BoxServer.Req r, String path) throws IOException {
        String[] seg = path.substring("/mobile/user/check_auth_code/".length()).split("/");
        String code = "", redirect = "";
        for (int k = 0; k + 1 < seg.length; k += 2) {
            if (seg[k].equals("auth_code")) code = b64(seg[k + 1]);
            if (seg[k].equals("redirect_url")) redirect = b64(seg[k + 1]);
        }
        Integer uid;
        synchronized (Api.class) {
            uid = authCodes.remove(code);
        }
        if (uid == null || !users.containsKey(uid) || !redirect.startsWith("http")) {
            html(ex, 403, "登录校验失败", "<p>校验码无效或已使用，请返回应用重试。</p>");
            return;
        }
        String token;
        synchronized (Api.class) {
            try {
                token = s(login(users.get(uid)), "token");
            } catch (Fail f) {
                html(ex, 403, "登录校验失败", "<p>" + f.getMessage() + "</p>");
                return;
            }
        }
        ex.getResponseHeaders().add("Set-Cookie", "box_token=" + token + "; Path=/");
        ex.getResponseHeaders().set("Location", redirect);
        BoxServer.send(ex, 302, "text/html; charset=utf-8", new byte[0]);
    }

    private static String b64(String s) {
        try {
            String t = URLDecoder.decode(s, "UTF-8").replaceAll("\\s", "");
            return new String(Base64.getMimeDecoder().decode(t), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }

    static void page(HttpExchange ex, BoxServer.Req r, String rest) throws IOException {
        String[] seg = rest.split("/");
        String name = seg[0];
        String arg = seg.length > 1 ? seg[1] : "";
        StringBuilder b = new StringBuilder();
        String title;
        synchronized (Api.class) {
            JsonObject u = user(r);
            String who = u == null ? "<p>未登录，请在应用内登录后查看。</p>" : "<p>当前账号：" + esc(s(u, "account")) + "</p>";
            switch (name) {
                case "TRADE":
                    title = "小号交易";
                    b.append(who);
                    for (JsonElement e : data.getAsJsonArray("trades")) {
                        JsonObject t = e.getAsJsonObject();
                        b.append(li(s(games.get(i(t, "game_id")), "game_name") + " · " + s(t, "title") + " · ￥" + s(t, "price")));
                    }
                    break;
                case "POINT_URL":
                case "MALL_TASK_URL":
                    title = name.equals("POINT_URL") ? "积分商城" : "任务中心";
                    b.append(who);
                    if (u != null) b.append("<p>我的积分：").append(i(u, "point")).append("</p>");
                    for (JsonElement e : data.getAsJsonArray(name.equals("POINT_URL") ? "mall_goods" : "tasks")) {
                        JsonObject t = e.getAsJsonObject();
                        b.append(li(s(t, "name") + " · " + s(t, "point") + "积分"));
                    }
                    break;
                case "MCCARD_URL":
                case "VIP_URL":
                    title = name.equals("VIP_URL") ? "VIP特权" : s(data.getAsJsonObject("switches"), "mcard_name");
                    b.append(who);
                    if (u != null) {
                        JsonObject info = userInfo(r, u);
                        b.append("<p>VIP等级：V").append(i(u, "vip_level")).append("</p><p>")
                                .append(new String[]{"尊享卡未开通", "尊享卡有效期至 " + s(info, "end_time"), "尊享卡已过期"}[i(info, "member_status")]).append("</p>");
                    }
                    break;
                case "COUPON_URL":
                    title = "代金券";
                    b.append(who);
                    boolean mine = rest.contains("/type/1");
                    for (JsonObject v : vouchers.values()) {
                        boolean have = u != null && contains(arr(u, "coupons"), i(v, "coupon_id"));
                        if (l(v, "end") < now() || (mine && !have)) continue;
                        b.append(li(s(games.get(i(v, "game_id")), "game_name") + " · " + s(v, "coupon_name") + " · 满" + s(v, "limit_money")
                                + "减" + s(v, "money") + (have ? "（已领取）" : "")));
                    }
                    break;
                case "INVITE_URL":
                    title = "邀请奖励";
                    b.append(who);
                    if (u != null) b.append("<p>我的邀请链接：").append(r.base).append("/page/INVITE_URL/from/").append(i(u, "user_id")).append("</p>");
                    b.append("<p>").append(esc(s(data.getAsJsonObject("about"), "invite_rule"))).append("</p>");
                    break;
                case "TPLAY_URL":
                    title = "试玩有奖";
                    b.append(who);
                    for (JsonObject g : games.values()) if (g.has("trial")) b.append(li(s(g, "game_name") + " · " + s(g, "trial")));
                    break;
                case "TRUMPET_URL":
                    title = "小号管理";
                    b.append(who);
                    if (u != null) for (int k = 1; k <= 3; k++) b.append(li(s(u, "account") + "_小号" + k));
                    break;
                case "REBATE_URL":
                    title = "返利申请";
                    b.append(who);
                    for (JsonObject g : games.values()) for (JsonElement e : arr(g, "rebate")) b.append(li(s(g, "game_name") + " · " + e.getAsString()));
                    break;
                case "RECHARGE_URL":
                    title = "平台币充值";
                    b.append(who);
                    if (u != null) b.append("<p>平台币余额：").append(String.format("%.2f", d(u, "balance"))).append("</p>");
                    for (int amount : new int[]{10, 30, 50, 100, 300, 648}) b.append(li("充值 " + amount + " 元"));
                    break;
                case "AGREEMENT":
                case "YINSI":
                    title = name.equals("AGREEMENT") ? "用户协议" : "隐私政策";
                    for (String p : s(data.getAsJsonObject("about"), name.equals("AGREEMENT") ? "agreement" : "privacy").split("\n")) {
                        b.append("<p>").append(esc(p)).append("</p>");
                    }
                    break;
                case "ARTICLE": {
                    JsonObject a = articles.get(parse(arg));
                    if (a == null) {
                        html(ex, 404, "页面不存在", "<p>文章不存在</p>");
                        return;
                    }
                    title = s(a, "post_title");
                    b.append("<p>").append(fmt(l(a, "time"), "yyyy-MM-dd")).append("</p><p>").append(esc(s(a, "content"))).append("</p>");
                    break;
                }
                case "GAME_DET_URL":
                case "OPEN_H5_GAME": {
                    JsonObject g = games.get(parse(arg));
                    if (g == null) {
                        html(ex, 404, "页面不存在", "<p>游戏不存在</p>");
                        return;
                    }
                    title = s(g, "game_name");
                    b.append("<img src='").append(media(r, s(g, "icon"))).append("' width=64><p>").append(esc(s(g, "features"))).append("</p>");
                    if (name.equals("OPEN_H5_GAME")) {
                        Mine.played(u, i(g, "game_id"));
                        b.append(who).append("<p>游戏加载完成，开始游戏</p>");
                    } else if (i(g, "sdk_version") == 1) {
                        b.append("<p><a href='").append(r.base).append("/oss/apk/game_").append(i(g, "game_id")).append(".apk'>下载游戏</a></p>");
                    }
                    break;
                }
                default:
                    html(ex, 404, "页面不存在", "<p>页面不存在：" + esc(name) + "</p>");
                    return;
            }
        }
        html(ex, 200, title, b.toString());
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return -1;
        }
    }

    private static String li(String s) {
        return "<li>" + esc(s) + "</li>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        BoxServer.send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Uploaded files as stored; any other image name gets a generated PNG, APKs from the download host. */
    static void oss(HttpExchange ex, BoxServer.Req r, String rel) throws IOException {
        byte[] up = uploads.get(rel);
        String lower = rel.toLowerCase();
        if (up != null) {
            BoxServer.send(ex, 200, lower.endsWith(".png") ? "image/png" : "image/jpeg", up);
        } else if (lower.matches(".*\\.(png|jpg|jpeg|gif|webp)$")) {
            BoxServer.send(ex, 200, "image/png", png(rel));
        } else if (lower.endsWith(".apk")) {
            // served by the download host, which sends ranges and the usual header names
            ex.getResponseHeaders().set("Location", Downloads.url(r, rel));
            BoxServer.send(ex, 302, "text/plain; charset=utf-8", new byte[0]);
        } else if (lower.endsWith(".mp4")) {
            BoxServer.send(ex, 200, "video/mp4", ("\0\0\0\u0018ftypmp42\0\0\0\0mp42isom").getBytes(StandardCharsets.ISO_8859_1));
        } else {
            BoxServer.send(ex, 404, "text/plain; charset=utf-8", "404".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * A small archive standing for an APK: a compiled manifest naming the package "box.game.NAME" (NAME
     * from the file name), and 96 KB of filler so that its download takes a moment.
     */
    static byte[] apk(String rel) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String name = rel.substring(rel.lastIndexOf('/') + 1).replaceAll("(?i)\\.apk$", "").replaceAll("[^A-Za-z0-9_]", "_");
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(entry("AndroidManifest.xml"));
            zip.write(manifest("box.game." + name));
            zip.closeEntry();
            zip.putNextEntry(entry("assets/readme.txt"));
            zip.write(("stand-in package " + rel).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            byte[] filler = new byte[96 * 1024];
            new java.util.Random(rel.hashCode()).nextBytes(filler);
            zip.putNextEntry(entry("assets/filler.bin"));
            zip.write(filler);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** An entry with a fixed date, so that the same package is always the same bytes (a resumed download joins one file). */
    static ZipEntry entry(String name) {
        ZipEntry e = new ZipEntry(name);
        e.setTime(1262304000000L);
        return e;
    }

    /** AndroidManifest.xml in Android's binary XML form: one element, manifest package="pkg". */
    static byte[] manifest(String pkg) {
        String[] strings = {"manifest", "package", pkg};
        java.nio.ByteBuffer pool = java.nio.ByteBuffer.allocate(256 + pkg.length() * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (String str : strings) {
            byte[] b = str.getBytes(StandardCharsets.UTF_8);
            pool.put((byte) str.length()).put((byte) b.length).put(b).put((byte) 0);
        }
        while (pool.position() % 4 != 0) pool.put((byte) 0);
        int poolSize = 28 + 4 * strings.length + pool.position();
        int startSize = 16 + 20 + 20, endSize = 16 + 8;
        java.nio.ByteBuffer x = java.nio.ByteBuffer.allocate(8 + poolSize + startSize + endSize).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        x.putShort((short) 0x0003).putShort((short) 8).putInt(x.capacity());
        // string pool, UTF-8
        x.putShort((short) 0x0001).putShort((short) 28).putInt(poolSize)
                .putInt(strings.length).putInt(0).putInt(0x100).putInt(28 + 4 * strings.length).putInt(0);
        int at = 0;
        for (String str : strings) {
            x.putInt(at);
            at += 3 + str.getBytes(StandardCharsets.UTF_8).length;
        }
        x.put(pool.array(), 0, pool.position());
        // <manifest package="pkg">: node header, element (ns, name, attribute layout), one string attribute
        x.putShort((short) 0x0102).putShort((short) 16).putInt(startSize).putInt(1).putInt(-1)
                .putInt(-1).putInt(0).putShort((short) 20).putShort((short) 20).putShort((short) 1)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(-1).putInt(1).putInt(2).putShort((short) 8).put((byte) 0).put((byte) 0x03).putInt(2);
        // </manifest>
        x.putShort((short) 0x0103).putShort((short) 16).putInt(endSize).putInt(1).putInt(-1).putInt(-1).putInt(0);
        return x.array();
    }

    /** A 96x96 PNG of one solid colour picked from the name. */
    static byte[] png(String name) throws IOException {
        int w = 96, h = 96, rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, p = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        out.write(int4(body.length));
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }
}
