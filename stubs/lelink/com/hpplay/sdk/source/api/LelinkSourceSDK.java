// Stand-in for the Lelink cast SDK (com.hpplay.sdk.source): a cast device. Browsing on Wi-Fi finds one receiver on
// this machine (127.0.0.1); the receiver reads the MP4's duration from the URL and "plays" it on the main looper's
// clock, reporting loading/start/pause/stop/completion and the position in seconds.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {
    public static final int MEDIA_TYPE_VIDEO = 102;
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private static final long BROWSE_MS = 1000, TICK_MS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final LelinkServiceInfo receiver = new LelinkServiceInfo("127.0.0.1", "本机接收端", "127.0.0.1");
    private Context context;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playerListener;
    private String url;
    private long durationMs, basePosMs, baseTime;
    private boolean playing;
    private int generation;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Here appId and appSecret are ignored and binding always reports success, whereas the real
     * Lelink SDK uses them to authorize the app.
     */
    public void bindSdk(Context context, String appId, String appSecret, final IBindSdkListener listener) {
        this.context = context.getApplicationContext();
        main.post(() -> listener.onBindCallback(true));
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        this.browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        this.connectListener = listener;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        this.playerListener = listener;
    }

    public void startBrowse() {
        main.removeCallbacks(browse);
        main.postDelayed(browse, BROWSE_MS);
    }

    public void stopBrowse() {
        main.removeCallbacks(browse);
    }

    /**
     * A search here reports at most one receiver, the fixed loopback entry, and only while the
     * device is on Wi-Fi; the real SDK instead discovers receivers on the local network.
     */
    private final Runnable browse = new Runnable() {
        @Override
        public void run() {
            List<LelinkServiceInfo> found = new ArrayList<>();
            if (onWifi()) {
                found.add(receiver);
            }
            if (browseListener != null) {
                browseListener.onBrowse(found.isEmpty() ? IBrowseListener.BROWSE_TIMEOUT : IBrowseListener.BROWSE_SUCCESS, found);
            }
        }
    };

    public void connect(final LelinkServiceInfo info) {
        info.setConnect(true);
        main.post(() -> {
            if (connectListener != null) connectListener.onConnect(info, 0);
        });
    }

    public void disConnect(final LelinkServiceInfo info) {
        info.setConnect(false);
        main.post(() -> {
            if (connectListener != null) connectListener.onDisconnect(info, IConnectListener.CONNECT_INFO_DISCONNECT, 0);
        });
    }

    /**
     * Nothing is sent to any device here: the duration is read from the MP4 header and playback is
     * only simulated by a main-thread timer, unlike the real SDK, which hands the media to the
     * connected receiver.
     */
    public void startPlayMedia(LelinkPlayerInfo info) {
        final int gen = ++generation;
        final String mediaUrl = info.getUrl();
        main.removeCallbacks(tick);
        url = mediaUrl;
        playing = false;
        basePosMs = info.getStartPosition() * 1000L;
        notifyPlayer(l -> l.onLoading());
        new Thread(() -> {
            long duration;
            try {
                duration = GSYVideoManager.probeDurationMs(mediaUrl); // the same MP4 header reading as the player stand-in
            } catch (IOException e) {
                duration = -1;
            }
            final long d = duration;
            main.post(() -> {
                if (gen != generation) return;
                if (d <= 0) {
                    url = null;
                    notifyPlayer(l -> l.onError(-1, 0));
                    return;
                }
                durationMs = d;
                basePosMs = Math.min(basePosMs, d);
                start();
            });
        }, "lelink-receiver").start();
    }

    public void pause() {
        if (!playing) return;
        basePosMs = positionMs();
        playing = false;
        main.removeCallbacks(tick);
        notifyPlayer(l -> l.onPause());
    }

    public void resume() {
        if (url != null && !playing && durationMs > 0) start();
    }

    /** position in seconds */
    public void seekTo(final int position) {
        if (url == null || durationMs <= 0) return;
        basePosMs = Math.max(0, Math.min(position * 1000L, durationMs));
        baseTime = SystemClock.uptimeMillis();
        notifyPlayer(l -> l.onSeekComplete(position));
    }

    public void stopPlay() {
        if (url == null) return;
        generation++;
        url = null;
        playing = false;
        main.removeCallbacks(tick);
        notifyPlayer(l -> l.onStop());
    }

    private void start() {
        baseTime = SystemClock.uptimeMillis();
        playing = true;
        notifyPlayer(l -> l.onStart());
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK_MS);
    }

    private long positionMs() {
        long p = playing ? basePosMs + SystemClock.uptimeMillis() - baseTime : basePosMs;
        return Math.min(p, durationMs);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            final long p = positionMs();
            notifyPlayer(l -> l.onPositionUpdate(durationMs / 1000, p / 1000));
            if (p >= durationMs) {
                playing = false;
                url = null;
                notifyPlayer(l -> l.onCompletion());
            } else {
                main.postDelayed(this, TICK_MS);
            }
        }
    };

    private interface Call {
        void on(ILelinkPlayerListener l);
    }

    private void notifyPlayer(Call call) {
        if (playerListener != null) call.on(playerListener);
    }

    private boolean onWifi() {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
