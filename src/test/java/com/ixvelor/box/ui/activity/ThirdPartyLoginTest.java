/*
 * Exercises third-party login from both login screens. Installing a package into Robolectric's
 * package manager makes QQ or WeChat look present on the device. For QQ, the splash and main
 * screens run first so the privacy consent is given. The account screen then shows its third-login
 * row, and a tap finishes it with a stored user. The phone screen's QQ button must reach the same
 * user id. The WeChat case builds an authorization response and sends it through the WeChat SDK
 * channel as if from the WeChat package. The resulting WXEntryActivity intent is then launched so
 * the waiting account screen completes the login.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import com.ixvelor.box.R;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.tools.MCBus;
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.ixvelor.box.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Log in with QQ or WeChat (sign-in stand-ins), third-login switches. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends AccountFlow {

    /**
     * Registers a bare PackageInfo under the name, which is enough for package lookups to find it.
     */
    private static void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    @Test
    public void qqFromBothLoginScreens() {
        install("com.tencent.mobileqq");
        // the first start's privacy consent sets the QQ SDK up
        SharedPreferencesUtils.setShowGuild(RuntimeEnvironment.getApplication(), false);
        SplashActivity splash = open(SplashActivity.class);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The main screen raises a consent dialog, and its agree button is clicked on the latest
        // dialog Robolectric recorded.
        open(MainActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        LoginAccountActivity a = open(LoginAccountActivity.class);
        waitFor(() -> a.layoutThirdLogin.getVisibility() == View.VISIBLE);
        tap(a, R.id.btn_qq);
        waitFor(a::isFinishing);
        // The id is kept because the phone screen's QQ login must land on this same account, with
        // logins counting to 2.
        String id = SQLiteDbHelper.getUser().id;
        assertEquals(1, logins);

        SQLiteDbHelper.deleteLoginUser();
        LoginPhoneActivity p = open(LoginPhoneActivity.class);
        tap(p, R.id.btn_qq);
        waitFor(p::isFinishing);
        assertEquals(id, SQLiteDbHelper.getUser().id);
        assertEquals(2, logins);
    }

    @Test
    public void weChatAnswerReachesTheLoginScreen() {
        install("com.tencent.mm");
        LoginAccountActivity a = open(LoginAccountActivity.class);
        tap(a, R.id.btn_wx);

        // WeChat answers the auth request by opening the app's WXEntryActivity.
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wxcode" + RND.nextInt(100000);
        // The state is the bus tag for the account screen, so the answer is aimed at the
        // LoginAccountActivity opened above.
        resp.state = MCBus.Login_wx_ok_for_ACCOUNT;
        resp.errCode = 0;
        Bundle b = new Bundle();
        resp.toBundle(b);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.bundle = b;
        args.content = "weixin://sendresp?appid=" + com.ixvelor.box.third.ThirdUtils.WX_APP_ID;
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        // The wrapper reports WeChat's package name, so the SDK sends the message as coming from
        // WeChat.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The send only records the started intent in the application shadow. The test takes that
        // intent and builds WXEntryActivity from it.
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertNotNull(answer);
        answer.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        waitFor(a::isFinishing);
        assertNotNull(SQLiteDbHelper.getUser());
        assertEquals(1, logins);
    }
}
