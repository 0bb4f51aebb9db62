/*
 * Runs the bind and unbind screens for phone and e-mail against the test server and reads each
 * verification code from BoxServer.lastCode. Each flow binds first and confirms through
 * GET_USER_INFO that the server holds the value. It then opens the matching unbind screen with
 * that value as an extra and checks that the server's field is empty again. The unbind screens
 * work in two steps: step one asks for a code and shows layout2, and step two takes the code typed
 * into the first child of verificationCodeView.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixvelor.box.R;
import com.ixvelor.box.db.DBUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import boxserver.BoxServer;

/** Bind and unbind phone; bind and unbind e-mail. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneAndMailTest extends AccountFlow {

    /**
     * Reads one field of the server-side profile with the user's own token, so the asserts check
     * what the server stored rather than what a screen shows.
     */
    private static String userInfo(DBUser u, String key) {
        return api("GET_USER_INFO", u.token).getAsJsonObject("data").get(key).getAsString();
    }

    @Test
    public void bindThenUnbindPhone() {
        DBUser u = loggedInUser("abc123");
        String phone = newPhone();
        BindPhoneActivity b = open(BindPhoneActivity.class);
        type(b, R.id.edt_phone, phone);
        tap(b, R.id.btn_verification);
        awaitToast("发送成功");
        tap(b, R.id.btn_ok);
        // OK was tapped with no code typed, so the refusal comes without a request and toast() is
        // read at once, not awaited.
        assertEquals("请输入验证码", toast());
        type(b, R.id.edt_verification, BoxServer.lastCode(phone));
        tap(b, R.id.btn_ok);
        waitFor(b::isFinishing);
        assertEquals(phone, userInfo(u, "phone"));

        // The unbind screen is given the bound number through the bind_phone extra instead of
        // loading it.
        UnBindPhoneActivity a = open(UnBindPhoneActivity.class, new Intent().putExtra("bind_phone", phone));
        tap(a, R.id.btn_1_next);
        // Step two appears only after the code request has answered, so it is waited for.
        waitFor(() -> a.layout2.getVisibility() == View.VISIBLE);
        // back to step 1 and "next" again: the code step comes back
        tap(a, R.id.btn_back);
        assertEquals(View.VISIBLE, a.layout1.getVisibility());
        tap(a, R.id.btn_1_next);
        // The second press of next shows step two straight away, with no wait, which is what this
        // assert pins.
        assertEquals(View.VISIBLE, a.layout2.getVisibility());
        ((EditText) a.verificationCodeView.getChildAt(0)).setText(BoxServer.lastCode(phone));
        idle();
        assertTrue(a.btn2Next.isEnabled());
        tap(a, R.id.btn_2_next);
        waitFor(a::isFinishing);
        // After unbinding, the screen hands over to BindPhoneActivity.
        assertEquals(BindPhoneActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("", userInfo(u, "phone"));
    }

    @Test
    public void bindThenUnbindMail() {
        DBUser u = loggedInUser("abc123");
        String mail = newAccount() + "@example.com";
        BindMailActivity b = open(BindMailActivity.class);
        type(b, R.id.edt_mail, "not-a-mail");
        tap(b, R.id.btn_verification);
        assertEquals("邮箱格式不正确", toast());
        type(b, R.id.edt_mail, mail);
        tap(b, R.id.btn_verification);
        awaitToast("发送成功");
        // Picks a code sure to differ from the real one: 000000, unless the real code is 000000,
        // in which case 111111.
        type(b, R.id.edt_verification, "000000".equals(BoxServer.lastCode(mail)) ? "111111" : "000000");
        tap(b, R.id.btn_ok);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(b.isFinishing());
        type(b, R.id.edt_verification, BoxServer.lastCode(mail));
        tap(b, R.id.btn_ok);
        waitFor(b::isFinishing);
        assertEquals(mail, userInfo(u, "email"));

        UnBindMailActivity a = open(UnBindMailActivity.class, new Intent().putExtra("bind_mail", mail));
        tap(a, R.id.btn_1_next);
        waitFor(() -> a.layout2.getVisibility() == View.VISIBLE);
        ((EditText) a.verificationCodeView.getChildAt(0)).setText(BoxServer.lastCode(mail));
        idle();
        tap(a, R.id.btn_2_next);
        waitFor(a::isFinishing);
        assertEquals("", userInfo(u, "email"));
    }
}
