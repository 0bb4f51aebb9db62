/*
 * Stand-in for the app's backend server, which can't be had: what belongs to the signed-in user.
 * Collections, claimed gift codes, vouchers, server reminders, downloads and recently played games,
 * videos and their likes, comments (posted, replied, liked), balances, bills, cash back, messages.
 */
package boxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static boxserver.Api.*;

final class Mine {

    private Mine() {
    }

    static JsonObject claim(JsonObject u, int giftId) {
        if (u == null) return null;
        for (JsonElement e : arr(u, "gifts")) if (i(e.getAsJsonObject(), "gift_id") == giftId) return e.getAsJsonObject();
        return null;
    }

    static void played(JsonObject u, int gameId) {
        if (u == null) return;
        JsonArray recent = arr(u, "recent");
        remove(recent, gameId);
        JsonArray a = new JsonArray();
        a.add(gameId);
        for (int k = 0; k < recent.size() && k < 9; k++) a.add(recent.get(k));
        u.add("recent", a);
    }

    static int likes(int gameId) {
        int n = i(games.get(gameId), "follow_base");
        for (JsonObject u : users.values()) if (contains(arr(u, "likes"), gameId)) n++;
        return n;
    }

    static JsonObject video(BoxServer.Req r, JsonObject g, JsonObject u) {
        int id = i(g, "game_id");
        JsonObject c = card(r, g);
        JsonArray said = new JsonArray();
        int n = 0;
        for (int k = comments.size() - 1; k >= 0; k--) {
            if (i(comments.get(k), "game_id") != id) continue;
            n++;
            if (said.size() < 20) said.add(s(comments.get(k), "content"));
        }
        c.addProperty("video_cover", media(r, s(g, "video_cover")));
        c.addProperty("video_url", media(r, s(g, "video")));
        c.addProperty("comment_num", String.valueOf(n));
        c.add("comment", said);
        c.addProperty("follow_num", likes(id));
        c.addProperty("follow_status", u != null && contains(arr(u, "likes"), id) ? 1 : 0);
        return c;
    }

    static String name(JsonObject u) {
        return s(u, "nickname").isEmpty() ? s(u, "account") : s(u, "nickname");
    }

    static Object money(BoxServer.Req r, JsonObject u, String key, String amountKey, String timeKey, String timeFmt) {
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (JsonElement e : arr(u, key)) {
            JsonObject b = e.getAsJsonObject();
            total += d(b, "amount");
            rows.add(o("game_name", s(games.get(i(b, "game_id")), "game_name"), amountKey, String.format("%.2f", d(b, "amount")),
                    timeKey, fmt(l(b, "time"), timeFmt), "pay_way", s(b, "way"), "time", l(b, "time")));
        }
        rows.sort(Comparator.comparingLong(b -> -l(b, "time")));
        JsonArray a = new JsonArray();
        for (JsonObject b : page(rows, r, 20)) a.add(b);
        return o("data", a, "total", String.format("%.2f", total));
    }

    static void register() {
        on("GAME_COLLECT", r -> {
            JsonObject u = me(r);
            int id = i(game(r, "game_id"), "game_id");
            JsonArray list = arr(u, "collect");
            for (int k = 0; k < list.size(); k++) {
                if (i(list.get(k).getAsJsonObject(), "game_id") == id) {
                    list.remove(k);
                    return new Ok("已取消收藏", "2");
                }
            }
            list.add(o("record_id", seq++, "game_id", id, "time", now()));
            return new Ok("收藏成功", "1");
        });
        on("MY_COLLECT", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : arr(me(r), "collect")) list.add(e.getAsJsonObject());
            list.sort(Comparator.comparingLong(c -> -l(c, "time")));
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            for (JsonObject c : list) {
                JsonObject g = games.get(i(c, "game_id"));
                if (g == null) continue;
                byDate.computeIfAbsent(fmt(l(c, "time"), "yyyy-MM-dd"), k -> new JsonArray()).add(o("record_id", i(c, "record_id"),
                        "game_id", i(g, "game_id"), "game_name", s(g, "game_name"), "icon", media(r, s(g, "icon"))));
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byDate.entrySet()) a.add(o("date", e.getKey(), "list", e.getValue()));
            return a;
        });
        on("DEL_MY_COLLECT", r -> {
            List<String> ids = Arrays.asList(r.get("ids").split("\\s*,\\s*"));
            JsonArray list = arr(me(r), "collect");
            int before = list.size();
            for (int k = list.size() - 1; k >= 0; k--) if (ids.contains(s(list.get(k).getAsJsonObject(), "record_id"))) list.remove(k);
            if (list.size() == before) throw fail("请选择要删除的游戏");
            return new Ok("删除成功", null);
        });

        on("GIFT_RECEIVE", r -> {
            JsonObject u = me(r), p = gifts.get(num(r, "gift_id", -1));
            if (p == null) throw fail("礼包不存在");
            if (l(p, "start") > now()) throw fail("礼包尚未开始领取");
            if (l(p, "end") < now()) throw fail("礼包已过期");
            if (claim(u, i(p, "gift_id")) != null) throw fail("您已领取过该礼包");
            if (i(u, "vip_level") < i(p, "vip")) throw fail("VIP等级不足，无法领取");
            JsonArray left = arr(p, "codes");
            if (left.size() == 0) throw fail("礼包已领完");
            String code = left.remove(0).getAsString();
            arr(u, "gifts").add(o("id", seq++, "gift_id", i(p, "gift_id"), "code", code, "time", now()));
            return new Ok("领取成功", o("novice", code));
        });
        on("USER_GIFT_LIST", r -> {
            JsonArray received = new JsonArray(), overdue = new JsonArray();
            for (JsonElement e : arr(me(r), "gifts")) {
                JsonObject c = e.getAsJsonObject(), p = gifts.get(i(c, "gift_id"));
                if (p == null) continue;
                JsonObject g = games.get(i(p, "game_id"));
                JsonObject x = o("id", i(c, "id"), "gift_id", i(p, "gift_id"), "icon", media(r, s(g, "icon")), "game_name", s(g, "game_name"),
                        "gift_name", s(p, "giftbag_name"), "novice", s(c, "code"),
                        "start_time", fmt(l(p, "start"), "yyyy-MM-dd"), "end_time", fmt(l(p, "end"), "yyyy-MM-dd"));
                (l(p, "end") < now() ? overdue : received).add(x);
            }
            return o("received", received, "overdue", overdue);
        });
        on("DELETE_GIFT", r -> {
            JsonArray list = arr(me(r), "gifts");
            String which = r.get("gift_id");
            int removed = 0;
            for (int k = list.size() - 1; k >= 0; k--) {
                JsonObject c = list.get(k).getAsJsonObject();
                if (!which.equals("all") && !which.equals(s(c, "id"))) continue;
                JsonObject p = gifts.get(i(c, "gift_id"));
                if (p != null && l(p, "end") >= now()) {
                    if (which.equals("all")) continue;
                    throw fail("礼包未过期，不能删除");
                }
                list.remove(k);
                removed++;
            }
            if (removed == 0) throw fail(which.equals("all") ? "没有过期礼包" : "礼包不存在");
            return new Ok("删除成功", null);
        });
        on("DJQ_RECEIVE", r -> {
            JsonObject u = me(r), v = vouchers.get(num(r, "coupon_id", -1));
            if (v == null || l(v, "end") < now()) throw fail("代金券不存在或已过期");
            if (contains(arr(u, "coupons"), i(v, "coupon_id"))) throw fail("您已领取过该代金券");
            if (i(v, "stock") <= 0) throw fail("代金券已领完");
            v.addProperty("stock", i(v, "stock") - 1);
            arr(u, "coupons").add(i(v, "coupon_id"));
            return new Ok("领取成功", null);
        });
        on("SERVER_NOTICE", r -> {
            JsonObject u = me(r), sv = servers.get(num(r, "server_id", -1));
            if (sv == null) throw fail("区服不存在");
            JsonArray list = arr(u, "notices");
            if (contains(list, i(sv, "server_id"))) {
                remove(list, i(sv, "server_id"));
                return new Ok("已取消提醒", o("notice_status", 0));
            }
            if (l(sv, "start") <= now()) throw fail("该服已开服");
            list.add(i(sv, "server_id"));
            return new Ok("设置提醒成功，开服时将通知您", o("notice_status", 1));
        });

        on("GET_DOWN_URL", r -> {
            JsonObject u = me(r), g = game(r, "game_id");
            if (i(g, "down_status") != 1) throw fail(i(g, "sdk_version") == 3 ? "H5游戏无需下载，请直接开始游戏" : "该游戏暂未开放下载");
            played(u, i(g, "game_id"));
            // an H5 game (sdk_version 3) that offers downloads gets its micro-client package
            return o("url", r.base + "/oss/apk/" + (i(g, "sdk_version") == 3 ? "weiduan_" : "game_") + i(g, "game_id") + ".apk");
        });
        on("DOWN_GAME_MARK", r -> {
            JsonObject g = game(r, "game_id"), u = user(r);
            g.addProperty("dow_num", i(g, "dow_num") + 1);
            if (u != null && !contains(arr(u, "downs"), i(g, "game_id"))) arr(u, "downs").add(i(g, "game_id"));
            return new Ok("下载已记录", null);
        });

        on("VIDEO_LIST_TJ", r -> {
            JsonObject u = user(r);
            JsonArray a = new JsonArray();
            for (JsonObject g : page(gameList(r, g -> !s(g, "video").isEmpty()), r, 5)) a.add(video(r, g, u));
            return a;
        });
        on("VIDEO_LIST_DZ", r -> {
            JsonObject u = me(r);
            List<JsonObject> list = new ArrayList<>();
            JsonArray likes = arr(u, "likes");
            for (int k = likes.size() - 1; k >= 0; k--) if (games.containsKey(likes.get(k).getAsInt())) list.add(games.get(likes.get(k).getAsInt()));
            JsonArray a = new JsonArray();
            for (JsonObject g : page(list, r, 10)) a.add(video(r, g, u));
            return a;
        });
        on("VIDEO_DZ", r -> {
            JsonObject u = me(r);
            int id = i(game(r, "game_id"), "game_id");
            JsonArray likes = arr(u, "likes");
            boolean on = !contains(likes, id);
            if (on) likes.add(id);
            else remove(likes, id);
            return new Ok(on ? "点赞成功" : "已取消点赞", o("follow_status", on ? 1 : 0, "follow_num", likes(id)));
        });
        on("COMMENT_ALL", r -> {
            int id = i(game(r, "game_id"), "game_id");
            JsonObject u = user(r);
            List<JsonObject> list = new ArrayList<>();
            for (int k = comments.size() - 1; k >= 0; k--) if (i(comments.get(k), "game_id") == id) list.add(comments.get(k));
            JsonArray a = new JsonArray();
            for (JsonObject c : page(list, r, 10)) {
                int total = 0;
                for (JsonObject x : comments) if (i(x, "user_id") == i(c, "user_id")) total++;
                JsonArray replies = new JsonArray();
                for (JsonElement e : arr(c, "replies")) {
                    JsonObject x = e.getAsJsonObject();
                    replies.add(o("comment_id", i(x, "user_id"), "zi_id", i(x, "zi_id"), "user_account", s(x, "user_account"),
                            "comment_account", s(x, "comment_account"), "content", s(x, "content")));
                }
                JsonObject author = users.get(i(c, "user_id"));
                a.add(o("top_id", i(c, "comment_id"), "user_id", i(c, "user_id"), "user_account", author == null ? s(c, "user_account") : name(author),
                        "head_img", media(r, author == null ? s(c, "head_img") : s(author, "head_img")), "content", s(c, "content"),
                        "create_time", fmt(l(c, "time"), "yyyy-MM-dd HH:mm"), "comment_count", String.valueOf(replies.size()),
                        "total_num", total, "follow_num", arr(c, "likes").size() + i(c, "like_base"),
                        "follow_status", u != null && contains(arr(c, "likes"), i(u, "user_id")) ? 1 : 0, "comment", replies));
            }
            return a;
        });
        on("PUSH_COMMENT", r -> {
            JsonObject u = me(r);
            int id = i(game(r, "game_id"), "game_id");
            String content = r.get("content");
            if (content.isEmpty()) throw fail("评论内容不能为空");
            if (content.length() > 500) throw fail("评论内容不能超过500字");
            if (r.get("comment_id").isEmpty()) {
                comments.add(o("comment_id", seq++, "game_id", id, "user_id", i(u, "user_id"), "content", content, "time", now()));
                return new Ok("评论发表成功", null);
            }
            int target = num(r, "comment_id", -1);
            for (JsonObject c : comments) {
                String to = null;
                if (i(c, "comment_id") == target) to = s(c, "user_account").isEmpty() && users.containsKey(i(c, "user_id")) ? name(users.get(i(c, "user_id"))) : s(c, "user_account");
                for (JsonElement e : arr(c, "replies")) if (i(e.getAsJsonObject(), "zi_id") == target) to = s(e.getAsJsonObject(), "user_account");
                if (to == null) continue;
                if (!r.get("comment_account").isEmpty()) to = r.get("comment_account");
                arr(c, "replies").add(o("zi_id", seq++, "user_id", i(u, "user_id"), "user_account", name(u), "comment_account", to,
                        "content", content, "time", now()));
                return new Ok("回复成功", null);
            }
            throw fail("评论不存在");
        });
        on("COMMENT_DZ", r -> {
            JsonObject u = me(r);
            int target = num(r, "comment_id", -1);
            for (JsonObject c : comments) {
                if (i(c, "comment_id") != target) continue;
                JsonArray likes = arr(c, "likes");
                boolean on = !contains(likes, i(u, "user_id"));
                if (on) likes.add(i(u, "user_id"));
                else remove(likes, i(u, "user_id"));
                return new Ok(on ? "点赞成功" : "已取消点赞", o("follow_status", on ? 1 : 0, "follow_num", likes.size() + i(c, "like_base")));
            }
            throw fail("评论不存在");
        });

        on("BALANCE_BIND_LIST", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : arr(me(r), "bind")) {
                JsonObject b = e.getAsJsonObject(), g = games.get(i(b, "game_id"));
                a.add(o("game_id", i(b, "game_id"), "game_name", s(g, "game_name"), "icon", media(r, s(g, "icon")),
                        "bind_balance", String.format("%.2f", d(b, "amount"))));
            }
            return a;
        });
        on("GAME_ORDER", r -> money(r, me(r), "bills", "pay_amount", "pay_time", "yyyy-MM-dd HH:mm"));
        on("MY_FL", r -> money(r, me(r), "cashback", "ratio_amount", "create_time", "yyyy-MM-dd HH:mm"));
        on("MY_MSG", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : messages(me(r))) list.add(e.getAsJsonObject());
            list.sort(Comparator.comparingLong(m -> -l(m, "time")));
            JsonArray a = new JsonArray();
            for (JsonObject m : page(list, r, 20)) {
                a.add(o("msg_id", i(m, "msg_id"), "title", s(m, "title"), "content", s(m, "content"), "jump_event", i(m, "jump_event"),
                        "game_id", i(m, "game_id"), "create_time", fmt(l(m, "time"), "yyyy-MM-dd HH:mm"), "read_status", i(m, "read_status")));
                m.addProperty("read_status", 1);
            }
            return a;
        });
        on("NOTICE_GAME", r -> {
            JsonObject g = game(r, "tip_game_id"), u = user(r);
            if (u != null) {
                for (JsonElement e : messages(u)) {
                    if (i(e.getAsJsonObject(), "game_id") == i(g, "game_id")) e.getAsJsonObject().addProperty("read_status", 1);
                }
            }
            return s(g, "game_id");
        });
    }
}
