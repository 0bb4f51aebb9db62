/*
 * Checks the main screen's "my" tab first as a guest and then after logging in from it as the
 * fixed account boxtest01. Figures the server owns are compared with GET_USER_INFO for the stored
 * token, while a few are pinned literals. Each shortcut or button is checked by the screen it
 * starts, taken from MainActivity's next started intent. At the end a local logout followed by a
 * resume must bring the guest header back and hide the member badge.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvelor.box.R;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.ui.fragment.HomeMyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "my" tab, as a guest and after logging in from it: header, balances, VIP, card, shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends AccountFlow {

    /**
     * A View-rooted twin of the inherited text(Activity, int), needed because the tab's views
     * belong to a fragment, not an activity.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a shortcut of one of the two grids and returns the screen it opens. */
    private static String row(HomeMyFragment my, int grid, int pos) {
        RecyclerView rv = my.getView().findViewById(grid);
        // The click goes to layout_view inside the row; the holder must already be laid out, or
        // findViewHolderForAdapterPosition returns null and this line throws.
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.layout_view).performClick();
        idle();
        // Returns the short class name relative to the package, such as
        // .ui.activity.MyMsgActivity.
        return next(my.getActivity()).getComponent().getShortClassName();
    }

    @Test
    public void guestThenLoggedIn() {
        HomeMyFragment my = myTab();
        View v = my.getView();
        MainActivity main = (MainActivity) my.getActivity();
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_nologin).getVisibility());
        assertEquals("VIP0", text(v, R.id.tv_vip_leve));
        assertEquals("立即开通>>", text(v, R.id.btn_open));
        // As a guest, item 1 of the common grid leads to login instead of its own screen.
        assertEquals(".ui.activity.LoginAccountActivity", row(my, R.id.recy_view_common, 1));
        tap(v, R.id.btn_layout_ptb);
        assertEquals(LoginAccountActivity.class.getName(), next(main).getComponent().getClassName());

        tap(v, R.id.btn_login);
        LoginAccountActivity login = open(LoginAccountActivity.class, next(main));
        type(login, R.id.edt_account, "boxtest01");
        type(login, R.id.edt_password, "abc123456");
        tap(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // Login happened in another screen, so MainActivity is resumed as a returning user would
        // cause, and the header is then waited on until the server's nickname shows.
        comeBack(main);
        JsonObject info = api("GET_USER_INFO", SQLiteDbHelper.getUser().token).getAsJsonObject("data");
        waitFor(() -> text(v, R.id.tv_nickname).equals(info.get("nickname").getAsString()));
        assertEquals(View.GONE, v.findViewById(R.id.layout_nologin).getVisibility());
        assertEquals("账号：boxtest01", text(v, R.id.tv_account));
        assertEquals(info.get("balance").getAsString(), text(v, R.id.tv_ptb_balance));
        // The bound balance is pinned to this account's known figure instead of being read from
        // GET_USER_INFO.
        assertEquals("48.50", text(v, R.id.tv_bindPTB_balance));
        assertEquals(info.get("point").getAsString(), text(v, R.id.tv_point));
        assertEquals("VIP3", text(v, R.id.tv_vip_leve));
        assertEquals("去续费>>", text(v, R.id.btn_open));
        assertEquals("(" + info.get("member_days").getAsInt() + "天)", text(v, R.id.tv_card_Time));
        RecyclerView grid = v.findViewById(R.id.recy_view_common_wanjia);
        // Item 5 of the player grid shows its dot exactly when tip_status is 1, and is gone
        // otherwise.
        assertEquals(info.get("tip_status").getAsInt() == 1 ? View.VISIBLE : View.GONE,
                grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.img_point).getVisibility());

        assertEquals(".ui.activity.MyMsgActivity", row(my, R.id.recy_view_common_wanjia, 5));
        assertEquals(".ui.activity.GameBillActivity", row(my, R.id.recy_view_common, 2));
        tap(v, R.id.btn_layout_bindPTB);
        Intent balance = next(main);
        assertEquals(BalanceActivity.class.getName(), balance.getComponent().getClassName());
        // The bound-balance entry must pass type 1; a missing extra would read as -1 and fail.
        assertEquals(1, balance.getIntExtra("type", -1));
        // The card and VIP pages open signed in through an auth code.
        tap(v, R.id.btn_open);
        // The card page opens only after a server round trip, so its start is waited for instead
        // of read at once.
        waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(".ui.activity.WebViewActivity", next(main).getComponent().getShortClassName());
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_vip_layout).getVisibility());
        tap(v, R.id.btn_vip_layout);
        waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        String vip = next(main).getStringExtra("url");
        // The target page sits after /redirect_url/ in Base64, so it is decoded and must end in
        // /page/VIP_URL.
        vip = new String(Base64.decode(vip.substring(vip.indexOf("/redirect_url/") + "/redirect_url/".length()), Base64.DEFAULT));
        assertTrue(vip, vip.endsWith("/page/VIP_URL"));

        // A member's card badge goes with the logout; the card then offers the guest's text.
        assertEquals(View.VISIBLE, v.findViewById(R.id.img_ico_zun).getVisibility());
        // Only the local login goes; the resume then makes the tab draw itself as a guest again.
        SQLiteDbHelper.deleteLoginUser();
        comeBack(main);
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_nologin).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.img_ico_zun).getVisibility());
    }
}
