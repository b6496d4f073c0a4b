// Stand-in for the app's backend server (its API, update check, images and course videos), which can't be had:
// a small working server on the JDK's HttpServer with seed data (seed.json) and per-user state kept in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Backend backend = new Backend();
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stub server running at " + s.url());
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            // The raw URI keeps "//mobile/checkup", which java.net.URI would read as an authority.
            String raw = ex.getRequestURI().toString();
            if (raw.startsWith("http://") || raw.startsWith("https://")) {
                int slash = raw.indexOf('/', raw.indexOf("//") + 2);
                raw = slash < 0 ? "/" : raw.substring(slash);
            }
            int q = raw.indexOf('?');
            String path = decode(q < 0 ? raw : raw.substring(0, q)).replaceAll("/{2,}", "/");
            Map<String, String> params = new LinkedHashMap<>();
            if (q >= 0) form(raw.substring(q + 1), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String[] upload = new String[1];
            byte[] file = null;
            if (type.startsWith("multipart/")) {
                file = multipart(body, type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), params, upload);
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            System.out.println(ex.getRequestMethod() + " " + path);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host : url();
            if (path.startsWith("/static/") || path.startsWith("/uploads/")) {
                file(ex, path);
            } else if (path.endsWith(".html")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>课程介绍</title></head>"
                        + "<body><h3>课程介绍</h3><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                Object r = backend.handle(path, params, upload[0], file);
                send(ex, r == null ? 404 : 200, "application/json; charset=utf-8",
                        GSON.toJson(r == null ? Backend.resp(404, "no such endpoint: " + path, null) : r)
                                .replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(Backend.resp(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void form(String s, Map<String, String> params) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts go into params; the (last) file part is returned, its file name in name[0]. */
    private static byte[] multipart(byte[] body, String boundary, Map<String, String> params, String[] name) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        byte[] file = null;
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int start = pos + delim.length() + 2, headEnd = s.indexOf("\r\n\r\n", start);
            int next = headEnd < 0 ? -1 : s.indexOf("\r\n" + delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
            String field = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) {
                name[0] = fileName;
                file = content;
            } else if (field != null) {
                params.put(field, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
        return file;
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** Serves images, videos, the update package and uploads, honouring a single HTTP Range. */
    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] data;
        String type;
        if (path.startsWith("/uploads/")) {
            synchronized (backend) {
                data = backend.uploads.get(name);
            }
            type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg";
        } else if (path.startsWith("/static/img/")) {
            data = media.computeIfAbsent(path, k -> png(name));
            type = "image/png";
        } else if (path.startsWith("/static/video/")) {
            data = media.computeIfAbsent(path, k -> mp4(name, 8000, 64 * 1024));
            type = "video/mp4";
        } else if (path.startsWith("/static/app/")) {
            data = media.computeIfAbsent(path, k -> blob(name, 100 * 1024, new byte[]{'P', 'K', 3, 4}));
            type = "application/vnd.android.package-archive";
        } else {
            data = null;
            type = null;
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int from = 0, to = data.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String r = range.substring(6).split(",")[0].trim();
            String a = r.substring(0, Math.max(0, r.indexOf('-'))).trim(), b = r.substring(r.indexOf('-') + 1).trim();
            try {
                if (a.isEmpty()) {
                    from = (int) Math.max(0, data.length - Long.parseLong(b));
                } else {
                    from = (int) Math.min(Long.parseLong(a), Integer.MAX_VALUE);
                    if (!b.isEmpty()) to = (int) Math.min(Long.parseLong(b), data.length - 1);
                }
                status = 206;
            } catch (NumberFormatException ignored) {
                from = 0;
            }
            if (status == 206 && (from >= data.length || from > to)) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            if (status == 206) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, status, type, Arrays.copyOfRange(data, from, to + 1),
                path.startsWith("/static/video/") ? Integer.getInteger("stubserver.videoChunkDelayMs", 0) : 0);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        send(ex, status, type, body, 0);
    }

    /** chunkDelayMs > 0 sends the body in 8 KB chunks that far apart, like a slow network. */
    private static void send(HttpExchange ex, int status, String type, byte[] body, int chunkDelayMs) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            for (int at = 0; at < body.length; at += 8192) {
                out.write(body, at, Math.min(8192, body.length - at));
                if (chunkDelayMs > 0) {
                    out.flush();
                    sleep(chunkDelayMs);
                }
            }
        }
    }

    private static void sleep(int ms) throws IOException {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new java.io.InterruptedIOException();
        }
    }

    /** Placeholder media: fixed bytes from the name, starting with the format's magic. */
    private static byte[] blob(String name, int size, byte[] magic) {
        byte[] b = new byte[size];
        new Random(name.hashCode()).nextBytes(b);
        System.arraycopy(magic, 0, b, 0, magic.length);
        return b;
    }

    /** A minimal MP4: ftyp, moov with an mvhd giving durationMs, and an mdat of filler bytes from the name. */
    private static byte[] mp4(String name, int durationMs, int mdatSize) {
        ByteBuffer b = ByteBuffer.allocate(16 + 116 + 8 + mdatSize);
        b.putInt(16).put(ascii("ftyp")).put(ascii("isom")).putInt(0x200);
        b.putInt(116).put(ascii("moov")).putInt(108).put(ascii("mvhd")).putInt(0).putInt(0).putInt(0);
        b.putInt(1000).putInt(durationMs).putInt(0x10000).putShort((short) 0x100).put(new byte[10]);
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        for (int v : matrix) b.putInt(v);
        b.put(new byte[24]).putInt(2);
        b.putInt(8 + mdatSize).put(ascii("mdat"));
        byte[] filler = new byte[mdatSize];
        new Random(name.hashCode()).nextBytes(filler);
        return b.put(filler).array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /** A small solid-colour PNG, its colour taken from the name. */
    private static byte[] png(String name) {
        try {
            int w = 64, h = 40, rgb = name.hashCode() | 0x404040;
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
