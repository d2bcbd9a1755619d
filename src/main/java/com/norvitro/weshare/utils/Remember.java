/*
 * Static wrapper over one SharedPreferences file. init picks the file, and the put and get methods
 * then read and write strings and booleans in it. init must run first, because every other method
 * uses the static preferences field.
 */
package com.norvitro.weshare.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static key-value store over one SharedPreferences file chosen by init.
 */
public class Remember {
    private static SharedPreferences preferences;

    protected Remember() {
    }

    public static Remember init(Context context, String prefsName) {
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return new Remember();
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but a get right after it already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String fallback) {
        return preferences.getString(key, fallback);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return preferences.getBoolean(key, fallback);
    }
}
