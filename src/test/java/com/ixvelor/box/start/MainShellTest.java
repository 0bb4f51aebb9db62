/*
 * Drives the main screen under Robolectric. Each test first resets the process-wide statics
 * through freshProcess and runs the launcher once, so the launcher has fetched its switches and
 * agreement links from the test server. The test then builds MainActivity and checks the tab set,
 * page selection, double back, the update dialog with its download service, and the privacy
 * consent dialog. Constant fields and preferences are set before startMain, because Main reads
 * them while it is built. Dialogs are found in ShadowDialog's list of shown dialogs, and server
 * answers are awaited by idling the main looper in waitFor.
 */
package com.ixvelor.box.start;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvelor.box.R;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.service.UpDataAppService;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.FileTools;
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.ixvelor.box.ui.activity.MainActivity;
import com.ixvelor.box.ui.activity.SplashActivity;
import com.ixvelor.box.ui.activity.WebViewActivity;
import com.ixvelor.box.ui.dialog.PrivacyPolicyDialog;
import com.ixvelor.box.ui.dialog.UpdateDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;

import static com.ixvelor.box.start.Shell.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main tabs, the update and the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Turning the guide flag off sends the launcher past the guide, so its run ends by starting a
     * next screen that nextStarted can wait for.
     */
    @Before
    public void setUp() {
        freshProcess();
        // The launcher reads the switches and the agreement links, as on every start.
        SharedPreferencesUtils.setShowGuild(app(), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waiting for the launcher's next activity means its server reads have finished before any
        // test builds Main; the returned intent is not used.
        nextStarted(splash);
    }

    /**
     * Builds MainActivity through create, start and resume, then idles the main looper. The
     * condition is always true, so waitFor makes a single idle pass and work posted during setup
     * runs before the caller looks at views or dialogs.
     */
    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        return main;
    }

    /**
     * Returns the first dialog of the class that is still showing, or null. Dismissed dialogs
     * remain in ShadowDialog's list, which is why isShowing is checked.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        return null;
    }

    /** The tabs the switches turn on, each tab opens its page, double back leaves. */
    @Test
    public void mainTabsFollowSwitchesAndDoubleBackLeaves() {
        // With consent already given, no dialog covers Main, and with both switches on all five
        // pages exist.
        SharedPreferencesUtils.setShowAgreement(app(), false);
        Constant.MAIN_SEAL_STATUS = 1;
        Constant.MAIN_VIDEO_STATUS = 1;
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.pager_NoSlide);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_seal).getVisibility());
        click(main.findViewById(R.id.btn_my));
        // With five pages the my button maps to the last index, 4, and the game button to 0.
        assertEquals(4, pager.getCurrentItem());
        click(main.findViewById(R.id.btn_game));
        assertEquals(0, pager.getCurrentItem());

        // The first back press keeps the process alive; the second one kills it, which
        // ShadowProcess records without ending the test.
        main.onBackPressed();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Switches off hide the seal and video tabs and shift the pages. */
    @Test
    public void switchesOffHideTabs() {
        SharedPreferencesUtils.setShowAgreement(app(), false);
        Constant.MAIN_SEAL_STATUS = 0;
        Constant.MAIN_VIDEO_STATUS = 0;
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.pager_NoSlide);
        // With both switches at 0 the seal and video pages are dropped, leaving 3. The later pages
        // shift down, so the my button selects index 2 instead of 4.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.btn_seal).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_video).getVisibility());
        click(main.findViewById(R.id.btn_my));
        assertEquals(2, pager.getCurrentItem());
    }

    /** A newer version on ABOUT_US offers the update; OK downloads it and installs it. */
    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        SharedPreferencesUtils.setShowAgreement(app(), false);
        // box.version is set before Main is built so that the version ABOUT_US reports counts as
        // newer; freshProcess clears it for the next test.
        System.setProperty("box.version", "2");
        // The test reads ABOUT_US itself, without a token, to learn the remark, contact field and
        // download link that the dialog and the service must carry.
        JSONObject about = serverData(HttpCom.ABOUT_US, null);
        MainActivity main = startMain();
        waitFor(() -> shown(UpdateDialog.class) != null);
        UpdateDialog dialog = shown(UpdateDialog.class);
        assertEquals(about.getString("remark"), ((TextView) dialog.findViewById(R.id.tv_updata_msg)).getText().toString());
        // The close button is hidden when MUST_UPDATA is 1 and shown otherwise. The launcher may
        // have copied this value from the server during setUp.
        assertEquals(Constant.MUST_UPDATA == 1 ? View.GONE : View.VISIBLE, dialog.findViewById(R.id.btn_close).getVisibility());
        assertEquals(about.getString("qq"), Constant.serverQQ);

        click(dialog.findViewById(R.id.btn_ok));
        // OK must start UpDataAppService with the download link as its url extra. Peeking leaves
        // the intent queued until getNextStartedService takes it.
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(UpDataAppService.class.getName(), service.getComponent().getClassName());
        assertEquals(about.getString("app_download"), service.getStringExtra("url"));

        // Robolectric does not run a started service by itself, so the test builds it from the
        // captured intent and delivers one start command (flags 0, start id 1).
        Robolectric.buildService(UpDataAppService.class, service).create().startCommand(0, 1);
        final File apk = new File(FileTools.getInstance().getUpDataAppDir(), "updata.apk");
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // A non-empty updata.apk in the update directory, plus an activity intent carrying a data
        // URI, shows both the download and the install request.
        assertTrue(apk.length() > 0);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertNotNull(install.getData());
    }

    /** A forced update has no close button and can't be cancelled. */
    @Test
    public void forcedUpdateCannotBeClosed() {
        SharedPreferencesUtils.setShowAgreement(app(), false);
        // This is set after setUp's launcher run, so Main sees this value and not the server's.
        Constant.MUST_UPDATA = 1;
        System.setProperty("box.version", "2");
        startMain();
        waitFor(() -> shown(UpdateDialog.class) != null);
        UpdateDialog dialog = shown(UpdateDialog.class);
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_close).getVisibility());
        // Back on a forced update dialog must leave it on screen.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    /** First start asks for consent with its agreement links; once agreed it is not asked again. */
    @Test
    public void privacyConsentOnFirstStart() {
        // No consent flag is set here, so the first-run value stands and Main shows the consent
        // dialog during its own setup.
        MainActivity main = startMain();
        PrivacyPolicyDialog dialog = shown(PrivacyPolicyDialog.class);
        assertNotNull(dialog);
        TextView msg = dialog.findViewById(R.id.tv_privacy_msg);
        // AGREEMENT_TITLE was cleared by freshProcess and refilled by the launcher, so the message
        // must hold the server's title inside the 《》 marks.
        assertTrue(msg.getText().toString().contains("《" + Constant.AGREEMENT_TITLE + "》"));
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        // Exactly two links are expected, and the second must open YINSI_URL in WebViewActivity.
        assertEquals(2, links.length);
        links[1].onClick(msg);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constant.YINSI_URL, web.getStringExtra("url"));

        click(dialog.findViewById(R.id.btn_agree));
        assertFalse(dialog.isShowing());
        // Agreeing hides the dialog and stores false, which is the value a later start reads.
        assertFalse(SharedPreferencesUtils.getShowAgreement(app()));
        // Clearing the shown-dialog list stops the dismissed first dialog from being found after
        // the second start.
        ShadowDialog.reset();
        startMain();
        assertNull(shown(PrivacyPolicyDialog.class));
    }

    /** Refusing leaves the app. */
    @Test
    public void privacyRefusedLeaves() {
        MainActivity main = startMain();
        click(shown(PrivacyPolicyDialog.class).findViewById(R.id.btn_disagree));
        // Refusing both finishes Main and kills the process, yet the stored flag stays true, so
        // the question returns on the next start.
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(SharedPreferencesUtils.getShowAgreement(app()));
    }
}
