/*
 * Static helpers shared across the app's screens. They cover toasts, one app-wide loading dialog,
 * user-facing messages for failed requests, opening web pages signed in through an auth code,
 * input and countdown helpers, masking of personal data, package and service queries, network
 * type, and time and number formatting. Helpers that take no Context use the static con, so it
 * must be set before they run. The loading dialog lives in one static field: ShowLoadDialog always
 * closes the previous dialog before it opens a new one.
 */
package com.ixvelor.box.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonParseException;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 公共工具。con is the application context, set by the Application at start.
 */
public class MCUtils {

    /**
     * getPackageName, OpenGame, getNetWorkType and PromoteTools dereference this directly, so it
     * must be assigned before any of them is called; TS just returns while it is null.
     */
    public static Context con;

    /**
     * Named by class string, so both the auth-code pages and the agreement pages build their
     * intent with setClassName and pass "url" and "title" extras (plus "screen_type" for H5
     * games).
     */
    private static final String WEB_ACTIVITY = "com.ixvelor.box.ui.activity.WebViewActivity";

    /**
     * ShowLoadDialog is the only method that sets this and DissLoadDialog the only one that clears
     * it, so a second show replaces the first dialog instead of stacking another.
     */
    private static Dialog loadDialog;

    public static void TS(String msg) {
        if (con == null || msg == null) return;
        MCHToast.makeText(con, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows the one loading dialog on that activity (a dialog already showing is replaced). */
    public static void ShowLoadDialog(Context context) {
        // Runs before the null and finishing checks, so a call with a null or finishing context
        // still hides the current dialog and shows nothing new.
        DissLoadDialog();
        if (context == null || context instanceof Activity && ((Activity) context).isFinishing()) return;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(60, 40, 60, 40);
        // ARGB colour: alpha 0xCC of 0xFF is about 80% opaque black behind the spinner and text.
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // The transparent window background leaves only the dark layout visible, without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touches outside do not close it, but Dialog stays cancelable by default, so the back key
        // still can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Stored only after show() returned, so if show() throws, loadDialog stays null.
        loadDialog = dialog;
    }

    public static void DissLoadDialog() {
        if (loadDialog != null) {
            try {
                // dismiss can throw once the owning activity's window is gone; the error is only
                // logged, and the reference is still cleared below so the next show starts fresh.
                if (loadDialog.isShowing()) loadDialog.dismiss();
            } catch (RuntimeException e) {
                MCLog.w("DissLoadDialog", e.toString());
            }
            loadDialog = null;
        }
    }

    /** The message of a failed request: the server's msg, or what went wrong on the way. */
    public static <T> String getErrorString(Response<T> response) {
        // UnknownHost, Connect and SocketTimeout exceptions are all IOExceptions, so they must be
        // checked before the IOException branch; otherwise a timeout would get the general network
        // message.
        Throwable e = response == null ? null : response.getException();
        if (e == null) return "请求失败";
        if (e instanceof UnknownHostException || e instanceof ConnectException) return "网络连接失败，请检查网络";
        if (e instanceof SocketTimeoutException) return "网络连接超时，请稍后重试";
        if (e instanceof IOException) return "网络异常，请稍后重试";
        if (e instanceof JsonParseException) return "数据解析失败";
        // Any other exception shows its own message, and an empty message falls back to the
        // generic text.
        return TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage();
    }

    /** Gets an auth code for the logged-in user, then opens the page signed in. */
    public static void getAuthCode(final Activity activity, final String url) {
        // -1 marks "no orientation", so requestAuthCode leaves the screen_type extra out.
        requestAuthCode(activity, url, -1);
    }

    /** The same for an H5 game; screenType is its orientation. */
    public static void getAuthCodePlayH5Game(Activity activity, String url, int screenType) {
        requestAuthCode(activity, url, screenType);
    }

    private static void requestAuthCode(final Activity activity, final String url, final int screenType) {
        // Tagging with the activity lets OkGo cancel this request by that tag, for example when
        // the screen closes.
        OkGo.<McResponse<String>>post(HttpCom.GET_AUTH_CODE).tag(activity)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        String code = response.body().data;
                        if (TextUtils.isEmpty(code)) {
                            TS("校验码为空，加载失败！");
                            return;
                        }
                        // The code and the target url are Base64 encoded (default charset bytes)
                        // so each fits as one path segment of the check_auth_code address; the url
                        // goes in the redirect_url segment.
                        String encodeCode = Base64.encodeToString(code.getBytes(), Base64.DEFAULT);
                        String encodeUrl = Base64.encodeToString(url.getBytes(), Base64.DEFAULT);
                        String page = HttpCom.domainUrl + "/mobile/user/check_auth_code/auth_code/" + encodeCode
                                + "/request_source/app/redirect_url/" + encodeUrl;
                        Intent intent = new Intent().setClassName(activity, WEB_ACTIVITY);
                        intent.putExtra("url", page);
                        intent.putExtra("title", "");
                        // Only H5 games pass screenType 0 or above; getAuthCode passes -1, so
                        // plain pages never get this extra.
                        if (screenType >= 0) intent.putExtra("screen_type", screenType);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // On failure only a toast is shown and no page opens.
                        TS(getErrorString(response));
                    }
                });
    }

    /** The "get code" button counts down 60 seconds before it can be pressed again. */
    public static void getTiming(final TextView textView) {
        // Disabled until onFinish, so repeated taps cannot start a second timer on the same view.
        textView.setEnabled(false);
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 59400 ms shows "59s".
                textView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        }.start();
    }

    /** No spaces, and at most maxLength characters (0: no limit). */
    public static void setEditNoInputSpace(EditText editText, int maxLength) {
        InputFilter noSpace = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the input unchanged; otherwise the typed or pasted text is
                // inserted without its spaces, so pasting "a b c" inserts "abc".
                String text = source.subSequence(start, end).toString();
                return text.contains(" ") ? text.replace(" ", "") : null;
            }
        };
        if (maxLength > 0) {
            // Filters run in array order, so the length limit counts the text after spaces are
            // removed.
            editText.setFilters(new InputFilter[]{noSpace, new InputFilter.LengthFilter(maxLength)});
        } else {
            // setFilters replaces every filter set before, including one created from a maxLength
            // attribute in the layout.
            editText.setFilters(new InputFilter[]{noSpace});
        }
    }

    /** The two links open the user agreement and the privacy policy. */
    public static void setAgreement(final Activity activity, TextView agreement, TextView privacy) {
        // A title replaces the layout text only when its constant is non-empty; the click handlers
        // below read the constants when clicked, so later changes still apply.
        if (!TextUtils.isEmpty(Constant.AGREEMENT_TITLE)) agreement.setText("《" + Constant.AGREEMENT_TITLE + "》");
        if (!TextUtils.isEmpty(Constant.YINSI_TITLE)) privacy.setText("《" + Constant.YINSI_TITLE + "》");
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeb(activity, Constant.AGREEMENT_URL, Constant.AGREEMENT_TITLE);
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeb(activity, Constant.YINSI_URL, Constant.YINSI_TITLE);
            }
        });
    }

    private static void openWeb(Activity activity, String url, String title) {
        // An empty url shows a toast instead of opening a blank page.
        if (TextUtils.isEmpty(url)) {
            TS("协议内容为空");
            return;
        }
        Intent intent = new Intent().setClassName(activity, WEB_ACTIVITY);
        intent.putExtra("url", url);
        intent.putExtra("title", title == null ? "" : title);
        activity.startActivity(intent);
    }

    public static String hiddenPhone(String phone) {
        // Numbers shorter than 7 characters come back unchanged; "13812345678" becomes
        // "138****5678".
        if (TextUtils.isEmpty(phone) || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String hiddenMail(String mail) {
        if (TextUtils.isEmpty(mail) || mail.indexOf('@') < 1) return mail;
        int at = mail.indexOf('@');
        String keep = mail.substring(0, at > 2 ? 2 : 1);
        return keep + "****" + mail.substring(at);
    }

    public static String hiddenName(String name) {
        if (TextUtils.isEmpty(name)) return name;
        // Keeps the first character and stars each of the others, so "张三丰" becomes "张**"; a
        // one-character name comes back as it was.
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) sb.append('*');
        return sb.toString();
    }

    public static String hiddenIdCard(String idCard) {
        // Eight characters or fewer come back unchanged; an 18-character number keeps its first
        // and last four characters with 10 stars between them.
        if (TextUtils.isEmpty(idCard) || idCard.length() <= 8) return idCard;
        StringBuilder sb = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) sb.append('*');
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }

    public static boolean isQQAvilible(Context context) {
        PackageManager pm = context.getPackageManager();
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so the
        // first of the three packages that resolves returns true.
        for (String pkg : new String[]{"com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite"}) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static void toQQChat(Context context, String qq) {
        if (!isQQAvilible(context)) {
            TS("请先安装QQ客户端");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1"));
        // Starting an activity from a non-activity context requires NEW_TASK, or startActivity
        // throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * After the privacy policy was accepted: the QQ SDK's consent step, without which it refuses
     * sign-in and share. ThirdUtils creates its instance when signing in or sharing.
     */
    public static void initTencentSDK(Activity activity) {
        Tencent.setIsPermissionGranted(true);
    }

    public static void installAPK(String path) {
        AppUtils.installApp(path);
    }

    /** The package name inside an APK file, or "" when it can't be read. */
    public static String getPackageName(String apkPath) {
        // Parses the archive without installing it; a missing or unreadable file gives null, which
        // becomes "".
        PackageInfo info = con.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? "" : info.packageName;
    }

    public static void OpenGame(String packageName) {
        // Null both when the package is not installed and when it has no launcher activity, so
        // both cases get the same toast.
        Intent intent = con.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            TS("游戏未安装");
            return;
        }
        // con is the application context, not an activity, so NEW_TASK is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);
    }

    public static boolean isServiceRunning(String className, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; since Android 8 the platform returns
        // only the caller's own services. A match needs the full class name.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) return true;
        }
        return false;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 0 no network, 1 mobile data, 2 Wi-Fi or another network. */
    public static int getNetWorkType() {
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager, or no active network, counts as 0.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 0;
        // Any connected type other than mobile, such as Wi-Fi or Ethernet, gives 2.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 1 : 2;
    }

    /** Formats a time in milliseconds with the pattern. */
    public static String getServerTime(String millis, String pattern) {
        try {
            // millis is a decimal string formatted in the device's time zone; a non-numeric string
            // gives "".
            return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** For a time in seconds: 1 today, 2 a later day, 3 an earlier day. */
    public static int getTimeType(String seconds) {
        long time;
        try {
            // Seconds become milliseconds; a non-numeric value returns 0, which is outside the 1
            // to 3 range.
            time = Long.parseLong(seconds) * 1000;
        } catch (NumberFormatException e) {
            return 0;
        }
        // Midnight today in local time; after the add below it becomes midnight tomorrow, so
        // "today" is the range [todayStart, tomorrow midnight).
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long todayStart = start.getTimeInMillis();
        start.add(Calendar.DAY_OF_MONTH, 1);
        // Yesterday at 23:59 gives 3, tomorrow at 00:00 gives 2, and today at 12:00 gives 1.
        if (time < todayStart) return 3;
        if (time >= start.getTimeInMillis()) return 2;
        return 1;
    }

    /** Share of surplus in total, 0-100. */
    public static int getPercentage(int total, int surplus) {
        // A total of zero or less returns 0 and avoids dividing by zero.
        if (total <= 0) return 0;
        // The long multiply keeps surplus * 100 from overflowing int. The result is truncated: 30
        // of 120 gives 25, and 1 of 3 gives 33.
        return (int) (surplus * 100L / total);
    }

    public static String format2(double value) {
        // Always two decimals, using the default locale's separator: 3 gives "3.00".
        return new DecimalFormat("0.00").format(value);
    }
}
