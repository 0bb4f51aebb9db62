package com.ixvelor.box;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.http.okgo.OkGo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.Set;

import okhttp3.Dispatcher;

/**
 * Starts the server stand-in (stubs/server) on 127.0.0.1 at the box.server port unless something already answers there,
 * and clears what an earlier test of this JVM left in static state, as a new process would have it.
 */
public class TestServer {

    /** The port of the box.server setting (default 8800), so a run can use its own. */
    public static final int PORT = java.net.URI.create(System.getProperty("box.server", "http://127.0.0.1:8800")).getPort();

    public static synchronized void ensure() {
        freshStatics();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", PORT), 300);
            return;
        } catch (IOException notRunning) {
            // nothing answers: start it in this JVM
        }
        boxserver.BoxServer.start(PORT);
    }

    private static void freshStatics() {
        try {
            // Answers to an earlier test's requests would reach screens that test has left: let them land, then drop them.
            Dispatcher dispatcher = OkGo.getOkHttpClient().dispatcher();
            long end = System.currentTimeMillis() + 5000;
            while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            OkGo.getMainHandler().removeCallbacksAndMessages(null);
            // ButterKnife's click debounce is one static flag, re-armed by a post that a finished test's looper never runs.
            ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            // Bus receivers of screens an earlier test never destroyed.
            Map<?, Set<?>> receivers = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(BusUtils.class, "getInstance"), "mClassName_BusesMap");
            for (Set<?> set : receivers.values()) {
                set.clear();
            }
            // Login listeners and the last-made screens of an earlier test, which a login or a claimed gift would reach.
            com.ixvelor.box.tools.BusManager.getInstance().getBus().clear();
            com.ixvelor.box.ui.fragment.GameDetGiftFragment.instance = null;
            com.ixvelor.box.ui.fragment.GameGiftFragment.instance = null;
            // The QQ SDK's consent step, given after the privacy consent of a start.
            com.tencent.tauth.Tencent.setIsPermissionGranted(false);
            // utilcode and FileProvider keep the first test's Application and folders; each test has its own.
            com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
            ((Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
