package com.ixvelor.box.video;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import com.ixvelor.box.TestServer;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.tools.AppStatusManager;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowChoreographer;


import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the video and money tests: the server, logins, waiting on answers, reading screens. */
class Ui {

    static void start() {
        TestServer.ensure();
        // Bullet comments and banners animate without pause and Robolectric runs a running
        // animation's frames back to back, so the looper would never go idle: frames come only as
        // the clock moves (waitFor, idle).
        ShadowChoreographer.setPaused(true);
        AppStatusManager.getInstance().setAppStatus(1);
        SQLiteDbHelper.deleteLoginUser();
    }

    /** Idles the main looper (and its clock) until the condition holds, at most 15 s. */
    static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A server call made by the test itself: the answer's data. */
    static Object server(String url, String token, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request.Builder b = new Request.Builder().url(url).post(form.build());
        if (token != null) b.header("token", token);
        String body = new OkHttpClient().newCall(b.build()).execute().body().string();
        return new JSONObject(body).opt("data");
    }

    /** Logs the seeded player in (it has balances, bills, cash back and messages). */
    static DBUser login() throws Exception {
        return keep((JSONObject) server(HttpCom.ACCOUNT_LOGIN, null, "account", "boxtest01", "password", "abc123456"), "boxtest01");
    }

    /** Registers a new player with nothing yet and logs it in. */
    static DBUser newUser() throws Exception {
        String account = String.format("v%09d", System.nanoTime() % 1000000000L);
        return keep((JSONObject) server(HttpCom.PHONE_REGISTER, null, "type", "2", "phone", account,
                "password", "abc123456", "real_name", "", "idcard", ""), account);
    }

    private static DBUser keep(JSONObject data, String account) throws Exception {
        DBUser user = new DBUser();
        user.id = data.optString("user_id");
        user.account = account;
        user.token = data.getString("token");
        SQLiteDbHelper.addUser(user);
        return user;
    }

    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View v = t.getView();
        return v instanceof ViewGroup ? texts(v) : ((TextView) v).getText().toString();
    }

    /** The visible text of a view tree. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
