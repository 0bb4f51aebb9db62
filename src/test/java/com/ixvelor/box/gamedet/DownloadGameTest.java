package com.ixvelor.box.gamedet;

import static com.ixvelor.box.gamedet.GameDetFlow.click;
import static com.ixvelor.box.gamedet.GameDetFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixvelor.box.R;
import com.ixvelor.box.db.DBGame;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.service.DownLoadService;
import com.ixvelor.box.ui.activity.GameDetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 32: download a game from its detail screen, through DownLoadService and Aria, into the local DB. */
@RunWith(RobolectricTestRunner.class)
public class DownloadGameTest {

    @Before
    public void setUp() throws Exception {
        GameDetFlow.started();
        GameDetFlow.login(null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private ActivityController<GameDetActivity> open(String gameId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetActivity.class).putExtra("game_id", gameId);
        ActivityController<GameDetActivity> c = Robolectric.buildActivity(GameDetActivity.class, intent).setup();
        waitFor(() -> ((TextView) c.get().findViewById(R.id.tv_name)).getText().length() > 0);
        return c;
    }

    @Test
    public void downloadGameRecordsItAndHandsItToAria() throws Exception {
        ActivityController<GameDetActivity> c = open("1003");
        GameDetActivity a = c.get();
        click(a.findViewById(R.id.btn_dowm));
        // the URL answer adds the record and starts the service
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("url").endsWith("/oss/apk/game_1003.apk"));
        DBGame record = SQLiteDbHelper.getGame("1003");
        assertNotNull(record);
        assertEquals("萌宠农场", record.name);

        // the service hands the URL to Aria and keeps Aria's task id on the record
        Robolectric.buildService(DownLoadService.class, service).create().startCommand(0, 1);
        assertTrue(Long.parseLong(SQLiteDbHelper.getGame("1003").taskid) > 0);
        // Aria's events reach the service, which records each state
        waitFor(() -> SQLiteDbHelper.getGame("1003").status != 0);
    }
}
