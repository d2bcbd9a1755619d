/*
 * Writes a bitmap as a JPEG into the shared image collection through MediaStore, then toasts
 * success or failure. Any exception during insert, open or compress leads to the failure toast.
 */
package com.norvitro.weshare.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import java.io.OutputStream;

/**
 * Saves a bitmap into the device gallery and tells the user how it went.
 */
public class SaveImageUtils {

    public static void saveImageToGallerys(Context context, Bitmap bmp) {
        ContentValues values = new ContentValues();
        // Named after the current time in milliseconds, so saves made in different milliseconds
        // get distinct names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            // Quality 100 is the highest JPEG setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            ToastUtils.showToast("保存成功");
        } catch (Exception e) {
            ToastUtils.showToast("保存失败");
        }
    }
}
