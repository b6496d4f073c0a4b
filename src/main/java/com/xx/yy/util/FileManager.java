package com.xx.yy.util;

import android.content.Context;

import com.xx.yy.YYApplication;

import java.io.File;

/**
 * Storage folders of the app, under its external files dir (internal when there is none).
 */
public class FileManager {

    /** Absolute path of the folder subDir, created when missing. */
    public static String getPath(String subDir) {
        Context context = YYApplication.getsInstance();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, subDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
