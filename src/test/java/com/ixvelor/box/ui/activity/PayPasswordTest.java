/*
 * Sets the pay password on ChangePayPasswordActivity for a user whose phone is bound through the
 * API. The phone arrives in the user_phone extra and must show in the phone field. A
 * five-character pay password is refused on the device before a six-character one succeeds and
 * finishes the screen.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixvelor.box.R;
import com.ixvelor.box.db.DBUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import boxserver.BoxServer;

/** Set the pay password (bound phone + SMS code + login password). */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest extends AccountFlow {

    @Test
    public void setsPayPassword() {
        DBUser u = loggedInUser("abc123");
        String phone = bindPhone(u);
        ChangePayPasswordActivity a = open(ChangePayPasswordActivity.class, new Intent().putExtra("user_phone", phone));
        assertEquals(phone, text(a, R.id.edt_phone));
        tap(a, R.id.btn_verification);
        awaitToast("发送成功");
        type(a, R.id.edt_verification, BoxServer.lastCode(phone));
        type(a, R.id.edt_old_password, "abc123");
        // Five characters, one short of the minimum of 6, so the refusal comes without a request
        // and is read without waiting.
        type(a, R.id.edt_pay_password, "12345");
        tap(a, R.id.btn_ok);
        assertEquals("支付密码为6-15位字母或数字组合", toast());
        type(a, R.id.edt_pay_password, "654321");
        tap(a, R.id.btn_ok);
        waitFor(a::isFinishing);
        assertEquals("设置成功", toast());
    }
}
