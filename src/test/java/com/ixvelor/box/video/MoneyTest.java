/*
 * Checks the money screens against the test server. The test fetches the expected figures itself
 * through Ui.server, then opens a screen and waits until its views show the same values. Ui.start
 * in setUp makes sure the server runs, pauses the choreographer and clears any stored user.
 * Ui.login picks the seeded player, who has data, and Ui.newUser picks a fresh player with none,
 * which drives each screen's empty branch. The local helpers build activities from intents, wait
 * for lists to lay out, tap message links and find views by their text.
 */
package com.ixvelor.box.video;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvelor.box.R;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.ui.activity.BalanceActivity;
import com.ixvelor.box.ui.activity.GameBillActivity;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.MainActivity;
import com.ixvelor.box.ui.activity.MyCashBackActivity;
import com.ixvelor.box.ui.activity.MyMsgActivity;
import com.ixvelor.box.ui.fragment.HomeMyFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Balance, game bill, cash back and messages, each from its screen. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Before
    public void setUp() {
        Ui.start();
    }

    /**
     * Sets the activity up with one optional int extra, where a null name adds none. It then idles
     * the main looper 500 ms so work posted during setup runs before the caller reads views.
     */
    private static <T extends Activity> T open(Class<T> type, String extra, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extra != null) intent.putExtra(extra, value);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.idle();
        return activity;
    }

    /**
     * The decor view reaches every view in the window, including those inside fragments and pager
     * pages.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Waits until both the adapter's item count and the laid-out child count equal rows. Callers
     * can then read each row by getChildAt.
     */
    private static void waitRows(RecyclerView list, int rows) {
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
    }

    /** Taps the link span of a message's text. */
    private static void tapLink(TextView tv) {
        // The text must be a Spanned with at least one ClickableSpan. The first span's onClick is
        // called directly, as a tap on the link would do.
        Spanned text = (Spanned) tv.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tv);
    }

    private static TextView find(ViewGroup group, String text) {
        // Depth-first search that returns the first TextView whose text equals the given string.
        // On a hit inside a child group the subtree is searched again to return it, and null means
        // no match.
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
            if (v instanceof ViewGroup && find((ViewGroup) v, text) != null) return find((ViewGroup) v, text);
        }
        return null;
    }

    @Test
    public void balancePlatformCoinRechargeAndBoundCoin() throws Exception {
        DBUser user = Ui.login();
        // The expected balance comes from the same user-info call the screen would make with this
        // token.
        JSONObject info = (JSONObject) Ui.server(HttpCom.GET_USER_INFO, user.token, "user_id", user.id);
        BalanceActivity balance = open(BalanceActivity.class, "type", 0);
        Ui.waitFor(() -> info.getString("balance").equals(Ui.text(root(balance), R.id.tv_balance_ptb)));

        root(balance).findViewById(R.id.btn_ok).performClick();
        Ui.waitFor(() -> shadowOf(balance).peekNextStartedActivity() != null);
        // Base64.DEFAULT ends its output with a newline, so the suffix is built with the same
        // flags to match the url extra exactly.
        String recharge = android.util.Base64.encodeToString(HttpCom.RECHARGE_URL.getBytes(), android.util.Base64.DEFAULT);
        assertTrue(shadowOf(balance).getNextStartedActivity().getStringExtra("url").endsWith(recharge));

        // The 绑币 title opens the bound coin of each game.
        find(balance.findViewById(R.id.magic_indicator), "绑币").performClick();
        ViewPager pager = balance.findViewById(R.id.view_pager);
        // Tapping the 绑币 title moves the pager to its second page, index 1.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView bound = root(balance).findViewById(R.id.recycler_view);
        // The seeded player holds bound coin in two games, and the first row's name and amount
        // come from the server's seed.
        waitRows(bound, 2);
        assertEquals("星海远征", Ui.text(bound.getChildAt(0), R.id.tv_name));
        assertEquals("36.00", Ui.text(bound.getChildAt(0), R.id.tv_balance));

        // The back button finishes the screen.
        balance.findViewById(R.id.btn_back).performClick();
        assertTrue(balance.isFinishing());

        // Opened on 绑币 (type 1) by a player with none: the empty text.
        Ui.newUser();
        // Type 1 opens the pager straight on its second page, without a tap.
        BalanceActivity empty = open(BalanceActivity.class, "type", 1);
        assertEquals(1, ((ViewPager) empty.findViewById(R.id.view_pager)).getCurrentItem());
        Ui.waitFor(() -> root(empty).findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root(empty).findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void gameBillWithTotalOrEmpty() throws Exception {
        DBUser user = Ui.login();
        // Fetches the first page of 20 bills directly, for the total and the first row's amount.
        JSONObject bills = (JSONObject) Ui.server(HttpCom.GAME_ORDER, user.token, "user_id", user.id, "page", "1", "limit", "20");
        GameBillActivity bill = open(GameBillActivity.class, null, 0);
        RecyclerView list = bill.findViewById(R.id.RecyclerView_bill);
        waitRows(list, 3);
        // The header shows the total after ￥, and each row shows its amount after a minus sign.
        assertEquals("￥" + bills.getString("total"), Ui.text(root(bill), R.id.tv_price));
        assertEquals("-" + bills.getJSONArray("data").getJSONObject(0).getString("pay_amount"), Ui.text(list.getChildAt(0), R.id.tv_price));
        // The third row is the last, and it hides its divider line.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.line).getVisibility());
        assertEquals(View.GONE, bill.findViewById(R.id.layout_no_data).getVisibility());

        Ui.newUser();
        GameBillActivity empty = open(GameBillActivity.class, null, 0);
        // A fresh player has no bills, so the no-data layout shows and the total layout is hidden.
        Ui.waitFor(() -> empty.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.layout_price).getVisibility());
    }

    @Test
    public void cashBackRecordsWithTotalOrEmpty() throws Exception {
        DBUser user = Ui.login();
        JSONObject fl = (JSONObject) Ui.server(HttpCom.MY_FL, user.token, "page", "1", "limit", "20");
        // The 返利记录 entry of the My tab's 常用 grid.
        MainActivity main = open(MainActivity.class, null, 0);
        // After the My tab is tapped and the looper idles, Ui.fragment finds HomeMyFragment
        // anywhere in the fragment tree.
        main.findViewById(R.id.btn_my).performClick();
        Ui.idle();
        RecyclerView grid = Ui.fragment(main.getSupportFragmentManager(), HomeMyFragment.class).getView().findViewById(R.id.recy_view_common);
        // Index 3 of the 常用 grid is the cash-back entry. Its click only records the Intent, which
        // is used to build the screen.
        assertEquals("返利记录", Ui.text(grid.getChildAt(3), R.id.tv_name));
        grid.getChildAt(3).performClick();
        Intent entry = shadowOf(main).getNextStartedActivity();
        MyCashBackActivity cash = Robolectric.buildActivity(MyCashBackActivity.class, entry).setup().get();
        RecyclerView list = cash.findViewById(R.id.recyview);
        waitRows(list, 3);
        assertEquals("￥" + fl.getString("total"), Ui.text(cash.findViewById(R.id.layout_bottom), R.id.tv_money));
        assertEquals(fl.getJSONArray("data").getJSONObject(0).getString("game_name"), Ui.text(list.getChildAt(0), R.id.tv_name));
        assertEquals(View.GONE, cash.findViewById(R.id.layout_no_data).getVisibility());

        Ui.newUser();
        // The same entry Intent is replayed after switching to a fresh player, and the empty
        // record list shows the no-data layout.
        MyCashBackActivity empty = Robolectric.buildActivity(MyCashBackActivity.class, entry).setup().get();
        Ui.waitFor(() -> empty.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void messagesReadAndUnreadOpenVouchersOrGame() throws Exception {
        Ui.newUser();
        // A new player's two messages first show the unread dot, pint, on both rows.
        MyMsgActivity first = open(MyMsgActivity.class, null, 0);
        RecyclerView list = first.findViewById(R.id.recyclerView);
        waitRows(list, 2);
        for (int i = 0; i < 2; i++) assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.pint).getVisibility());
        // Read once listed: the next time they show as read.
        MyMsgActivity again = open(MyMsgActivity.class, null, 0);
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        waitRows(list2, 2);
        for (int i = 0; i < 2; i++) assertEquals(View.GONE, list2.getChildAt(i).findViewById(R.id.pint).getVisibility());

        // The seeded player has three messages. The first is a voucher notice whose link ends in
        // 点击查看>, the second a game notice ending in 去体验>, and the third plain text.
        Ui.login();
        MyMsgActivity msgs = open(MyMsgActivity.class, null, 0);
        RecyclerView rows = msgs.findViewById(R.id.recyclerView);
        waitRows(rows, 3);
        TextView coupon = rows.getChildAt(0).findViewById(R.id.tv_con);
        assertTrue(coupon.getText().toString().endsWith("   点击查看>"));
        tapLink(coupon);
        Ui.waitFor(() -> shadowOf(msgs).peekNextStartedActivity() != null);
        // The voucher link opens a web screen whose url extra ends with the Base64 of COUPON_URL
        // plus /type/1, newline included.
        String couponUrl = android.util.Base64.encodeToString((HttpCom.COUPON_URL + "/type/1").getBytes(), android.util.Base64.DEFAULT);
        assertTrue(shadowOf(msgs).getNextStartedActivity().getStringExtra("url").endsWith(couponUrl));

        TextView notice = rows.getChildAt(1).findViewById(R.id.tv_con);
        assertTrue(notice.getText().toString().endsWith("   去体验>"));
        tapLink(notice);
        Ui.waitFor(() -> shadowOf(msgs).peekNextStartedActivity() != null);
        Intent game = shadowOf(msgs).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), game.getComponent().getClassName());
        // The game notice carries game id 1006 into GameDetActivity.
        assertEquals("1006", game.getStringExtra("game_id"));
        assertEquals("平台币使用规则已更新，详情见公告", Ui.text(rows.getChildAt(2), R.id.tv_con));
    }
}
