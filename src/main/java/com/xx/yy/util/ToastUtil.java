package com.xx.yy.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xx.yy.YYApplication;

/**
 * Toasts that may be asked for from any thread; they are shown on the main thread.
 */
public class ToastUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void info(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void error(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        handler.post(() -> Toast.makeText(YYApplication.getsInstance(), msg, duration).show());
    }
}
