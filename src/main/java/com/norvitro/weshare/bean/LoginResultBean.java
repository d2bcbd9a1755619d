/*
 * Login response whose data holds a token, the int user id and the mobile number, all read-only.
 */
package com.norvitro.weshare.bean;

public class LoginResultBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private int user_id;
        private String mobile;

        public String getToken() {
            return token;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
