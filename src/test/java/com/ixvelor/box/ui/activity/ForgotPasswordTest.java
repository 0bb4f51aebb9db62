/*
 * Walks the forgot-password path from the login screen: account check, then bound phone and code,
 * then the new password. The user is made and given a phone through the API and is then logged out
 * locally, so the login screen opens as a guest. A wrong code is tried before the right one, and
 * the final login through ACCOUNT_LOGIN proves the server took the new password.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvelor.box.R;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import boxserver.BoxServer;

/** Forgot password: find the account, verify the bound phone by code, set a new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends AccountFlow {

    @Test
    public void resetsThroughBoundPhone() {
        DBUser u = loggedInUser("abc123");
        String phone = bindPhone(u);
        // Removes only the app's stored login; the server account and its bound phone remain.
        SQLiteDbHelper.deleteLoginUser();

        LoginAccountActivity login = open(LoginAccountActivity.class);
        tap(login, R.id.btn_forget_password);
        RetrievePasswordCheckAccountActivity c = open(RetrievePasswordCheckAccountActivity.class, next(login));
        type(c, R.id.edt_account, u.account);
        tap(c, R.id.btn_next);
        // The account check is a server call, so the next screen is peeked at until it exists and
        // only then taken with next.
        waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);

        RetrievePasswordActivity r = open(RetrievePasswordActivity.class, next(c));
        type(r, R.id.edt_phone, phone);
        tap(r, R.id.btn_verification);
        awaitToast("发送成功");
        // Picks a code sure to be wrong: 000000, or 111111 when the real code happens to be
        // 000000.
        type(r, R.id.edt_verification, "000000".equals(BoxServer.lastCode(phone)) ? "111111" : "000000");
        tap(r, R.id.btn_next);
        waitFor(() -> "验证码错误".equals(toast()));
        type(r, R.id.edt_verification, BoxServer.lastCode(phone));
        tap(r, R.id.btn_next);
        waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);
        Intent i = next(r);
        // SetPasswordActivity is told its mode by the type extra, and this path must pass
        // retrieve_password.
        assertEquals("retrieve_password", i.getStringExtra("type"));

        SetPasswordActivity s = open(SetPasswordActivity.class, i);
        type(s, R.id.edt_password, "newpw123");
        tap(s, R.id.btn_register);
        waitFor(s::isFinishing);
        assertEquals("修改成功", toast());
        // Success also finishes the two earlier screens of the path, not just the last one.
        assertTrue(r.isFinishing() && c.isFinishing());
        assertEquals(200, api("ACCOUNT_LOGIN", null, "account", u.account, "password", "newpw123").get("code").getAsInt());
    }
}
