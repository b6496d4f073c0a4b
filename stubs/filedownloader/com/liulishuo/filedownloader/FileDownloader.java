// Stand-in for FileDownloader 1.7.7 (com.liulishuo.filedownloader): creates and pauses download tasks.
package com.liulishuo.filedownloader;

import android.content.Context;

public class FileDownloader {
    private static final FileDownloader IMPL = new FileDownloader();
    static Context context;

    public static void setup(Context context) {
        FileDownloader.context = context.getApplicationContext();
    }

    public static FileDownloader getImpl() {
        return IMPL;
    }

    /** The body is written into the target file after its first offset bytes. */
    public BaseDownloadTask create(String url, long offset) {
        return new BaseDownloadTask(url, offset);
    }

    public void pause(int id) {
        BaseDownloadTask.pause(id);
    }
}
