/*
 * Part of the server stand-in: the download host that "/oss/....apk" on the main server redirects
 * to, like a file CDN. It runs on a plain socket because the JDK's HttpServer sends header names as
 * "Content-length"/"Content-range", and a downloader that looks them up by their usual spelling in
 * a case-sensitive header map (Aria on a JDK HttpURLConnection) finds no length and fails. It answers
 * GET and HEAD with Content-Length, Accept-Ranges and byte ranges (206 + Content-Range), and sends at
 * a limited rate, as a real download takes a while (progress and pausing can be seen).
 */
package boxserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Downloads {

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static int port;

    private Downloads() {
    }

    /** The download host's address of an /oss/ file, on the host name the client used. */
    static synchronized String url(BoxServer.Req r, String rel) throws IOException {
        if (port == 0) {
            ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            port = server.getLocalPort();
            daemon(() -> {
                while (true) {
                    try {
                        Socket s = server.accept();
                        daemon(() -> serve(s));
                    } catch (IOException e) {
                        return;
                    }
                }
            });
        }
        return "http://" + URI.create(r.base).getHost() + ":" + port + "/oss/" + rel;
    }

    private static void daemon(Runnable run) {
        Thread t = new Thread(run, "box-downloads");
        t.setDaemon(true);
        t.start();
    }

    private static void serve(Socket s) {
        try (Socket socket = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] line = String.valueOf(in.readLine()).split(" ");
            String range = null;
            for (String h; (h = in.readLine()) != null && !h.isEmpty(); ) {
                if (h.toLowerCase().startsWith("range:")) range = h.substring(6).trim();
            }
            OutputStream out = socket.getOutputStream();
            String path = line.length > 1 ? URLDecoder.decode(line[1].split("\\?")[0], "UTF-8") : "";
            if (!path.startsWith("/oss/") || !path.toLowerCase().endsWith(".apk")) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            byte[] file = Pages.apk(path.substring(5));
            int from = 0, to = file.length - 1;
            Matcher m = range == null ? null : RANGE.matcher(range);
            boolean partial = m != null && m.matches() && Long.parseLong(m.group(1)) < file.length;
            if (partial) {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) to = (int) Math.min(Long.parseLong(m.group(2)), to);
            }
            StringBuilder head = new StringBuilder(partial ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n")
                    .append("Content-Type: application/vnd.android.package-archive\r\n")
                    .append("Accept-Ranges: bytes\r\n")
                    .append("Content-Length: ").append(to - from + 1).append("\r\n");
            if (partial) head.append("Content-Range: bytes ").append(from).append('-').append(to).append('/').append(file.length).append("\r\n");
            out.write(head.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            if (line[0].equals("HEAD")) return;
            for (int at = from; at <= to; at += 2048) {
                out.write(file, at, Math.min(2048, to + 1 - at));
                out.flush();
                Thread.sleep(60);
            }
        } catch (IOException | InterruptedException e) {
            // the client went away (a paused download): nothing to do
        }
    }
}
