/*
 * Coupon center response whose data is a list of coupons. Each coupon carries an int id and int
 * status and hasGet flags, plus a name, two expression strings and an end time.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class CouponCenterBean extends StatusBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * status and hasGet are raw ints with no named constants here; both read as 0 when never
         * set.
         */
        private int status;
        private int hasGet;
        private String name;
        private String expression1;
        private String expression2;
        private String etime;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getHasGet() {
            return hasGet;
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

        public String getEtime() {
            return etime;
        }
    }
}
