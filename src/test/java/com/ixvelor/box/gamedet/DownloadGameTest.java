/*
 * Drives game downloads end to end under Robolectric. A GameDetActivity is opened for a game id
 * and its download button is tapped. The DownLoadService start intent this queues is taken from
 * the shadow application and run by hand through a ServiceController. Progress is read from the
 * progress view's content description and from the status column of the game's SQLiteDbHelper
 * record, both polled with waitFor, which also advances the main looper. setUp gives every test a
 * started app, a newly registered user, storage permissions and free space at the download
 * directory. The last test uses MyGameActivity's manage mode to delete a paused record before
 * downloading again.
 */
package com.ixvelor.box.gamedet;

import static com.ixvelor.box.gamedet.GameDetFlow.click;
import static com.ixvelor.box.gamedet.GameDetFlow.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvelor.box.R;
import com.ixvelor.box.db.DBGame;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.service.DownLoadService;
import com.ixvelor.box.tools.FileTools;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.MyGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import java.nio.file.Files;
import java.nio.file.Paths;


/**
 * Download a game from its detail screen (DownLoadService, Aria, the local DB): progress on the
 * button, pause and resume, install when complete, open once installed. My games deletes a download.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadGameTest {

    @Before
    public void setUp() throws Exception {
        // Must run first: started() resets the app status and removes any signed-in user, so the
        // login below leaves exactly one account signed in.
        GameDetFlow.started();
        // A null account makes login register a new phone account with a generated number and
        // store its token as the app's user.
        GameDetFlow.login(null);
        Application app = RuntimeEnvironment.getApplication();
        // grantPermissions marks these permissions as granted for the whole application, so
        // tapping download meets no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the device has room for the download
        ShadowStatFs.registerStats(FileTools.getInstance().getDownDir(), 1000, 1000, 1000);
    }

    /**
     * Builds the detail screen through create, start and resume, then polls until tv_name has
     * text, so the detail answer is shown before anything is tapped. The controller is returned so
     * a test can later cycle this same activity instance.
     */
    private ActivityController<GameDetActivity> open(String gameId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetActivity.class).putExtra("game_id", gameId);
        ActivityController<GameDetActivity> c = Robolectric.buildActivity(GameDetActivity.class, intent).setup();
        waitFor(() -> ((TextView) c.get().findViewById(R.id.tv_name)).getText().length() > 0);
        return c;
    }

    /**
     * Waits for a queued service start and takes it off the shadow application's queue, failing
     * unless it targets DownLoadService. The service is not run here; callers pass the intent to
     * Robolectric.buildService.
     */
    private static Intent nextService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), service.getComponent().getClassName());
        return service;
    }

    /**
     * The tests read the content description as the view's label: a percentage while downloading,
     * 继续下载 when paused and 打开 once installed. String.valueOf turns a null description into the
     * text "null" instead of throwing.
     */
    private static String label(View bar) {
        return String.valueOf(bar.getContentDescription());
    }

    private static int status() {
        return status("1003");
    }

    /**
     * Reads the status straight from the local DB. This throws a NullPointerException once the
     * record is deleted, so the deletion check calls getGame and compares it with null instead.
     */
    private static int status(String gameId) {
        return SQLiteDbHelper.getGame(gameId).status;
    }

    /**
     * Follows one game on one screen: start, pause, resume with the same Aria task id, a
     * byte-for-byte complete file, the install intent, and a launch once the package exists.
     */
    @Test
    public void downloadPauseResumeInstallOpen() throws Exception {
        ActivityController<GameDetActivity> c = open("1003");
        GameDetActivity a = c.get();
        View bar = a.findViewById(R.id.btn_dowm_progress);
        click(a.findViewById(R.id.btn_dowm));
        // the URL answer adds the record and starts the service, which hands the URL to Aria
        Intent start = nextService();
        // The URL comes from the URL answer. endsWith keeps the check independent of the host and
        // port.
        assertTrue(start.getStringExtra("url").endsWith("/oss/apk/game_1003.apk"));
        assertEquals("萌宠农场", SQLiteDbHelper.getGame("1003").name);
        // The record only gets an Aria task id once the service has run, and that id must parse as
        // a positive long.
        ServiceController<DownLoadService> first = Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        assertTrue(Long.parseLong(SQLiteDbHelper.getGame("1003").taskid) > 0);

        // progress shows on the button while the record says downloading; a tap pauses
        waitFor(() -> label(bar).endsWith("%") && status() == 4);
        // The wait needs both the paused status 1 and the 继续下载 label, so the test cannot pass on
        // only one of them.
        click(bar);
        waitFor(() -> status() == 1 && label(bar).equals("继续下载"));
        // With its only download paused, the service must have called stopSelf. destroy ends this
        // instance, and the resume below gets a new one.
        assertTrue(shadowOf(first.get()).isStoppedBySelf());
        first.destroy();
        // time passes while paused
        Thread.sleep(2100);

        // another tap resumes the same Aria task through the service, up to completion
        click(bar);
        // The resume must carry the stored task id as its taskid extra, so the same Aria task
        // continues rather than a new one.
        Intent resume = nextService();
        assertEquals(SQLiteDbHelper.getGame("1003").taskid, resume.getStringExtra("taskid"));
        Robolectric.buildService(DownLoadService.class, resume).create().startCommand(0, 2);
        // Status 2 marks completion; the record then carries the package name checked below.
        waitFor(() -> status() == 2);
        DBGame done = SQLiteDbHelper.getGame("1003");
        assertEquals("box.game.game_1003", done.packageName);
        // the joined file is the package the host serves
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(start.getStringExtra("url")).build()).execute()) {
            // Comparing the whole served body with the file at getGamePath shows the parts
            // downloaded before and after the pause were joined with no gap or overlap.
            assertArrayEquals(served.body().bytes(), Files.readAllBytes(Paths.get(FileTools.getInstance().getGamePath("1003"))));
        }
        // On completion an activity is started whose data URI names the APK; the test treats it as
        // the install request.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(install.getData().toString().endsWith("1003.apk"));

        // the installer puts the game on the device; back on the screen the button opens it
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = done.packageName;
        // After this the shadow package manager reports the package as installed. The launcher
        // component and its MAIN/LAUNCHER filter let a launch intent for the package resolve.
        shadowOf(a.getPackageManager()).installPackage(pkg);
        ComponentName launcher = new ComponentName(pkg.packageName, pkg.packageName + ".Main");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // Cycles the same activity through pause, stop, restart and resume. After that the record
        // must read status 3 and the label 打开.
        c.pause().stop().restart().resume();
        assertEquals(3, status());
        assertEquals("打开", label(bar));
        // The tap must start exactly the registered launcher component.
        click(bar);
        assertEquals(launcher, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    /**
     * Runs two downloads in one service instance. Pausing and resuming the second while the first
     * keeps running must lead to exactly one install request for the second.
     */
    @Test
    public void pauseAndResumeWhileAnotherDownloadRunsInstallsOnce() throws Exception {
        // two downloads share one running service
        GameDetActivity first = open("1004").get();
        click(first.findViewById(R.id.btn_dowm));
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class, nextService()).create().startCommand(0, 1);
        GameDetActivity a = open("1006").get();
        View bar = a.findViewById(R.id.btn_dowm_progress);
        click(a.findViewById(R.id.btn_dowm));
        // withIntent hands the second game's start to the same instance with start id 2, so both
        // downloads run in one service.
        service.withIntent(nextService()).startCommand(0, 2);
        // All three must hold at once: a percentage on game 1006's button, and both records at
        // status 4.
        waitFor(() -> label(bar).endsWith("%") && status("1004") == 4 && status("1006") == 4);

        // the second is paused and resumed while the first keeps the service running
        click(bar);
        waitFor(() -> status("1006") == 1 && label(bar).equals("继续下载"));
        click(bar);
        // The resume goes through the same running service again, now with start id 3.
        service.withIntent(nextService()).startCommand(0, 3);
        waitFor(() -> status("1004") == 2 && status("1006") == 2);
        int installs = 0;
        // Drains every queued activity start until getNextStartedActivity returns null, counting
        // only those whose data ends with 1006.apk. A repeated install for the resumed game would
        // make the count 2.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (started.getData() != null && started.getData().toString().endsWith("1006.apk")) installs++;
        }
        service.destroy();
        assertEquals(1, installs);
    }

    /**
     * Deleting a paused download in my games removes its record; a later download of the same game
     * then starts with an empty task id and still completes.
     */
    @Test
    public void myGamesDeleteThenDownloadAgain() throws Exception {
        // a real download of the game, paused
        ActivityController<GameDetActivity> c = open("1005");
        GameDetActivity a = c.get();
        View bar = a.findViewById(R.id.btn_dowm_progress);
        click(a.findViewById(R.id.btn_dowm));
        ServiceController<DownLoadService> first = Robolectric.buildService(DownLoadService.class, nextService()).create().startCommand(0, 1);
        waitFor(() -> label(bar).endsWith("%") && status("1005") == 4);
        click(bar);
        waitFor(() -> status("1005") == 1);
        first.destroy();

        // my games lists it paused; manage mode deletes it
        MyGameActivity my = Robolectric.buildActivity(MyGameActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGameActivity.class)).setup().get();
        // The downloads list is the RecyclerView inside the view pager; the wait requires exactly
        // one row, the paused download.
        RecyclerView downs = my.findViewById(R.id.view_pager).findViewById(R.id.recyclerView);
        waitFor(() -> downs.getAdapter().getItemCount() == 1);
        // Rows only become children after measure and layout, so this fixed 1080 by 2400 pass lets
        // getChildAt(0) return the first row.
        downs.measure(1080, 2400);
        downs.layout(0, 0, 1080, 2400);
        assertEquals("已暂停下载", ((TextView) downs.getChildAt(0).findViewById(R.id.tv_game_msg)).getText().toString());
        View manage = my.findViewById(R.id.btn_img_delate);
        // The manage button must make the delete bar beside the list visible.
        click(manage);
        View deleteBar = ((View) downs.getParent()).findViewById(R.id.btn_delete);
        assertEquals(View.VISIBLE, deleteBar.getVisibility());
        // The list is laid out again after the mode change so getChildAt(0) gives the row's
        // current views before its select control is tapped.
        downs.layout(0, 0, 1080, 2400);
        click(downs.getChildAt(0).findViewById(R.id.btn_select));
        click(deleteBar);
        // Deletion is complete once the record is gone and the delete bar has hidden; the manage
        // button must be hidden as well.
        waitFor(() -> SQLiteDbHelper.getGame("1005") == null && deleteBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, manage.getVisibility());

        // back on the game, a new download starts afresh and completes
        c.pause().stop().restart().resume();
        // With no record left, the resumed screen shows 立即下载, and a tap starts a new download.
        assertEquals("立即下载", label(bar));
        click(bar);
        Intent again = nextService();
        // An empty taskid extra marks a fresh download, whereas a resume carries the stored task
        // id.
        assertEquals("", again.getStringExtra("taskid"));
        Robolectric.buildService(DownLoadService.class, again).create().startCommand(0, 2);
        waitFor(() -> status("1005") == 2);
    }
}
