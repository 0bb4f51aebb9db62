/*
 * Drives the video tab of MainActivity against the test server. It covers the one-video-a-page
 * recommended feed, likes reaching the liked grid and its feed, comment paging, writing, replies
 * and likes, bullet comments from a bundled file and the server with an on-off switch, and the
 * share and game links. setUp resets the static Constant switches every test depends on. Each
 * activity built through open is kept so tearDown can pause, stop and destroy it. openVideoTab
 * must run first, since it sets main and feed, which card, swipe and home read.
 */
package com.ixvelor.box.video;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvelor.box.R;
import com.ixvelor.box.adapter.VideoTJAdapter.VideoViewHolder;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.easybarrage.Barrage;
import com.ixvelor.box.easybarrage.BarrageView;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.tools.BiliDanmukuParser;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.activity.MainActivity;
import com.ixvelor.box.ui.activity.SplashActivity;
import com.ixvelor.box.ui.activity.VideoCommentActivity;
import com.ixvelor.box.ui.activity.VideoDZDetActivity;
import com.ixvelor.box.ui.fragment.HomeVideoDZFragment;
import com.ixvelor.box.ui.fragment.HomeVideoFragment;
import com.ixvelor.box.ui.fragment.HomeVideoTJFragment;
import com.ixvelor.box.ui.view.MyDanmakuView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The video tab of the main screen, its likes, comments, bullet comments and links. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Controllers in build order. opened.get(0) is the main screen whenever openVideoTab ran
     * first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Both fields are set by openVideoTab and stay null until then.
     */
    private MainActivity main;
    private RecyclerView feed;

    @Before
    public void setUp() {
        Ui.start();
        SharedPreferencesUtils.setShowAgreement(RuntimeEnvironment.getApplication(), false);
        // The switches are static and outlive a test in the same process, so each test starts from
        // these values. CAN_PLAY_VIDEO false means nothing plays before a tap, and both
        // bullet-comment flags start on.
        Constant.MAIN_SEAL_STATUS = 0;
        Constant.MAIN_VIDEO_STATUS = 1;
        Constant.CAN_PLAY_VIDEO = false;
        Constant.IS_SHOW_DANMU = true;
        Constant.IS_SHOW_DANMU_A = true;
        Constant.VIDEO_TITLE_POS = 0;
    }

    @After
    public void tearDown() {
        // Also called mid-test to close the app. The caller then clears opened so the controllers
        // are not destroyed twice.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // Robolectric's setup runs create, start, post-create, resume and visible, so the returned
        // activity is already resumed.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the app's main screen, taps the video tab and waits for the first video card. */
    private VideoViewHolder openVideoTab() {
        main = open(MainActivity.class, null);
        main.findViewById(R.id.btn_video).performClick();
        // The fragment and its list exist only after the tab switch and first page load, so both
        // are looked up again on every poll, and feed keeps the latest list found.
        Ui.waitFor(() -> {
            HomeVideoTJFragment tj = Ui.fragment(main.getSupportFragmentManager(), HomeVideoTJFragment.class);
            feed = tj == null || tj.getView() == null ? null : tj.getView().findViewById(R.id.recyclerview);
            return feed != null && feed.getChildCount() > 0;
        });
        return card();
    }

    private VideoViewHolder card() {
        // With one full-height video a page, the first laid-out child is the current card.
        return (VideoViewHolder) feed.getChildViewHolder(feed.getChildAt(0));
    }

    /** Swipes the feed one page on (or back) and waits for the page to settle there. */
    private VideoViewHolder swipe(int dir, int position) {
        // Scrolls by one list height times dir, where 1 goes forward and -1 goes back. It waits
        // until scrolling stops and the first child is at the given adapter position.
        feed.smoothScrollBy(0, dir * feed.getHeight());
        Ui.waitFor(() -> feed.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && card().getAdapterPosition() == position);
        return card();
    }

    /** The bullet comments a line view takes its turns from. */
    private static List<Barrage> barrages(BarrageView view) {
        // Reads the private barrages field by reflection, returning the view's own list, so
        // repeated calls show its current contents.
        return ReflectionHelpers.getField(view, "barrages");
    }

    private HomeVideoFragment home() {
        return Ui.fragment(main.getSupportFragmentManager(), HomeVideoFragment.class);
    }

    @Test
    public void feedPlaysByTapPagesReleasesAndResumes() throws Exception {
        VideoViewHolder first = openVideoTab();
        // Fetches page 1 directly, with no token, to compare names, urls and the page length.
        JSONArray page1 = (JSONArray) Ui.server(HttpCom.VIDEO_LIST_TJ, null, "page", "1");
        assertEquals(page1.getJSONObject(0).getString("game_name"), Ui.text(first.itemView, R.id.tv_name));
        assertFalse("no autoplay before the user's first tap", first.mVodPlayer.isPlaying());

        // Taps toggle playback: play, pause, then play again. Pausing by tap also clears the
        // static CAN_PLAY_VIDEO flag.
        View video = first.itemView.findViewById(R.id.layout_video);
        video.performClick();
        Ui.idle();
        assertTrue(first.mVodPlayer.isPlaying());
        video.performClick();
        assertFalse(first.mVodPlayer.isPlaying());
        assertFalse(Constant.CAN_PLAY_VIDEO);
        video.performClick();
        Ui.idle();

        // One video a page: the next page plays, the one left is released.
        VideoViewHolder second = swipe(1, 1);
        assertTrue(second.mVodPlayer.isPlaying());
        // The second card must play the second entry of page 1.
        assertEquals(page1.getJSONObject(1).getString("video_url"), second.mVodPlayer.getUrl());
        assertFalse(first.mVodPlayer.isPlaying());

        // Leaving the tab releases the player; coming back starts it again.
        main.findViewById(R.id.btn_game).performClick();
        Ui.idle();
        assertFalse(second.mVodPlayer.isPlaying());
        main.findViewById(R.id.btn_video).performClick();
        Ui.idle();
        assertTrue(second.mVodPlayer.isPlaying());

        // Another screen over it (pause) and back (resume).
        ActivityController<?> c = opened.get(0);
        // opened.get(0) is the MainActivity controller built by openVideoTab.
        c.pause();
        assertFalse(second.mVodPlayer.isPlaying());
        c.resume();
        Ui.idle();
        assertTrue(second.mVodPlayer.isPlaying());

        // A login on a screen over it reloads the feed from its first page; coming back before
        // that answer plays on.
        c.pause();
        // Calls every registered LoginNotice, as a finished login elsewhere would. Iterating a
        // copy keeps listeners that change the bus list from disturbing the loop.
        for (LoginNotice n : new ArrayList<>(BusManager.getInstance().getBus())) n.LoginNotice();
        c.resume();
        assertTrue(second.mVodPlayer.isPlaying());
        Ui.idle();

        // Reaching the last loaded video asks for the next page.
        for (int p = 2; p < page1.length(); p++) swipe(1, p);
        Ui.waitFor(() -> feed.getAdapter().getItemCount() > page1.length());

        // A later page that fails (the network is gone) keeps the videos loaded so far.
        int loaded = feed.getAdapter().getItemCount();
        String list = HttpCom.VIDEO_LIST_TJ;
        // Points the static list URL at port 1 on the loopback, where the next page request fails.
        // The finally block restores it for later tests.
        HttpCom.VIDEO_LIST_TJ = "http://127.0.0.1:1/api/VIDEO_LIST_TJ";
        try {
            // Swiping to the end of the loaded videos makes the feed ask for the next page at the
            // unreachable address.
            for (int p = page1.length(); p < loaded; p++) swipe(1, p);
            Ui.waitFor(() -> Ui.toast() != null && Ui.toast().startsWith("获取推荐视频失败"));
        } finally {
            HttpCom.VIDEO_LIST_TJ = list;
        }
        assertEquals(View.VISIBLE, feed.getVisibility());
        // After the failure the feed stays visible with the same item count.
        assertEquals(loaded, feed.getAdapter().getItemCount());
    }

    @Test
    public void likeAndUnlikeReachTheLikedGridAndItsFeed() throws Exception {
        // A fresh player has liked nothing, so the first entry of the liked list must be this
        // game.
        DBUser user = Ui.newUser();
        VideoViewHolder card = openVideoTab();
        String game = Ui.text(card.itemView, R.id.tv_name);
        // This tap starts the video, and the like count is read afterwards as the base.
        card.itemView.findViewById(R.id.layout_video).performClick();
        int likes = Integer.parseInt(Ui.text(card.itemView, R.id.tv_dz_num));

        card.itemView.findViewById(R.id.btn_dz).performClick();
        // The count rises by one only after the like is answered, so the test polls for it.
        Ui.waitFor(() -> Ui.text(card.itemView, R.id.tv_dz_num).equals(String.valueOf(likes + 1)));
        JSONArray liked = (JSONArray) Ui.server(HttpCom.VIDEO_LIST_DZ, user.token, "page", "1");
        assertEquals(game, liked.getJSONObject(0).getString("game_name"));

        // The liked grid was told to reload (REFRESH_VIEDOS_DZ) and shows it.
        home().getView().findViewById(R.id.btn_zan).performClick();
        HomeVideoDZFragment dz = Ui.fragment(main.getSupportFragmentManager(), HomeVideoDZFragment.class);
        RecyclerView grid = dz.getView().findViewById(R.id.recyclerview);
        Ui.waitFor(() -> grid.getChildCount() > 0 && Ui.text(grid.getChildAt(0), R.id.tv_title).equals(game));
        assertFalse("switching to 赞 pauses the feed", card.mVodPlayer.isPlaying());

        // A tile opens the liked feed at that video; unliking there reaches the server.
        grid.getChildAt(0).performClick();
        // The tile's click only records the Intent, and the detail screen is built from it here.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDZDetActivity.class.getName(), next.getComponent().getClassName());
        VideoDZDetActivity det = open(VideoDZDetActivity.class, next);
        RecyclerView detFeed = det.findViewById(R.id.recyclerview);
        Ui.waitFor(() -> detFeed.getChildCount() > 0);
        View detCard = detFeed.getChildAt(0);
        assertEquals(game, Ui.text(detCard, R.id.tv_name));
        detCard.findViewById(R.id.btn_dz).performClick();
        Ui.waitFor(() -> Ui.text(detCard, R.id.tv_dz_num).equals(String.valueOf(likes)));
        // The unlike in the detail feed leaves the server's liked list empty for this player.
        assertEquals(0, ((JSONArray) Ui.server(HttpCom.VIDEO_LIST_DZ, user.token, "page", "1")).length());
    }

    @Test
    public void commentsReadLoadMoreWriteReplyAndLike() throws Exception {
        DBUser user = Ui.login();
        VideoViewHolder card = openVideoTab();
        card.itemView.findViewById(R.id.btn_pl).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoCommentActivity.class.getName(), next.getComponent().getClassName());
        // The card passes its shown comment count as a string extra.
        assertEquals(Ui.text(card.itemView, R.id.tv_pl_num), next.getStringExtra("comment_size"));

        // A game with more comments than one page: the eleventh comes with "load more".
        String gameId = "1010";
        // Eleven posts to game 1010 make more comments than the first page of ten holds, so
        // loading more must add rows.
        for (int i = 0; i < 11; i++) {
            Ui.server(HttpCom.PUSH_COMMENT, user.token, "game_id", gameId, "content", "第" + i + "条测试评论，内容足够长");
        }
        // The card's Intent is reused with its game id and count replaced.
        VideoCommentActivity act = open(VideoCommentActivity.class, next.putExtra("game_id", gameId).putExtra("comment_size", "11"));
        RecyclerView list = act.findViewById(R.id.recyclerView);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("11条评论", Ui.text(act.getWindow().getDecorView(), R.id.tv_comment_size));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) act.findViewById(R.id.smartRefresh)).autoLoadMore();
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 10);

        // Like a comment and take it back.
        View row = list.getChildAt(0);
        String likes = Ui.text(row, R.id.tv_dz_num);
        // The first tap likes the comment, and the second takes the like back to the original
        // count.
        row.findViewById(R.id.btn_layout_dz).performClick();
        Ui.waitFor(() -> Ui.text(row, R.id.tv_dz_num).equals(String.valueOf(Integer.parseInt(likes) + 1)));
        row.findViewById(R.id.btn_layout_dz).performClick();
        Ui.waitFor(() -> Ui.text(row, R.id.tv_dz_num).equals(likes));

        // Write: too short is refused, ten characters or more is sent.
        act.findViewById(R.id.btn_comment).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText edit = popup.getContentView().findViewById(R.id.edt_msg);
        // 太短了 has three characters, under the minimum of ten.
        edit.setText("太短了");
        popup.getContentView().findViewById(R.id.btn_publish).performClick();
        // Trimmed because Ui.toast joins the texts of a toast's view tree with a newline after
        // each.
        assertEquals("评论字数不可少于10个", Ui.toast().trim());
        edit.setText("星际题材的新评论，画面很棒");
        // The new text has thirteen characters, so the counter reads 13/500.
        assertEquals("13/500", Ui.text(popup.getContentView(), R.id.tv_text_num));
        popup.getContentView().findViewById(R.id.btn_publish).performClick();
        Ui.waitFor(() -> !popup.isShowing());
        assertEquals("评论发表成功，请等待平台审核~", Ui.toast().trim());

        // Reply to the first comment.
        row.findViewById(R.id.btn_layout_pl).performClick();
        PopupWindow reply = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText replyEdit = reply.getContentView().findViewById(R.id.edt_msg);
        assertEquals("向Ta请教~", replyEdit.getHint().toString());
        replyEdit.setText("同意楼上的说法，一起组队吧");
        reply.getContentView().findViewById(R.id.btn_publish).performClick();
        Ui.waitFor(() -> !reply.isShowing());

        // The new comment is now first, so the comment that got the reply is at index 1, with the
        // reply first in its comment array.
        JSONArray all = (JSONArray) Ui.server(HttpCom.COMMENT_ALL, user.token, "game_id", gameId, "page", "1");
        JSONObject top = all.getJSONObject(0);
        assertEquals("星际题材的新评论，画面很棒", top.getString("content"));
        assertEquals("同意楼上的说法，一起组队吧", all.getJSONObject(1).getJSONArray("comment").getJSONObject(0).getString("content"));
    }

    @Test
    public void bulletCommentsFromFileAndServerTurnOnAndOff() throws Exception {
        VideoViewHolder card = openVideoTab();
        MyDanmakuView layer = home().getView().findViewById(R.id.sv_danmaku);
        // Waits on the layer's private started flag, read by reflection. The 20 bullet comments
        // then come from the bundled file.
        Ui.waitFor(() -> ReflectionHelpers.<Boolean>getField(layer, "started"));
        assertEquals(20, layer.getDanmakus().size());
        assertEquals(View.VISIBLE, layer.getVisibility());

        // Each video's own bullet comments come with the server's (DANMU_URL).
        BarrageView barrage = card.itemView.findViewById(R.id.danmuView);
        Ui.waitFor(() -> barrages(barrage).size() > 0);
        List<String> shown = new ArrayList<>();
        for (Barrage b : barrages(barrage)) shown.add(b.getContent());
        // DANMU_URL answers a comma-separated list, and every entry must appear among the card's
        // bullet comments.
        String danmu = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(HttpCom.DANMU_URL).build())
                .execute().body().string();
        for (String s : danmu.split(",")) assertTrue(shown.contains(s));
        // Replaying the video does not add the server's list again.
        swipe(1, 1);
        // Swiping away and back binds card 0 again. The equal count shows the server's list was
        // not appended a second time.
        VideoViewHolder back = swipe(-1, 0);
        BarrageView again = back.itemView.findViewById(R.id.danmuView);
        Ui.waitFor(() -> barrages(again).size() > 0);
        assertEquals(shown.size(), barrages(again).size());

        View toggle = home().getView().findViewById(R.id.btn_tanmu);
        // Off hides the layer, clears IS_SHOW_DANMU and empties the card's bullet list. After an
        // idle, on shows both again.
        toggle.performClick();
        assertEquals(View.GONE, layer.getVisibility());
        assertFalse(Constant.IS_SHOW_DANMU);
        assertTrue(barrages(again).isEmpty());
        Ui.idle();
        toggle.performClick();
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertFalse(barrages(again).isEmpty());
        // Turning it on saves danmu as true in the box_setting preferences, which the restart
        // below reads.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("box_setting", 0).getBoolean("danmu", false));

        // Switched off, the app closed and started again from the launcher: the layer stays off.
        Ui.idle();
        // The third tap turns it off again, and that state is saved.
        toggle.performClick();
        tearDown();
        opened.clear();
        // The static flags are forced back on, so only the saved preference can keep the layer off
        // after the restart.
        Constant.IS_SHOW_DANMU = Constant.IS_SHOW_DANMU_A = true;
        SplashActivity splash = open(SplashActivity.class, null);
        // The splash screen is done once it starts its next screen, and openVideoTab then builds
        // the main screen.
        Ui.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        openVideoTab();
        assertEquals(View.GONE, home().getView().findViewById(R.id.sv_danmaku).getVisibility());
    }

    @Test
    public void shareInviteLinkAndOpenTheGame() throws Exception {
        VideoViewHolder card = openVideoTab();
        card.itemView.findViewById(R.id.btn_fx).performClick();
        // Without a logged-in user, sharing starts the login screen.
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Ui.login();
        card.itemView.findViewById(R.id.btn_fx).performClick();
        Ui.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        String url = shadowOf(main).getNextStartedActivity().getStringExtra("url");
        // The url extra must end with the Base64 of INVITE_URL, built with the same DEFAULT flags.
        String invite = android.util.Base64.encodeToString(HttpCom.INVITE_URL.getBytes(), android.util.Base64.DEFAULT);
        assertTrue(url, url.endsWith(invite));

        card.itemView.findViewById(R.id.layout_game_item).performClick();
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), game.getComponent().getClassName());
        JSONArray page1 = (JSONArray) Ui.server(HttpCom.VIDEO_LIST_TJ, null, "page", "1");
        // The game row opens GameDetActivity for the first video's game_id on page 1.
        assertEquals(page1.getJSONObject(0).getString("game_id"), game.getStringExtra("game_id"));
    }

    /** The bundled file's format: time order, the types the renderer shows, bad entries skipped. */
    @Test
    public void parserReadsBilibiliXml() throws Exception {
        // The first p field is the time in seconds and the second sets the type. 一 at 1 s and 二 at
        // 2 s come before 三 at 3.5 s. 特殊, with second field 7, and 坏, with an unparseable p, are
        // expected to be dropped.
        String xml = "<i><d p=\"3.5,1,25,16777215,0,0,a,1\">三</d><d p=\"1,5,25,255,0,0,a,2\">一</d>"
                + "<d p=\"2,7,25,0,0,0,a,3\">特殊</d><d p=\"oops\">坏</d><d p=\"2,2,25,0,0,0,a,4\">二</d></i>";
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        loader.load(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        Danmakus d = new BiliDanmukuParser().load(loader.getDataSource()).getDanmakus();
        // Three of the five entries remain, ordered by time and not by their order in the file.
        assertEquals(3, d.size());
        assertEquals("一", d.get(0).text);
        assertEquals(BaseDanmaku.TYPE_FIX_TOP, d.get(0).getType());
        // The time of 1 s is stored as 1000 ms.
        assertEquals(1000, d.get(0).getTime());
        // The colour 255 comes back as 0xFF0000FF, the same value with full alpha added.
        assertEquals(0xFF0000FF, d.get(0).textColor);
        assertEquals("二", d.get(1).text);
        assertEquals(BaseDanmaku.TYPE_SCROLL_RL, d.get(1).getType());
        assertEquals("三", d.get(2).text);
    }
}
