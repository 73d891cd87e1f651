/*
 * Checks for a newer build and installs it. checkUpdate fetches the server's JSON, compare decides
 * whether that version is newer, showNotice asks the user, download fetches the APK on a worker
 * thread through FileUtil.download, and install hands the file to the package installer. Each UI
 * step runs on the main thread, either from OkHttpUtil's callbacks or from posts to a main-looper
 * Handler.
 */
package com.project.bhpolice.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * 版本更新：服务器在 APPUrl.APK + ".json" 给出最新 versionName，较新时提示下载 APPUrl.APK + ".apk" 并安装。
 */
public class UpdateManager {

    private final Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    public static String getVersionName(Context context) {
        return MainActivity.getVersionName(context);
    }

    public void checkUpdate(final String currentVersionName) {
        new OkHttpUtil(mContext).get(APPUrl.APK + ".json", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) throws JSONException {
                // optString yields an empty string when versionName is missing, and that compares
                // as zero in every segment.
                String latest = new JSONObject(result).optString("versionName");
                if (compare(latest, currentVersionName) > 0) {
                    showNotice(latest);
                }
            }

            // Network errors are ignored, so a failed check shows nothing.
            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * 按点分的数字逐段比较；非数字段按 0 计
     */
    static int compare(String a, String b) {
        // Only the sign of the result matters: 1.10 against 1.9 gives 10 - 9 = 1, so it is newer;
        // 1.2 against 1.2.0 gives 0 because a missing segment counts as 0; a null version has no
        // segments.
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = number(x, i) - number(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            // Segments are trimmed before parsing, so "1. 2" reads as 1.2; a segment such as 2a
            // fails to parse and counts as 0.
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showNotice(String latest) {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage("最新版本 V" + latest + "，是否下载更新？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download() {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Both the file path and any failure are posted back to the main looper before install or
        // the toast runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String path = FileUtil.download(mContext, APPUrl.APK + ".apk");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            install(new File(path));
                        }
                    });
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showErrorToasty(mContext, "下载失败");
                        }
                    });
                }
            }
        }).start();
    }

    private void install(File apk) {
        // getUriForFile needs a FileProvider registered under the authority
        // packageName.fileprovider whose paths cover the APK's location.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK is needed because
        // mContext may not be an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
