/*
 * Walks phone registration across up to three screens, each built from the Intent the previous one
 * started. RegisterPhoneActivity sends an SMS code and checks it, with the code read straight from
 * BoxServer. SetPasswordActivity takes the password. When Constant.REAL_REGISTER is 2,
 * RegisterAuthenticationActivity then takes a name and ID number. No user is stored locally until
 * that last step succeeds. With the switch at 1, the password screen registers on its own, and its
 * button reads 确认.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.ixvelor.box.R;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.tools.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import boxserver.BoxServer;

/** Register with phone: SMS code, set password, real name when the switch shows it (2). */
@RunWith(RobolectricTestRunner.class)
public class RegisterWithPhoneTest extends AccountFlow {

    @Test
    public void codeThenPasswordThenRealName() {
        String phone = newPhone();
        RegisterPhoneActivity r = open(RegisterPhoneActivity.class);
        type(r, R.id.edt_phone, phone);
        tap(r, R.id.btn_verification);
        awaitToast("发送成功");
        // BoxServer keeps the last code sent to each phone, so the test types the real code
        // without receiving a message.
        type(r, R.id.edt_verification, BoxServer.lastCode(phone));
        tap(r, R.id.btn_register);
        // The agreement box is still unticked here, so the tap stops at the agreement toast.
        assertEquals("请仔细阅读隐私协议与用户注册协议，如果同意请勾选", toast());
        ((CheckBox) r.findViewById(R.id.check_box)).setChecked(true);
        tap(r, R.id.btn_register);
        waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);

        // The switch is set only now, before the password screen is built, because that screen
        // reads it to label its button and choose its next step.
        Constant.REAL_REGISTER = 2;
        SetPasswordActivity s = open(SetPasswordActivity.class, next(r));
        assertEquals("下一步", text(s, R.id.btn_register));
        type(s, R.id.edt_password, "abc12");
        tap(s, R.id.btn_register);
        // Five characters is under the six-to-fifteen range, so the password is refused before any
        // request.
        assertEquals("密码由6-15位字母数字组合", toast());
        type(s, R.id.edt_password, "abc123");
        tap(s, R.id.btn_register);
        Intent auth = next(s);
        // At switch 2 the password step only forwards its data, and nothing is stored locally yet.
        assertNull(SQLiteDbHelper.getUser());

        RegisterAuthenticationActivity a = open(RegisterAuthenticationActivity.class, auth);
        ((CheckBox) a.findViewById(R.id.check_box)).setChecked(true);
        // A one-character name is below the two-to-25 range, so the valid ID number alone does not
        // pass.
        type(a, R.id.edt_name, "张");
        type(a, R.id.edt_idcard, "110101199003071234");
        tap(a, R.id.btn_register);
        assertEquals("姓名长度需要在2-25个字符之间", toast());
        type(a, R.id.edt_name, "张三");
        tap(a, R.id.btn_register);
        waitFor(a::isFinishing);
        assertEquals(phone, SQLiteDbHelper.getUser().account);
        assertEquals(1, logins);
        assertEquals("注册成功", toast());
    }

    @Test
    public void hiddenRealNameRegistersAtOnce() {
        String phone = newPhone();
        // Requests the registration code over the API directly, skipping the phone screen. The
        // password screen is then opened with the phone, code and type extras the phone screen
        // would pass.
        api("GET_MESSAGE_CODE", null, "phone", phone, "account", phone, "reg", "1");
        Constant.REAL_REGISTER = 1;
        SetPasswordActivity s = open(SetPasswordActivity.class, new Intent()
                .putExtra("phone", phone).putExtra("verificationCode", BoxServer.lastCode(phone)).putExtra("type", "register"));
        assertEquals("确认", text(s, R.id.btn_register));
        type(s, R.id.edt_password, "abc123");
        tap(s, R.id.btn_register);
        waitFor(s::isFinishing);
        assertEquals(phone, SQLiteDbHelper.getUser().account);
        assertEquals(1, logins);
    }
}
