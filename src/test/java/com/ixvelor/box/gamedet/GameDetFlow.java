package com.ixvelor.box.gamedet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixvelor.box.TestServer;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.tools.AppStatus;
import com.ixvelor.box.tools.AppStatusManager;

import org.json.JSONObject;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Helpers of the game-detail tests: a started app, a signed-in user, waiting for answers. */
class GameDetFlow {

    /** The server stand-in runs and the app is past its splash screen, nobody signed in. */
    static void started() {
        TestServer.ensure();
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
        SQLiteDbHelper.deleteLoginUser();
    }

    /** Logs in (a seeded account, or a new one when account is null) and keeps it as the app's user. */
    static DBUser login(String account) throws Exception {
        String url;
        FormBody.Builder form = new FormBody.Builder().add("password", "abc123456");
        if (account == null) {
            account = "gd" + (System.nanoTime() % 1000000000L);
            url = HttpCom.PHONE_REGISTER;
            form.add("type", "2").add("phone", account).add("real_name", "").add("idcard", "");
        } else {
            url = HttpCom.ACCOUNT_LOGIN;
            form.add("account", account);
        }
        String body = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build())
                .execute().body().string();
        JSONObject data = new JSONObject(body).getJSONObject("data");
        DBUser user = new DBUser();
        user.id = data.optString("user_id");
        user.account = account;
        user.token = data.getString("token");
        SQLiteDbHelper.addUser(user);
        return user;
    }

    /** Runs the main looper (its clock too, for delayed posts) until the condition holds, at most 10 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(30);
        }
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
