/*
 * Covers the launch sequence. The launcher copies the server switches into Constant and chooses
 * the guide on a first run, or the launch ad or Main on a later run. A screen opened without
 * passing the launcher goes back to it. The guide has three pages and an OK button, and the launch
 * ad has skip, a countdown and a game tap. Every test starts from freshProcess, where app status
 * is -1 and the switches are zero. Tests that build later screens directly first set status 1, the
 * value the launcher sets, while the restart test keeps -1 and expects a redirect. Expected values
 * come from the same test server through serverData.
 */
package com.ixvelor.box.start;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvelor.box.R;
import com.ixvelor.box.bean.AdvBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.tools.AppStatusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.ixvelor.box.ui.activity.AdActivity;
import com.ixvelor.box.ui.activity.MainActivity;
import com.ixvelor.box.ui.activity.SplashActivity;
import com.ixvelor.box.ui.activity.WebViewActivity;
import com.ixvelor.box.ui.activity.WelcomeGuideActivity;

import org.json.JSONObject;

import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.ixvelor.box.start.Shell.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start, the guide and the launch ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Only freshProcess runs here: the guide flag keeps its default, so a launcher run counts as a
     * first run.
     */
    @Before
    public void setUp() {
        freshProcess();
    }

    /** The launcher reads the switches, then shows the guide on the first run. */
    @Test
    public void startReadsSwitchesAndShowsGuideOnFirstRun() throws Exception {
        // setup drives the launcher to resume; nextStarted then idles until its server calls
        // finish and it starts the next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);

        // The launcher must have copied trade_show, video_show, model and forced_update from the
        // GAME_TYPE answer into the four Constant switches, and set status 1.
        JSONObject sw = serverData(HttpCom.GAME_TYPE, null);
        assertEquals(sw.getInt("trade_show"), Constant.MAIN_SEAL_STATUS);
        assertEquals(sw.getInt("video_show"), Constant.MAIN_VIDEO_STATUS);
        assertEquals(sw.getInt("model"), Constant.GAMET_TYPE);
        assertEquals(sw.getInt("forced_update"), Constant.MUST_UPDATA);
        assertEquals(1, AppStatusManager.getInstance().getAppStatus());
        assertEquals(WelcomeGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Later runs: no guide, the launch ad (or Main when there is none). */
    @Test
    public void laterRunGoesToLaunchAd() throws Exception {
        // With the guide flag off the launcher skips the guide.
        SharedPreferencesUtils.setShowGuild(app(), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);

        JSONObject ad = serverData(HttpCom.GET_AD_PAGER, null);
        // The expected screen depends on the server: a non-empty data field means AdActivity with
        // that ad in the addata extra, and a null answer or empty data means Main.
        if (ad != null && ad.optString("data").length() > 0) {
            assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(ad.getString("data"), ((AdvBean) next.getSerializableExtra("addata")).getData());
        } else {
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** A screen opened in a process that did not pass the launcher goes back to it. */
    @Test
    public void restartedProcessGoesBackToSplash() {
        // Only create runs. Status is still -1, so the web screen must start the launcher and
        // finish inside onCreate.
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class).create();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }

    /** Guide pages, then the ad from GET_AD_PAGER; skip opens Main. */
    @Test
    public void guideThenLaunchAdAndSkip() throws Exception {
        // Status 1 marks the process as having passed the launcher, so the guide opens without
        // redirecting.
        AppStatusManager.getInstance().setAppStatus(1);
        WelcomeGuideActivity guide = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
        View ok = guide.findViewById(R.id.btn_ok);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // There are three guide pages; OK is hidden until the last one, index 2, is current.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, ok.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, ok.getVisibility());
        // The guide flag is already stored as false before OK is tapped.
        assertFalse(SharedPreferencesUtils.getShowGuild(app()));

        click(ok);
        Intent toAd = nextStarted(guide);
        assertEquals(AdActivity.class.getName(), toAd.getComponent().getClassName());
        AdvBean ad = (AdvBean) toAd.getSerializableExtra("addata");
        // The ad passed on must carry the data field of GET_AD_PAGER.
        assertEquals(serverData(HttpCom.GET_AD_PAGER, null).getString("data"), ad.getData());

        AdActivity adActivity = Robolectric.buildActivity(AdActivity.class, toAd).setup().get();
        // Skip must open Main at once and finish the ad screen.
        click(adActivity.findViewById(R.id.btn_jump));
        Intent toMain = shadowOf(adActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(adActivity.isFinishing());
    }

    /** The ad counts down 3 s once shown and opens Main; a game ad opens Main with its game. */
    @Test
    public void launchAdCountdownAndGameAd() throws Exception {
        AppStatusManager.getInstance().setAppStatus(1);
        AdvBean ad = new AdvBean();
        ad.setData(serverData(HttpCom.GET_AD_PAGER, null).getString("data"));
        // Type 1 with a game id makes a game ad; a tap on its image must carry game_id 7 into
        // Main.
        ad.setType(1);
        ad.setGame_id(7);
        Intent intent = new Intent(app(), AdActivity.class).putExtra("addata", ad);
        final AdActivity adActivity = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        final TextView jump = adActivity.findViewById(R.id.btn_jump);
        // The countdown starts once the picture is shown: one tick a second.
        waitFor(() -> {
            // Each pass moves the clock 100 ms, so the label is caught as soon as the first tick
            // turns it to the 2s text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return jump.getText().toString().equals("跳过2s");
        });
        // At 2s no screen has been started yet.
        assertNull(shadowOf(adActivity).peekNextStartedActivity());
        // One more second gives the 1s text, and the second after that opens Main, three ticks in
        // all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过1s", jump.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(adActivity).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen from the same intent is tapped on the image before any tick.
        AdActivity second = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        click(second.findViewById(R.id.img));
        Intent toMain = shadowOf(second).getNextStartedActivity();
        assertEquals(7, toMain.getIntExtra("game_id", 0));
    }
}
