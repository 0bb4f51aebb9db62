/*
 * Runs the shared network and database code on Robolectric against a small local HTTP server.
 * setUp points MCUtils at the test application, logs out and starts the server. The server's
 * handler records the request's token header and answers with an envelope chosen by the path: code
 * 1001 with a message for paths ending in /fail, and code 200 with a user otherwise, both under
 * HTTP status 200. post sends a request and pumps the main looper until a callback fills its
 * result; the tests check success data, error text, the token header and the database helpers.
 */
package com.ixvelor.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvelor.box.bean.LoginBean;
import com.ixvelor.box.db.DBGame;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.MCUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The rules every job rests on: the answer envelope and its error path, the token header, and the
 * local DB (one logged-in user, download records upserted by game id).
 */
@RunWith(RobolectricTestRunner.class)
public class SharedCodeTest {

    private HttpServer server;
    private String base;
    /**
     * Written on the server's thread and read on the test thread, hence volatile.
     */
    private volatile String lastToken;

    @Before
    public void setUp() throws Exception {
        MCUtils.con = RuntimeEnvironment.getApplication();
        // Each test starts logged out, so no token header is sent until a test adds a user.
        SQLiteDbHelper.deleteLoginUser();
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // getFirst gives null when the header is absent, which the token test asserts.
            lastToken = exchange.getRequestHeaders().getFirst("token");
            String path = exchange.getRequestURI().getPath();
            String body = path.endsWith("/fail")
                    ? "{\"code\":1001,\"msg\":\"密码错误\",\"data\":null}"
                    : "{\"code\":200,\"msg\":\"ok\",\"data\":{\"user_id\":\"7\",\"account\":\"zhang\",\"token\":\"tk\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Posts and waits for the callback on the main looper; returns {success, error}. */
    private Object[] post(String url) throws InterruptedException {
        // Slot 0 receives the decoded data on success and slot 1 the error message on failure.
        final Object[] result = new Object[2];
        OkGo.<McResponse<LoginBean>>post(url).params("account", "zhang").execute(new JsonCallback<McResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<LoginBean>> response) {
                result[0] = response.body().data;
            }

            @Override
            public void onError(Response<McResponse<LoginBean>> response) {
                result[1] = MCUtils.getErrorString(response);
            }
        });
        // The callbacks are delivered on the main looper, which runs only when idled here; after
        // up to 100 rounds of 50 ms, about 5 s, the loop stops with both slots possibly still
        // null.
        for (int i = 0; i < 100 && result[0] == null && result[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return result;
    }

    @Test
    public void envelopeCodeDecidesSuccessOrErrorWithItsMessage() throws Exception {
        Object[] ok = post(base + "/api/ok");
        assertEquals("zhang", ((LoginBean) ok[0]).getAccount());
        assertNull(ok[1]);

        // The HTTP status is 200 here too; the envelope's code 1001 alone sends the call to
        // onError, and the message comes from the envelope's msg.
        Object[] failed = post(base + "/api/fail");
        assertNull(failed[0]);
        assertEquals("密码错误", failed[1]);

        // With the server stopped the connection fails, and getErrorString returns its own network
        // message instead.
        server.stop(0);
        Object[] down = post(base + "/api/ok");
        assertEquals("网络连接失败，请检查网络", down[1]);
    }

    @Test
    public void tokenOfTheLoggedInUserRidesOnEveryRequest() throws Exception {
        post(base + "/api/ok");
        assertNull(lastToken);

        DBUser user = new DBUser();
        user.id = "7";
        user.account = "zhang";
        user.token = "tk-7";
        SQLiteDbHelper.addUser(user);
        post(base + "/api/ok");
        assertEquals("tk-7", lastToken);

        SQLiteDbHelper.deleteLoginUser();
        post(base + "/api/ok");
        assertNull(lastToken);
    }

    @Test
    public void dbKeepsOneUserAndUpsertsDownloadRecords() {
        DBUser first = new DBUser();
        first.id = "1";
        first.token = "a";
        SQLiteDbHelper.addUser(first);
        DBUser second = new DBUser();
        second.id = "2";
        second.token = "b";
        SQLiteDbHelper.addUser(second);
        // Adding a second user leaves only the latest one as the logged-in user.
        assertEquals("2", SQLiteDbHelper.getUser().id);
        SQLiteDbHelper.deleteLoginUser();
        assertNull(SQLiteDbHelper.getUser());

        DBGame game = new DBGame();
        game.id = "12";
        game.name = "仙侠";
        game.status = 1;
        SQLiteDbHelper.addGame(game);
        game.status = 3;
        game.taskid = "99";
        // Adding id 12 a second time updates the row rather than duplicating it, so two games
        // remain once id 13 is added.
        SQLiteDbHelper.addGame(game);
        DBGame other = new DBGame();
        other.id = "13";
        SQLiteDbHelper.addGame(other);
        assertEquals(2, SQLiteDbHelper.getAllGame().size());
        assertEquals(3, SQLiteDbHelper.getGame("12").status);
        assertEquals("99", SQLiteDbHelper.getGame("12").taskid);

        ArrayList<DBGame> delete = new ArrayList<>();
        delete.add(game);
        // Deletion goes by the records in the list; only game 12 is removed, which leaves one.
        SQLiteDbHelper.deleteGames(delete);
        assertNull(SQLiteDbHelper.getGame("12"));
        assertTrue(SQLiteDbHelper.getAllGame().size() == 1);
    }
}
