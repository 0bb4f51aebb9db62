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
        boxserver.BoxServer.start(PORT);
    }
}
