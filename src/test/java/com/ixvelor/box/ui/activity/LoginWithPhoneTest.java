/*
 * Logs in with a phone and an SMS code on LoginPhoneActivity. A phone bound to an account logs
 * that account in and sends one login notice. An unknown phone is passed on to SetPasswordActivity
 * in register mode with the phone as an extra, and no user is stored. A number shorter than 11
 * digits gets no code and leaves login disabled.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.ixvelor.box.R;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import boxserver.BoxServer;

/** Log in with phone and SMS code; a new phone goes on to sign-up. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithPhoneTest extends AccountFlow {

    @Test
    public void boundPhoneLogsIn() {
        DBUser u = loggedInUser("abc123");
        String phone = bindPhone(u);
        // Dropping only the local login lets the phone login start as a guest while the server
        // keeps the binding.
        SQLiteDbHelper.deleteLoginUser();

        LoginPhoneActivity a = open(LoginPhoneActivity.class);
        type(a, R.id.edt_phone, phone);
        tap(a, R.id.btn_verification);
        awaitToast("发送成功");
        type(a, R.id.edt_verification, BoxServer.lastCode(phone));
        tap(a, R.id.btn_login);
        waitFor(a::isFinishing);
        assertEquals(u.id, SQLiteDbHelper.getUser().id);
        assertEquals(1, logins);
    }

    @Test
    public void newPhoneGoesToSetPassword() {
        // newPhone builds a random 11-digit number starting with 13, for example 13 followed by
        // 000012345, which the test has not bound to any account.
        String phone = newPhone();
        LoginPhoneActivity a = open(LoginPhoneActivity.class);
        type(a, R.id.edt_phone, phone);
        tap(a, R.id.btn_verification);
        awaitToast("发送成功");
        type(a, R.id.edt_verification, BoxServer.lastCode(phone));
        tap(a, R.id.btn_login);
        // For an unknown phone the screen starts sign-up instead of finishing, so the test waits
        // for a started activity.
        waitFor(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent i = next(a);
        assertEquals(SetPasswordActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("register", i.getStringExtra("type"));
        assertEquals(phone, i.getStringExtra("phone"));
        assertNull(SQLiteDbHelper.getUser());
    }

    @Test
    public void shortPhoneGetsNoCode() {
        LoginPhoneActivity a = open(LoginPhoneActivity.class);
        // Seven digits, short of 11, so the code request is refused before anything is sent.
        type(a, R.id.edt_phone, "1380013");
        tap(a, R.id.btn_verification);
        assertEquals("请输入11位手机号码", toast());
        assertFalse(a.btnLogin.isEnabled());
    }
}
