package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvelor.box.R;
import com.ixvelor.box.TestServer;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.tools.AppStatus;
import com.ixvelor.box.tools.AppStatusManager;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.ixvelor.box.ui.fragment.HomeMyFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * Drives the account screens as a user would: opens a screen, types, taps, and waits for the
 * server stand-in's answer. Users a test needs beforehand are made through the stand-in's API.
 */
public abstract class AccountFlow {

    protected static final Random RND = new Random();
    /** Counts the login-state notices the app sends to its listeners. */
    protected int logins, logouts;
    private final LoginNotice notice = new LoginNotice() {
        @Override
        public void LoginNotice() {
            logins++;
        }

        @Override
        public void LogOutNotice() {
            logouts++;
        }
    };

    @Before
    public void startServer() {
        TestServer.ensure();
        // The app was started from its launcher (SplashActivity sets this).
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
        SQLiteDbHelper.deleteLoginUser();
        BusManager.getInstance().addBus(notice);
    }

    @After
    public void removeNotice() {
        BusManager.getInstance().RemoveBus(notice);
        // Screens left open would still receive bus posts in the next test.
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        opened.clear();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    protected static <T extends Activity> T open(Class<T> cls, Intent extras) {
        ActivityController<T> c = Robolectric.buildActivity(cls, extras.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls));
        opened.add(c);
        T a = c.setup().get();
        idle();
        return a;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until cond holds (a network answer has arrived), at most about 5 s. */
    protected static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 100; i++) {
            idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out; last toast: " + toast());
    }

    protected static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Text of the latest toast (MCUtils.TS and MCHToast show a custom view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) {
            TextView tv = t.getView().findViewById(R.id.tv_mch_toast);
            if (tv != null) return tv.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast shows text, and returns it. */
    protected static String awaitToast(String text) {
        waitFor(() -> text.equals(toast()));
        return text;
    }

    protected static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen started", i);
        return i;
    }

    protected static String newPhone() {
        return "13" + String.format("%09d", RND.nextInt(1000000000));
    }

    protected static String newAccount() {
        return "user" + (100000 + RND.nextInt(900000));
    }

    /** POSTs a form to the stand-in as the app does (token header of the given user). */
    protected static JsonObject api(String name, String token, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(HttpCom.domainUrl + "/api/" + name).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) c.setRequestProperty("token", token);
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            try (OutputStream os = c.getOutputStream()) {
                os.write(b.toString().getBytes(StandardCharsets.UTF_8));
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A registered account (type 2) with password, logged in on the app's side; returns it. */
    protected static DBUser loggedInUser(String password) {
        String account = newAccount();
        JsonObject d = api("PHONE_REGISTER", null, "phone", account, "password", password, "type", "2").getAsJsonObject("data");
        DBUser u = new DBUser();
        u.token = d.get("token").getAsString();
        u.id = d.get("user_id").getAsString();
        u.account = d.get("account").getAsString();
        SQLiteDbHelper.addUser(u);
        return u;
    }

    /** The app from its launcher (switches read from the server) to the main screen's "my" tab. */
    protected static HomeMyFragment myTab() {
        SharedPreferencesUtils.setShowGuild(RuntimeEnvironment.getApplication(), false);
        SharedPreferencesUtils.setShowAgreement(RuntimeEnvironment.getApplication(), false);
        SplashActivity splash = open(SplashActivity.class);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        next(splash);
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.btn_my);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMyFragment) return (HomeMyFragment) f;
        }
        throw new AssertionError("no my tab");
    }

    /** The profile, opened by tapping the logged-in header of the "my" tab. */
    protected static UserInfoActivity profile() {
        HomeMyFragment my = myTab();
        tap(my.getView(), R.id.layout_logined);
        UserInfoActivity info = open(UserInfoActivity.class, next(my.getActivity()));
        waitFor(() -> text(info, R.id.tv_account).length() > 0);
        return info;
    }

    /** The user comes back to a screen that another one covered. */
    protected static void comeBack(Activity a) {
        for (ActivityController<?> c : opened) {
            if (c.get() == a) c.pause().resume();
        }
        idle();
    }

    protected static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        v.performClick();
        idle();
    }

    /** Binds a new phone to the logged-in user through the stand-in (code read from its log). */
    protected static String bindPhone(DBUser u) {
        String phone = newPhone();
        api("GET_MESSAGE_CODE", u.token, "phone", phone, "reg", "4");
        api("BIND_PHONE", u.token, "phone", phone, "code", boxserver.BoxServer.lastCode(phone), "is_bind", "1");
        return phone;
    }
}
