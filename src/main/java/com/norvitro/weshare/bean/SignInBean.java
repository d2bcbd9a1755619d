/*
 * Holds the sign-in reply: two int counters, days and today, and a list of entries with a time and
 * a memo.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class SignInBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int days;
        /**
         * An int that defaults to 0 when the reply omits it.
         */
        private int today;
        private List<ListBean> list;

        public int getDays() {
            return days;
        }

        public int getToday() {
            return today;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The time is kept as a raw string; nothing here parses it.
             */
            private String ctime;
            private String memo;

            public String getCtime() {
                return ctime;
            }

            public String getMemo() {
                return memo;
            }
        }
    }
}
