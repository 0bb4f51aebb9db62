/*
 * Covers registration with an account and password through RegisterAccountActivity. The static
 * Constant.REAL_REGISTER switch picks the flow. At 2 the button reads 下一步, and its tap starts
 * RegisterAuthenticationActivity with register_type 2. There a name and ID number are checked
 * before the new user is stored locally. At 1 the button reads 同意协议并注册 and registers directly. The
 * form helper fills all three fields and ticks the agreement box, so each tap is judged on the
 * typed values.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;

import com.ixvelor.box.R;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.tools.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register with account and password, real name when the switch shows it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterWithAccountTest extends AccountFlow {

    /**
     * Builds a fresh activity each call, so a form never carries text typed in another test.
     */
    private RegisterAccountActivity form(String account, String pw, String again) {
        RegisterAccountActivity a = open(RegisterAccountActivity.class);
        type(a, R.id.edt_account, account);
        type(a, R.id.edt_password, pw);
        type(a, R.id.edt_password_agn, again);
        ((CheckBox) a.findViewById(R.id.check_box)).setChecked(true);
        return a;
    }

    @Test
    public void registersThroughRealName() {
        // REAL_REGISTER is static and is read by the activities, so each test sets it before
        // opening the form.
        Constant.REAL_REGISTER = 2;
        String account = newAccount();
        RegisterAccountActivity a = form(account, "abc123", "abc123");
        assertEquals("下一步", text(a, R.id.btn_next));
        tap(a, R.id.btn_next);
        // The tap starts the next screen instead of registering, and that screen is built below
        // from the same Intent.
        Intent i = next(a);
        assertEquals(2, i.getIntExtra("register_type", 0));

        RegisterAuthenticationActivity r = open(RegisterAuthenticationActivity.class, i);
        ((CheckBox) r.findViewById(R.id.check_box)).setChecked(true);
        type(r, R.id.edt_name, "李四");
        // Seventeen digits, one short of the number accepted below, draws the same toast as on the
        // real-name screen.
        type(r, R.id.edt_idcard, "11010119900307123");
        tap(r, R.id.btn_register);
        assertEquals("证件号码错误", toast());
        type(r, R.id.edt_idcard, "110101199003071234");
        tap(r, R.id.btn_register);
        waitFor(r::isFinishing);
        assertEquals(account, SQLiteDbHelper.getUser().account);
        assertEquals(1, logins);
    }

    @Test
    public void formRulesAndTakenAccount() {
        Constant.REAL_REGISTER = 1;
        // abc12 has five characters, one under the six-to-fifteen range the toast names.
        RegisterAccountActivity a = form("abc12", "abc123", "abc123");
        assertEquals("同意协议并注册", text(a, R.id.btn_next));
        tap(a, R.id.btn_next);
        assertEquals("账号为6-15位字母或数字组合", toast());
        type(a, R.id.edt_account, newAccount());
        type(a, R.id.edt_password_agn, "abc124");
        tap(a, R.id.btn_next);
        assertEquals("两次输入的密码不一致", toast());

        // An account is created and its local login is removed. The attempt to register the taken
        // name then runs with no stored user and must leave none, with logins still 0.
        String taken = loggedInUser("abc123").account;
        SQLiteDbHelper.deleteLoginUser();
        type(a, R.id.edt_account, taken);
        type(a, R.id.edt_password_agn, "abc123");
        tap(a, R.id.btn_next);
        waitFor(() -> "该账号已被注册".equals(toast()));
        assertNull(SQLiteDbHelper.getUser());
        assertEquals(0, logins);
    }
}
