/*
 * Static helpers that launch an activity by class with an empty intent, either finishing the
 * caller afterwards or awaiting a result under a request code.
 */
package com.norvitro.weshare.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts screens that take no extras.
 */
public class ActivityUtils {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        // Runs after startActivity, so the caller leaves only once the new screen has been
        // requested.
        activity.finish();
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }
}
