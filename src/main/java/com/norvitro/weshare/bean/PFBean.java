/*
 * Holds a reply with an int code and an accessToken. It does not extend StatusBean, so it has no
 * status flag or msg.
 */
package com.norvitro.weshare.bean;

public class PFBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
