/*
 * Order creation response whose data carries the new order id and the order amount, both as
 * strings.
 */
package com.norvitro.weshare.bean;

public class CreateOrderBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private String order_amount;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_amount() {
            return order_amount;
        }
    }
}
