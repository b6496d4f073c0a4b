package com.xx.yy.async;

import android.util.Log;

import com.xx.yy.SysConfig;
import com.xx.yy.util.UnicodeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local HTTP server on 127.0.0.1:3060 that plays downloaded videos: the request path is the
 * file's path written by UnicodeUtils.stringToUnicode, and the bytes after the file's info header
 * are served, with Range support. "/?isOk=..." answers "ok".
 */
public class HttpServer {
    private static final String TAG = "HttpServer";
    private static final int PORT = 3060;
    private static HttpServer instance;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private ServerSocket serverSocket;

    public static synchronized HttpServer getInstance() {
        if (instance == null) {
            instance = new HttpServer();
        }
        return instance;
    }

    /** Starts listening (requests are served on background threads); does nothing while running. */
    public synchronized void startServer() {
        if (serverSocket != null && !serverSocket.isClosed()) {
            return;
        }
        final ServerSocket socket;
        try {
            socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
        } catch (IOException e) {
            Log.e(TAG, "start failed: " + e.getMessage());
            return;
        }
        serverSocket = socket;
        executor.execute(() -> {
            try (ServerSocket server = socket) {
                while (true) {
                    final Socket client = server.accept();
                    executor.execute(() -> handle(client));
                }
            } catch (IOException e) {
                Log.e(TAG, "server stopped: " + e.getMessage());
            }
        });
    }

    private void handle(Socket client) {
        try (Socket socket = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            String range = null;
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase().startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            String[] parts = requestLine.split(" ");
            String method = parts[0];
            String target = parts.length > 1 ? parts[1] : "/";
            int query = target.indexOf('?');
            String path = (query >= 0 ? target.substring(0, query) : target).substring(1);
            OutputStream out = socket.getOutputStream();
            if (path.isEmpty()) {
                byte[] body = "\"ok\"".getBytes(StandardCharsets.UTF_8);
                writeHead(out, "200 OK", "application/json; charset=utf-8", body.length, null);
                out.write(body);
                out.flush();
                return;
            }
            // The escapes may arrive percent-encoded, or with each backslash turned into a slash.
            File file = null;
            try {
                String escaped = URLDecoder.decode(path, "UTF-8").replace('/', '\\');
                file = new File(UnicodeUtils.unicodeToString(escaped));
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "bad path: " + path);
            }
            if (file == null || !file.isFile()) {
                writeHead(out, "404 Not Found", "text/plain", 0, null);
                out.flush();
                return;
            }
            serveFile(out, file, range, !"HEAD".equals(method));
        } catch (IOException e) {
            Log.e(TAG, "request: " + e.getMessage());
        }
    }

    private void serveFile(OutputStream out, File file, String range, boolean withBody) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long offset = headerLength(raf);
            long total = raf.length() - offset;
            long start = 0;
            long end = total - 1;
            boolean partial = false;
            if (range != null && range.startsWith("bytes=")) {
                String spec = range.substring(6).split(",")[0].trim();
                int dash = spec.indexOf('-');
                String from = spec.substring(0, dash).trim();
                String to = spec.substring(dash + 1).trim();
                if (from.isEmpty()) {
                    start = Math.max(0, total - Long.parseLong(to));
                } else {
                    start = Long.parseLong(from);
                    if (!to.isEmpty()) {
                        end = Math.min(end, Long.parseLong(to));
                    }
                }
                partial = true;
                if (start >= total || start > end) {
                    writeHead(out, "416 Range Not Satisfiable", "text/plain", 0, "bytes */" + total);
                    out.flush();
                    return;
                }
            }
            long length = end - start + 1;
            writeHead(out, partial ? "206 Partial Content" : "200 OK", "video/mp4", length,
                    partial ? "bytes " + start + "-" + end + "/" + total : null);
            if (withBody) {
                raf.seek(offset + start);
                byte[] buf = new byte[64 * 1024];
                long left = length;
                while (left > 0) {
                    int n = raf.read(buf, 0, (int) Math.min(buf.length, left));
                    if (n < 0) {
                        break;
                    }
                    out.write(buf, 0, n);
                    left -= n;
                }
            }
            out.flush();
        }
    }

    /** Size of the info header: a 10-digit length followed by that many bytes of JSON. */
    private long headerLength(RandomAccessFile raf) throws IOException {
        if (raf.length() < SysConfig.VID_INFO_Length) {
            return 0;
        }
        byte[] buf = new byte[SysConfig.VID_INFO_Length];
        raf.seek(0);
        raf.readFully(buf);
        String digits = new String(buf, StandardCharsets.ISO_8859_1);
        if (!digits.matches("\\d+")) {
            return 0;
        }
        return SysConfig.VID_INFO_Length + Long.parseLong(digits);
    }

    private void writeHead(OutputStream out, String status, String contentType, long length, String contentRange) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n")
                .append("Content-Type: ").append(contentType).append("\r\n")
                .append("Content-Length: ").append(length).append("\r\n")
                .append("Accept-Ranges: bytes\r\n");
        if (contentRange != null) {
            head.append("Content-Range: ").append(contentRange).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
