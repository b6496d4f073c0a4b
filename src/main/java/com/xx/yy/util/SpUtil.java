/*
 * All reads and writes go to one private preferences file named by NAME, fetched from the
 * application context on each call; put picks the typed setter from the runtime class of value.
 */
package com.xx.yy.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xx.yy.YYApplication;

/**
 * App settings kept in SharedPreferences.
 */
public class SpUtil {
    private static final String NAME = "yy_config";

    private static SharedPreferences sp() {
        return YYApplication.getsInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }

    /** Stores a Boolean, Float, Integer, Long or String value. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, null included, is stored as its String.valueOf text, so null is
            // saved as the text "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }
}
