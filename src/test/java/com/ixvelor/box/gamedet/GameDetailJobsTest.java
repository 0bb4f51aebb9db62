/*
 * Exercises the game detail screen and the screens it opens: the header and tabs, the article and
 * gift lists, gift dialogs across recreation, collecting, H5 games with a micro-client, vouchers,
 * rebate rules, screenshots and sharing. Each test opens GameDetActivity for a game id and polls
 * with waitFor until the name view is filled, because the detail loads asynchronously. Lists are
 * given a fixed measure and layout so their rows exist as children that can be read and clicked. A
 * launched screen is checked from the intent the activity queued and, where needed, built from
 * that same intent. Tests that need a user call login first, because setUp leaves nobody signed
 * in.
 */
package com.ixvelor.box.gamedet;

import static com.ixvelor.box.gamedet.GameDetFlow.click;
import static com.ixvelor.box.gamedet.GameDetFlow.nextStarted;
import static com.ixvelor.box.gamedet.GameDetFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvelor.box.R;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.ui.activity.CashBackActivity;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.NewsDetailActivity;
import com.ixvelor.box.ui.activity.ReceiveDJQActivity;
import com.ixvelor.box.ui.activity.ScreenshotsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The game detail screen and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailJobsTest {

    @Before
    public void setUp() {
        // Resets to a running app with no user signed in; collectNeedsLogin relies on this.
        GameDetFlow.started();
    }

    /**
     * Builds the screen through create, start and resume for one game id. It returns once tv_name
     * has text, which shows the detail answer has been applied.
     */
    static GameDetActivity open(String gameId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetActivity.class).putExtra("game_id", gameId);
        GameDetActivity a = Robolectric.buildActivity(GameDetActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_name)).getText().length() > 0);
        return a;
    }

    /**
     * Reads a view's text by id; the cast fails if that view is not a TextView.
     */
    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void gameDetailShowsHeaderAndTabs() throws Exception {
        GameDetFlow.login(null);
        GameDetActivity a = open("1001");
        assertEquals("星海远征", text(a, R.id.tv_name));
        assertEquals("星际", text(a, R.id.lable_1));
        assertEquals("立即下载", text(a, R.id.btn_dowm));
        // The count shown here matches the two rows the articles tab waits for below.
        assertEquals("2", text(a, R.id.tv_huodong_num));
        // the articles tab: tap it, its list loads, a row opens the article by its own id
        click(a.findViewById(R.id.btn_huodong));
        // The articles tab is page 1 of game_pager.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.game_pager)).getCurrentItem());
        RecyclerView news = a.findViewById(R.id.RecyclerView_news);
        waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 2);
        news.measure(1080, 2000);
        news.layout(0, 0, 1080, 2000);
        // Clicking the first laid-out row must open NewsDetailActivity with that row's article id.
        // Either id is accepted, so the row order is not checked.
        click(news.getChildAt(0));
        Intent article = nextStarted(a);
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        int id = article.getIntExtra("article_id", 0);
        assertTrue(id == 4002 || id == 4009);
        // the gift tab
        click(a.findViewById(R.id.btn_gift));
        RecyclerView gifts = a.findViewById(R.id.RecyclerView_gift);
        waitFor(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 2);
        // a pull-up finds no more; a claim then refreshes the list from its first page: the row turns to 复制
        View refresh = (View) gifts.getParent();
        // Instead of a drag gesture, this calls the listener stored in SmartRefreshLayout's
        // mLoadMoreListener field, read by reflection. The fixed sleep gives the answer time to
        // arrive before the list is laid out.
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore((RefreshLayout) refresh);
        Thread.sleep(200);
        gifts.measure(1080, 2000);
        gifts.layout(0, 0, 1080, 2000);
        TextView claim = gifts.getChildAt(0).findViewById(R.id.btn_lingqu);
        assertEquals("新手礼包", ((TextView) gifts.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // After the claim the list reloads from page one. Each poll therefore lays it out again so
        // getChildAt(0) gives the row's new views rather than the old ones.
        click(claim);
        waitFor(() -> {
            gifts.layout(0, 0, 1080, 2000);
            return "复制".contentEquals(((TextView) gifts.getChildAt(0).findViewById(R.id.btn_lingqu)).getText());
        });
    }

    /**
     * The gift code and gift notes dialogs are DialogFragments found by tag. Each must come back
     * with the same text after controller.recreate, and the introduction text must match what was
     * first shown.
     */
    @Test
    public void introductionAndGiftDialogsSurviveRecreation() throws Exception {
        GameDetFlow.login(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetActivity.class).putExtra("game_id", "1001");
        ActivityController<GameDetActivity> controller = Robolectric.buildActivity(GameDetActivity.class, intent).setup();
        // The introduction list fills asynchronously; introduction() returns an empty string until
        // its text row exists.
        waitFor(() -> introduction(controller.get()).length() > 0);
        String shown = introduction(controller.get());
        // The SmartRefreshLayout is the list's parent, and it needs its own layout pass before
        // autoLoadMore can run.
        SmartRefreshLayout refresh = (SmartRefreshLayout) controller.get().findViewById(R.id.RecyclerView_Jieshao).getParent();
        refresh.measure(1080, 2000);
        refresh.layout(0, 0, 1080, 2000);
        // a pull-up on the one-row introduction ends, and the footer goes away
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> refresh.getState() == RefreshState.None);

        // a claimed gift's code and a gift's notes show in dialogs; the system rebuilds the
        // screen (a rotation) with each dialog showing its text again
        click(controller.get().findViewById(R.id.btn_gift));
        click(firstGift(controller.get()).findViewById(R.id.btn_lingqu));
        // The wait is on the fragment because the dialog only appears after the claim is answered.
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("ReceiveGiftsDialog") != null);
        String code = dialogText(controller.get(), "ReceiveGiftsDialog", R.id.tv_code);
        assertTrue(code.length() > 0);
        // recreate replaces the activity with a new instance built from saved state. From here on,
        // controller.get() returns the new instance, and the dialog must be restored by its
        // fragment manager.
        controller.recreate();
        assertEquals(code, dialogText(controller.get(), "ReceiveGiftsDialog", R.id.tv_code));
        // The code dialog is closed with btn_close before the notes dialog is opened.
        click(((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("ReceiveGiftsDialog"))
                .getDialog().findViewById(R.id.btn_close));

        click(firstGift(controller.get()).findViewById(R.id.btn_shuoming));
        assertEquals("新手礼包", dialogText(controller.get(), "GiftDetDialog", R.id.tv_name));
        controller.recreate();
        assertEquals("新手礼包", dialogText(controller.get(), "GiftDetDialog", R.id.tv_name));
        // and the introduction tab with its text
        click(controller.get().findViewById(R.id.btn_jieshao));
        waitFor(() -> introduction(controller.get()).length() > 0);
        // The text after two recreations and a tab switch must equal the text captured at the
        // start.
        assertEquals(shown, introduction(controller.get()));
    }

    /**
     * Waits for the two-row gift list, lays it out and returns the first row. It is called after
     * recreation because the old list views belong to the destroyed activity.
     */
    private static View firstGift(GameDetActivity a) throws Exception {
        RecyclerView gifts = a.findViewById(R.id.RecyclerView_gift);
        waitFor(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 2);
        gifts.measure(1080, 2000);
        gifts.layout(0, 0, 1080, 2000);
        return gifts.getChildAt(0);
    }

    /**
     * Finds a DialogFragment by tag and reads a TextView inside its Dialog; this throws a
     * NullPointerException if no fragment has that tag.
     */
    private static String dialogText(GameDetActivity a, String tag, int id) {
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    /**
     * Returns an empty string, rather than throwing, while the list, its adapter or its text row
     * is missing, so waitFor can poll it.
     */
    private static String introduction(GameDetActivity a) {
        RecyclerView list = a.findViewById(R.id.RecyclerView_Jieshao);
        if (list == null || list.getAdapter() == null) return "";
        list.measure(1080, 2000);
        list.layout(0, 0, 1080, 2000);
        TextView text = list.findViewById(R.id.text_jieshao);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Each tap must switch the collect icon's background between the _n and _s mipmaps. The shadow
     * drawable reports which resource it was created from.
     */
    @Test
    public void collectAndUncollectGame() throws Exception {
        GameDetFlow.login(null);
        GameDetActivity a = open("1002");
        View collect = a.findViewById(R.id.img_collect);
        assertEquals(R.mipmap.detalis_bar_btn_collection_n, shadowOf(collect.getBackground()).getCreatedFromResId());
        click(a.findViewById(R.id.btn_collect));
        waitFor(() -> shadowOf(collect.getBackground()).getCreatedFromResId() == R.mipmap.detalis_bar_btn_collection_s);
        click(a.findViewById(R.id.btn_collect));
        waitFor(() -> shadowOf(collect.getBackground()).getCreatedFromResId() == R.mipmap.detalis_bar_btn_collection_n);
    }

    /**
     * Logged out, tapping collect must start the login screen; only the class name's suffix is
     * matched.
     */
    @Test
    public void collectNeedsLogin() throws Exception {
        GameDetActivity a = open("1002");
        click(a.findViewById(R.id.btn_collect));
        assertTrue(nextStarted(a).getComponent().getClassName().endsWith("LoginAccountActivity"));
    }

    /**
     * Game 1010 is expected to show 去玩 on its download button, a visible 微端 button, and a player
     * count ending in 人在玩.
     */
    @Test
    public void h5GameOffersPlayAndMicroClient() throws Exception {
        GameDetFlow.login(null);
        // Storage permissions are granted before 微端 is tapped, since that tap is expected to start
        // a download service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetActivity.class).putExtra("game_id", "1010");
        ActivityController<GameDetActivity> c = Robolectric.buildActivity(GameDetActivity.class, intent).setup();
        GameDetActivity a = c.get();
        waitFor(() -> text(a, R.id.btn_dowm).equals("去玩"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_weiduan).getVisibility());
        assertTrue(text(a, R.id.tv_downNum).endsWith("人在玩"));
        // the micro-client download starts; back on the screen, 去玩 and 微端 are still there
        click(a.findViewById(R.id.btn_weiduan));
        // Only that a service start was queued is checked, not its intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        c.pause().stop().restart().resume();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_layout_down).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_weiduan).getVisibility());
        // Game 1008 shows the 微端 button hidden for a game that has no micro-client.
        GameDetActivity noClient = open("1008");
        assertEquals(View.GONE, noClient.findViewById(R.id.btn_weiduan).getVisibility());
    }

    @Test
    public void claimVoucherOfGame() throws Exception {
        GameDetFlow.login(null);
        GameDetActivity a = open("1001");
        click(a.findViewById(R.id.btn_daijinquan));
        Intent intent = nextStarted(a);
        assertEquals("1001", intent.getStringExtra("game_id"));
        // The voucher screen is built from the intent the detail screen queued, which must carry
        // game id 1001.
        ReceiveDJQActivity djq = Robolectric.buildActivity(ReceiveDJQActivity.class, intent).setup().get();
        RecyclerView list = djq.findViewById(R.id.recyview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(1080, 2000);
        list.layout(0, 0, 1080, 2000);
        TextView receive = list.getChildAt(0).findViewById(R.id.btn_receive);
        assertEquals("领取", receive.getText().toString());
        click(receive);
        // Each poll measures and lays out again so getChildAt(0) reads the row as it is bound
        // after the claim, expected to read 已领取.
        waitFor(() -> {
            list.measure(1080, 2000);
            list.layout(0, 0, 1080, 2000);
            return "已领取".equals(((TextView) list.getChildAt(0).findViewById(R.id.btn_receive)).getText().toString());
        });
    }

    @Test
    public void rebateAndDiscountRules() throws Exception {
        // ZHEKOU_FANLI_STATUS is a static flag that must be 1 for btn_fanli to show; the test sets
        // it back to 0 at its end.
        Constant.ZHEKOU_FANLI_STATUS = 1;
        GameDetActivity a = open("1001");
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_fanli).getVisibility());
        click(a.findViewById(R.id.btn_fanli));
        CashBackActivity cb = Robolectric.buildActivity(CashBackActivity.class, nextStarted(a)).setup().get();
        waitFor(() -> cb.findViewById(R.id.layout_fanli).getVisibility() == View.VISIBLE);
        // Once layout_fanli is visible, the cash-back screen must show the 5.0折 discount and three
        // rows in each of the rebate and discount lists.
        assertEquals("5.0折", text(cb, R.id.tv_zhekou));
        assertEquals(3, ((RecyclerView) cb.findViewById(R.id.list_fanli)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) cb.findViewById(R.id.list_zhekou)).getAdapter().getItemCount());
        Constant.ZHEKOU_FANLI_STATUS = 0;
    }

    @Test
    public void screenshotsFullScreen() throws Exception {
        GameDetActivity a = open("1002");
        RecyclerView pics = a.findViewById(R.id.RecyclerView_pic);
        pics.measure(1080, 600);
        pics.layout(0, 0, 1080, 600);
        // Clicks the last laid-out screenshot. ScreenshotsActivity, built from the queued intent,
        // must start its pager at the select_pos the intent carries.
        click(pics.getChildAt(pics.getChildCount() - 1));
        Intent intent = nextStarted(a);
        assertEquals(ScreenshotsActivity.class.getName(), intent.getComponent().getClassName());
        ScreenshotsActivity shots = Robolectric.buildActivity(ScreenshotsActivity.class, intent).setup().get();
        ViewPager pager = shots.findViewById(R.id.viewPager);
        assertEquals(intent.getIntExtra("select_pos", -1), pager.getCurrentItem());
        assertTrue(pager.getAdapter().getCount() > 0);
    }

    @Test
    public void shareGameFromItsPopup() throws Exception {
        GameDetActivity a = open("1001");
        click(a.findViewById(R.id.btn_share));
        // The share button shows a PopupWindow, fetched as the latest one from the shadow
        // application. Tapping its btn_qq must dismiss it.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.btn_qq));
        assertTrue(!popup.isShowing());
    }
}
