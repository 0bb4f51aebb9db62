/*
 * Drives real-name verification for a logged-in player. The next button starts disabled, and a
 * ten-digit ID number is refused with a toast. An eighteen-digit number swaps the first layout for
 * the second, and the typed name is then read back from the server through GET_USER_INFO.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.ixvelor.box.R;
import com.ixvelor.box.db.DBUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest extends AccountFlow {

    @Test
    public void verifiesAndShowsMaskedName() {
        DBUser u = loggedInUser("abc123");
        AuthenticationActivity a = open(AuthenticationActivity.class);
        assertFalse(a.btn1Next.isEnabled());
        type(a, R.id.edt_1_name, "王五");
        type(a, R.id.edt_1_idcard, "1101011990");
        tap(a, R.id.btn_1_next);
        assertEquals("证件号码错误", toast());
        // The same form is reused. Only the ID field is retyped, and the name typed above is kept.
        type(a, R.id.edt_1_idcard, "110101199003071234");
        tap(a, R.id.btn_1_next);
        waitFor(() -> a.layout2.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.layout1.getVisibility());
        assertEquals("王五", api("GET_USER_INFO", u.token).getAsJsonObject("data").get("real_name").getAsString());
    }
}
