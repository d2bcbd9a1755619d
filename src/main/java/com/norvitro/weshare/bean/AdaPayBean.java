/*
 * Payment response that nests the pay string as data, then expend, then pay_info; reading pay_info
 * needs all three objects to be present.
 */
package com.norvitro.weshare.bean;

public class AdaPayBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ExpendBean expend;

        public ExpendBean getExpend() {
            return expend;
        }

        public static class ExpendBean {
            private String pay_info;

            public String getPay_info() {
                return pay_info;
            }
        }
    }
}
