/*
 * Holds the user's coupon list. Each coupon has is_used and status ints, a name, two expression
 * strings and an end time.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class UserCouponBean extends StatusBean {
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
            /**
             * Both is_used and status are plain ints that default to 0 when absent; nothing here
             * maps them to named states.
             */
            private int is_used;
            private int status;
            private String name;
            private String expression1;
            private String expression2;
            /**
             * The end time is a raw string with no parsing.
             */
            private String etime;

            public int getIs_used() {
                return is_used;
            }

            public int getStatus() {
                return status;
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
}
