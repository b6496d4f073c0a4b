/*
 * Runs a callback every interval ms on the main thread until killTimer is called, and starting a
 * new interval replaces any earlier one.
 */
package com.xx.yy.videobase;

import android.os.Handler;
import android.os.Looper;

/**
 * Repeating timer on the main thread.
 */
public class BaseTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;

    public interface TimerCallBack {
        void callback();
    }

    public void startInterval(long interval, TimerCallBack timerCallBack) {
        killTimer();
        runnable = new Runnable() {
            @Override
            public void run() {
                timerCallBack.callback();
                // Reschedules only while this runnable is still the current one, so a callback
                // that calls killTimer or startInterval ends this chain instead of leaving two
                // running.
                if (runnable == this) {
                    handler.postDelayed(this, interval);
                }
            }
        };
        handler.postDelayed(runnable, interval);
    }

    public boolean isRunning() {
        return runnable != null;
    }

    public void killTimer() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }
}
