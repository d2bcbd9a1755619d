package com.norvitro.weshare.bean;

import java.util.List;

public class AdBalanceLogBean {
    private boolean status;
    private String msg;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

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
