/*
 * Stores app settings and session values as key-value pairs through Remember. getInstance lazily
 * creates one Remember on the app context under the preferences name wineShop, and each static
 * setter and getter pair uses a fixed key. Getters pass an empty string as the default, or false
 * for the sound flag, so an unset value comes back as that default rather than null.
 */
package com.norvitro.weshare.utils;

import com.norvitro.weshare.MyApp;

public class FastData extends Remember {
    private static final String SHARED_PREFS_NAME = "wineShop";
    static protected Remember remember;
    /**
     * Synchronized so two threads calling it first at the same time don't both create a Remember;
     * later calls return the same instance.
     */
    public synchronized static Remember getInstance() {
        if (remember == null) {
            // Uses the app object from MyApp.getInstanse() as the context for the preferences.
            remember = Remember.init(MyApp.getInstanse(), SHARED_PREFS_NAME);
        }
        return remember;
    }

    /**
     * These accessors call Remember's static methods rather than the instance from getInstance, so
     * they share whatever store Remember itself holds.
     */
    public static void setOne(String one) {
        Remember.putString("one", one);
    }
    public static void setShow(String show) {
        Remember.putString("show", show);
    }

    public static String getShow() {
        return Remember.getString("show", "");
    }

    public static String getOne() {
        return Remember.getString("one", "");
    }

    public static void setIMei(String imei) {
        Remember.putString("imei", imei);
    }

    public static String getIMei() {
        return Remember.getString("imei", "");
    }

    public static void setFirstLogin(String firstLogin) {
        Remember.putString("firstLogin", firstLogin);
    }

    public static String getFirstLogin() {
        return Remember.getString("firstLogin", "");
    }

    /**
     * Keys do not always match method names, for example shopid, user_id and store; changing a key
     * string leaves earlier saved values unreadable under the new key.
     */
    public static void setShopId(String shopId) {
        Remember.putString("shopid", shopId);
    }
    public static void setUserId(String userId) {
        Remember.putString("user_id", userId);
    }
    public static String getShopId() {
        return Remember.getString("shopid", "");
    }
    public static String getUserId() {
        return Remember.getString("user_id", "");
    }
    public static void setPhone(String phone) {
        Remember.putString("phone", phone);
    }
    public static String getPhone() {
        return Remember.getString("phone", "");
    }
    public static void setPwd(String pwd) {
        Remember.putString("pwd", pwd);
    }
    public static String getPwd() {
        return Remember.getString("pwd", "");
    }

    /**
     * This boolean uses the boolean calls with its own key; reading it before any write gives
     * false.
     */
    public static void setSoundflag(boolean flag) {
        Remember.putBoolean("soundflag", flag);
    }

    public static boolean getSoundflag() {
        return Remember.getBoolean("soundflag", false);
    }
    public static void setNickName(String nickname) {
        Remember.putString("nickname", nickname);
    }
    public static String getNickName() {
        return Remember.getString("nickname", "");
    }

    public static void setRegistration_id(String registration_id) {
        Remember.putString("registration_id", registration_id);
    }
    public static String getRegistration_id() {
        return Remember.getString("registration_id", "");
    }

    public static void setToken(String token) {
        Remember.putString("token", token);
    }
    public static String getToken() {
        return Remember.getString("token", "");
    }

    public static void setStoreName(String storeName) {
        Remember.putString("store", storeName);
    }
    public static String getStoreName() {
        return Remember.getString("store", "");
    }

    public static void setStoreLogo(String storeLogo) {
        Remember.putString("storelogo", storeLogo);
    }
    public static String getStoreLogo() {
        return Remember.getString("storelogo", "");
    }

    /**
     * The key is the case-sensitive Can_notice, unlike the lowercase keys elsewhere; its getter
     * and setter must keep the same spelling.
     */
    public static void setCan_notice(String canNotice) {
        Remember.putString("Can_notice", canNotice);
    }
    public static String getCan_notice() {
        return Remember.getString("Can_notice", "");
    }

    /**
     * 微信开发者id
     */
    public static void setWxAppId(String app_id) {
        Remember.putString("wxapp_id", app_id);
    }
    public static String getWxAppId() {
        return Remember.getString("wxapp_id", "");
    }

    /**
     * 微信code
     */
    public static void setWxCode(String code) {
        Remember.putString("wx_code", code);
    }
    public static String getWxCode() {
        return Remember.getString("wx_code", "");
    }

    /**
     * TOKEN
     */
    public static void setAccessToken(String accessToken) {
        // Stored under accessToken, separate from the token key used by setToken, so the two
        // values are independent.
        Remember.putString("accessToken", accessToken);
    }
    public static String getAccessToken() {
        return Remember.getString("accessToken", "");
    }
}
