/*
 * Balance change log response: data is an object that wraps the entry list, so entries are reached
 * through getData().getList().
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class AdBalanceLogBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One entry: remark, creation time, change amount and resulting balance, all kept as
         * strings and readable only through getters.
         */
        public static class ListBean {
            private String remark;
            private String create_time;
            private String money;
            private String balance;

            public String getRemark() {
                return remark;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }

            public String getBalance() {
                return balance;
            }
        }
    }
}
