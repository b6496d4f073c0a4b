// Stand-in for UpdateAppManager (com.vector.update_app): checks the update URL and offers the new APK in a dialog.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final Map<String, String> params;
    private final boolean post;
    private final int topPic;
    private final int themeColor;
    private final IUpdateDialogFragmentListener dialogListener;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder b) {
        activity = b.activity;
        httpManager = b.httpManager;
        updateUrl = b.updateUrl;
        params = b.params;
        post = b.post;
        topPic = b.topPic;
        themeColor = b.themeColor;
        dialogListener = b.dialogListener;
    }

    /** onBefore, request, parseJson, then hasNewApp or noNewApp, then onAfter. */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback response = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean;
                try {
                    bean = callback.parseJson(result);
                } catch (Exception e) {
                    callback.noNewApp(String.valueOf(e.getMessage()));
                    callback.onAfter();
                    return;
                }
                if (bean != null && bean.isUpdate()) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
                callback.onAfter();
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
                callback.onAfter();
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, response);
        } else {
            httpManager.asyncGet(updateUrl, params, response);
        }
    }

    /** Asks to update now; cancelling tells the dialog listener. */
    public void showDialogFragment() {
        final UpdateAppBean bean = updateApp;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                String size = bean.getTargetSize() == null ? "" : "新版本大小：" + bean.getTargetSize() + "\n\n";
                // A plain AlertDialog is built here, whereas the library shows its own
                // UpdateDialogFragment, using topPic as that dialog's top image and themeColor for
                // its buttons and progress bar.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                        .setMessage(size + (bean.getUpdateLog() == null ? "" : bean.getUpdateLog()))
                        .setCancelable(false)
                        .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                download(bean);
                            }
                        });
                if (topPic != 0) {
                    builder.setIcon(topPic);
                }
                if (!bean.isConstraint()) {
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialogListener != null) {
                                dialogListener.onUpdateNotifyDialogCancel(bean);
                            }
                        }
                    });
                }
                AlertDialog dialog = builder.show();
                if (themeColor != 0) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColor);
                }
            }
        });
    }

    /**
     * The APK is fetched directly through the HttpManager under a ProgressDialog; the library
     * passes the download to its DownloadService, which reports progress in a notification.
     */
    private void download(UpdateAppBean bean) {
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("正在下载");
        progress.setCancelable(false);
        progress.setMax(100);
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        String url = bean.getApkFileUrl();
        String name = url.substring(url.lastIndexOf('/') + 1);
        httpManager.download(url, dir.getPath(), name.isEmpty() ? "update.apk" : name, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                activity.runOnUiThread(progress::show);
            }

            @Override
            public void onProgress(final float p, long total) {
                activity.runOnUiThread(() -> progress.setProgress(Math.round(p * 100)));
            }

            @Override
            public void onResponse(final File file) {
                activity.runOnUiThread(() -> {
                    progress.dismiss();
                    Intent install = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(install);
                });
            }

            @Override
            public void onError(final String error) {
                activity.runOnUiThread(() -> {
                    progress.dismiss();
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private Map<String, String> params = new HashMap<>();
        private boolean post;
        private int topPic;
        private int themeColor;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
