/*
 * Balance log response whose data is the entry list itself, not an object wrapping it as in
 * AdBalanceLogBean; its entries use memo and ctime where that bean uses remark and create_time.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class BalanceLogBean extends StatusBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String memo;
        private String ctime;
        private String money;
        private String balance;

        public String getMemo() {
            return memo;
        }

        public String getCtime() {
            return ctime;
        }

        public String getMoney() {
            return money;
        }

        public String getBalance() {
            return balance;
        }
    }
}
