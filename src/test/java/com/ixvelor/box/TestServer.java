package com.ixvelor.box;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the server stand-in (stubs/server) on 127.0.0.1:8800 unless something already answers there.
 */
public class TestServer {

    public static final int PORT = 8800;

    public static synchronized void ensure() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", PORT), 300);
            return;
        } catch (IOException notRunning) {
            // nothing answers: start it in this JVM
        }
        // boxserver.BoxServer.start(PORT), reached by name so this compiles before the stand-in lands
        try {
            Class.forName("boxserver.BoxServer").getMethod("start", int.class).invoke(null, PORT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("server stand-in boxserver.BoxServer not available", e);
        }
    }
}
