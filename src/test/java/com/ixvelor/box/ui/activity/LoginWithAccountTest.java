/*
 * Logs in with account and password on LoginAccountActivity. The first test saves the account in
 * shared preferences beforehand and expects it prefilled, the login button enabled only once a
 * password is typed, and one login notice after success. The second expects a too-short password
 * caught on the device and a wrong password refused by the server, with no user stored and no
 * notice sent.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvelor.box.R;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.tools.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with account and password; the account is remembered. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithAccountTest extends AccountFlow {

    @Test
    public void logsInAndNotifies() {
        DBUser u = loggedInUser("abc123");
        SQLiteDbHelper.deleteLoginUser();
        // Saved before the screen opens, since the account field must already hold it when the
        // screen is first shown.
        SharedPreferencesUtils.setLoginAccount(RuntimeEnvironment.getApplication(), u.account);

        LoginAccountActivity a = open(LoginAccountActivity.class);
        assertEquals(u.account, text(a, R.id.edt_account));
        assertFalse(a.btnLogin.isEnabled());
        type(a, R.id.edt_password, "abc123");
        assertTrue(a.btnLogin.isEnabled());
        tap(a, R.id.btn_login);
        waitFor(a::isFinishing);
        assertEquals(u.account, SQLiteDbHelper.getUser().account);
        assertEquals(1, logins);
    }

    @Test
    public void shortOrWrongPasswordIsRefused() {
        DBUser u = loggedInUser("abc123");
        SQLiteDbHelper.deleteLoginUser();
        LoginAccountActivity a = open(LoginAccountActivity.class);
        type(a, R.id.edt_account, u.account);
        // Five characters break the 6-15 rule on the device, so the toast is there without
        // waiting.
        type(a, R.id.edt_password, "abc12");
        tap(a, R.id.btn_login);
        assertEquals("密码为6-15位字母数字组合", toast());

        type(a, R.id.edt_password, "abc1234");
        tap(a, R.id.btn_login);
        // Waits for any toast other than the length one; the server's wording for a wrong password
        // is not pinned.
        waitFor(() -> toast() != null && !toast().startsWith("密码为"));
        assertFalse(a.isFinishing());
        assertNull(SQLiteDbHelper.getUser());
        assertEquals(0, logins);
    }
}
