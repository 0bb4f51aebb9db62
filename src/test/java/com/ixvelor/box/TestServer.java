package com.ixvelor.box;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the server stand-in (stubs/server) on 127.0.0.1 at the box.server port unless something already answers there.
 */
public class TestServer {

    /** The port of the box.server setting (default 8800), so a run can use its own. */
    public static final int PORT = java.net.URI.create(System.getProperty("box.server", "http://127.0.0.1:8800")).getPort();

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
