package com.ixvelor.box.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixvelor.box.TestServer;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.tools.AppStatusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.ui.activity.SplashActivity;

import org.json.JSONObject;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the start and shell tests: waiting on the server, reading screens. */
public class Shell {

    /** Puts the process back to a fresh start: statics as a new process has them. */
    public static void freshProcess() {
        TestServer.ensure();
        AppStatusManager.getInstance().setAppStatus(-1);
        SplashActivity.isopendownnet = false;
        Constant.MAIN_SEAL_STATUS = 0;
        Constant.MAIN_VIDEO_STATUS = 0;
        Constant.GAMET_TYPE = 0;
        Constant.MUST_UPDATA = 0;
        Constant.AGREEMENT_TITLE = null;
        Constant.YINSI_TITLE = null;
        System.clearProperty("box.version");
    }

    /** A user's tap: the click, then the main looper runs what it posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network answers arrive so), at most 8 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 8000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                Thread.sleep(30);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(final Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text a view tree shows on the screen, one string a line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) sb.append(t.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** The "data" of a server answer, asked directly (as the test's own look at the server). */
    public static JSONObject serverData(String url, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(url).post(new FormBody.Builder().build());
        if (token != null) b.header("token", token);
        String body = new OkHttpClient().newCall(b.build()).execute().body().string();
        return new JSONObject(body).optJSONObject("data");
    }

    /** Signs a new user up on the server and keeps it as the app's logged-in user. */
    public static DBUser login() throws Exception {
        String account = "start" + (System.nanoTime() % 1000000000L);
        FormBody form = new FormBody.Builder().add("type", "2").add("phone", account)
                .add("password", "abc123456").add("real_name", "").add("idcard", "").build();
        String body = new OkHttpClient().newCall(new Request.Builder().url(HttpCom.PHONE_REGISTER).post(form).build())
                .execute().body().string();
        JSONObject data = new JSONObject(body).getJSONObject("data");
        DBUser user = new DBUser();
        user.id = data.optString("user_id");
        user.account = account;
        user.token = data.getString("token");
        SQLiteDbHelper.addUser(user);
        return user;
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
