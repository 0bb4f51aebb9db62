/*
 * Stand-in for the app's backend server, which can't be had: the catalogue a user browses. About
 * us, ads, the home page, categories, discounts, rankings, server openings, search, game details,
 * articles, vouchers, rebate rules and gift packs, all read from data.json and what users did.
 */
package boxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static boxserver.Api.*;

final class Catalogue {

    static final String[] CATEGORY_NAMES = {"", "", "资讯", "活动", "公告", "攻略"};

    private Catalogue() {
    }

    static void register() {
        on("ABOUT_US", r -> {
            JsonObject a = data.getAsJsonObject("about").deepCopy();
            a.addProperty("app_download", media(r, s(a, "app_download")));
            a.addProperty("version", System.getProperty("box.version", s(a, "version")));
            return a;
        });
        on("GET_AD_PAGER", r -> {
            JsonArray ads = data.getAsJsonArray("ads");
            if (ads.size() == 0) return null;
            return banner(r, ads.get(0).getAsJsonObject());
        });
        on("HOME_DATA", r -> {
            JsonObject adv = data.getAsJsonObject("adv");
            JsonArray slide = new JsonArray();
            for (JsonElement e : adv.getAsJsonArray("slide")) slide.add(banner(r, e.getAsJsonObject()));
            JsonArray gonggao = new JsonArray(), article = new JsonArray();
            for (JsonObject a : articles(4)) if (gonggao.size() < 5) gonggao.add(o("article_id", i(a, "article_id"), "post_title", s(a, "post_title")));
            for (JsonObject a : articles(2)) if (article.size() < 4) article.add(articleItem(r, a));
            JsonObject u = user(r);
            List<JsonObject> recent = new ArrayList<>();
            if (u != null) for (JsonElement e : arr(u, "recent")) if (games.containsKey(e.getAsInt())) recent.add(games.get(e.getAsInt()));
            return o("adv", o("slide", slide, "hot", banner(r, adv.getAsJsonObject("hot")), "new", banner(r, adv.getAsJsonObject("new"))),
                    "gonggao", gonggao, "article", article, "recent_play", cards(r, recent),
                    "recommend", cards(r, gameList(r, g -> g.has("recommend"))),
                    "hot", cards(r, gameList(r, g -> g.has("hot"))),
                    "new", cards(r, gameList(r, g -> g.has("new"))));
        });
        on("GET_TYPE", r -> data.get("categories"));
        on("GET_TYPE_GAMES", r -> {
            int cat = num(r, "category_id", 0);
            return cards(r, page(gameList(r, g -> cat == 0 || contains(arr(g, "categories"), cat)), r, 10));
        });
        on("GAME_DISCOUNT", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : page(gameList(r, g -> g.has("discount")), r, 10)) {
                JsonObject c = card(r, g), dis = g.getAsJsonObject("discount");
                for (String k : dis.keySet()) c.add(k, dis.get(k));
                c.addProperty("url", r.base + "/page/GAME_DET_URL/" + i(g, "game_id") + "/pid/0");
                a.add(c);
            }
            return a;
        });
        on("GAME_RANKING", r -> {
            String key;
            switch (r.get("type")) {
                case "1": key = "heat"; break;
                case "2": key = "online"; break;
                case "3": key = "game_score"; break;
                case "4": key = "dow_num"; break;
                default: throw fail("参数错误");
            }
            List<JsonObject> list = gameList(r, g -> true);
            list.sort(Comparator.comparingDouble((JsonObject g) -> -d(g, key)));
            JsonArray a = new JsonArray();
            for (JsonObject g : page(list, r, 10)) {
                JsonObject c = card(r, g);
                c.addProperty("id", i(g, "game_id"));
                c.addProperty("relation_game_id", s(g, "game_id"));
                c.addProperty("dow_num", s(g, "dow_num"));
                c.addProperty("tag_name", String.join(",", tags(g)));
                c.addProperty("down_port", 0);
                a.add(c);
            }
            return a;
        });
        on("GAME_SERVER", r -> {
            String type = r.get("type");
            long n = now();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sv : servers.values()) {
                long t = l(sv, "start");
                if (type.equals("1") ? t >= today && t < today + DAY : type.equals("2") ? t <= n : type.equals("3") ? t > n : false) list.add(sv);
            }
            if (!type.matches("[123]")) throw fail("参数错误");
            list.sort(Comparator.comparingLong((JsonObject sv) -> type.equals("2") ? -l(sv, "start") : l(sv, "start")));
            JsonObject u = user(r);
            if (type.equals("1")) {
                Map<String, JsonArray> groups = new LinkedHashMap<>();
                for (JsonObject sv : list) groups.computeIfAbsent(fmt(l(sv, "start"), "HH:mm"), k -> new JsonArray()).add(serverItem(r, sv, u));
                JsonArray a = new JsonArray();
                for (Map.Entry<String, JsonArray> e : groups.entrySet()) a.add(o("time", e.getKey(), "list", e.getValue()));
                return num(r, "page", 1) > 1 ? new JsonArray() : a;
            }
            JsonArray a = new JsonArray();
            for (JsonObject sv : page(list, r, 10)) a.add(serverItem(r, sv, u));
            return a;
        });
        on("GAME_SEARCH", r -> {
            String k = r.get("keyword").toLowerCase();
            if (k.isEmpty()) throw fail("请输入搜索内容");
            List<JsonObject> found = gameList(r, g -> (s(g, "game_name") + " " + s(g, "game_type_name") + " " + tags(g)).toLowerCase().contains(k));
            for (JsonObject g : found) searchHits.merge(i(g, "game_id"), 1, Integer::sum);
            JsonArray gift = new JsonArray(), article = new JsonArray();
            JsonObject u = user(r);
            for (JsonObject p : gifts.values()) {
                if (l(p, "end") >= now() && (s(p, "giftbag_name") + s(games.get(i(p, "game_id")), "game_name")).toLowerCase().contains(k)) gift.add(giftItem(r, p, u));
            }
            for (JsonObject a : articles(0)) if (s(a, "post_title").toLowerCase().contains(k)) article.add(articleItem(r, a));
            return o("game", cards(r, found), "gift", gift, "article", article);
        });
        on("SEARCH_HOT", r -> {
            List<JsonObject> list = gameList(r, g -> true);
            list.sort(Comparator.comparingInt((JsonObject g) -> -searchHits.getOrDefault(i(g, "game_id"), 0)).thenComparingInt(g -> -i(g, "dow_num")));
            return cards(r, list.subList(0, Math.min(list.size(), Math.max(1, num(r, "limit", 7)))));
        });

        on("GAME_DETAIL", r -> {
            JsonObject g = game(r, "game_id"), u = user(r);
            int id = i(g, "game_id");
            JsonObject c = card(r, g);
            JsonArray shots = new JsonArray();
            for (JsonElement e : arr(g, "screenshot")) shots.add(o("type", 1, "url", media(r, e.getAsString())));
            int nArticles = 0, nServers = 0, nGifts = 0;
            for (JsonObject a : articles.values()) if (i(a, "game_id") == id) nArticles++;
            for (JsonObject sv : servers.values()) if (i(sv, "game_id") == id) nServers++;
            for (JsonObject p : gifts.values()) if (i(p, "game_id") == id && l(p, "end") >= now()) nGifts++;
            boolean collected = false;
            if (u != null) for (JsonElement e : arr(u, "collect")) collected |= i(e.getAsJsonObject(), "game_id") == id;
            c.addProperty("introduction", s(g, "introduction"));
            c.addProperty("screen_type", i(g, "screen_type"));
            c.addProperty("down_port", 0);
            c.addProperty("down_url", "");
            c.addProperty("video_picture_url", s(g, "video_cover"));
            c.add("screenshot", shots);
            c.addProperty("article_count", nArticles);
            c.addProperty("server_count", nServers);
            c.addProperty("gift_count", nGifts);
            c.addProperty("is_collect", collected ? 1 : 0);
            return c;
        });
        on("GAME_SERVER_DETAIL", r -> {
            int id = i(game(r, "game_id"), "game_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sv : servers.values()) if (i(sv, "game_id") == id) list.add(sv);
            list.sort(Comparator.comparingLong(sv -> l(sv, "start")));
            JsonArray a = new JsonArray();
            for (JsonObject sv : page(list, r, 20)) a.add(o("server_id", i(sv, "server_id"), "server_name", s(sv, "server_name"), "start_time", l(sv, "start")));
            return a;
        });
        on("GAME_NEWS_DETAIL", r -> {
            int id = i(game(r, "game_id"), "game_id");
            JsonArray a = new JsonArray();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : articles(0)) if (i(x, "game_id") == id) list.add(x);
            for (JsonObject x : page(list, r, 20)) a.add(articleItem(r, x));
            return a;
        });
        on("HOME_INFORMATION", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : page(articles(num(r, "category", 0)), r, 15)) a.add(articleItem(r, x));
            return a;
        });
        on("INFORMATION_DETAIL", r -> {
            JsonObject a = articles.get(num(r, "article_id", -1));
            if (a == null) throw fail("文章不存在");
            JsonObject g = games.get(i(a, "game_id"));
            JsonObject c = g == null ? o("game_id", "", "game_name", "", "features", "", "icon", "", "game_type_name", "", "dow_num", 0,
                    "game_size", "", "game_score", 0, "down_status", 0, "tag_name", new JsonArray()) : card(r, g);
            c.addProperty("down_url", "");
            c.addProperty("article_url", r.base + "/page/ARTICLE/" + i(a, "article_id"));
            c.addProperty("post_title", s(a, "post_title"));
            c.add("screenshot", new JsonArray());
            return c;
        });
        on("GAME_daijinquan", r -> {
            int id = i(game(r, "game_id"), "game_id");
            JsonObject u = user(r);
            JsonArray a = new JsonArray();
            for (JsonObject v : vouchers.values()) {
                if (i(v, "game_id") != id || l(v, "end") < now()) continue;
                a.add(o("coupon_id", i(v, "coupon_id"), "coupon_name", s(v, "coupon_name"), "game_id", id,
                        "game_name", s(games.get(id), "game_name"), "money", s(v, "money"), "limit_money", s(v, "limit_money"),
                        "start_time", fmt(l(v, "start"), "yyyy-MM-dd"), "end_time", fmt(l(v, "end"), "yyyy-MM-dd"),
                        "stock", i(v, "stock"), "receive_status", u != null && contains(arr(u, "coupons"), i(v, "coupon_id")) ? 1 : 0));
            }
            return a;
        });
        on("GAME_REBATE", r -> {
            JsonObject g = game(r, "game_id");
            JsonObject dis = g.has("discount") ? g.getAsJsonObject("discount") : new JsonObject();
            JsonArray zhekou = new JsonArray();
            if (!s(dis, "first_discount").isEmpty()) zhekou.add("首充" + s(dis, "first_discount") + "折");
            if (!s(dis, "continue_discount").isEmpty()) zhekou.add("续充" + s(dis, "continue_discount") + "折");
            if (!s(dis, "bind_recharge_discount").isEmpty()) zhekou.add("绑定平台币充值" + s(dis, "bind_recharge_discount") + "折");
            return o("game_id", i(g, "game_id"), "game_name", s(g, "game_name"), "fanli", arr(g, "rebate"), "zhekou", zhekou,
                    "first_discount", s(dis, "first_discount"), "continue_discount", s(dis, "continue_discount"),
                    "bind_recharge_discount", s(dis, "bind_recharge_discount"));
        });

        on("GIFT_LIST", r -> {
            JsonObject u = user(r);
            Map<Integer, JsonArray> byGame = new LinkedHashMap<>();
            for (JsonObject p : gifts.values()) {
                JsonObject g = games.get(i(p, "game_id"));
                int sdk = num(r, "sdk_version", 0);
                if (g == null || l(p, "end") < now() || (sdk != 0 && i(g, "sdk_version") != sdk)) continue;
                byGame.computeIfAbsent(i(p, "game_id"), k -> new JsonArray()).add(giftItem(r, p, u));
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<Integer, JsonArray> e : byGame.entrySet()) {
                JsonObject g = games.get(e.getKey());
                a.add(o("game_id", e.getKey(), "game_name", s(g, "game_name"), "icon", media(r, s(g, "icon")), "gblist", e.getValue()));
            }
            return a;
        });
        on("GIFT_DET", r -> {
            JsonObject p = gifts.get(num(r, "gift_id", -1));
            if (p == null) throw fail("礼包不存在");
            JsonObject x = giftItem(r, p, user(r));
            x.addProperty("start_time", fmt(l(p, "start"), "yyyy-MM-dd"));
            x.addProperty("end_time", fmt(l(p, "end"), "yyyy-MM-dd"));
            return x;
        });
        on("GAME_GIFT_DETAIL", r -> {
            int id = i(game(r, "game_id"), "game_id");
            JsonObject u = user(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : gifts.values()) if (i(p, "game_id") == id && l(p, "end") >= now()) list.add(p);
            JsonArray a = new JsonArray();
            for (JsonObject p : page(list, r, 20)) {
                JsonObject x = giftItem(r, p, u);
                x.addProperty("start_time", l(p, "start"));
                x.addProperty("end_time", l(p, "end"));
                a.add(x);
            }
            return a;
        });
    }

    static JsonObject banner(BoxServer.Req r, JsonObject b) {
        if (b == null) return null;
        String url = s(b, "url").startsWith("/") ? r.base + s(b, "url") : s(b, "url");
        return o("data", media(r, s(b, "data")), "type", i(b, "type"), "url", url, "title", s(b, "title"), "game_id", i(b, "game_id"));
    }

    /** Articles of one category (0 = all), newest first. */
    static List<JsonObject> articles(int category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles.values()) if (category == 0 || i(a, "category") == category) list.add(a);
        list.sort(Comparator.comparingLong(a -> -l(a, "time")));
        return list;
    }

    static JsonObject articleItem(BoxServer.Req r, JsonObject a) {
        int c = i(a, "category");
        return o("article_id", i(a, "article_id"), "post_title", s(a, "post_title"), "thumbnail", media(r, s(a, "thumbnail")),
                "create_time", fmt(l(a, "time"), "yyyy-MM-dd"), "category_id", c,
                "category_name", c > 0 && c < CATEGORY_NAMES.length ? CATEGORY_NAMES[c] : "", "game_id", i(a, "game_id"));
    }

    static JsonObject serverItem(BoxServer.Req r, JsonObject sv, JsonObject u) {
        JsonObject x = card(r, games.get(i(sv, "game_id")));
        x.addProperty("server_id", i(sv, "server_id"));
        x.addProperty("server_name", s(sv, "server_name"));
        x.addProperty("start_time", serverTime(l(sv, "start")));
        x.addProperty("server_time", serverTime(l(sv, "start")));
        x.addProperty("notice_status", u != null && contains(arr(u, "notices"), i(sv, "server_id")) ? 1 : 0);
        return x;
    }

    /** The fields of a gift pack seen by user u (null for a guest). */
    static JsonObject giftItem(BoxServer.Req r, JsonObject p, JsonObject u) {
        JsonObject g = games.get(i(p, "game_id"));
        JsonObject claim = Mine.claim(u, i(p, "gift_id"));
        int left = arr(p, "codes").size();
        return o("gift_id", i(p, "gift_id"), "game_id", i(p, "game_id"), "game_name", s(g, "game_name"), "icon", media(r, s(g, "icon")),
                "giftbag_name", s(p, "giftbag_name"), "digest", s(p, "digest"), "desribe", s(p, "desribe"), "notice", s(p, "notice"),
                "competence", s(p, "competence"), "vip", i(p, "vip"), "novice_num", i(p, "novice_num"), "surplus", left,
                "remain_num", left, "received", claim == null ? 0 : 1, "geted", claim == null ? 0 : 1,
                "novice", claim == null ? "" : s(claim, "code"), "sdk_version", i(g, "sdk_version"));
    }
}
