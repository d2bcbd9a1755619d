/*
 * Coupon list response whose data is a list of coupons, each with an id, a name, two expression
 * strings, start and end times and a hasGet int. Unlike CouponCenterBean, it has a start time and
 * no status.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class CouponListBean extends StatusBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String expression1;
        private String expression2;
        private String stime;
        private String etime;
        /**
         * Reads as 0 when never set.
         */
        private int hasGet;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getExpression1() {
            return expression1;
        }

        public String getExpression2() {
            return expression2;
        }

        public String getStime() {
            return stime;
        }

        public String getEtime() {
            return etime;
        }

        public int getHasGet() {
            return hasGet;
        }
    }
}
