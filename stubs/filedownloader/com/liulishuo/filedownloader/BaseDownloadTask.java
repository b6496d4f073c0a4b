// Stand-in for FileDownloader 1.7.7 (com.liulishuo.filedownloader): one HTTP download into <path>.temp, resumed with
// a Range request from what is on disk, renamed to <path> when complete; callbacks are posted to the main thread.
package com.liulishuo.filedownloader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseDownloadTask {
    private static final List<BaseDownloadTask> RUNNING = new ArrayList<>();
    private static final int NEW = 0, STARTED = 1, DONE = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final long offset;
    private final Map<Integer, Object> tags = new HashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String path;
    private volatile FileDownloadListener listener;
    private int callbackProgressTimes = 100;
    private int callbackProgressMinInterval = 10;
    private boolean wifiRequired;
    private int autoRetryTimes;
    private volatile int status = NEW;
    private volatile boolean pauseRequested;
    private long soFar, total;

    BaseDownloadTask(String url, long offset) {
        this.url = url;
        this.offset = offset;
    }

    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public String getPath() {
        return path;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public BaseDownloadTask setTag(int key, Object tag) {
        tags.put(key, tag);
        return this;
    }

    public Object getTag(int key) {
        return tags.get(key);
    }

    public BaseDownloadTask addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Speed is not reported by this stand-in. */
    public BaseDownloadTask setMinIntervalUpdateSpeed(int minIntervalUpdateSpeedMs) {
        return this;
    }

    public BaseDownloadTask setCallbackProgressTimes(int times) {
        this.callbackProgressTimes = times;
        return this;
    }

    public BaseDownloadTask setCallbackProgressMinInterval(int minIntervalMs) {
        this.callbackProgressMinInterval = minIntervalMs;
        return this;
    }

    public BaseDownloadTask setWifiRequired(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
        return this;
    }

    public BaseDownloadTask setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }

    public int getId() {
        return FileDownloadUtils.md5(url + "p" + path).hashCode();
    }

    public boolean isRunning() {
        return status == STARTED;
    }

    /** Lets a finished, paused or failed task be started again. */
    public boolean reuse() {
        if (isRunning()) {
            return false;
        }
        status = NEW;
        return true;
    }

    public int start() {
        synchronized (RUNNING) {
            // A task that is running or already done just returns its id without starting again,
            // whereas the library's start throws IllegalStateException and asks for a new task or
            // reuse().
            if (status != NEW) {
                return getId();
            }
            for (BaseDownloadTask t : RUNNING) {
                if (t.getId() == getId()) {
                    post(() -> listener.warn(this));
                    return getId();
                }
            }
            status = STARTED;
            pauseRequested = false;
            RUNNING.add(this);
        }
        // Each task runs on its own plain thread in this process, unlike the library, which hands
        // tasks to its download service.
        new Thread(this::run, "FileDownloader-" + getId()).start();
        return getId();
    }

    static void pause(int id) {
        synchronized (RUNNING) {
            for (BaseDownloadTask t : RUNNING) {
                if (t.getId() == id) {
                    t.pauseRequested = true;
                }
            }
        }
    }

    private void run() {
        File temp = new File(FileDownloadUtils.getTempPath(path));
        soFar = Math.max(0, temp.length() - offset);
        final int pendingSoFar = (int) soFar, pendingTotal = (int) total;
        post(() -> listener.pending(this, pendingSoFar, pendingTotal));
        if (wifiRequired && !onWifi()) {
            fail(new IOException("Only allows downloading this task on the wifi network type"));
            return;
        }
        for (int retry = 0; ; retry++) {
            try {
                transfer(temp);
                if (pauseRequested) {
                    paused();
                    return;
                }
                File target = new File(path);
                target.delete();
                if (!temp.renameTo(target)) {
                    throw new IOException("Cannot rename " + temp + " to " + target);
                }
                finish();
                post(() -> listener.completed(this));
                return;
            } catch (IOException e) {
                if (pauseRequested) {
                    paused();
                    return;
                }
                if (retry >= autoRetryTimes) {
                    fail(e);
                    return;
                }
            }
        }
    }

    private void transfer(File temp) throws IOException {
        File dir = temp.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        long have = Math.max(0, temp.length() - offset);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
            if (have > 0) {
                c.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = c.getResponseCode();
            if (code == 416 && have > 0) {
                soFar = total = have;
                return;
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (code == HttpURLConnection.HTTP_OK) {
                have = 0;
            }
            long length = c.getContentLengthLong();
            total = length < 0 ? 0 : have + length;
            soFar = have;
            long step = total / Math.max(1, callbackProgressTimes), lastBytes = have, lastTime = 0;
            try (InputStream in = c.getInputStream(); RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                out.setLength(offset + have);
                out.seek(offset + have);
                byte[] buf = new byte[8192];
                int n;
                while (!pauseRequested && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    soFar += n;
                    long now = SystemClock.uptimeMillis();
                    if (soFar - lastBytes >= step && (lastTime == 0 || now - lastTime >= callbackProgressMinInterval)) {
                        lastBytes = soFar;
                        lastTime = now;
                        final int so = (int) soFar, to = (int) total;
                        post(() -> listener.progress(this, so, to));
                    }
                }
            }
            if (!pauseRequested && total > 0 && soFar < total) {
                throw new IOException("Connection closed at " + soFar + " of " + total + " bytes");
            }
        } finally {
            c.disconnect();
        }
    }

    private void paused() {
        finish();
        final int so = (int) soFar, to = (int) total;
        post(() -> listener.paused(this, so, to));
    }

    private void fail(IOException e) {
        finish();
        post(() -> listener.error(this, e));
    }

    private void finish() {
        synchronized (RUNNING) {
            RUNNING.remove(this);
            status = DONE;
        }
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) FileDownloader.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Runs a callback on the main thread unless the listener was detached meanwhile. */
    private void post(final Runnable callback) {
        main.post(() -> {
            if (listener != null) {
                callback.run();
            }
        });
    }
}
