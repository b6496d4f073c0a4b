/*
 * Returns the Settings.Secure ANDROID_ID string, which from Android 8 on differs per app signing
 * key and per user.
 */
package com.xx.yy.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Identifies the device by its Android id.
 */
public class DeviceIdUtil {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
