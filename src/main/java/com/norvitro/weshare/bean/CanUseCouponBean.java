/*
 * Usable-coupon response: data wraps the coupon list. Each entry holds a code, a name, two
 * expression strings, start and end times and a reduce amount, all as strings.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class CanUseCouponBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String coupon_code;
            private String name;
            private String expression1;
            private String expression2;
            private String stime;
            private String etime;
            private String reduce;
            /**
             * The only field with a setter, so it can hold a selection made in the app; it
             * defaults to false.
             */
            private boolean checked;

            public String getCoupon_code() {
                return coupon_code;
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

            public String getReduce() {
                return reduce;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
