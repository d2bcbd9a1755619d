// Stand-in for VersionUpdata (com.titan.versionupdata): checkVersion(url) reads the version file at url and,
// when its versionCode is above the app's own, offers the update in a dialog that opens its download url.
// Version file (UTF-8 JSON):
//   {"versionCode":2,"versionName":"1.1","url":"http://localhost:8686/weshare.apk","content":"更新内容"}
// checkVersion does network I/O: call it off the main thread.
package com.titan.versionupdata;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionUpdata {

    private final Activity activity;

    public VersionUpdata(Activity activity) {
        this.activity = activity;
    }

    public void checkVersion(String url) {
        JSONObject version;
        int currentCode;
        try {
            version = new JSONObject(read(url));
            currentCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (IOException | JSONException | PackageManager.NameNotFoundException e) {
            return;
        }
        if (version.optInt("versionCode") <= currentCode) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle("发现新版本 " + version.optString("versionName"))
                    .setMessage(version.optString("content"))
                    .setPositiveButton("立即更新", (dialog, which) -> activity.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(version.optString("url")))))
                    .setNegativeButton("以后再说", null)
                    .show();
        });
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
