/*
 * Holds the member-center reply: avatar, name, phone, commission, three int counters, a coupon
 * count and a list of price entries.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class VipCenterBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String name;
        private String phone;
        private String commission;
        /**
         * All the int counters default to 0 when the reply omits them.
         */
        private int child_num;
        private int inviteNum;
        private int secondNum;
        /**
         * Its getter is getGetCoupon, because the standard get prefix is added to the field name
         * as it stands.
         */
        private int getCoupon;
        /**
         * A list of single-string price entries; it is null when absent.
         */
        private List<PriceBean> price;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCommission() {
            return commission;
        }

        public int getChild_num() {
            return child_num;
        }

        public int getInviteNum() {
            return inviteNum;
        }

        public int getSecondNum() {
            return secondNum;
        }

        public int getGetCoupon() {
            return getCoupon;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public static class PriceBean {
            private String price;

            public String getPrice() {
                return price;
            }
        }
    }
}
