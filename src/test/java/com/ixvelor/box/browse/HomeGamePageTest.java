package com.ixvelor.box.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvelor.box.R;
import com.ixvelor.box.TestServer;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.GiftDetActivity;
import com.ixvelor.box.ui.activity.HomeModActivity;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.activity.MainActivity;
import com.ixvelor.box.ui.activity.MyGameActivity;
import com.ixvelor.box.ui.activity.NewsDetailActivity;
import com.ixvelor.box.ui.activity.SearchActivity;
import com.ixvelor.box.ui.activity.SplashActivity;
import com.ixvelor.box.ui.dialog.ReceiveGiftsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

/**
 * The home game page (top bar, its six tabs), the category pages and search, driven from
 * the app's main screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGamePageTest {

    /**
     * Every controller made by start, in creation order; a test that destroys a screen early
     * removes it from here first, so tearDown does not destroy it a second time.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // ensure runs first: it waits for the app client's running calls, drops pending
        // main-thread messages and bus receivers, and starts the server only if nothing answers on
        // the port.
        TestServer.ensure();
        // Static state other test classes leave in this JVM: the kept home data, the user.
        Constant.homeData = null;
        // With no stored user and a blank token each test begins as a guest, which the tests that
        // expect a login screen on the first tap rely on.
        SQLiteDbHelper.deleteLoginUser();
        token = "";
    }

    @After
    public void tearDown() {
        // Newest first, so the main screen or a page opened from it goes before the splash that
        // preceded it.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        // Runs what the destroy callbacks posted while this test still owns the looper.
        idle();
    }

    // ---- top bar ----

    @Test
    public void topBar_switchesModeSearchAndMyGames() {
        FragmentActivity main = startMain();
        // Page 0 of the home pager is the recommend tab; its view is kept so later lookups reach
        // the same views after the mode changes.
        View recommend = page(main, 0).getView();
        // The HOME_DATA answer keeps the home data, then shows the sections of the mode.
        waitFor(() -> Constant.homeData != null);
        assertEquals(View.VISIBLE, recommend.findViewById(R.id.linearlayout_mod).getVisibility());

        click(main.findViewById(R.id.btn_title_h5));
        // The mode value is set during the click itself, since it is checked right after, with no
        // waiting.
        assertEquals(2, Constant.CHANGE_GAME_TYPE);
        // The TOP_TJ_H5 post reloads the recommend page in H5 mode.
        waitFor(() -> recommend.findViewById(R.id.layout_h5_recommend).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, recommend.findViewById(R.id.linearlayout_mod).getVisibility());

        // Switching back gives mode 1 and brings the section list back while the H5 layout hides.
        click(main.findViewById(R.id.btn_title_shouyou));
        assertEquals(1, Constant.CHANGE_GAME_TYPE);
        waitFor(() -> recommend.findViewById(R.id.linearlayout_mod).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, recommend.findViewById(R.id.layout_h5_recommend).getVisibility());

        // The search button is taken from inside layout_title, so the top bar's btn_sreach is the
        // one clicked.
        click(main.findViewById(R.id.layout_title).findViewById(R.id.btn_sreach));
        // next takes the started intent off the queue, so each later check sees only what the
        // following click starts.
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
        // My games asks a guest to log in first.
        click(main.findViewById(R.id.btn_down));
        assertEquals(LoginAccountActivity.class.getName(), next(main).getComponent().getClassName());
        // login only writes the DB and the token, with no screen restart; the second tap opening
        // MyGameActivity shows the button checks for a user at tap time.
        login();
        click(main.findViewById(R.id.btn_down));
        assertEquals(MyGameActivity.class.getName(), next(main).getComponent().getClassName());
    }

    // ---- recommend tab ----

    @Test
    public void recommendTab_showsHomeDataAndOpensItems() {
        JsonObject home = api("HOME_DATA").getAsJsonObject();
        FragmentActivity main = startMain();
        View page = page(main, 0).getView();
        RecyclerView newGames = page.findViewById(R.id.RecyclerView_newGame);
        // The adapter fills only after the answer lands; exact counts are compared once it is
        // non-empty.
        waitFor(() -> newGames.getAdapter().getItemCount() > 0);
        // The new, recommend and article arrays of the answer each feed their own list.
        assertEquals(home.getAsJsonArray("new").size(), newGames.getAdapter().getItemCount());
        assertEquals(home.getAsJsonArray("recommend").size(), ((RecyclerView) page.findViewById(R.id.RecyclerView_tuijian)).getAdapter().getItemCount());
        assertEquals(home.getAsJsonArray("article").size(), ((RecyclerView) page.findViewById(R.id.RecyclerView_news)).getAdapter().getItemCount());
        // The notices run in the marquee, which reads the kept home data.
        assertNotNull(Constant.homeData);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_home_store_marquee).getVisibility());

        // Tapping the first new game must open its detail page with that game's game_id.
        click(row(newGames, 0));
        assertGame(main, home.getAsJsonArray("new").get(0));
        click(row(page.findViewById(R.id.RecyclerView_news), 0));
        Intent news = next(main);
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        // article_id travels as an int extra; the default of -1 makes a missing extra fail the
        // check.
        assertEquals(home.getAsJsonArray("article").get(0).getAsJsonObject().get("article_id").getAsInt(), news.getIntExtra("article_id", -1));
        // once the main screen is gone, its new-game list is no longer held for the video stop
        started.remove(started.size() - 1).pause().stop().destroy();
        // A list that belongs to some other screen still passes; only a list from this destroyed
        // main screen fails.
        assertTrue(Constant.RecyclerViewNewGame == null || Constant.RecyclerViewNewGame.getContext() != main);
    }

    // ---- category tab ----

    @Test
    public void categoryTab_tabsGamesRefreshAndPaging() {
        JsonArray types = api("GET_TYPE").getAsJsonArray();
        FragmentActivity main = startMain();
        // The category button switches the home pager; current then returns the selected page once
        // its view exists.
        click(main.findViewById(R.id.btn_classification));
        View page = current(main).getView();
        RecyclerView tabs = page.findViewById(R.id.recyclerview_tab);
        RecyclerView games = page.findViewById(R.id.recyclerview_game);
        waitFor(() -> games.getAdapter().getItemCount() > 0);
        // One tab more than the server's categories: position 0 is the all-games tab, so category
        // n sits at row n+1; five categories would give six tabs.
        assertEquals(types.size() + 1, tabs.getAdapter().getItemCount());
        // category_id 0 stands for all games, which is what the first tab shows before any pick.
        int all = api("GET_TYPE_GAMES", "category_id", "0", "page", "1").getAsJsonArray().size();
        assertEquals(all, games.getAdapter().getItemCount());

        // Picking a category lists that category's games only.
        String catId = types.get(0).getAsJsonObject().get("category_id").getAsString();
        JsonArray cat = api("GET_TYPE_GAMES", "category_id", catId, "page", "1").getAsJsonArray();
        // Row 1 is the tab for types[0], whose games were fetched just above.
        click(row(tabs, 1));
        // The list is replaced, not appended, so its count must equal that category's page 1
        // exactly.
        waitFor(() -> games.getAdapter().getItemCount() == cat.size());
        click(row(games, 0));
        assertGame(main, cat.get(0));
    }

    // ---- discount tab ----

    @Test
    public void discountTab_showsTheGridAndPages() throws Exception {
        // Data made for the try: more discounted games than the server's page of 10.
        Map<Integer, JsonObject> games = ReflectionHelpers.getStaticField(Class.forName("boxserver.Api"), "games");
        // Six copies of game 1001 with game_ids 9001 to 9006; deepCopy keeps edits off 1001's own
        // object, and each copy needs its own id to be a separate map entry.
        for (int id = 9001; id <= 9006; id++) {
            JsonObject copy = games.get(1001).deepCopy();
            copy.addProperty("game_id", id);
            games.put(id, copy);
        }
        try {
            JsonArray list = api("GAME_DISCOUNT", "page", "1").getAsJsonArray();
            int more = api("GAME_DISCOUNT", "page", "2").getAsJsonArray().size();
            // An empty second page would leave the paging checks below with nothing to prove.
            assertTrue(more > 0);
            FragmentActivity main = startMain();
            click(main.findViewById(R.id.btn_zhekou));
            View page = current(main).getView();
            RecyclerView grid = page.findViewById(R.id.recyclerView);
            waitFor(() -> grid.getAdapter().getItemCount() > 0);
            assertEquals(list.size(), grid.getAdapter().getItemCount());
            JsonObject first = list.get(0).getAsJsonObject();
            // The grid shows relation_game_name in each cell's tv_name.
            assertEquals(first.get("relation_game_name").getAsString(), ((TextView) row(grid, 0).findViewById(R.id.tv_name)).getText().toString());
            click(row(grid, 0));
            assertGame(main, first);

            // Pulling up appends the next page; past the last page the grid stays as it is.
            View refresh = page.findViewById(R.id.smartRefresh);
            // The first pull appends page 2, so with 10 on page 1 and 6 on page 2 the grid must
            // reach 16.
            pullUp(refresh);
            waitFor(() -> grid.getAdapter().getItemCount() == list.size() + more);
            // A second pull asks past the last page; the sleep and idle let any late answer land
            // before the count is checked unchanged.
            pullUp(refresh);
            Thread.sleep(200);
            idle();
            assertEquals(list.size() + more, grid.getAdapter().getItemCount());
            // Running out of pages must not hide the refresh layout.
            assertEquals(View.VISIBLE, refresh.getVisibility());
        } finally {
            // Removes the six ids whether the checks passed or not.
            for (int id = 9001; id <= 9006; id++) games.remove(id);
        }
    }

    // ---- gift tab ----

    @Test
    public void giftTab_claimCopyAndDetails() throws Exception {
        FragmentActivity main = startMain();
        click(main.findViewById(R.id.btn_gift));
        View page = current(main).getView();
        ExpandableListView list = page.findViewById(R.id.home_gift_list);
        // Groups come from the answer; the expected list is fetched after the screen shows it, so
        // both reflect the same server state.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        JsonArray gifts = api("GIFT_LIST").getAsJsonArray();
        assertEquals(gifts.size(), list.getExpandableListAdapter().getGroupCount());

        // A guest who taps 领取 is sent to log in.
        View child = child(list, 0, 0);
        click(child.findViewById(R.id.btn_lingqu));
        assertEquals(LoginAccountActivity.class.getName(), next(main).getComponent().getClassName());

        login();
        java.lang.reflect.Field data = com.ixvelor.box.ui.fragment.GameGiftFragment.class.getDeclaredField("listData");
        data.setAccessible(true);
        // listData is private; its first element is kept so a refetch shows as a new object rather
        // than as a new count.
        List<?> groups = (List<?>) data.get(com.ixvelor.box.ui.fragment.GameGiftFragment.instance);
        Object before = groups.get(0);
        // Called directly, as a login notice would reach the fragment; login itself only writes
        // the DB and the token.
        com.ixvelor.box.ui.fragment.GameGiftFragment.instance.LoginNotice();
        // The list is fetched again for the user.
        waitFor(() -> groups.size() > 0 && groups.get(0) != before);
        // Rebuilt, since the adapter's data changed with the refetch.
        child = child(list, 0, 0);
        // A freshly registered user has claimed nothing, so the row still offers 领取.
        assertEquals("领取", ((TextView) child.findViewById(R.id.btn_lingqu)).getText().toString());
        click(child.findViewById(R.id.btn_lingqu));
        // The dialog is added only after the claim answer lands, and is found by its tag.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ReceiveGiftsDialog") != null);
        ReceiveGiftsDialog dialog = (ReceiveGiftsDialog) main.getSupportFragmentManager().findFragmentByTag("ReceiveGiftsDialog");
        String code = ((TextView) dialog.getView().findViewById(R.id.tv_code)).getText().toString();
        // A non-empty code shows the claim succeeded on the server.
        assertTrue(code.length() > 0);
        click(dialog.getView().findViewById(R.id.btn_copy));
        ClipboardManager cmb = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cmb.getPrimaryClip().getItemAt(0).getText().toString());
        child = child(list, 0, 0);
        // After the claim the same row's button turns to 复制.
        assertEquals("复制", ((TextView) child.findViewById(R.id.btn_lingqu)).getText().toString());
        // The row's own 复制 copies the code that the claim returned.
        cmb.setPrimaryClip(android.content.ClipData.newPlainText("", "-"));
        // The clip was overwritten with "-" just before, so a match proves this tap wrote the code
        // anew.
        click(child.findViewById(R.id.btn_lingqu));
        assertEquals(code, cmb.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping the row itself, not its button, opens the gift details.
        click(child);
        Intent det = next(main);
        assertEquals(GiftDetActivity.class.getName(), det.getComponent().getClassName());
        // The details must get the gift_id of the first entry in the first group's gblist.
        assertEquals(gifts.get(0).getAsJsonObject().getAsJsonArray("gblist").get(0).getAsJsonObject().get("gift_id").getAsString(),
                det.getStringExtra("gift_id"));
    }

    // ---- ranking tab ----

    @Test
    public void rankingTab_podiumListPagingAndOpen() {
        // Fetched with the same page and type as the first ranking list asks for.
        JsonArray hot = api("GAME_RANKING", "page", "1", "type", "1").getAsJsonArray();
        FragmentActivity main = startMain();
        click(main.findViewById(R.id.btn_racking));
        Fragment racking = current(main);
        // The ranking tab has its own pager; position 0 is the list checked here.
        Fragment child = item(racking.getView().findViewById(R.id.view_pager), 0);
        View page = child.getView();
        RecyclerView rows = page.findViewById(R.id.recy_game);
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_name_one)).getText().length() > 0);
        assertEquals(hot.get(0).getAsJsonObject().get("game_name").getAsString(), ((TextView) page.findViewById(R.id.tv_name_one)).getText().toString());
        // The first three entries go to the podium and the rest to the list: ten entries give
        // seven rows, and row 0 is entry 3.
        assertEquals(hot.size() - 3, rows.getAdapter().getItemCount());

        click(page.findViewById(R.id.ll_layout_top_one));
        // Ranking entries carry the game's id in "id", not in "game_id".
        assertEquals(hot.get(0).getAsJsonObject().get("id").getAsString(), next(main).getStringExtra("game_id"));
        click(row(rows, 0));
        assertEquals(hot.get(3).getAsJsonObject().get("id").getAsString(), next(main).getStringExtra("game_id"));
    }

    // ---- server tab ----

    @Test
    public void serverTab_listsReminderAndOpen() {
        FragmentActivity main = startMain();
        click(main.findViewById(R.id.btn_server));
        Fragment server = current(main);
        ViewPager pager = server.getView().findViewById(R.id.view_pager);
        // The idle lets page 1 be created and get its view before it is read.
        pager.setCurrentItem(1);
        idle();
        Fragment after = item(pager, 1);
        RecyclerView rows = after.getView().findViewById(R.id.recyclerView);
        // The adapter may still be null here, as the page sets it only once the answer lands.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        JsonArray upcoming = api("GAME_SERVER", "page", "1", "type", "3").getAsJsonArray();
        // The expected list is fetched after the screen filled, so both show the same state.
        assertEquals(upcoming.size(), rows.getAdapter().getItemCount());

        // A guest is sent to log in; a user sets the reminder, and the server keeps it.
        click(row(rows, 0).findViewById(R.id.btn_remind));
        assertEquals(LoginAccountActivity.class.getName(), next(main).getComponent().getClassName());
        login();
        // The row is read again after login, and its button is the one clicked twice below.
        TextView remind = row(rows, 0).findViewById(R.id.btn_remind);
        click(remind);
        // The label changes to 取消 only after the server accepts the reminder.
        waitFor(() -> "取消".contentEquals(remind.getText()));
        // This request now carries the user's token, so notice_status shows this user's reminder
        // as kept.
        assertEquals(1, api("GAME_SERVER", "page", "1", "type", "3").getAsJsonArray().get(0).getAsJsonObject().get("notice_status").getAsInt());
        click(remind);
        // A second tap cancels, and the label returns to 提醒.
        waitFor(() -> "提醒".contentEquals(remind.getText()));

        click(row(rows, 0));
        assertGame(main, upcoming.get(0));
    }

    // ---- category pages ----

    @Test
    public void categoryPages_listPagingAndOpen() {
        FragmentActivity main = startMain();
        View recommend = page(main, 0).getView();
        RecyclerView mod = recommend.findViewById(R.id.recyclerView_mod);
        // The third section of the mode list opens the category pages at position 2.
        click(row(mod, 2).findViewById(R.id.item_linearlayout_mod));
        Intent open = next(main);
        assertEquals(HomeModActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("position", -1));

        // Robolectric records the intent without launching it, so the test starts HomeModActivity
        // with it.
        HomeModActivity mods = start(HomeModActivity.class, open);
        ViewPager pager = mods.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        Fragment gm = item(pager, 2);
        RecyclerView rows = gm.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The expected list is the server's answer for the category this page asks for.
        JsonArray games = api("GET_TYPE_GAMES", "category_id", "32", "page", "1").getAsJsonArray();
        assertEquals(games.size(), rows.getAdapter().getItemCount());
        click(row(rows, 0));
        assertGame(mods, games.get(0));
        click(mods.findViewById(R.id.btn_back));
        // Back finishes the screen; the destroy below runs the rest of its lifecycle.
        assertTrue(mods.isFinishing());
        // once gone, the page's list is no longer held for the video stop
        started.remove(started.size() - 1).pause().stop().destroy();
        assertTrue(Constant.RecyclerViewNewGame == null || Constant.RecyclerViewNewGame.getContext() != mods);
    }

    // ---- search ----

    @Test
    public void search_hotAndResults() {
        FragmentActivity main = startMain();
        click(main.findViewById(R.id.layout_title).findViewById(R.id.btn_sreach));
        // The search screen is started from the intent the title button produced.
        SearchActivity search = start(SearchActivity.class, next(main));
        RecyclerView hot = search.findViewById(R.id.RecyclerView_hot);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        // The hot list asks for seven entries, so the check uses the same limit.
        assertEquals(api("SEARCH_HOT", "limit", "7").getAsJsonArray().size(), hot.getAdapter().getItemCount());

        // The keyword is the first hot game's name in the home data, so the search is sure to find
        // something.
        JsonObject first = api("HOME_DATA").getAsJsonObject().getAsJsonArray("hot").get(0).getAsJsonObject();
        String keyword = first.get("game_name").getAsString();
        JsonObject found = api("GAME_SEARCH", "keyword", keyword).getAsJsonObject();
        ((TextView) search.findViewById(R.id.edit_search)).setText(keyword);
        // The search runs 500 ms after the last keystroke.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        RecyclerView games = search.findViewById(R.id.RecyclerView_game);
        waitFor(() -> games.getAdapter().getItemCount() > 0);
        // Results replace the hot section while a keyword is present.
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_have_data).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.layout_hot).getVisibility());
        assertEquals(found.getAsJsonArray("game").size(), games.getAdapter().getItemCount());
        click(row(games, 0));
        assertGame(search, found.getAsJsonArray("game").get(0));

        ((TextView) search.findViewById(R.id.edit_search)).setText("");
        // Clearing the text shows the hot section again at once, with no wait on the server.
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_hot).getVisibility());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void modeSwitch_reloadsTheOtherTabsInTheNewMode() {
        FragmentActivity main = startMain();
        click(main.findViewById(R.id.btn_racking));
        View ranking = item(current(main).getView().findViewById(R.id.view_pager), 0).getView();
        TextView button = ranking.findViewById(R.id.btn_down_one);
        // In the mobile-game mode each ranking entry shows 下载游戏.
        waitFor(() -> "下载游戏".contentEquals(button.getText()));
        // TOP_PH_H5 reaches each ranking list, which reloads with the play buttons.
        click(main.findViewById(R.id.btn_title_h5));
        // After H5 is picked the same list reloads and shows 去玩, and switching back restores the
        // first label.
        waitFor(() -> "去玩".contentEquals(button.getText()));
        click(main.findViewById(R.id.btn_title_shouyou));
        waitFor(() -> "下载游戏".contentEquals(button.getText()));
    }

    @Test
    public void categoryPaging_appendsPagesAndKeepsTheListAtTheEnd() throws Exception {
        FragmentActivity main = startMain();
        click(main.findViewById(R.id.btn_classification));
        View page = current(main).getView();
        RecyclerView games = page.findViewById(R.id.recyclerview_game);
        waitFor(() -> games.getAdapter().getItemCount() > 0);
        View refresh = page.findViewById(R.id.smartRefresh);
        int expected = games.getAdapter().getItemCount();
        // Each pass first asks the server for page p, then pulls up and waits for the total to
        // grow by that much: 20 items and a page 2 of 7 give 27, and a page 3 of 0 keeps 27 and
        // ends the loop.
        for (int p = 2; ; p++) {
            int more = api("GET_TYPE_GAMES", "category_id", "0", "page", "" + p).getAsJsonArray().size();
            pullUp(refresh);
            expected += more;
            int want = expected;
            waitFor(() -> games.getAdapter().getItemCount() == want);
            // The sleep and idle let any late answer land, so an extra append would break the
            // check that follows.
            Thread.sleep(100);
            idle();
            assertEquals(want, games.getAdapter().getItemCount());
            if (more == 0) break;
        }
        // Past the last page the list stays as it was, and stays shown.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // Past the last page the empty-list view must stay hidden.
        assertEquals(View.GONE, page.findViewById(R.id.layout_no_data).getVisibility());
    }

    // ---- helpers ----

    /** The app as it starts: the launcher reads the switches (GAME_TYPE) from the server, then the main screen. */
    private FragmentActivity startMain() {
        // With the guide and agreement switched off the splash goes straight on to read its
        // switches.
        SharedPreferencesUtils.setShowGuild(RuntimeEnvironment.getApplication(), false);
        SharedPreferencesUtils.setShowAgreement(RuntimeEnvironment.getApplication(), false);
        SplashActivity splash = start(SplashActivity.class, null);
        // The splash's own next intent is only peeked; the test then starts MainActivity itself.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = start(MainActivity.class, null);
        // page returns null until the pager has its adapter, so this polls until the recommend
        // page has a view.
        waitFor(() -> page(main, 0) != null && page(main, 0).getView() != null);
        return main;
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the screen through create, start and resume, so its views exist on return.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        // Runs what the new screen posted while starting.
        idle();
        return c.get();
    }

    /** The page of the home game pager at this position. */
    private static Fragment page(FragmentActivity main, int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ixvelor.box.ui.fragment.HomeGameFragment && f.getView() != null) {
                ViewPager pager = f.getView().findViewById(R.id.game_pager);
                // null while the pager has no adapter, which lets callers poll with waitFor.
                if (pager.getAdapter() == null) return null;
                return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
            }
        }
        return null;
    }

    private static Fragment current(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ixvelor.box.ui.fragment.HomeGameFragment) {
                // Assumes the home fragment has its view; page instead skips one without.
                ViewPager pager = f.getView().findViewById(R.id.game_pager);
                Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
                // The selected page may not have its view yet, so this waits for it.
                waitFor(() -> page.getView() != null);
                return page;
            }
        }
        throw new AssertionError("no game page");
    }

    static Fragment item(ViewPager pager, int position) {
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    static View row(RecyclerView rv, int position) {
        idle();
        // A row not laid out yet has no holder, so a fresh one is created and bound; it is not
        // attached to the list, but its clicks run the adapter's listeners.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
            rv.getAdapter().bindViewHolder(h, position);
        }
        return h.itemView;
    }

    static View child(ExpandableListView list, int group, int child) {
        idle();
        // A null convertView makes the adapter build a new view on each call.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    /** A pull-up on a refresh layout: its load-more listener runs, as at the end of the drag. */
    static void pullUp(View refresh) {
        // The private load-more listener is called directly, skipping the drag gesture the layout
        // would need.
        ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnLoadMoreListener>getField(refresh, "mLoadMoreListener")
                .onLoadMore((com.scwang.smart.refresh.layout.SmartRefreshLayout) refresh);
        idle();
    }

    static void click(View v) {
        // Clicks run synchronously; idle then runs what they posted.
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity a) {
        // Takes the intent off the queue, so a second call sees the next one or fails.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no activity started", i);
        return i;
    }

    static void assertGame(Activity a, JsonElement game) {
        Intent i = next(a);
        assertEquals(GameDetActivity.class.getName(), i.getComponent().getClassName());
        // Detail pages for games get the id as a string extra named game_id.
        assertEquals(game.getAsJsonObject().get("game_id").getAsString(), i.getStringExtra("game_id"));
    }

    static void waitFor(Callable<Boolean> c) {
        long end = System.currentTimeMillis() + 5000;
        try {
            while (true) {
                // Each poll runs the main looper, so answers OkHttp has posted from its threads
                // take effect before the check.
                idle();
                if (c.call()) return;
                // The limit is checked after a call, so the condition always gets at least one try
                // even past five seconds.
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // An assertion failing inside the condition passes through unwrapped; any other
            // exception, as from a null view, fails at once with no retry.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A client of its own, apart from the app's, so these requests are not among the calls
     * TestServer waits on.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Sent as the token header by api; setUp blanks it and login sets it.
     */
    private static String token = "";

    /** The stand-in's answer to one request, as the app would get it. */
    static JsonElement api(String name, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        // params are name and value pairs, so an odd count fails on the missing value.
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        // The same base URL the app uses, so the answers match what the app gets.
        okhttp3.Request req = new okhttp3.Request.Builder().url(HttpCom.domainUrl + "/api/" + name)
                .header("token", token).post(form.build()).build();
        try (okhttp3.Response r = HTTP.newCall(req).execute()) {
            JsonObject body = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // The whole answer is the failure message, so an error code shows the server's reason.
            assertEquals(body.toString(), 200, body.get("code").getAsInt());
            return body.get("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a fresh user in as the login screen does: the account is kept in the local DB. */
    static void login() {
        // nanoTime modulo 1e9 gives a fresh account name on each call, so a repeated registration
        // does not clash.
        String account = "bt" + (System.nanoTime() % 1000000000L);
        JsonObject d = api("PHONE_REGISTER", "type", "2", "phone", account, "password", "abc123456",
                "real_name", "", "idcard", "").getAsJsonObject();
        DBUser user = new DBUser();
        user.id = d.get("user_id").getAsString();
        user.account = account;
        user.token = d.get("token").getAsString();
        // Keeping the user in the local DB is what makes the app treat itself as logged in.
        SQLiteDbHelper.addUser(user);
        // api calls after this point act as this user.
        token = user.token;
    }
}
