/*
 * Checks edge rules around the profile and the "my" tab. A stored login whose token the server
 * never issued must be dropped when the tab loads, leaving the guest header and one logout notice.
 * A plain account shows V0 in grey with the card unopened. The server, not the screen, refuses a
 * nickname over 12 characters, and the pay-password button with no bound phone shows a dialog that
 * leads to BindPhoneActivity.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixvelor.box.R;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.ui.fragment.HomeMyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules under the password change, the profile and the "my" tab: a lapsed login, a plain user's header, server checks, the phone the pay password needs. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest extends AccountFlow {

    @Test
    public void lapsedLoginOnMyTabLogsOut() {
        DBUser u = loggedInUser("abc123");
        // Replaces the stored token with one the server never issued and saves the user again, so
        // the tab's first request is answered as a lapsed login.
        u.token = "lapsed";
        SQLiteDbHelper.addUser(u);
        View v = myTab().getView();
        awaitToast("登录已失效，请重新登录");
        assertNull(SQLiteDbHelper.getUser());
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_nologin).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.layout_logined).getVisibility());
        assertEquals(1, logouts);
    }

    @Test
    public void plainUserHasGreyVipAndUnopenedCard() {
        loggedInUser("abc123");
        View v = myTab().getView();
        TextView live = v.findViewById(R.id.tv_vip_live);
        waitFor(() -> "V0".equals(live.getText().toString()));
        // The V0 level must be drawn in #b7b7b7.
        assertEquals(Color.parseColor("#b7b7b7"), live.getCurrentTextColor());
        assertEquals("立即开通>>", ((TextView) v.findViewById(R.id.btn_open)).getText().toString());
        // With the card unopened, the remaining-days label is hidden instead of showing a zero.
        assertEquals(View.GONE, v.findViewById(R.id.tv_card_Time).getVisibility());
    }

    @Test
    public void serverRejectsLongNicknameAndPayPasswordNeedsPhone() {
        loggedInUser("abc123");
        UserInfoActivity info = profile();
        tap(info, R.id.btn_nick_name);
        SettingNickname nick = open(SettingNickname.class, next(info));
        // Thirteen characters, one over the 12 allowed; the refusal is awaited because it comes
        // back from the server.
        type(nick, R.id.edt_nickname, "一二三四五六七八九十一二三");
        tap(nick, R.id.btn_save);
        awaitToast("昵称为1-12个字符");

        // The profile is still open beneath the nickname screen, so its button can be tapped
        // directly.
        tap(info, R.id.btn_change_pay_password);
        android.app.Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("您还未绑定手机号，需先绑定手机号", ((TextView) tips.findViewById(R.id.tv_tips_msg)).getText().toString());
        tips.findViewById(R.id.btn_tips_ok).performClick();
        assertEquals(BindPhoneActivity.class.getName(), next(info).getComponent().getClassName());
    }
}
