/*
 * Stand-in for the app's backend server, which can't be had: a small working replacement on the
 * JDK's com.sun.net.httpserver. It serves "/api/NAME" (NAME = the HttpCom constant's name) with the
 * envelope {"code":200,"msg":"...","data":...}, "/page/NAME" web pages, "/oss/..." media and the
 * auth-code sign-in path. Catalogue data comes from stubs/server/data.json (setting box.data);
 * the port is the setting box.port (default 8800). Users, logins and everything done afterwards
 * live in memory for the life of the process.
 */
package boxserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BoxServer {

    private static boolean started;

    private BoxServer() {
    }

    /** Starts the stand-in once per JVM; a port already served by another copy is left to it. */
    public static synchronized void start(int port) {
        if (started) return;
        started = true;
        try {
            Api.load(System.getProperty("box.data", "stubs/server/data.json"));
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BoxServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "box-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread so that its dispatcher thread is a daemon too: an
            // in-process copy never keeps the JVM alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            log("服务已启动 http://127.0.0.1:" + port);
        } catch (BindException e) {
            log("端口 " + port + " 已被占用，沿用正在运行的服务");
        } catch (Exception e) {
            throw new IllegalStateException("box server: " + e, e);
        }
    }

    public static void main(String[] args) throws Exception {
        start(Integer.getInteger("box.port", 8800));
        Thread.currentThread().join();
    }

    /** The last verification code sent to a phone number or mail address, as its owner reads it. */
    public static String lastCode(String phoneOrMail) {
        return Api.lastCode(phoneOrMail);
    }

    static void log(String s) {
        System.out.println("[box-server] " + s);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/api/")) {
                String name = path.substring(5);
                if (name.equals("ISOPENDOWN") || name.equals("DANMU_URL")) {
                    send(ex, 200, "text/plain; charset=utf-8", Api.plain(name).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", Api.call(name, r).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/page/")) {
                Pages.page(ex, r, path.substring(6));
            } else if (path.startsWith("/mobile/user/check_auth_code/")) {
                Pages.authCode(ex, r, path);
            } else if (path.startsWith("/oss/")) {
                Pages.oss(ex, r, URLDecoder.decode(path.substring(5), "UTF-8"));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "404".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** One request: its params (query, form or multipart), uploaded files, token and host. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final String token;
        final String base;
        final String ip;

        Req(HttpExchange ex) throws IOException {
            ip = ex.getRemoteAddress().getAddress().getHostAddress();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host == null ? "127.0.0.1:8800" : host);
            String t = ex.getRequestHeaders().getFirst("token");
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if ((t == null || t.isEmpty()) && cookie != null) {
                for (String c : cookie.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("box_token")) t = kv[1];
                }
            }
            token = t == null ? "" : t.trim();
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            if (body.length == 0) return;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            String boundary = null;
            int bi = type.indexOf("boundary=");
            if (bi >= 0) boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            if (boundary == null && body.length > 2 && body[0] == '-' && body[1] == '-') {
                // A multipart body whose header lost the boundary: take it from the first line.
                int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                if (eol > 2) boundary = new String(body, 2, eol - 2, StandardCharsets.ISO_8859_1);
            }
            if (boundary != null) multipart(body, boundary);
            else form(new String(body, StandardCharsets.UTF_8));
        }

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                params.put(dec(kv[0]), kv.length > 1 ? dec(kv[1]) : "");
            }
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length;
                if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
                int next = indexOf(body, sep, start);
                if (next < 0) break;
                int headEnd = indexOf(body, crlf2, start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int from = headEnd + 4, to = next - 2;
                byte[] content = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, content, 0, content.length);
                String name = attr(head, "name"), fileName = attr(head, "filename");
                if (name != null) {
                    if (fileName != null) {
                        files.put(name, content);
                        fileNames.put(name, fileName);
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) i = head.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int s = i + key.length() + 3;
            int e = head.indexOf('"', s);
            return e < 0 ? null : head.substring(s, e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
