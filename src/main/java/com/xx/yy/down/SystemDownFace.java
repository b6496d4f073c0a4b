/*
 * Wraps the Android DownloadManager system service. init must run first to fetch the service.
 * After that, the private starter queues a download with no notification into a public external
 * directory, and getBytesAndStatus reads a download's progress by id. The remove, restart and stop
 * hooks have empty bodies.
 */
package com.xx.yy.down;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class SystemDownFace {
    private String DIR_NAME="yyVideo";
    private DownloadManager downloadManager;

    public void init(Context context){
        downloadManager= (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
    }


    private void toStartDown(String url){
        DownloadManager.Request request=new DownloadManager.Request(Uri.parse(url));
        // The file name is the hash code of the url's md5 string, so the same url always gives the
        // same name, which may be negative.
        int id=FileDownloadUtils.md5(url).hashCode();
        //下载文件放置的目标位置
        request.setDestinationInExternalPublicDir(DIR_NAME,"/"+id);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        downloadManager.enqueue(request);
    }

    public int[]  getBytesAndStatus(long downloadId) {
        // Slots hold downloaded bytes, total bytes and status; -1, -1 and 0 stay when no row
        // matches the id, and the cursor is closed in every case.
        int[] bytesAndStatus = new int[] { -1, -1, 0 };
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    public void onRemove() {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

}
