/*
 * Checks the signed-in web content of Main and the in-app web screens. A tab's web view must load
 * an auth-code URL. When this URL is followed as a browser would, with redirects off and the
 * session cookie carried by hand, it must lead to a page that names the test account. setUp puts
 * the process past the launcher with consent given and both switches on, so Main has all its tabs
 * and shows no dialog. Accounts come from Shell.login, and JavaScript bridges are called by
 * reflection on the objects each web view registered. One test points two HttpCom URLs at an
 * unreachable port and restores them in finally.
 */
package com.ixvelor.box.start;

import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvelor.box.R;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.tools.AppStatusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.ixvelor.box.ui.activity.LoginAccountActivity;
import com.ixvelor.box.ui.activity.MainActivity;
import com.ixvelor.box.ui.activity.MyAddressActivity;
import com.ixvelor.box.ui.activity.UserInfoActivity;
import com.ixvelor.box.ui.activity.WebViewActivity;
import com.ixvelor.box.ui.activity.WebViewGMActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.ixvelor.box.start.Shell.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The trade tab, the points-mall tab and the in-app web pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        freshProcess();
        // Status 1 keeps Main from sending the test to the launcher. No launcher runs here, so the
        // switches are set by hand.
        AppStatusManager.getInstance().setAppStatus(1);
        SharedPreferencesUtils.setShowAgreement(app(), false);
        Constant.MAIN_SEAL_STATUS = 1;
        Constant.MAIN_VIDEO_STATUS = 1;
    }

    /** Opens a bottom tab of Main and returns the web view of the page it shows, once loaded. */
    private WebView openTab(MainActivity main, int button) {
        click(main.findViewById(button));
        ViewPager pager = main.findViewById(R.id.pager_NoSlide);
        // The fragment for the pager's current index is taken from the adapter, and its view is
        // searched for the webview id.
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        final WebView web = page.getView().findViewById(R.id.webview);
        // The load can follow a network answer, so the test idles until the web view records a
        // URL.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return web;
    }

    /** The page the signed-in URL leads to, fetched as the web view does (redirect with its cookie). */
    private static String signedInPage(String url, String redirect) throws Exception {
        String prefix = HttpCom.domainUrl + "/mobile/user/check_auth_code/auth_code/";
        // The URL must start with domain + /mobile/user/check_auth_code/auth_code/. The part after
        // /redirect_url/ is Base64 that must decode to the expected target, such as HttpCom.TRADE.
        assertTrue(url, url.startsWith(prefix));
        String b64 = url.substring(url.indexOf("/redirect_url/") + "/redirect_url/".length());
        assertEquals(redirect, new String(Base64.decode(b64, Base64.DEFAULT)));
        // Redirects are off so that the 302 and its Set-Cookie can be read. Only the name=value
        // part before the first semicolon is sent on to Location.
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        // Base64.DEFAULT wraps its output with line breaks, so newlines are removed before the URL
        // is requested.
        okhttp3.Response signIn = browser.newCall(new Request.Builder().url(url.replace("\n", "")).build()).execute();
        assertEquals(302, signIn.code());
        String cookie = signIn.header("Set-Cookie").split(";")[0];
        return browser.newCall(new Request.Builder().url(signIn.header("Location")).header("Cookie", cookie).build())
                .execute().body().string();
    }

    /**
     * Looks up the object registered under the name and calls its no-argument method, as page
     * script would. setAccessible allows the call when the method or its class is not public.
     */
    private static void callBridge(WebView web, String name, String method) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        Method m = bridge.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(bridge);
    }

    /** The trade tab asks for login, then opens the trade page signed in; its bridge works. */
    @Test
    public void tradeTabOpensTradePageSignedIn() throws Exception {
        // Main is built before any login, so the seal button must open the login screen and leave
        // the pager on page 0.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_seal));
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.pager_NoSlide)).getCurrentItem());

        // After login the same button must switch to the trade page, and that page must name the
        // account.
        String account = login().account;
        WebView web = openTab(main, R.id.btn_seal);
        String page = signedInPage(shadowOf(web).getLastLoadedUrl(), HttpCom.TRADE);
        assertTrue(page, page.contains(account));

        // The bridge's toAddress must open the address screen.
        callBridge(web, "mengchuang", "toAddress");
        assertEquals(MyAddressActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The mall tab opens the points mall signed in; its bridge opens the profile. */
    @Test
    public void mallTabOpensPointsMallSignedIn() throws Exception {
        String account = login().account;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = openTab(main, R.id.btn_mall);
        String page = signedInPage(shadowOf(web).getLastLoadedUrl(), HttpCom.POINT_URL);
        assertTrue(page, page.contains(account));

        // This bridge must open UserInfoActivity with the isBindQQ extra set to true.
        callBridge(web, "xgsdk", "toBindQQ");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isBindQQ", false));
    }

    /** With the network gone, the trade, mall and my tabs keep the login and ask for none. */
    @Test
    public void networkFailureOnSignedInTabsKeepsLogin() throws Exception {
        String account = login().account;
        // The real URLs are kept so that finally can restore these shared statics for later tests.
        String authCode = HttpCom.GET_AUTH_CODE;
        String userInfo = HttpCom.GET_USER_INFO;
        // Port 1 on the local host is not expected to answer, so the auth-code and user-info calls
        // fail.
        HttpCom.GET_AUTH_CODE = "http://127.0.0.1:1/api/GET_AUTH_CODE";
        HttpCom.GET_USER_INFO = "http://127.0.0.1:1/api/GET_USER_INFO";
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int tab : new int[]{R.id.btn_seal, R.id.btn_mall, R.id.btn_my}) {
                click(main.findViewById(tab));
                // Waits until OkGo's client has no call running, then idles again so that failure
                // callbacks posted to the main looper run before the checks.
                waitFor(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                // After each tab the stored user must be unchanged, and no screen, such as login,
                // may have been started.
                assertEquals(account, SQLiteDbHelper.getUser().account);
                assertNull(shadowOf(main).getNextStartedActivity());
            }
            assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.layout_logined).getVisibility());
        } finally {
            HttpCom.GET_AUTH_CODE = authCode;
            HttpCom.GET_USER_INFO = userInfo;
        }
    }

    /** A page asked for by a screen (the My tab's 代金券) opens in WebViewActivity signed in, with the page's title. */
    @Test
    public void inAppWebPagesOpenSignedIn() throws Exception {
        String account = login().account;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_my));
        RecyclerView grid = main.findViewById(R.id.recy_view_common_wanjia);
        // The my tab's grid fills after the tab opens, so the test waits until position 0 is bound
        // before tapping it.
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_view));
        Intent intent = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is built into a real WebViewActivity, whose web view must load the
        // coupon page signed in.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webview);
        String page = signedInPage(shadowOf(view).getLastLoadedUrl(), HttpCom.COUPON_URL);
        assertTrue(page.contains(account));
        // the web engine reports the title of the page it read
        String title = page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
        // The title cut from between the tags (7 is the length of <title>) is handed to the chrome
        // client, which must show it in the title bar.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, title);
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A GM link from a game's introduction shows its page with the account to copy. */
    @Test
    public void gmPageShowsAccountToCopy() {
        // The account and password travel as query parameters of the GM page URL.
        String url = HttpCom.domainUrl + "/page/GM?account=gm001&password=pw123";
        Intent intent = new Intent(app(), WebViewGMActivity.class).putExtra("url", url).putExtra("title", "GM后台");
        WebViewGMActivity gm = Robolectric.buildActivity(WebViewGMActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) gm.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("GM后台", ((TextView) gm.findViewById(R.id.web_gm_title)).getText().toString());
        // Tapping the name button must put the account value, gm001, on the clipboard.
        click(gm.findViewById(R.id.web_gm_btn_name));
        android.content.ClipboardManager cm = (android.content.ClipboardManager) app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("gm001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
