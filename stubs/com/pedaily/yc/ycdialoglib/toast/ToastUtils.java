// Stand-in for YCDialog (com.pedaily.yc.ycdialoglib): short toasts through android.widget.Toast; init(app) first.
package com.pedaily.yc.ycdialoglib.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static void showToast(String content) {
        Toast.makeText(app, content, Toast.LENGTH_SHORT).show();
    }
}
