/*
 * Counts whole seconds down on the main thread. setStopTime stores the start value and calls next.
 * next shows the time and then either posts the tick runnable one second later or, once the value
 * is zero or below, calls the listener.
 */
package com.xx.yy.m.toex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Exam countdown shown as HH:mm:ss; calls timeStop once when it reaches zero.
 */
public class CountDownView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long time_long;
    private CountInterface countInterface;

    public interface CountInterface {
        void timeStop();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time_long--;
            next();
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from the given number of seconds.
     */
    public void setStopTime(long seconds, CountInterface countInterface) {
        // Removing any pending tick first leaves only one tick chain running, so a restart never
        // makes the count run faster.
        handler.removeCallbacks(tick);
        this.time_long = seconds;
        this.countInterface = countInterface;
        next();
    }

    /**
     * Seconds left.
     */
    public long getTime_long() {
        return time_long;
    }

    public void onDestroy() {
        // After this no tick runs, so timeStop is not called either.
        handler.removeCallbacks(tick);
    }

    private void next() {
        show();
        if (time_long > 0) {
            handler.postDelayed(tick, 1000);
        } else if (countInterface != null) {
            countInterface.timeStop();
        }
    }

    private void show() {
        // Hours are not capped at 24; for example 3725 seconds shows as 01:02:05.
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", time_long / 3600, time_long % 3600 / 60, time_long % 60));
    }
}
