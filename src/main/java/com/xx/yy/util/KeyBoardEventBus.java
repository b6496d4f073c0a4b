package com.xx.yy.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Soft keyboard watcher. A registered callback that is a View is told the keyboard state on its
 * window's first layout and then on every change; the keyboard counts as shown when it covers
 * more than a quarter of the window.
 */
public class KeyBoardEventBus {
    private static final KeyBoardEventBus INSTANCE = new KeyBoardEventBus();
    private final Map<IkeyBoardCallback, ViewTreeObserver.OnGlobalLayoutListener> listeners = new HashMap<>();

    public static KeyBoardEventBus getDefault() {
        return INSTANCE;
    }

    public void register(final IkeyBoardCallback callback) {
        if (!(callback instanceof View) || listeners.containsKey(callback)) {
            return;
        }
        final View view = (View) callback;
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private Boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                view.getWindowVisibleDisplayFrame(frame);
                int height = view.getRootView().getHeight();
                boolean now = height - frame.bottom > height / 4;
                if (shown == null || shown != now) {
                    shown = now;
                    if (now) {
                        callback.onKeyBoardShow();
                    } else {
                        callback.onKeyBoardHidden();
                    }
                }
            }
        };
        listeners.put(callback, listener);
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void unregister(IkeyBoardCallback callback) {
        ViewTreeObserver.OnGlobalLayoutListener listener = listeners.remove(callback);
        if (listener != null) {
            ((View) callback).getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
