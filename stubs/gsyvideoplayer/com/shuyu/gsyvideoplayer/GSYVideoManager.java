// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the one media being "played". Nothing is decoded: it reads
// the MP4's duration from the URL (which also checks it is reachable) and moves the position on the main looper's
// clock, reporting progress and completion to the player view that listens.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private static final long TICK_MS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private GSYVideoPlayer listener;
    private String url;
    private long durationMs, basePosMs, baseTime;
    private float speed = 1;
    private boolean playing;
    private int generation;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Leaves window fullscreen if the activity of context shows it. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        for (int i = content == null ? -1 : content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYVideoPlayer && ((GSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYVideoPlayer) child).onBackFullscreen();
                return true;
            }
        }
        return false;
    }

    public static void releaseAllVideos() {
        GSYVideoPlayer last = INSTANCE.listener;
        INSTANCE.releaseMediaPlayer();
        INSTANCE.listener = null;
        if (last != null) {
            last.onCompletion();
        }
    }

    /** Nothing is cached by this stand-in. */
    public void clearAllDefaultCache(Context context) {
    }

    public void releaseMediaPlayer() {
        generation++;
        url = null;
        playing = false;
        main.removeCallbacks(tick);
    }

    public GSYVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYVideoPlayer listener) {
        this.listener = listener;
    }

    /** Opens url for listener; it gets onPrepared() or onError(). */
    public void prepare(final String url, GSYVideoPlayer listener) {
        releaseMediaPlayer();
        final int gen = generation;
        this.url = url;
        this.listener = listener;
        durationMs = basePosMs = 0;
        // Only an MP4 whose movie header can be read gets a duration here. Any other format or
        // stream, or a failed read, ends in onError(-1, 0), while the library's decoders open many
        // formats and live streams.
        new Thread(() -> {
            long d;
            try {
                d = probeDurationMs(url);
            } catch (IOException | RuntimeException e) {
                Log.e("GSYVideoManager", "cannot open " + url, e);
                d = -1;
            }
            final long duration = d;
            main.post(() -> {
                if (gen != generation || this.listener == null) return;
                if (duration <= 0) {
                    this.url = null;
                    this.listener.onError(-1, 0);
                } else {
                    durationMs = duration;
                    this.listener.onPrepared();
                }
            });
        }, "gsy-prepare").start();
    }

    public void start() {
        if (url == null || durationMs <= 0 || playing) return;
        baseTime = SystemClock.uptimeMillis();
        playing = true;
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        basePosMs = getCurrentPosition();
        playing = false;
        main.removeCallbacks(tick);
    }

    public void seekTo(long ms) {
        basePosMs = Math.max(0, Math.min(ms, durationMs));
        baseTime = SystemClock.uptimeMillis();
    }

    public void setSpeed(float speed) {
        basePosMs = getCurrentPosition();
        baseTime = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public long getCurrentPosition() {
        long p = playing ? basePosMs + (long) ((SystemClock.uptimeMillis() - baseTime) * speed) : basePosMs;
        return Math.min(p, durationMs);
    }

    public long getDuration() {
        return durationMs;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || listener == null) return;
            long p = getCurrentPosition();
            listener.onPlayProgress(p, durationMs);
            if (p >= durationMs) {
                basePosMs = durationMs;
                playing = false;
                listener.onAutoCompletion();
            } else {
                main.postDelayed(this, TICK_MS);
            }
        }
    };

    /** Duration from the MP4 movie header (moov/mvhd) of an http(s) URL or a local path. */
    public static long probeDurationMs(String media) throws IOException {
        InputStream raw;
        if (media.startsWith("http://") || media.startsWith("https://")) {
            HttpURLConnection c = (HttpURLConnection) new URL(media).openConnection();
            if (c.getResponseCode() >= 400) throw new IOException("HTTP " + c.getResponseCode());
            raw = c.getInputStream();
        } else {
            raw = new FileInputStream(media.startsWith("file://") ? media.substring(7) : media);
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(raw))) {
            return mvhd(in, Long.MAX_VALUE);
        }
    }

    private static long mvhd(DataInputStream in, long limit) throws IOException {
        for (long read = 0; read + 8 <= limit; ) {
            long size = in.readInt() & 0xffffffffL;
            byte[] type = new byte[4];
            in.readFully(type);
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            }
            String box = new String(type, "ISO-8859-1");
            if (box.equals("moov")) return mvhd(in, size - header);
            if (box.equals("mvhd")) {
                int version = in.readUnsignedByte();
                in.skipBytes(3 + (version == 1 ? 16 : 8));
                long scale = in.readInt() & 0xffffffffL;
                long units = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                return units * 1000 / scale;
            }
            if (size < header) throw new IOException("no movie header");
            for (long left = size - header; left > 0; ) {
                long n = in.skip(left);
                if (n <= 0) throw new EOFException();
                left -= n;
            }
            read += size;
        }
        throw new IOException("no movie header");
    }
}
