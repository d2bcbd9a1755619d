/*
 * Holds the user's profile reply. Money-like fields are mixed in type: balance, commission and
 * ice_money are strings, while ad_balance is a double.
 */
package com.norvitro.weshare.bean;

public class UserInfoBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String nickname;
        private String avatar;
        private String mobile;
        private int grade;
        private String balance;
        private String commission;
        /**
         * An int flag that defaults to 0 when the reply omits it.
         */
        private int is_new_user;
        private String ice_money;
        /**
         * A double, unlike the string balances, so it can be used in arithmetic directly but may
         * show binary rounding when printed.
         */
        private double ad_balance;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public int getGrade() {
            return grade;
        }

        public String getBalance() {
            return balance;
        }

        public String getCommission() {
            return commission;
        }

        public int getIs_new_user() {
            return is_new_user;
        }

        public String getIce_money() {
            return ice_money;
        }

        public double getAd_balance() {
            return ad_balance;
        }
    }
}
