/*
 * Changes the login password from the profile, reached through the "my" tab. It checks, in order,
 * the mismatch refused on the device, a wrong old password refused by the server, and then a
 * success. After success both screens finish and the stored user keeps its id but holds a new
 * token. The new password then logs in through ACCOUNT_LOGIN.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ixvelor.box.R;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change the login password from the profile (reached from the "my" tab). */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends AccountFlow {

    @Test
    public void changesAndKeepsUserLoggedIn() {
        DBUser u = loggedInUser("abc123");
        UserInfoActivity info = profile();
        tap(info, R.id.btn_change_password);
        ChangePasswordActivity a = open(ChangePasswordActivity.class, next(info));

        type(a, R.id.edt_old_password, "abc123");
        type(a, R.id.edt_new_password, "xyz789");
        // xyz780 differs from the new password in one character, so the mismatch toast shows with
        // no server call and is read without waiting.
        type(a, R.id.edt_again_password, "xyz780");
        tap(a, R.id.btn_ok);
        assertEquals("两次输入的密码不一致", toast());
        type(a, R.id.edt_again_password, "xyz789");
        type(a, R.id.edt_old_password, "wrong1");
        tap(a, R.id.btn_ok);
        // The wrong old password is caught by the server, so this toast is awaited.
        waitFor(() -> "原密码错误".equals(toast()));

        type(a, R.id.edt_old_password, "abc123");
        tap(a, R.id.btn_ok);
        waitFor(a::isFinishing);
        assertEquals("密码重置成功", toast());
        assertTrue(info.isFinishing());
        assertEquals(u.id, SQLiteDbHelper.getUser().id);
        // Same id with a different token means the app stored the session the server issued after
        // the change instead of dropping the login.
        assertNotEquals(u.token, SQLiteDbHelper.getUser().token);
        assertEquals(200, api("ACCOUNT_LOGIN", null, "account", u.account, "password", "xyz789").get("code").getAsInt());
    }
}
